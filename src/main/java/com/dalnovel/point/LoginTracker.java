/*
 * Builds one parameter map holding the method and logs it with AppsFlyer under the registration or
 * login event, using the context AppInfoHolder supplies.
 */
package com.dalnovel.point;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a finished log-in or registration to AppsFlyer: isReg 1 is a registration, anything else a log-in;
 * method names the way in ("Phone", "Email", "Facebook", "Instagram").
 */
public final class LoginTracker {
    private LoginTracker() {
    }

    public static void trackLogin(int isReg, String method) {
        Map<String, Object> values = new HashMap<>();
        // The method goes under the registration-method key for log-ins as well.
        values.put(AFInAppEventParameterName.REGISTRATION_METHOD, method);
        AppsFlyerLib.getInstance().logEvent(AppInfoHolder.getInstance(),
                isReg == 1 ? AFInAppEventType.COMPLETE_REGISTRATION : AFInAppEventType.LOGIN, values);
    }
}
