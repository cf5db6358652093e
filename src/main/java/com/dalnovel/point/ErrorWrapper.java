package com.dalnovel.point;

/**
 * Wraps a Throwable (and marks completion) so the three signals can travel in a slot or queue that
 * otherwise holds plain values (see Notification, NotificationSubscriber).
 */
final class ErrorWrapper {
    private static final Object COMPLETE = new Object();

    final Throwable e;

    private ErrorWrapper(Throwable e) {
        this.e = e;
    }

    static Object complete() {
        return COMPLETE;
    }

    static <T> Object next(T value) {
        return value;
    }

    static Object error(Throwable e) {
        return new ErrorWrapper(e);
    }

    static boolean isError(Object o) {
        return o instanceof ErrorWrapper;
    }

    static Throwable getError(Object o) {
        return ((ErrorWrapper) o).e;
    }
}
