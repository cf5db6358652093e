// Stand-in (stubs): com.paypal.checkout.error.ErrorInfo of the PayPal checkout SDK (see PayPalCheckout).
package com.paypal.checkout.error;

/**
 * Why a checkout failed.
 */
public class ErrorInfo {

    private final String reason;

    public ErrorInfo(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
