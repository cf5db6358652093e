package com.solretix.challenge;

public final class WrappedStateException extends IllegalStateException {
    private Throwable cause;

    /**
     * Returns this field if set, else the cause kept by Throwable itself.
     */
    @Override
    public final Throwable getCause() {
        return this.cause != null ? this.cause : super.getCause();
    }
}
