/*
 * Runs on the dispatcher's executor and calls the success listener with the task's result if it is
 * still attached.
 */
package com.google.android.gms.tasks;

final class Illll implements Runnable {

    final Illl Illllllllllllll;

    final Task Illlllllllllllll;

    @Override
    public final void run() {
        // The call is made while holding the lock, so a concurrent detach waits until the listener
        // returns.
        synchronized (Illl.Illllllllllllllllllllllllll(Illllllllllllll)) {
            if (Illl.Illllllllllllllllllllllllllll(Illllllllllllll) != null) {
                Illl.Illllllllllllllllllllllllllll(Illllllllllllll).onSuccess(Illlllllllllllll.getResult());
            }
        }
    }

    Illll(Illl dispatcher, Task task) {
        this.Illllllllllllll = dispatcher;
        this.Illlllllllllllll = task;
    }

}
