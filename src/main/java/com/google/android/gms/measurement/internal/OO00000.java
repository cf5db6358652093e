/*
 * Runnable that keeps an owner and a long from construction and, when run, passes both, in that
 * order, to a static Oooooooo method.
 */
package com.google.android.gms.measurement.internal;

final class OO00000 implements Runnable {
    final Oooooooo Illllllllllllll;
    final long Illlllllllllllll;

    @Override
    public final void run() {
        Oooooooo.Illllllllllllllllll(Illllllllllllll, Illlllllllllllll);
    }

    OO00000(Oooooooo owner, long timestamp) {
        this.Illllllllllllll = owner;
        this.Illlllllllllllll = timestamp;
    }
}
