/*
 * Timeout task for an RPC. When run, it fails the held TaskCompletionSource with
 * IOException("TIMEOUT") and logs a warning, but only if the task had not already completed.
 */
package com.google.android.gms.cloudmessaging;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class Ill implements Runnable {
    public final TaskCompletionSource Illlllllllllllll;

    public Ill(TaskCompletionSource completionSource) {
        this.Illlllllllllllll = completionSource;
    }

    @Override
    public final void run() {
        if (this.Illlllllllllllll.trySetException(new IOException("TIMEOUT"))) {
            Log.w("Rpc", "No response");
        }
    }
}
