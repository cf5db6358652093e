/*
 * A result that is obtained later: await returns R within a timeout, and
 * Illlllllllllllllllllllllllll registers a callback that receives a Status.
 */
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public static interface Illllllllllllllllllllllllllll {
        void Illllllllllllllllllllllllllll(Status status);
    }

    public abstract R await(long timeout, TimeUnit units);

    public abstract void Illlllllllllllllllllllllllll(Illllllllllllllllllllllllllll callback);
}
