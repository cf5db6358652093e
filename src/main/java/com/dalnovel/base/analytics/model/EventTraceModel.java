/*
 * Carries one analytics event: a required event name, the ViewTraceModel of the page it happened
 * on, and an optional map of string segments. The public constructor rejects a null view model or
 * an empty name, while the setters and the Parcel constructor assign without checks. writeToParcel
 * and the Parcel constructor must keep the same field order, because the reader consumes values
 * strictly in sequence. CREATOR is the entry point the platform uses to rebuild the object from a
 * Parcel.
 */
package com.dalnovel.base.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTraceModel implements Parcelable {
    private ViewTraceModel viewTraceModel;
    private String eventName;
    /**
     * Optional; null means no segments, and an empty map also comes back as null after a Parcel
     * round trip.
     */
    private Map<String, String> segments;

    /**
     * @param eventName 事件名称
     */
    public EventTraceModel(
            String eventName,
            ViewTraceModel viewTraceModel
    ) {
        checkConstructorParams(eventName, viewTraceModel);
        this.eventName = eventName;
        this.viewTraceModel = viewTraceModel;
    }

    private void checkConstructorParams(
            String eventName,
            ViewTraceModel viewTraceModel
    ) {
        if (viewTraceModel == null) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() viewTraceModel is null！！！");
        }
        if (TextUtils.isEmpty(eventName)) {
            throw new IllegalArgumentException("EventTraceModel -> checkConstructorParams() eventName is empty！！！");
        }
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, String> getSegments() {
        return segments;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    public EventTraceModel setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventTraceModel setSegments(Map<String, String> segments) {
        this.segments = segments;
        return this;
    }

    public EventTraceModel setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
        return this;
    }

    @Override
    public String toString() {
        return viewTraceModel + ", evtName:" + eventName + ", segs:" + segments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is view model, then name, then segment count followed by key/value pairs; the
        // Parcel constructor reads in exactly this order.
        dest.writeParcelable(this.viewTraceModel, flags);
        dest.writeString(this.eventName);
        if (segments == null) {
            // A count of zero stands for a null map, so nothing else is written for the segments.
            dest.writeInt(0);
        } else {
            int size = segments.size();
            // The count goes first so the reader knows how many pairs follow; for two entries this
            // writes 2, then key1, value1, key2, value2.
            dest.writeInt(size);
            for (Map.Entry<String, String> entry : segments.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    protected EventTraceModel(Parcel in) {
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
        this.eventName = in.readString();
        int size = in.readInt();
        // Only a positive count builds a map; a count of 0 leaves segments null.
        if (size > 0) {
            this.segments = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                String value = in.readString();
                segments.put(key, value);
            }
        }
    }

    public static final Creator<EventTraceModel> CREATOR = new Creator<EventTraceModel>() {
        @Override
        public EventTraceModel createFromParcel(Parcel source) {
            return new EventTraceModel(source);
        }

        @Override
        public EventTraceModel[] newArray(int size) {
            return new EventTraceModel[size];
        }
    };
}
