/*
 * Holds the fields of an add-to-cart request as a RequestParams subclass that can be passed
 * through an Android Parcel. Callers build it with one of the constructors and may fill the
 * tracking strings through setters. On the receiving side CREATOR rebuilds it through the Parcel
 * constructor. That constructor must read fields in the exact order writeToParcel writes them:
 * superclass state first, then skuId, num, isChange, productId, promoteType, spm, network, reqId
 * and scm.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.StringUtils;

public class AddCartParams extends RequestParams {

    /**
     * Android's Parcelable contract looks up this static field to recreate instances;
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<AddCartParams> CREATOR = new Parcelable.Creator<AddCartParams>() {
        @Override
        public AddCartParams createFromParcel(Parcel source) {
            return new AddCartParams(source);
        }

        @Override
        public AddCartParams[] newArray(int size) {
            return new AddCartParams[size];
        }
    };
    private long skuId;
    private int num;
    /**
     * No constructor sets this, so it stays 0 unless setIsChange is called.
     */
    private int isChange;
    private long productId;
    private int promoteType;
    private String spm;
    private String network;
    private String reqId;
    private String scm;

    /**
     * Leaves isChange at 0 and all four strings null.
     */
    public AddCartParams(long skuId, int num, long productId, int promoteType) {
        this.skuId = skuId;
        this.num = num;
        this.productId = productId;
        this.promoteType = promoteType;
    }

    public int getIsChange() {
        return isChange;
    }

    public String getNetwork() {
        return network;
    }

    public int getNum() {
        return num;
    }

    public long getProductId() {
        return productId;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public String getReqId() {
        return reqId;
    }

    public String getScm() {
        return scm;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSpm() {
        return spm;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setScm(String scm) {
        this.scm = scm;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state is written first so that super(in) in the Parcel constructor consumes
        // it before the fields below.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.skuId);
        dest.writeInt(this.num);
        dest.writeInt(this.isChange);
        dest.writeLong(this.productId);
        dest.writeInt(this.promoteType);
        dest.writeString(this.spm);
        dest.writeString(this.network);
        dest.writeString(this.reqId);
        dest.writeString(this.scm);
    }

    public AddCartParams(long skuId, int num, long productId, int promoteType, String spm, String network, String reqId, String scm) {
        this.skuId = skuId;
        this.num = num;
        this.productId = productId;
        this.promoteType = promoteType;
        this.spm = spm;
        this.network = network;
        this.reqId = reqId;
        // An scm that StringUtils.isEmpty reports as empty is not stored, so scm keeps its default
        // of null; spm, network and reqId are stored as given.
        if (!StringUtils.isEmpty(scm)) {
            this.scm = scm;
        }
    }

    public AddCartParams() {
    }

    protected AddCartParams(Parcel in) {
        // Reads must mirror writeToParcel exactly; reordering or skipping one shifts every later
        // value, for example a long read back as an int.
        super(in);
        this.skuId = in.readLong();
        this.num = in.readInt();
        this.isChange = in.readInt();
        this.productId = in.readLong();
        this.promoteType = in.readInt();
        this.spm = in.readString();
        this.network = in.readString();
        this.reqId = in.readString();
        this.scm = in.readString();
    }
}
