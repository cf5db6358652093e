/*
 * Four log levels: NONE, BASIC, HEADERS and BODY.
 */
package com.dalnovel.point;

/**
 * <p>Log level.</p>
 */
public enum LogLevel {

    NONE,

    BASIC,

    HEADERS,

    BODY
}
