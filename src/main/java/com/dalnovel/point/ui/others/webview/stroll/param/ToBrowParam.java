/*
 * Models a message with a key and a nested DataBean of browse-task settings. All payload values
 * are kept as strings. getDuration and getMinNumber turn their strings into ints and fall back to
 * 0 when the string is empty, while the other getters return the strings unchanged. Setters take
 * strings, so callers store text and read numbers for those two fields.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.StringUtils;

public class ToBrowParam {
    /**
     * data : {"keyMethod":"app2","spm":"b99999-c123-d12345678","activityType":"7","activitySn":"0000a000000001","missionSn":"0000b000000001","minNumber":"8","duration":"8","page":"我是落地页"}
     * key : toBrowse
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

    /**
     * A nested payload type, separate from the top-level DataBean class in this package. It holds
     * identifiers such as activitySn and missionSn plus the numeric settings, which are stored as
     * text.
     */
    public static class DataBean {
        /**
         * keyMethod : app2
         * spm : b99999-c123-d12345678
         * activityType : 7
         * activitySn : 0000a000000001
         * missionSn : 0000b000000001
         * minNumber : 8
         * duration : 8
         * page : 我是落地页
         */

        private String keyMethod;
        private String spm;
        private String activityType;
        private String activitySn;
        private String missionSn;
        private String minNumber;
        private String duration;
        private String page;
        /**
         * Has no entry in the sample above but is read and written like the other string fields.
         */
        private String businessActivitySn;

        public String getActivitySn() {
            return activitySn;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getBusinessActivitySn() {
            return businessActivitySn;
        }
        /**
         * Converts duration only when StringUtils.isNotEmpty accepts it. For example, "8" is
         * passed to NumberUtils2.toInt, while null or "" yields 0 without calling it.
         */
        public int getDuration() {
            if(StringUtils.isNotEmpty(duration)){
                return NumberUtils2.toInt(duration);
            }
            return 0;
        }

        public String getKeyMethod() {
            return keyMethod;
        }

        /**
         * Follows the same rule as getDuration: a non-empty minNumber string goes through
         * NumberUtils2.toInt, and anything else gives 0.
         */
        public int getMinNumber() {
            if(StringUtils.isNotEmpty(minNumber)){
                return NumberUtils2.toInt(minNumber);
            }
            return 0;
        }

        public String getMissionSn() {
            return missionSn;
        }

        public String getPage() {
            return page;
        }

        public String getSpm() {
            return spm;
        }
        /**
         * Declared among the getters rather than with the other fields, and also absent from the
         * sample.
         */
        private String taskType;

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public void setActivitySn(String activitySn) {
            this.activitySn = activitySn;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setBusinessActivitySn(String businessActivitySn) {
            this.businessActivitySn = businessActivitySn;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setKeyMethod(String keyMethod) {
            this.keyMethod = keyMethod;
        }

        public void setMinNumber(String minNumber) {
            this.minNumber = minNumber;
        }

        public void setMissionSn(String missionSn) {
            this.missionSn = missionSn;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }
    }
}
