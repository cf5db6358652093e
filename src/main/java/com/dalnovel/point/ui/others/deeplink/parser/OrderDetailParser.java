/*
 * Builds order detail parameters from the link's orderId, converted to long. homeCode, when
 * present, is stored in AppConfig2 as the pending home category code. It routes to the order
 * details page.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public class OrderDetailParser extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        OrderDetailsViewParams viewParams = new OrderDetailsViewParams();
        String orderId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "orderId");
        // No presence check precedes the conversion, unlike the homeCode handling below.
        viewParams.setOrderId(NumberUtils2.toLong(orderId));
        String homeCodeString = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "homeCode");
        // This write outlives the call; the pending code remains in the singleton.
        if (StringUtils.isNotEmpty(homeCodeString)) {
            AppConfig2.getInstance().setPendingHomeCatCode(homeCodeString);
        }
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/order/detail/ActivityOrderDetails";
    }
}
