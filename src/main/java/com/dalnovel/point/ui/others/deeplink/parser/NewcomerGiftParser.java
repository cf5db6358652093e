/*
 * Builds newcomer gift page parameters from a deep link. The value under the key spelled
 * "edtionId" becomes a long edition id, and the title comes from the constructor unless that is
 * empty. homeCode, when present, is saved in AppConfig2 as the pending home category code.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.goods.gift.model.NewcomerGiftViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class NewcomerGiftParser extends BaseDeepLinkParser {

    private String pageTitle;

    public NewcomerGiftParser(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String editionIdString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "edtionId");
        String title = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "title");
        String homeCodeString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // Stored globally before returning; the returned params do not carry this code.
        if (StringUtils.isNotEmpty(homeCodeString)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCodeString);
        }
        // toLong is applied even when the edition id value is empty, so the result then depends on
        // NumberUtils2.
        return new NewcomerGiftViewParams(NumberUtils2.toLong(editionIdString), com.blankj.utilcode.util.StringUtils.isEmpty(this.pageTitle) ? title : this.pageTitle);
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/gift/newcomer/ActivityNewcomerGift";
    }
}
