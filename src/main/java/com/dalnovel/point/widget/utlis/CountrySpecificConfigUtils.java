/*
 * Singleton INSTANCE whose isQatar is true only when AppConfig2 reports country id 11961.
 */
package com.dalnovel.point.widget.utlis;

import com.dalnovel.point.AppConfig2;

public final class CountrySpecificConfigUtils {
    public static final CountrySpecificConfigUtils INSTANCE = new CountrySpecificConfigUtils();

    private CountrySpecificConfigUtils() {
    }

    public final boolean isQatar() {
        // Queries AppConfig2 on each call rather than caching the result.
        return 11961 == AppConfig2.getInstance().getCountryId();
    }
}
