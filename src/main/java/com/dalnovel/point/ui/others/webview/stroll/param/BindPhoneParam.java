/*
 * Carries a key string and a boolean data flag. The flag defaults to false and is read through
 * isData rather than a getData getter.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

public class BindPhoneParam {

    /**
     * data : true
     * key : toBindPhone
     */

    private boolean data;
    private String key;

    public String getKey() {
        return key;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
