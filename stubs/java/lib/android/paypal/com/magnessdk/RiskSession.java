// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

import org.json.JSONObject;

/**
 * The process-wide risk session holding the current configuration (empty until one is set).
 */
public final class RiskSession {

    private static final RiskSession INSTANCE = new RiskSession();
    private final RiskConfig config = new RiskConfig(new JSONObject());

    public static RiskSession getInstance() {
        return INSTANCE;
    }

    public RiskConfig getConfig() {
        return config;
    }
}
