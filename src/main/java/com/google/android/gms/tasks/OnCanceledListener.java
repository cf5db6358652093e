/*
 * Single-method callback with no arguments, run when a task is canceled.
 */
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
