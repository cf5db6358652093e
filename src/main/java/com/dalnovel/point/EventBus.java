/*
 * Holds screens weakly, so a screen that is garbage-collected drops out even without unregister.
 * The methods are synchronized because WeakHashMap is not thread-safe. Registering twice keeps one
 * entry.
 */
package com.dalnovel.point;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app-wide register of live screens; a screen signs in when its data is set up and drops out
 * when it is destroyed.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Set<Object> subscribers = Collections.newSetFromMap(new WeakHashMap<>());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
