package com.dalnovel.point;

/**
 * Wraps a Throwable so it can travel in a slot that otherwise holds plain values (see Notification).
 */
final class ErrorWrapper {
    final Throwable e;

    private ErrorWrapper(Throwable e) {
        this.e = e;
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
