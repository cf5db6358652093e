/*
 * Checked exception for a failed API response, carrying a message and a numeric error code that
 * callers read back through getErrorCode.
 */
package com.dalnovel.point.ui.others.tracker.exceptions;

/**
 *
 * API请求失败异常
 *
 */
public class ResponseErrorException extends Exception {
    private int errorCode;
    public ResponseErrorException(String message,int errorCode){
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode(){
        return errorCode;
    }

}
