/*
 * Opens the similar goods page for the product in the link's goodsId. The value is converted to
 * long by NumberUtils2.toLong and passed to the SimilarGoodsViewParams constructor.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.cart.similar.model.SimilarGoodsViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class SimilarParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String goodsId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "goodsId");
        long productId = NumberUtils2.toLong(goodsId);
        return new SimilarGoodsViewParams(productId);
    }
    @Override
    public String getTargetPagePath() {
        return "/ui/cart/similar/SimilarGoodsActivity";
    }

}
