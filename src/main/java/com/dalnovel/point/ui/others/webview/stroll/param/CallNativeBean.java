/*
 * Only the key is read for routing. The setter lets code build or change an envelope before it is
 * dispatched.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

/**
 * Envelope of a chicWebToNative message; its key names the provider that handles it.
 */
public class CallNativeBean {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
