/*
 * Process-wide client that queues request objects on the current Illlllllllllll instance and
 * returns each request's Task. A lazily created singleton holds the application context and a
 * one-thread scheduled executor. The public send methods wrap a Bundle in a request carrying a
 * fresh id from a synchronized counter and queue it. When the current instance rejects a request,
 * it is replaced with a new one and the request is queued there.
 */
package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dalnovel.point.NamedThreadFactory;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class Illllllll {
    @GuardedBy("MessengerIpcClient.class")
    private static Illllllll Illllllllllllllllllllllllllll;
    private final Context Illlllllllllllllllllllllllll;
    @GuardedBy("this")
    private Illlllllllllll Illlllllllllllllllllllllll = new Illlllllllllll(this, null);
    private final ScheduledExecutorService Illllllllllllllllllllllllll;
    @GuardedBy("this")
    private int Illllllllllllllllllllllll = 1;

    Illllllll(Context context, ScheduledExecutorService executor) {
        this.Illllllllllllllllllllllllll = executor;
        // Only the application context is kept, so the long-lived singleton does not hold a
        // shorter-lived context such as an Activity.
        this.Illlllllllllllllllllllllllll = context.getApplicationContext();
    }

    private final synchronized <T> Task<T> Illllllllllllllllllllll(Illllllllll<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String description = String.valueOf(request);
            Log.d("MessengerIpcClient", new StringBuilder(description.length() + 9).append("Queueing ").append(description).toString());
        }
        // Falls back to a fresh queue when the current one rejects the request.
        if (!this.Illlllllllllllllllllllllll.Illllllllllllllllllllll(request)) {
            this.Illlllllllllllllllllllllll = new Illlllllllllll(this, null);
            this.Illlllllllllllllllllllllll.Illllllllllllllllllllll(request);
        }
        return request.Illlllllllllllllllllllllllll.getTask();
    }

    /**
     * Class-level synchronization ensures concurrent first calls create only one instance. Later
     * calls ignore their context argument.
     */
    public static synchronized Illllllll Illlllllllllllllllllllllllll(Context context) {
        if (Illllllllllllllllllllllllllll == null) {
            // A single-thread pool runs scheduled work one task at a time. The unconfigurable
            // wrapper keeps callers from casting it back and reconfiguring the pool.
            Illllllllllllllllllllllllllll = new Illllllll(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return Illllllllllllllllllllllllllll;
    }

    /**
     * Builds a kind-1 request with a fresh id. Its Task completes with the reply's nested data
     * Bundle.
     */
    public final Task<Bundle> Illlllllllllllllllllllllll(int what, Bundle data) {
        return Illllllllllllllllllllll(new Illlllllll(Illlllllllllllllllllllll(), 1, data));
    }

    /**
     * Builds a kind-2 request with a fresh id. Its Task completes with null once an acknowledging
     * reply arrives.
     */
    public final Task<Void> Illllllllllllllllllllllllll(int what, Bundle data) {
        return Illllllllllllllllllllll(new Illlllllllll(Illlllllllllllllllllllll(), 2, data));
    }

    /**
     * Post-increment under the instance lock means the first call returns 1, the next returns 2,
     * and concurrent callers never receive the same id.
     */
    private final synchronized int Illlllllllllllllllllllll() {
        int id = this.Illllllllllllllllllllllll;
        this.Illllllllllllllllllllllll = id + 1;
        return id;
    }

    /**
     * Static accessors that let helper classes in this package reach the executor and context.
     */
    static ScheduledExecutorService Illllllllllllllllllllllll(Illllllll client) {
        return client.Illllllllllllllllllllllllll;
    }

    static Context Illllllllllllllllllllllllllll(Illllllll client) {
        return client.Illlllllllllllllllllllllllll;
    }
}
