/*
 * Unchecked exception carrying a message, so callers need not declare it.
 */
package com.dalnovel.point.ui.others.tracker.exceptions;

/**
 *
 * DEBUG模式异常
 *
 */
public class DebugModeException extends RuntimeException {

    public DebugModeException(String message){
        super(message);
    }
}
