package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Helper class for getting access to predefined Executor instances.
 */
public final class TaskExecutors {
    /**
     * Public executor handed out for callers to use.
     */
    public static final Executor Illllllllllllllllllllllllllll = new IIllllll();

    // used internally when attaching listeners
    static final Executor Illlllllllllllllllllllllllll = new IIlllllll();

}
