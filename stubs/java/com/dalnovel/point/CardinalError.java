// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * Cardinal's error: a numeric code and a message (the cause's text where one is given).
 */
public class CardinalError {

    public final int code;
    public final String message;

    public CardinalError(int code) {
        this(code, "Error " + code);
    }

    public CardinalError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public CardinalError(int code, Exception cause) {
        this(code, cause.getLocalizedMessage());
    }
}
