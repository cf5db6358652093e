/*
 * Records the timing and outcome of one named request. A constructor stamps the start time,
 * setters fill in the id, code and message, and end() stores the elapsed milliseconds. The record
 * can then go through a Parcel and come back either as a new object via CREATOR or by refilling an
 * existing one with readFromParcel. Both paths follow the order set by writeToParcel.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class LaunchRequestLogBean extends BaseParcelableBean {
    /**
     * The id and message start as the four-letter text "null", not a null reference, so a record
     * whose request never set them still carries a non-null string.
     */
    private String request_id = "null";
    private long request_start_time = 0;
    private int request_code = 0;
    private String request_message = "null";
    private long request_time_consume = 0;
    private int request_tag;
    private String request_name;

    /**
     * The start time comes from the wall clock at construction, so create the record just before
     * the request goes out if end() is to measure it.
     */
    public LaunchRequestLogBean(String name) {
        this.request_name = name;
        this.request_start_time = System.currentTimeMillis();
    }

    /**
     * The elapsed time is the current time minus request_start_time. For example, a record started
     * at 1000 ms and ended at 1350 ms stores 350. Each call overwrites the previous value.
     */
    public void end() {
        request_time_consume = System.currentTimeMillis() - request_start_time;
    }


    public int getRequest_code() {
        return request_code;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getRequest_message() {
        return request_message;
    }

    public String getRequest_name() {
        return request_name;
    }

    public long getRequest_start_time() {
        return request_start_time;
    }

    public int getRequest_tag() {
        return request_tag;
    }

    public long getRequest_time_consume() {
        return request_time_consume;
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, reading in the same order
     * that writeToParcel used.
     */
    public void readFromParcel(Parcel in) {
        request_tag = in.readInt();
        request_name = in.readString();
        request_start_time = in.readLong();
        request_code = in.readInt();
        request_message = in.readString();
        request_time_consume = in.readLong();
        request_id = in.readString();
    }

    public void setRequest_code(int request_code) {
        this.request_code = request_code;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setRequest_message(String request_message) {
        this.request_message = request_message;
    }

    public void setRequest_name(String request_name) {
        this.request_name = request_name;
    }

    public void setRequest_start_time(long request_start_time) {
        this.request_start_time = request_start_time;
    }

    public void setRequest_tag(int request_tag) {
        this.request_tag = request_tag;
    }

    public void setRequest_time_consume(long request_time_consume) {
        this.request_time_consume = request_time_consume;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is tag, name, start, code, message, consume, id. readFromParcel and the
        // Parcel constructor both depend on this exact order.
        dest.writeInt(this.request_tag);
        dest.writeString(this.request_name);
        dest.writeLong(this.request_start_time);
        dest.writeInt(this.request_code);
        dest.writeString(this.request_message);
        dest.writeLong(this.request_time_consume);
        dest.writeString(this.request_id);
    }

    /**
     * Takes an explicit start time instead of reading the clock. The code and message keep their
     * defaults until they are set.
     */
    public LaunchRequestLogBean(String request_id, String requestName, long request_start_time) {
        this.request_id = request_id;
        this.request_name = requestName;
        this.request_start_time = request_start_time;
    }

    /**
     * Leaves request_name null and the start time at 0. Calling end() without first setting a
     * start time therefore stores the current epoch milliseconds as the elapsed time.
     */
    public LaunchRequestLogBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LaunchRequestLogBean(Parcel in) {
        this.request_tag = in.readInt();
        this.request_name = in.readString();
        this.request_start_time = in.readLong();
        this.request_code = in.readInt();
        this.request_message = in.readString();
        this.request_time_consume = in.readLong();
        this.request_id = in.readString();
    }

    public static final Parcelable.Creator<LaunchRequestLogBean> CREATOR = new Parcelable.Creator<LaunchRequestLogBean>() {
        @Override
        public LaunchRequestLogBean createFromParcel(Parcel source) {
            return new LaunchRequestLogBean(source);
        }

        @Override
        public LaunchRequestLogBean[] newArray(int size) {
            return new LaunchRequestLogBean[size];
        }
    };
}
