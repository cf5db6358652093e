/*
 * Parser that opens the standalone cart activity. It tags MainTabViewParams with a fixed deepLink
 * source page and OTHER page type, whatever the link contains.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;

/**
 * 购物车主页面
 */
public class CartMainParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {

        MainTabViewParams viewParams = new MainTabViewParams();

        viewParams.setFromPage("deepLink");

        viewParams.setFromPageType("OTHER");

        return viewParams;

    }

    @Override
    public String getTargetPagePath() {
        return "/ui/cart/main/activity/ActivityCart";

    }
}
