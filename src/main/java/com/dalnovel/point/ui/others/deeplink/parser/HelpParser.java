/*
 * Builds policy page parameters from a deep link's code and title values and routes to the policy
 * activity. A constructor title overrides the link title.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class HelpParser extends BaseDeepLinkParser {


    private String pageTitle;

    public HelpParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        PolicyViewParams viewParams = new PolicyViewParams();
        String code = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "code");
        // Only null or empty codes are skipped, leaving the article type at its default.
        // Integer.parseInt throws NumberFormatException for non-numeric text such as "abc".
        if (!TextUtils.isEmpty(code)) {
            viewParams.setArticleType(Integer.parseInt(code));
        }
        // The link title is used only when the constructor title is empty.
        viewParams.setTitle(StringUtils.isEmpty(this.pageTitle)
                ? BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title") : this.pageTitle);
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/policy/ActivityPolicy";
    }
}
