/*
 * Declares a logging callback generic in both the tag and the message type.
 */
package com.dalnovel.point;

/**
 * A log sink taking a tag and a message.
 */
public interface Logger2<T, M> {
    void log(T tag, M message);
}
