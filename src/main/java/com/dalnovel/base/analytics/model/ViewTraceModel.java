/*
 * Describes one page view for analytics: the current page's name, code, id, title and start time,
 * the previous page's name, code and title, plus an optional segment map. All setters return this
 * so calls can be chained, and no field is validated. The object moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order, so any new
 * field has to be added at the same position in both.
 */
package com.dalnovel.base.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class ViewTraceModel implements Parcelable {
    /**
     * Read by ActivityParamsInterceptor, which treats a value of 0 or below, or an empty
     * previousViewName, as missing page parameters.
     */
    private int previousViewCode;
    private String previousViewName;
    private String viewName;
    private int viewCode;
    private long viewStartTime;//页面创建时间
    private String viewId;
    private Map<String, String> segments;
    private String pageTitle;
    private String previousPageTitle;

    public ViewTraceModel() {
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPreviousPageTitle() {
        return previousPageTitle;
    }

    public int getPreviousViewCode() {
        return previousViewCode;
    }

    public String getPreviousViewName() {
        return previousViewName;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public int getViewCode() {
        return viewCode;
    }

    public String getViewId() {
        return viewId;
    }

    public String getViewName() {
        return viewName;
    }

    public long getViewStartTime() {
        return viewStartTime;
    }

    public ViewTraceModel setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        return this;
    }

    public ViewTraceModel setPreviousPageTitle(String previousPageTitle) {
        this.previousPageTitle = previousPageTitle;
        return this;
    }

    public ViewTraceModel setPreviousViewCode(int previousViewCode) {
        this.previousViewCode = previousViewCode;
        return this;
    }

    public ViewTraceModel setPreviousViewName(String previousViewName) {
        this.previousViewName = previousViewName;
        return this;
    }

    public ViewTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    public ViewTraceModel setViewCode(int viewCode) {
        this.viewCode = viewCode;
        return this;
    }

    public ViewTraceModel setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }

    public ViewTraceModel setViewName(String viewName) {
        this.viewName = viewName;
        return this;
    }

    public ViewTraceModel setViewStartTime(long viewStartTime) {
        this.viewStartTime = viewStartTime;
        return this;
    }

    @Override
    public String toString() {
        // Shortens long ids for logs: an id longer than 8 characters keeps only its last 6, so a
        // 10-character id shows its final 6, while ids of 8 or fewer characters and null are
        // printed unchanged.
        String tmpViewId = (this.viewId != null && this.viewId.length() > 8) ? viewId.substring(viewId.length() - 6) : this.viewId;
        return "vName:" + viewName + "(" + viewCode + ")" + ", pName:" + previousViewName + "(" + previousViewCode + "), viewId:" + tmpViewId + ", sTime:" + viewStartTime + ", segs:" + segments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed: previous code and name, view name and code, start time, id, segment
        // count with pairs, then the two titles; the constructor below must read in the same
        // sequence.
        dest.writeInt(this.previousViewCode);
        dest.writeString(this.previousViewName);
        dest.writeString(this.viewName);
        dest.writeInt(this.viewCode);
        dest.writeLong(this.viewStartTime);
        dest.writeString(this.viewId);
        if (segments == null) {
            // A null map is written as count 0, and an empty map also writes 0, so both come back
            // as null.
            dest.writeInt(0);
        } else {
            int size = segments.size();
            dest.writeInt(size);
            for (Map.Entry<String, String> entry : segments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeString(this.pageTitle);
        dest.writeString(this.previousPageTitle);
    }

    protected ViewTraceModel(Parcel in) {
        this.previousViewCode = in.readInt();
        this.previousViewName = in.readString();
        this.viewName = in.readString();
        this.viewCode = in.readInt();
        this.viewStartTime = in.readLong();
        this.viewId = in.readString();
        int size = in.readInt();
        // A non-positive count skips map creation and leaves segments null; each pair is read as
        // key then value, matching the writer.
        if (size > 0) {
            this.segments = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                segments.put(key, value);
            }
        }
        // The titles come after the segment pairs, so they can only be read once the loop has
        // consumed every pair.
        this.pageTitle = in.readString();
        this.previousPageTitle = in.readString();
    }

    public static final Creator<ViewTraceModel> CREATOR = new Creator<ViewTraceModel>() {
        @Override
        public ViewTraceModel createFromParcel(Parcel source) {
            return new ViewTraceModel(source);
        }

        @Override
        public ViewTraceModel[] newArray(int size) {
            return new ViewTraceModel[size];
        }
    };
}
