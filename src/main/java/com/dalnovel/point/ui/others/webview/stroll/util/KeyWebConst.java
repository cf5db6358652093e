/*
 * Holds shared keys for web-to-native task links. They include the h5Param query suffix, which
 * matches the text the parse providers append, and the numeric activity types for browse and
 * add-cart tasks.
 */
package com.dalnovel.point.ui.others.webview.stroll.util;

public final class KeyWebConst {
    public static final String KEY_H5_DEEP_PARAM = "&h5Param=";
    public static final String KEY_TASK_TYPE = "typeTask";
    public static final int BROWSE_ACTIVITY_TYPE = 1;
    public static final int ADD_CART_ACTIVITY_TYPE = 2;
    public static final String KEY_H5_PARAM = "h5Param";
    public static final KeyWebConst INSTANCE;

    private KeyWebConst() {

    }

    static {
        INSTANCE = new KeyWebConst();
    }
}
