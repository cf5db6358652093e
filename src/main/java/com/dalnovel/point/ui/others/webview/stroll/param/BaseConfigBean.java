/*
 * Pairs a key string with a BaseH5ConfigDataBean payload, the same key-and-data shape that most
 * message classes here use.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

public class BaseConfigBean {

    private BaseH5ConfigDataBean data;
    private String key;

    public BaseH5ConfigDataBean getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setData(BaseH5ConfigDataBean data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

}
