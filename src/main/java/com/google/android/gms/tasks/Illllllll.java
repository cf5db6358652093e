/*
 * Runs on the dispatcher's executor and hands the task itself to the completion listener, if still
 * attached, so the listener inspects the outcome.
 */
package com.google.android.gms.tasks;

final class Illllllll implements Runnable {

    final Illlllll Illllllllllllll;

    final Task Illlllllllllllll;

    @Override
    public final void run() {
        // The lock is held during the call, so detaching blocks until the listener returns.
        synchronized (Illlllll.Illllllllllllllllllllllllll(Illllllllllllll)) {
            if (Illlllll.Illllllllllllllllllllllllllll(Illllllllllllll) != null) {
                Illlllll.Illllllllllllllllllllllllllll(Illllllllllllll).onComplete(Illlllllllllllll);
            }
        }
    }

    Illllllll(Illlllll dispatcher, Task task) {
        this.Illllllllllllll = dispatcher;
        this.Illlllllllllllll = task;
    }

}
