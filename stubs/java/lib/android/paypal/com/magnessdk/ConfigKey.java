// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

/**
 * Keys of the remote ramp configuration; the JSON key is the lower-case name.
 */
enum ConfigKey {
    RAMP_THRESHOLD, EXCLUDED, APP_IDS, APP_SOURCES, MIN_VERSION, OPEN;

    @Override
    public String toString() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
