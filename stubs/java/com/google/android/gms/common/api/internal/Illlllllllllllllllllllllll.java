// Stand-in (stubs): BaseImplementation.ApiMethodImpl of play-services-base (obfuscated in the tree's gms copy),
// the pending result of one call made through a GoogleApiClient (the tree's common.api.Illlllllllllllllllllllllll).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One API call: the GoogleApiClient runs it on its connected client; the result it sets is handed
 * to waiters and status listeners.
 */
public abstract class Illlllllllllllllllllllllll<R extends Result, A extends Api.AnyClient> extends PendingResult<R> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<PendingResult.Illllllllllllllllllllllllllll> listeners = new ArrayList<>();
    private R result;

    protected Illlllllllllllllllllllllll(Api<?> api, com.google.android.gms.common.api.Illlllllllllllllllllllllll client) {
        // Only checked, not kept; ApiMethodImpl keeps the API and its client key.
        Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
        Preconditions.checkNotNull(api, "Api must not be null");
    }

    /** Runs the call on the API's connected client. */
    protected abstract void doExecute(A client) throws RemoteException;

    protected final void setResult(R result) {
        List<PendingResult.Illllllllllllllllllllllllllll> waiting;
        synchronized (this) {
            // A second call replaces the stored result here, whereas Play services rejects a
            // second result with IllegalStateException.
            this.result = result;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (PendingResult.Illllllllllllllllllllllllllll listener : waiting) {
            listener.Illllllllllllllllllllllllllll(result.getStatus());
        }
    }

    /** The result, or null when none is set within the timeout. */
    @Override
    public R await(long timeout, TimeUnit units) {
        try {
            // On timeout this stub gives back null; Play services instead gives a failed result
            // whose status is RESULT_TIMEOUT.
            done.await(timeout, units);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            return result;
        }
    }

    /** Tells the listener the result's status once it is set (at once if it is). */
    @Override
    public void Illlllllllllllllllllllllllll(PendingResult.Illllllllllllllllllllllllllll callback) {
        R ready;
        synchronized (this) {
            ready = result;
            if (ready == null) {
                listeners.add(callback);
            }
        }
        if (ready != null) {
            callback.Illllllllllllllllllllllllllll(ready.getStatus());
        }
    }
}
