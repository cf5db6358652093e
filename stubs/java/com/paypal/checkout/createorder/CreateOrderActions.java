// Stand-in (stubs): com.paypal.checkout.createorder.CreateOrderActions of the PayPal checkout SDK (see PayPalCheckout).
package com.paypal.checkout.createorder;

/**
 * Takes the id of the order (created by the shop server) that the checkout pays.
 */
public class CreateOrderActions {

    private String orderId;

    public void set(String orderId) {
        // Only stored; the real actions pass the id on to the checkout.
        this.orderId = orderId;
    }
}
