// Stand-in (stubs): part of PayPal Magnes (com.paypal.android.sdk:data-collector 3.20.0), which no registry serves.
package lib.android.paypal.com.magnessdk;

import org.json.JSONObject;

/**
 * The remote risk configuration; its ramp part maps an app tag to its ramp settings.
 */
public final class RiskConfig {

    private final JSONObject rampConfig;

    public RiskConfig(JSONObject rampConfig) {
        this.rampConfig = rampConfig;
    }

    JSONObject getRampConfig() {
        return rampConfig;
    }
}
