package com.solretix.challenge;

public final class WrappedStateException extends IllegalStateException {
    private Throwable cause;

    /**
     * Returns this field instead of the cause kept by Throwable itself.
     */
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
