/*
 * Checked exception carrying a message that describes malformed data.
 */
package com.dalnovel.point.ui.others.tracker.exceptions;

/**
 *
 * 数据格式异常
 *
 */
public class InvalidDataException extends Exception {
    public InvalidDataException(String message){
        super(message);
    }
}
