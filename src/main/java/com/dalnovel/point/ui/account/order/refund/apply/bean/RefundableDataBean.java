/*
 * Holds the return summary of one order: its id and serial string, whether pickup is offered and
 * at what fee and currency, whether this is the first return, and the list of item beans. Boxed
 * fields stay nullable, and the getters turn null into false or 0 so callers get plain values with
 * defaults. Scalars are parceled with writeValue/writeString and the list with writeTypedList. The
 * Parcel constructor and readFromParcel read them back in that exact order, using
 * RefundableGoodsBean.CREATOR to rebuild each item.
 */
package com.dalnovel.point.ui.account.order.refund.apply.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class RefundableDataBean extends BaseParcelableBean {
    private Long orderId;
    private String orderSn;
    private Boolean pickupSupport;
    private Double pickupFee;
    private String pickupFeeCurrency;
    private Boolean firstReturn;

    private List<RefundableGoodsBean> returnApplicableItemList;


    /**
     * Null and false both give false; only an explicit true gives true.
     */
    public boolean getIsFirstReturn() {
        return firstReturn!=null && firstReturn;
    }

    public long getOrderId() {
        return orderId==null?0L:orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    /**
     * A missing fee reads as 0.0, so a zero fee and an absent fee look the same to callers.
     */
    public double getPickupFee() {
        return pickupFee==null?0:pickupFee;
    }

    public String getPickupFeeCurrency() {
        return pickupFeeCurrency;
    }

    /**
     * Declared as Boolean but never returns null: a null field and a false field both yield false.
     */
    public Boolean getPickupSupport() {
        return pickupSupport !=null && pickupSupport;
    }

    /**
     * Returns the stored list itself, which may be null. Changes made through it change this bean.
     */
    public List<RefundableGoodsBean> getReturnApplicableItemList() {
        return returnApplicableItemList;
    }

    public void readFromParcel(Parcel in) {
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.orderSn = in.readString();
        this.pickupSupport = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickupFee = (Double) in.readValue(Double.class.getClassLoader());
        this.pickupFeeCurrency = in.readString();
        this.firstReturn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written. A null list therefore
        // comes back as null and an empty list as empty.
        this.returnApplicableItemList = in.createTypedArrayList(RefundableGoodsBean.CREATOR);
    }

    public void setFirstReturn(Boolean firstReturn) {
        this.firstReturn = firstReturn;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPickupFee(Double pickupFee) {
        this.pickupFee = pickupFee;
    }

    public void setPickupFeeCurrency(String pickupFeeCurrency) {
        this.pickupFeeCurrency = pickupFeeCurrency;
    }

    public void setPickupSupport(Boolean pickupSupport) {
        this.pickupSupport = pickupSupport;
    }

    public void setReturnApplicableItemList(List<RefundableGoodsBean> returnApplicableItemList) {
        this.returnApplicableItemList = returnApplicableItemList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeValue(this.pickupSupport);
        dest.writeValue(this.pickupFee);
        dest.writeString(this.pickupFeeCurrency);
        dest.writeValue(this.firstReturn);
        // Each item is written through its own writeToParcel without a class name, so the reader
        // must supply RefundableGoodsBean.CREATOR.
        dest.writeTypedList(this.returnApplicableItemList);
    }

    public RefundableDataBean() {
    }

    protected RefundableDataBean(Parcel in) {
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.orderSn = in.readString();
        this.pickupSupport = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pickupFee = (Double) in.readValue(Double.class.getClassLoader());
        this.pickupFeeCurrency = in.readString();
        this.firstReturn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.returnApplicableItemList = in.createTypedArrayList(RefundableGoodsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RefundableDataBean> CREATOR = new Parcelable.Creator<RefundableDataBean>() {
        @Override
        public RefundableDataBean createFromParcel(Parcel source) {
            return new RefundableDataBean(source);
        }

        @Override
        public RefundableDataBean[] newArray(int size) {
            return new RefundableDataBean[size];
        }
    };
}
