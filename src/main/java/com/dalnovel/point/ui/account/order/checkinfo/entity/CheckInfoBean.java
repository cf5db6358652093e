/*
 * Holds an order's check information: the delivery address, an image list, the total payable and
 * the product count. It travels inside the screen's view parameters and is parcelled with them,
 * and the presenter reads its address to build a modify request.
 */
package com.dalnovel.point.ui.account.order.checkinfo.entity;

import android.os.Parcel;

import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.data.account.entity.AddressBean;

import java.util.List;

public class CheckInfoBean extends RequestParams {
    private AddressBean addressInfo;
    private List<String> imgList;
    private double payTotalMoney;
    private int productNum;

    public CheckInfoBean() {
    }

    public AddressBean getAddressInfo() {
        return this.addressInfo;
    }

    public List<String> getImgList() {
        return this.imgList;
    }

    public double getPayTotalMoney() {
        return this.payTotalMoney;
    }

    public int getProductNum() {
        return this.productNum;
    }

    public void setAddressInfo(AddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPayTotalMoney(double payTotalMoney) {
        this.payTotalMoney = payTotalMoney;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * Writes base state first, then imgList, productNum, payTotalMoney and addressInfo. This order
     * differs from the field declarations and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.imgList);
        dest.writeInt(this.productNum);
        dest.writeDouble(this.payTotalMoney);
        dest.writeParcelable(this.addressInfo, flags);
    }

    /**
     * Reads the fields back in the same order as writeToParcel; the AddressBean class loader lets
     * readParcelable rebuild the nested address.
     */
    protected CheckInfoBean(Parcel in) {
        super(in);
        this.imgList = in.createStringArrayList();
        this.productNum = in.readInt();
        this.payTotalMoney = in.readDouble();
        this.addressInfo = (AddressBean) in.readParcelable(AddressBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<CheckInfoBean> CREATOR = new Creator<CheckInfoBean>() {
        public CheckInfoBean createFromParcel(Parcel source) {
            return new CheckInfoBean(source);
        }

        public CheckInfoBean[] newArray(int size) {
            return new CheckInfoBean[size];
        }
    };
}
