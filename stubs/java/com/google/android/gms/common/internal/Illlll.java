// Stand-in (stubs): Play services' ConnectionErrorMessages (obfuscated in the tree's gms copy), no Play services AAR is built.
package com.google.android.gms.common.internal;

import android.content.Context;

/**
 * The texts shown when Play services is not usable: the message and the button label per code.
 */
public final class Illlll {

    private Illlll() {
    }

    /** getErrorMessage */
    public static String Illlllllllllllllllllllllll(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "This app won't run without Google Play services, which are missing from your device.";
            case 3:
                return "This app won't work unless you enable Google Play services.";
            default:
                return "This app is having trouble with Google Play services. Please try again.";
        }
    }

    /** getErrorDialogButtonMessage */
    public static String Illllllllllllllllllllllllll(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Install";
            case 3:
                return "Enable";
            default:
                return context.getString(android.R.string.ok);
        }
    }
}
