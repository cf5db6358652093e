/*
 * Opens the home screen from a deep link. The homeType value is converted with NumberUtils2.toInt
 * for HomeViewParams. homeCode, when present, is stored in AppConfig2 as the pending home category
 * code.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class HomeParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String homeTypeString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeType");
        String homeCodeData = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // The category code is written to the singleton during parsing rather than carried in the
        // returned params.
        if (StringUtils.isNotEmpty(homeCodeData)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCodeData);
        }
        return new HomeViewParams(NumberUtils2.toInt(homeTypeString));
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/home/main/activity/ActivityHome";
    }
}
