/*
 * Base envelope that Gson fills from a reply's code and message fields; BaseObserver compares code
 * with the two constants to choose success, a log-in redirect or an error carrying message.
 */
package com.dalnovel.base.base.entity.bean;

/**
 * The server's reply envelope without data: code (200 = success, 1009 = log in first) and message.
 */
public class NetResponse {
    /** The code of a successful reply. */
    public static final int CODE_SUCCESS = 200;
    /** The code of a reply that needs a logged-in user. */
    public static final int CODE_NEED_LOGIN = 1009;

    /**
     * Stays 0 when the reply has no code field, and BaseObserver treats that as a failure.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
