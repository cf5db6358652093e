/*
 * Runs on the dispatcher's executor and calls the cancel listener while holding the lock, skipping
 * it if it was detached meanwhile.
 */
package com.google.android.gms.tasks;

final class Illllllllll implements Runnable {

    final Illlllllll Illlllllllllllll;

    @Override
    public final void run() {
        synchronized (Illlllllll.Illllllllllllllllllllllllll(Illlllllllllllll)) {
            if (Illlllllll.Illllllllllllllllllllllllllll(Illlllllllllllll) != null) {
                Illlllllll.Illllllllllllllllllllllllllll(Illlllllllllllll).onCanceled();
            }
        }
    }

    Illllllllll(Illlllllll dispatcher) {
        this.Illlllllllllllll = dispatcher;
    }

}
