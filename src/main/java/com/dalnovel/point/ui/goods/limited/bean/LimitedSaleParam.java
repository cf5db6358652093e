/*
 * Carries the query for a limited-sale request, a product id, a page index and a limit id, on top
 * of the base request parameters, and lets it travel as a Parcelable. writeToParcel writes the
 * base data first and then the three fields in a fixed order, and the Parcel constructor reads
 * them back in that same order.
 */
package com.dalnovel.point.ui.goods.limited.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

public class LimitedSaleParam extends RequestParams {

    private long productId;
    private int pageIndex;
    private long limitId;

    public LimitedSaleParam() {

    }

    public long getLimitId() {
        return limitId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getProductId() {
        return productId;
    }

    /**
     * Reads only the three own fields, as long, int, long, in the order writeToParcel writes them.
     */
    public void readFromParcel(Parcel source) {
        productId = source.readLong();
        pageIndex = source.readInt();
        limitId = source.readLong();
    }

    public void setLimitId(long limitId) {
        this.limitId = limitId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must go first, because the Parcel constructor calls super(in) before reading
        // the three fields; changing either order corrupts the values read back.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeInt(this.pageIndex);
        dest.writeLong(this.limitId);
    }

    protected LimitedSaleParam(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.pageIndex = in.readInt();
        this.limitId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LimitedSaleParam> CREATOR = new Parcelable.Creator<LimitedSaleParam>() {
        @Override
        public LimitedSaleParam createFromParcel(Parcel source) {
            return new LimitedSaleParam(source);
        }

        @Override
        public LimitedSaleParam[] newArray(int size) {
            return new LimitedSaleParam[size];
        }
    };
}
