/*
 * Read-only holder for the message fields. The getters return whatever the parser filled in, or
 * null when a field is absent.
 */
package com.dalnovel.point.ui.others.webview.stroll;

/**
 * Payload of the page's convertToBase64 call: the picked image's path and the page's id for it.
 */
public class ConvertToBase64Bean {
    private String uid;
    private String path;

    public String getUid() {
        return uid;
    }

    public String getPath() {
        return path;
    }
}
