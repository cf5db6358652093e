/*
 * Represents one order item and pairs descriptive data with editable state. The descriptive data
 * is the SKU info, purchased number, the onlyApplicableForNonQuality flag, the reason options and
 * an order goods record id. The editable state is the selection flag, return quantity, chosen
 * reason, description and pictures. Both groups are parceled together in one fixed order, so a
 * bean keeps its editable state when passed between components. Nested beans are written with
 * writeParcelable or writeTypedList and read back with the matching class loader or CREATOR.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class RefundableGoodsBean extends BaseParcelableBean {
    private SkuInfoBean skuInfo;
    private int number;
    private Boolean onlyApplicableForNonQuality;
    private List<ReturnReasonOptionsBean> returnReasonOptions;
    private boolean isSelected;
    /**
     * Starts at 1 for beans built with the no-argument constructor. The Parcel constructor
     * replaces it with the parceled value, because field initializers run before the constructor
     * body.
     */
    private int returnNum = 1;//退货数量


    private ReturnReasonOptionsBean returnReasonOptionsBean;//退货原因
    private String skuReturnRequestDesc;//退货描述
    private List<PictureDataBean> returnPicture;//退货图片

    /**
     * Kept boxed so it can be absent, but getOrderGoodsRecId flattens null to 0L.
     */
    private Long orderGoodsRecId;


    public int getNumber() {
        return number;
    }

    /**
     * Unlike the other getters, this returns the raw wrapper, so it can be null; callers must
     * check it before unboxing.
     */
    public Boolean getOnlyApplicableForNonQuality() {
        return onlyApplicableForNonQuality;
    }

    public long getOrderGoodsRecId() {
        return orderGoodsRecId==null?0L:orderGoodsRecId;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public List<PictureDataBean> getReturnPicture() {
        return returnPicture;
    }

    public List<ReturnReasonOptionsBean> getReturnReasonOptions() {
        return returnReasonOptions;
    }

    public ReturnReasonOptionsBean getReturnReasonOptionsBean() {
        return returnReasonOptionsBean;
    }

    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public String getSkuReturnRequestDesc() {
        return skuReturnRequestDesc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void readFromParcel(Parcel in) {
        this.skuInfo = in.readParcelable(SkuInfoBean.class.getClassLoader());
        this.number = in.readInt();
        this.onlyApplicableForNonQuality = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.returnReasonOptions = in.createTypedArrayList(ReturnReasonOptionsBean.CREATOR);
        // isSelected travels as a byte. Any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        this.isSelected = in.readByte() != 0;
        this.returnNum = in.readInt();
        // readParcelable returns null when a null chosen reason was written.
        this.returnReasonOptionsBean = in.readParcelable(ReturnReasonOptionsBean.class.getClassLoader());
        this.skuReturnRequestDesc = in.readString();
        // Each picture is rebuilt with PictureDataBean.CREATOR. A null list written by
        // writeTypedList comes back as null.
        this.returnPicture = in.createTypedArrayList(PictureDataBean.CREATOR);
        this.orderGoodsRecId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOnlyApplicableForNonQuality(Boolean onlyApplicableForNonQuality) {
        this.onlyApplicableForNonQuality = onlyApplicableForNonQuality;
    }

    public void setOrderGoodsRecId(Long orderGoodsRecId) {
        this.orderGoodsRecId = orderGoodsRecId;
    }

    /**
     * Stores any int as given, including 0 or a value above number.
     */
    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public void setReturnPicture(List<PictureDataBean> returnPicture) {
        this.returnPicture = returnPicture;
    }

    public void setReturnReasonOptions(List<ReturnReasonOptionsBean> returnReasonOptions) {
        this.returnReasonOptions = returnReasonOptions;
    }

    public void setReturnReasonOptionsBean(ReturnReasonOptionsBean returnReasonOptionsBean) {
        this.returnReasonOptionsBean = returnReasonOptionsBean;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

    public void setSkuReturnRequestDesc(String skuReturnRequestDesc) {
        this.skuReturnRequestDesc = skuReturnRequestDesc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout. readFromParcel and the Parcel
        // constructor must read the same ten fields in this exact sequence.
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeInt(this.number);
        dest.writeValue(this.onlyApplicableForNonQuality);
        dest.writeTypedList(this.returnReasonOptions);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.returnNum);
        dest.writeParcelable(this.returnReasonOptionsBean, flags);
        dest.writeString(this.skuReturnRequestDesc);
        dest.writeTypedList(this.returnPicture);
        dest.writeValue(this.orderGoodsRecId);
    }

    public RefundableGoodsBean() {
    }

    /**
     * CREATOR uses this constructor. It is kept identical to readFromParcel so both paths rebuild
     * the same state.
     */
    protected RefundableGoodsBean(Parcel in) {
        this.skuInfo = in.readParcelable(SkuInfoBean.class.getClassLoader());
        this.number = in.readInt();
        this.onlyApplicableForNonQuality = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.returnReasonOptions = in.createTypedArrayList(ReturnReasonOptionsBean.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.returnNum = in.readInt();
        this.returnReasonOptionsBean = in.readParcelable(ReturnReasonOptionsBean.class.getClassLoader());
        this.skuReturnRequestDesc = in.readString();
        this.returnPicture = in.createTypedArrayList(PictureDataBean.CREATOR);
        this.orderGoodsRecId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RefundableGoodsBean> CREATOR = new Parcelable.Creator<RefundableGoodsBean>() {
        @Override
        public RefundableGoodsBean createFromParcel(Parcel source) {
            return new RefundableGoodsBean(source);
        }

        @Override
        public RefundableGoodsBean[] newArray(int size) {
            return new RefundableGoodsBean[size];
        }
    };
}
