// Stand-in (stubs): com.paypal.checkout.PayPalCheckout of the PayPal checkout SDK (its AAR would bring a second copy of the tree's com.paypal.pyplcheckout classes).
package com.paypal.checkout;

import android.os.Handler;
import android.os.Looper;

import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.error.ErrorInfo;

/**
 * PayPal checkout entry point. No PayPal sheet can be shown here, so every started checkout asks the app
 * for its order id and then ends as cancelled by the buyer (nothing is paid).
 */
public final class PayPalCheckout {

    private static OnCancel onCancel;

    private PayPalCheckout() {
    }

    public static void registerCallbacks(OnApprove onApprove, OnShippingChange onShippingChange, OnCancel onCancel,
            OnError onError) {
        PayPalCheckout.onCancel = onCancel;
    }

    public static void startCheckout(CreateOrder createOrder) {
        // Asks for the order id, then always posts the cancel callback to the main thread; the
        // real SDK opens the PayPal sheet and reports approval, cancel or error from the buyer's
        // choice.
        createOrder.create(new CreateOrderActions());
        OnCancel cancel = onCancel;
        if (cancel != null) {
            new Handler(Looper.getMainLooper()).post(cancel::onCancel);
        }
    }

    /** The buyer approved the payment. */
    public interface OnApprove {
        void onApprove(Approval approval);
    }

    /** The buyer changed the shipping address or option on the PayPal sheet. */
    public interface OnShippingChange {
        void onShippingChanged(Object shippingChangeData, Object shippingChangeActions);
    }

    /** The buyer left the PayPal sheet without paying. */
    public interface OnCancel {
        void onCancel();
    }

    /** The checkout failed. */
    public interface OnError {
        void onError(ErrorInfo errorInfo);
    }

    /** Supplies the order to pay through the actions. */
    public interface CreateOrder {
        void create(CreateOrderActions actions);
    }
}
