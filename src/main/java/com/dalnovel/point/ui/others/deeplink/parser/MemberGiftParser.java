/*
 * Builds member gift page parameters that carry only a title. Unlike the other titled parsers
 * here, a non-empty title in the link replaces the constructor title rather than the reverse.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.account.member.bean.MemberGiftViewParamModel;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class MemberGiftParser extends BaseDeepLinkParser {

    private String pageTitle;

    public MemberGiftParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        MemberGiftViewParamModel viewParamModel = new MemberGiftViewParamModel();
        // A null URI is tolerated and simply keeps the current title.
        if (deepLinkUri != null) {
            if (StringUtils.isNotEmpty(BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title"))) {
                // This assigns the field, so the link title stays on this parser instance and is
                // reused by later calls whose link has no title.
                this.pageTitle = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
            }
        }
        viewParamModel.setTitle(this.pageTitle);
        return viewParamModel;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/member/MemberGiftActivity";
    }
}
