/*
 * Describes one field rule: a field name, show and required flags, a rule string and a message.
 * The flags are stored as nullable Integers. The getters turn null into 0, and isShow and
 * isRequired are true only when the value is exactly 1. The parcel order is filedName, show,
 * required, ruleReg, message, and writeToParcel, readFromParcel and the constructor all rely on
 * it.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class AddressRulerItemBean extends BaseParcelableBean {
    private String filedName;
    /**
     * Integer rather than int so that an absent flag can be stored as null; reads go through the
     * null-safe getters.
     */
    private Integer show;
    private Integer required;
    private String ruleReg;
    private String message;

    public String getFiledName() {
        return filedName;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRequired() {
        // A missing value reads as 0, so isRequired is false; a value of 2 is also not treated as
        // required.
        return null == required ? 0 : required;
    }

    public String getRuleReg() {
        return ruleReg;
    }

    public Integer getShow() {
        return null == show ? 0 : show;
    }

    public boolean isRequired() {
        // Unboxing is safe here because getRequired never returns null, thanks to its fallback to
        // 0.
        return 1 == getRequired();
    }

    public boolean isShow() {
        // For example, show set to null or to 0 hides the field, and only 1 makes isShow true.
        return 1 == getShow();
    }

    public void readFromParcel(Parcel in) {
        this.filedName = in.readString();
        // readValue returns the Integer or null that writeValue stored, so a null flag survives
        // the round trip.
        this.show = (Integer) in.readValue(Integer.class.getClassLoader());
        this.required = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ruleReg = in.readString();
        this.message = in.readString();
    }

    public void setFiledName(String filedName) {
        this.filedName = filedName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }

    public void setRuleReg(String ruleReg) {
        this.ruleReg = ruleReg;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filedName);
        // writeValue is used instead of writeInt so that null flags can be written.
        dest.writeValue(this.show);
        dest.writeValue(this.required);
        dest.writeString(this.ruleReg);
        dest.writeString(this.message);
    }

    public AddressRulerItemBean() {
    }

    protected AddressRulerItemBean(Parcel in) {
        this.filedName = in.readString();
        this.show = (Integer) in.readValue(Integer.class.getClassLoader());
        this.required = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ruleReg = in.readString();
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressRulerItemBean> CREATOR = new Parcelable.Creator<AddressRulerItemBean>() {
        @Override
        public AddressRulerItemBean createFromParcel(Parcel source) {
            return new AddressRulerItemBean(source);
        }

        @Override
        public AddressRulerItemBean[] newArray(int size) {
            return new AddressRulerItemBean[size];
        }
    };
}
