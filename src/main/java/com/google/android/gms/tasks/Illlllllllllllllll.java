/*
 * Lets a thread block until a task finishes. Any of the success, failure or cancel callbacks
 * releases a one-count latch, and either wait method then returns; the timed wait returns false if
 * no callback arrived in time.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class Illlllllllllllllll implements Illllllllllllllll {

    /**
     * A count of one means the first callback opens it for good, and later callbacks change
     * nothing.
     */
    private final CountDownLatch Illllllllllllllllllllllllllll = new CountDownLatch(1);

    // the token parameter is not used
    Illlllllllllllllll(Illllllllllllllllll token) {}

    @Override
    public void onSuccess(Object o) {
        Illllllllllllllllllllllllllll.countDown();
    }

    @Override
    public void onFailure(Exception e) {
        Illllllllllllllllllllllllllll.countDown();
    }

    @Override
    public void onCanceled() {
        Illllllllllllllllllllllllllll.countDown();
    }

    public void Illlllllllllllllllllllllllll() throws InterruptedException {
        Illllllllllllllllllllllllllll.await();
    }

    public boolean Illlllllllllllllllllllllll(long timeout, TimeUnit unit) throws InterruptedException {
        return Illllllllllllllllllllllllllll.await(timeout, unit);
    }

}
