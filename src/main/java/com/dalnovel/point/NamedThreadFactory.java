/*
 * Creates threads through the JDK default factory, which keeps its thread group, non-daemon state
 * and normal priority, then renames each one; every thread from one factory gets the same name.
 */
package com.dalnovel.point;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Play services' thread factory: threads from the default factory, given the pool's name.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final String name;
    private final ThreadFactory base = Executors.defaultThreadFactory();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = base.newThread(runnable);
        thread.setName(name);
        return thread;
    }
}
