/*
 * Single-method callback; implementers receive requestCode, resultCode and data in that order.
 */
package com.dalnovel.base.base.fragment.dialog.callback;

import android.content.Intent;

/**
 * Receives a dialog's result: the code it was shown with, its result code and its data.
 */
public interface IDialogCallback {
    void onDialogCallback(int requestCode, int resultCode, Intent data);
}
