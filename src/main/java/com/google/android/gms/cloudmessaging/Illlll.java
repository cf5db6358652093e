/*
 * Shared, stateless Continuation. It returns a successful task's Bundle result and turns any
 * failure into IOException("SERVICE_NOT_AVAILABLE") with the original exception as the cause.
 */
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class Illlll implements Continuation {
    public static final Illlll Illllllllllllllllllllllllllll = new Illlll();

    private Illlll() {
    }

    @Override
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        // Level 3 is Log.DEBUG. The extra capacity of 22 equals the length of "Error making
        // request: ".
        if (Log.isLoggable("Rpc", 3)) {
            String error = String.valueOf(task.getException());
            Log.d("Rpc", new StringBuilder(error.length() + 22).append("Error making request: ").append(error).toString());
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
}
