// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

/**
 * Keys of a pairing payload; the JSON key is the lower-case name.
 */
enum PairingKey {
    FEATURE, PAYLOAD, AUDIT_KEY;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
