/*
 * Runs on the dispatcher's executor and, if the listener is still attached, passes it the task's
 * exception.
 */
package com.google.android.gms.tasks;

final class Illllll implements Runnable {

    final Illlll Illllllllllllll;

    final Task Illlllllllllllll;

    Illllll(Illlll dispatcher, Task task) {
        this.Illllllllllllll = dispatcher;
        this.Illlllllllllllll = task;
    }

    @Override
    public final void run() {
        synchronized (Illlll.Illllllllllllllllllllllllll(Illllllllllllll)) {
            if (Illlll.Illllllllllllllllllllllllllll(Illllllllllllll) != null) {
                // checkNotNull throws NullPointerException when the task has no exception, rather
                // than passing null to the listener.
                Illlll.Illllllllllllllllllllllllllll(Illllllllllllll).onFailure(com.google.android.gms.common.internal.Preconditions.checkNotNull(Illlllllllllllll.getException()));
            }
        }
    }

}
