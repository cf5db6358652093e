/*
 * Represents one selectable return reason. It has flags for whether photos or review are required
 * and whether the reason counts as a quality issue, plus a UI checked state. All six data fields
 * and isChecked are written to the Parcel, booleans as single bytes. The constructor and
 * readFromParcel read them back in the same order, so a checked state survives a parcel round
 * trip.
 */
package com.dalnovel.point.data.account.entity;

import android.os.Parcel;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class ReturnReasonOption extends BaseParcelableBean {
    /**
     * 退货原因或退货解决方案
     */

    private String exampleUrl;//示例图
    private boolean needPic;//是否需要图片
    private boolean needReview;//是否需要审查
    private boolean qualityReason;//是否为质量原因
    private String reason;//原因
    private long recId;//id

    /**
     * Local selection state that starts false, changes through setChecked and is carried across
     * parcels along with the other fields.
     */
    private boolean isChecked=false;

    public ReturnReasonOption() {
    }

    protected ReturnReasonOption(Parcel in) {
        exampleUrl = in.readString();
        // Any non-zero byte decodes as true, matching writeToParcel's 1 for true and 0 for false.
        needPic = in.readByte() != 0;
        needReview = in.readByte() != 0;
        qualityReason = in.readByte() != 0;
        reason = in.readString();
        recId = in.readLong();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<ReturnReasonOption> CREATOR = new Creator<ReturnReasonOption>() {
        @Override
        public ReturnReasonOption createFromParcel(Parcel in) {
            return new ReturnReasonOption(in);
        }

        @Override
        public ReturnReasonOption[] newArray(int size) {
            return new ReturnReasonOption[size];
        }
    };

    public String getExampleUrl() {
        return exampleUrl;
    }

    public String getReason() {
        return reason;
    }

    public long getRecId() {
        return recId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isNeedPic() {
        return needPic;
    }

    public boolean isNeedReview() {
        return needReview;
    }

    public boolean isQualityReason() {
        return qualityReason;
    }

    /**
     * Mirrors the Parcel constructor field for field to refill an existing object; keep both in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        exampleUrl = in.readString();
        needPic = in.readByte() != 0;
        needReview = in.readByte() != 0;
        qualityReason = in.readByte() != 0;
        reason = in.readString();
        recId = in.readLong();
        isChecked = in.readByte() != 0;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setExampleUrl(String exampleUrl) {
        this.exampleUrl = exampleUrl;
    }

    public void setNeedPic(boolean needPic) {
        this.needPic = needPic;
    }

    public void setNeedReview(boolean needReview) {
        this.needReview = needReview;
    }

    public void setQualityReason(boolean qualityReason) {
        this.qualityReason = qualityReason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecId(long recId) {
        this.recId = recId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exampleUrl);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (needPic ? 1 : 0));
        dest.writeByte((byte) (needReview ? 1 : 0));
        dest.writeByte((byte) (qualityReason ? 1 : 0));
        dest.writeString(reason);
        dest.writeLong(recId);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
