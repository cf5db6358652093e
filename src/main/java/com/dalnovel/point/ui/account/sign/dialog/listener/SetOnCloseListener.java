/*
 * Single callback reporting a close event with two boolean flags, linkToCover and toRule.
 */
package com.dalnovel.point.ui.account.sign.dialog.listener;

public interface SetOnCloseListener {
        void onClose(boolean linkToCover, boolean toRule);
    }
