/*
 * Builds refund order detail parameters from the link's orderId and routes to the refund order
 * details page.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.account.order.refund.detail.model.RefundOrderDetailsViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class OrderReturnParseDetail extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        RefundOrderDetailsViewParams viewParams = new RefundOrderDetailsViewParams();
        // A null URI is guarded against here, giving params with no order id set.
        if (deepLinkUri != null) {
            String orderId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "orderId");
            // Only null is checked; an empty string still goes to NumberUtils2.toLong.
            if (orderId != null) {
                viewParams.setOrderId(NumberUtils2.toLong(orderId));
            }
        }
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/order/refund/detail/ActivityRefundOrderDetails";
    }

}
