/*
 * Checked exception that wraps the underlying cause of a failed API connection.
 */
package com.dalnovel.point.ui.others.tracker.exceptions;

/**
 *
 * API请求失败异常
 *
 */
public class ConnectErrorException extends Exception {

    public ConnectErrorException(Throwable cause){
        super(cause);
    }
}
