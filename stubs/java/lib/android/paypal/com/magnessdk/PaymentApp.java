// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

/**
 * The PayPal apps a risk payload may come from, with their source ids.
 */
enum PaymentApp {
    PAYPAL(10), VENMO(11);

    private final int version;

    PaymentApp(int version) {
        this.version = version;
    }

    int getVersion() {
        return version;
    }
}
