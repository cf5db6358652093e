/*
 * Models a share message: a key and a nested DataBean with a postId and a type string.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import com.google.gson.annotations.SerializedName;

public class ToShareParam {

    /**
     * data : {"taskType":"帖子的分享","type":"1"}
     * key : toShare
     */

    private DataBean data;
    private String key;

    public DataBean getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public static class DataBean {
        /**
         * taskType : 帖子的分享
         * type : 1
         */

        @SerializedName("taskType")
        private String postId;

        /**
         * postId is filled from the JSON key "taskType", per the SerializedName annotation, so the
         * sample's taskType value arrives here under a different Java name.
         */
        public String getPostId() {
            return postId;
        }

        public String getType() {
            return type;
        }

        /**
         * Declared after its getter, and it has no annotation, so its JSON name is the field name
         * itself.
         */
        private String type;

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
