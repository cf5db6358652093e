/*
 * Turns a deep link into goods detail parameters. The goodsId query value becomes the product id,
 * and the source is marked as a deep link. A homeCode value, if any, is not put in the params; it
 * is stored in the AppConfig2 singleton as the pending home category code.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class GoodsDetailParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        String goodsId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "goodsId");
        GoodsDetailsViewParams goodsDetailsViewParams = new GoodsDetailsViewParams();
        // goodsId goes to NumberUtils2.toLong without an emptiness check, so a missing id yields
        // whatever that helper returns for such input.
        goodsDetailsViewParams.setProductId(NumberUtils2.toLong(goodsId));
        String homeCodeData = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        goodsDetailsViewParams.setFromPage("DeepLink");
        goodsDetailsViewParams.setFromDeepLink(true);
        // Side effect shared across the app: the pending code stays in AppConfig2 after this
        // method returns.
        if (StringUtils.isNotEmpty(homeCodeData)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCodeData);
        }
        return goodsDetailsViewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/goods/details/ActivityGoodsDetails";
    }
}
