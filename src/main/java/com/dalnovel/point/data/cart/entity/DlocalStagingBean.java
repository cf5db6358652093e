/*
 * Carries one installment option: an id, the per-installment amount and the total as strings, the
 * installment count and a rate. It parcels them in a fixed order to pass between Android
 * components. The rate is the only field with special handling. getInstallmentRate and
 * writeToParcel both turn null into 0, so the rate never leaves the object as null.
 */
package com.dalnovel.point.data.cart.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

@SuppressLint("ParcelCreator")
public class DlocalStagingBean extends BaseParcelableBean {
    private String id;
    private String installmentAmount;
    private int installments;
    private String totalAmount;
    private Double installmentRate;

    public String getId() {
        return id;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Returns a non-null value, so an unset rate reads as 0.0 here rather than null.
     */
    public Double getInstallmentRate() {
        return installmentRate == null ? 0 : installmentRate;
    }

    public int getInstallments() {
        return installments;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public void setInstallmentRate(Double installmentRate) {
        this.installmentRate = installmentRate;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.installmentAmount);
        dest.writeInt(this.installments);
        dest.writeString(this.totalAmount);
        // writeDouble cannot carry null, so a null rate is written as 0. The constructor then
        // reads back 0.0, which means a null rate does not come back as null.
        dest.writeDouble(installmentRate == null ? 0 : installmentRate);
    }

    public DlocalStagingBean() {
    }

    protected DlocalStagingBean(Parcel in) {
        this.id = in.readString();
        this.installmentAmount = in.readString();
        this.installments = in.readInt();
        this.totalAmount = in.readString();
        // The primitive that is read is autoboxed into the Double field, so after unparcelling the
        // field is never null.
        this.installmentRate = in.readDouble();
    }

    public static final Parcelable.Creator<DlocalStagingBean> CREATOR = new Parcelable.Creator<DlocalStagingBean>() {
        @Override
        public DlocalStagingBean createFromParcel(Parcel source) {
            return new DlocalStagingBean(source);
        }

        @Override
        public DlocalStagingBean[] newArray(int size) {
            return new DlocalStagingBean[size];
        }
    };
}
