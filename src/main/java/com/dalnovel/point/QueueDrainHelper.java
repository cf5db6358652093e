/*
 * drainLoop and checkTerminated work as a pair: the loop polls, asks checkTerminated whether to
 * stop, and hands each value to QueueDrain.accept.
 */
package com.dalnovel.point;

/**
 * The drain loop of queue-draining observers: delivers queued values until the queue is empty and
 * no work was missed, then ends downstream once the observer is done (an error at once, or after
 * the queue has drained when errors are delayed).
 */
final class QueueDrainHelper {
    private QueueDrainHelper() {
    }

    static <T, U> void drainLoop(PollableQueue<T> q, StreamObserver<? super U> a, boolean delayError,
                                 Disposable dispose, QueueDrain<T, U> qd) {
        // missed is the work this pass accounts for; leave(-missed) subtracts it, so signals that
        // arrive mid-drain leave a nonzero count and force another pass. Example: the count is 1
        // on entry, two more signals make it 3, leave(-1) gives 2, the next pass's leave(-2) gives
        // 0 and the loop exits.
        int missed = 1;
        for (;;) {
            for (;;) {
                // Done is read before polling, so done together with an empty poll means no value
                // can still arrive.
                boolean d = qd.isDone();
                T v = q.poll();
                boolean empty = v == null;
                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    break;
                }
                qd.accept(a, v);
            }
            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    static boolean checkTerminated(boolean d, boolean empty, StreamObserver<?> a, boolean delayError,
                                   PollableQueue<?> q, Disposable dispose, QueueDrain<?, ?> qd) {
        if (qd.cancelled()) {
            q.clear();
            dispose.dispose();
            return true;
        }
        if (!d) {
            return false;
        }
        Throwable err = qd.getError();
        if (!delayError && err != null) {
            q.clear();
        } else if (!empty) {
            return false;
        }
        if (dispose != null) {
            dispose.dispose();
        }
        if (err != null) {
            a.onError(err);
        } else {
            a.onComplete();
        }
        return true;
    }
}
