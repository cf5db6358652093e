/*
 * Identity-based key for a listener: two keys are equal only when they hold the very same listener
 * instance and equal names.
 */
package com.google.android.gms.common.api.internal;

public final class ListenerKey<L> {
    private String listenerName;
    private L listener;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListenerKey)) return false;
        ListenerKey listenerKey = (ListenerKey) obj;
        return (this.listener == listenerKey.listener) && this.listenerName.equals(listenerKey.listenerName);
    }

    @Override
    public int hashCode() {
        // Uses the identity hash so that it agrees with the reference comparison in equals().
        return (System.identityHashCode(listener) * 31) + listenerName.hashCode();
    }
}
