// Stand-in (stubs): Play services' ConnectionErrorMessages (obfuscated in the tree's gms copy), no Play services AAR is built.
package com.google.android.gms.common.internal;

import android.content.Context;

import com.dalnovel.point.R;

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
                return context.getString(R.string.common_google_play_services_install_text);
            case 3:
                return context.getString(R.string.common_google_play_services_enable_text);
            default:
                return context.getString(R.string.common_google_play_services_unknown_issue);
        }
    }

    /** getErrorDialogButtonMessage */
    public static String Illllllllllllllllllllllllll(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return context.getString(R.string.common_google_play_services_install_button);
            case 3:
                return context.getString(R.string.common_google_play_services_enable_button);
            default:
                return context.getString(android.R.string.ok);
        }
    }
}
