/*
 * Single-method callback that receives the exception of a failed task.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
