/*
 * A queued lifecycle step; getState gives its rank, which DelegateFragment uses to trim the queue
 * from its end.
 */
package com.google.android.gms.dynamic;

interface DelegateTask {
    int getState();

    void execute(LifecycleDelegate delegate);
}
