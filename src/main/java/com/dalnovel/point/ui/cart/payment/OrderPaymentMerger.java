/*
 * Combines the two zipped results of loadOrderDetailsWithPayment. It sets the payment info onto
 * the order details and returns that same order object, so one response carries both.
 */
package com.dalnovel.point.ui.cart.payment;

import com.dalnovel.point.BiFunction;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.cart.entity.PaymentInfoResponse;

public final class OrderPaymentMerger implements BiFunction {
    public static final OrderPaymentMerger INSTANCE = new OrderPaymentMerger();

    private OrderPaymentMerger() {
    }

    @Override
    public final Object apply(Object t1, Object t2) throws Exception {
        // The casts depend on argument order: order details first, payment info second.
        OrderDetailsResponse orderDetailsResponse = (OrderDetailsResponse) t1;
        orderDetailsResponse.setPaymentInfoResponse((PaymentInfoResponse) t2);
        return orderDetailsResponse;
    }
}
