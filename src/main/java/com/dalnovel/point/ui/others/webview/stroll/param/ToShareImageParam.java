/*
 * Carries a type string and a nested DataBean whose only field, imageBase64, holds the image as a
 * string. Unlike the other message classes, it has a type field in place of a key field.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

public class ToShareImageParam {

    private DataBean data;
    private  String type;

    public DataBean getData() {
        return data;
    }


    public String getType() {
        return type;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean {

        private String imageBase64;

        public String getImageBase64() {
            return imageBase64;
        }

        public void setImageBase64(String imageBase64) {
            this.imageBase64 = imageBase64;
        }
    }
}
