// Stand-in (stubs): com.paypal.checkout.approve.Approval of the PayPal checkout SDK (see PayPalCheckout).
package com.paypal.checkout.approve;

/**
 * The buyer's approval of an order: the order id and the payer id.
 */
public class Approval {

    private final Data data;

    public Approval(String orderId, String payerId) {
        this.data = new Data(orderId, payerId);
    }

    public Data getData() {
        return data;
    }

    /** Ids of the approved order and of the payer. */
    public static class Data {
        private final String orderId;
        private final String payerId;

        Data(String orderId, String payerId) {
            this.orderId = orderId;
            this.payerId = payerId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayerId() {
            return payerId;
        }
    }
}
