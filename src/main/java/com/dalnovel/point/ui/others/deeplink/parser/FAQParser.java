/*
 * Parser for the FAQ page; it reads nothing from the link and returns empty base params with a
 * fixed route.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * - 功能描述: 深度解析FAQ页面
 */
public class FAQParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new ViewParamsModel();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/faq/ActivityFAQ";
    }
}
