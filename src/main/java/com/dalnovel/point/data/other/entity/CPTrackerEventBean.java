/*
 * Plain holder for one tracking event: an event name, a type, a time value, a UserBehaviorBean of
 * properties, and two long fields whose names begin with an underscore. It is not Parcelable and
 * only stores what its setters are given.
 */
package com.dalnovel.point.data.other.entity;

import com.dalnovel.base.tracker.builder.UserBehaviorBean;

public class CPTrackerEventBean {

    private String event;
    private String type;
    private long time;
    private UserBehaviorBean properties;
    /**
     * The underscore names carry through to get_track_id/set_track_id and
     * get_flush_time/set_flush_time; both longs start at 0.
     */
    private long _track_id;
    private long _flush_time;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public UserBehaviorBean getProperties() {
        return properties;
    }

    public void setProperties(UserBehaviorBean properties) {
        this.properties = properties;
    }

    public long get_track_id() {
        return _track_id;
    }

    public void set_track_id(long _track_id) {
        this._track_id = _track_id;
    }

    public long get_flush_time() {
        return _flush_time;
    }

    public void set_flush_time(long _flush_time) {
        this._flush_time = _flush_time;
    }
}
