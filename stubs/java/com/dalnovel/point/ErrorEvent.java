// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

/**
 * The runtime error event of a challenge: an error code and its message.
 */
public class ErrorEvent {

    public final String code;
    public final String message;

    public ErrorEvent(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
