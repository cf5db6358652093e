/*
 * Opens the payment selection page for an order, setting the link's orderId, converted to long, on
 * SelectPaymentViewParams.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;

public final class SelectPaymentParser extends BaseDeepLinkParser {

    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        SelectPaymentViewParams viewParams = new SelectPaymentViewParams();
        String orderId = BusinessDeepLinkUri.queryValueFromDeepLink(deepLinkUri, "orderId");
        // No presence check; a missing orderId gives whatever NumberUtils2.toLong returns for that
        // input.
        viewParams.setOrderId(NumberUtils2.toLong(orderId));
        return viewParams;
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/cart/payment/ActivitySelectPayment";
    }

}
