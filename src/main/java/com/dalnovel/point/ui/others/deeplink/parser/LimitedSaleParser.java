/*
 * Builds limited sale list parameters from the link's goodsId and limitId values, each converted
 * to long with NumberUtils2.toLong. It routes to the limited sale list page.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleViewParamModel;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class LimitedSaleParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String goodsIdString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "goodsId");
        // Starts at 0, so an absent or empty goodsId still gives the constructor a value without
        // calling NumberUtils2.toLong.
        long goodsId = 0;
        if (StringUtils.isNotEmpty(goodsIdString)) {
            goodsId = NumberUtils2.toLong(goodsIdString);
        }
        String limitId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "limitId");
        LimitedSaleViewParamModel viewParams = new LimitedSaleViewParamModel(goodsId);
        // limitId is set only when present; otherwise the model keeps the default its constructor
        // leaves.
        if (StringUtils.isNotEmpty(limitId)) {
            viewParams.setLimitId(NumberUtils2.toLong(limitId));
        }
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/limited/LimitedSaleListActivity";
    }
}
