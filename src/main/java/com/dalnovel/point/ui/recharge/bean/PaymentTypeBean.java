/*
 * Holds the list of methods from the reply. The list is null unless the reply fills it, so callers
 * have to check it before iterating.
 */
package com.dalnovel.point.ui.recharge.bean;

import java.util.List;

/** Reply of recharge/queryPaymentTypes: the payment methods a recharge can be paid with. */
public class PaymentTypeBean {
    private List<PaymentBean> paymentList;

    public List<PaymentBean> getPaymentList() {
        return paymentList;
    }

    /** One payment method. */
    public static class PaymentBean {
        /**
         * As an int it reads 0 when the reply omits it. The name is the method's display text.
         */
        private int paymentId;
        private String paymentName;

        public int getPaymentId() {
            return paymentId;
        }

        public String getPaymentName() {
            return paymentName;
        }
    }
}
