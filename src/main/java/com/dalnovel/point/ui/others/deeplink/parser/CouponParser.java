/*
 * Parser for the coupon list page; it reads nothing from the link and returns empty base params
 * with a fixed route.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * - 功能描述: 优惠券列表解析
 */
public final class CouponParser extends BaseDeepLinkParser {





    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new ViewParamsModel();
    }

    @Override
    public String getTargetPagePath() {

        return "/ui/account/coupon/ActivityCoupon";

    }
}
