/*
 * Holds one stream signal in a single field. A plain non-null object is a next value, an
 * ErrorWrapper-wrapped Throwable is an error, and null is completion. The factories reject null
 * input, so null is left for the shared EMPTY completion instance. The query methods, equals,
 * hashCode and toString all decode that one field with the same three-way test.
 */
package com.dalnovel.point;

/**
 * 说明：Notification<T> 包装了数据流中，三种信号的载体类，
 */
public final class Notification<T> {

    final Object value;

    /**
     * Shared completion signal; empty() casts it to any T because it carries no value.
     */
    static final Notification<Object> EMPTY = new Notification<>(null);

    private Notification(Object value) {
        this.value = value;
    }

    /**
     * 将数据包装成 Notification
     *
     * @param <T>   数据类型
     */
    public static <T> Notification<T> of(T value) {
        Preconditions2.checkNotNull(value, "value is null");
        return new Notification<>(value);
    }

    public static <T> Notification<T> error(Throwable error) {
        Preconditions2.checkNotNull(error, "error is null");
        return new Notification<>(ErrorWrapper.error(error));
    }

    @SuppressWarnings("unchecked")
    public static <T> Notification<T> empty() {
        return (Notification<T>) EMPTY;
    }

    public boolean hasValue() {
        return value != null && !ErrorWrapper.isError(value);
    }

    public boolean hasError() {
        return ErrorWrapper.isError(value);
    }

    public boolean isOnComplete() {
        return value == null;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != null && !ErrorWrapper.isError(v)) {
            // Both completion and error give null here, so callers check hasValue first to tell
            // those cases apart.
            return (T) value;
        }
        return null;
    }

    public Throwable getError() {
        Object v = value;
        if (ErrorWrapper.isError(v)) {
            return ErrorWrapper.getError(v);
        }
        return null;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Notification) {
            Notification<?> n = (Notification<?>) obj;
            // Two notifications are equal when their stored objects are equal, so two completions
            // always match.
            return Preconditions2.equal(value, n.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object v = value;
        return v != null ? v.hashCode() : 0;
    }

    @Override
    public String toString() {
        Object v = value;
        if (v == null) {
            return "OnCompleteNotification";
        }
        if (ErrorWrapper.isError(v)) {
            return "OnErrorNotification[" + ErrorWrapper.getError(v) + "]";
        }
        return "OnNextNotification[" + value + "]";
    }
}
