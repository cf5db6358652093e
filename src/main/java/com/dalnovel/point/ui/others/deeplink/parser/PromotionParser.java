/*
 * Copies the link's promotionSn value unchanged into PromotionViewParams and routes to the
 * promotion page.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.goods.promotion.model.PromotionViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class PromotionParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        PromotionViewParams viewParams = new PromotionViewParams();
        String promotionSn = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "promotionSn");
        // No check is made, so a missing value is set as whatever the lookup returns.
        viewParams.setPromotionSn(promotionSn);
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/promotion/ActivityPromotion";
    }

}
