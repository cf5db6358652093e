/*
 * Deprecated abstract base for the object that GoogleApi creates around itself. getLooper and
 * Illllllllllllllllllllllllllll throw UnsupportedOperationException unless a subclass overrides
 * them. The two nested deprecated interfaces extend internal callback interfaces and add no
 * members.
 */
package com.google.android.gms.common.api;

import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.concurrent.GuardedBy;

@Deprecated
public abstract class Illlllllllllllllllllllllll {
    /**
     * Backed by a WeakHashMap, so holding an instance in this set does not keep it from being
     * garbage collected.
     */
    @GuardedBy("sAllClients")
    private static final Set<Illlllllllllllllllllllllll> Illllllllllllllllllllllllllll = Collections.newSetFromMap(new WeakHashMap<Illlllllllllllllllllllllll, Boolean>());

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public <A extends Api.AnyClient, R extends Result, T extends com.google.android.gms.common.api.internal.Illlllllllllllllllllllllll<R, A>> T Illllllllllllllllllllllllllll(T t) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public interface Illlllllllllllllllllllllllll extends com.google.android.gms.common.api.internal.ConnectionFailureCallback {
    }

    @Deprecated
    public interface Illllllllllllllllllllllllllll extends com.google.android.gms.common.api.internal.Illlllllllllllllllllllll {
    }

}
