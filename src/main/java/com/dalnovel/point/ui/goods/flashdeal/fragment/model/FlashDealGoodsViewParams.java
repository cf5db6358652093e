/*
 * Holds the parameters for a flash-deal goods view (a top product id, a category id, an index and
 * a FlashSaleTimeBean) and carries them across Android Parcels. writeToParcel lets the
 * ViewParamsModel base write its state first and then appends the four fields. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dalnovel.point.ui.goods.flashdeal.fragment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.data.goods.entity.FlashSaleTimeBean;

public class FlashDealGoodsViewParams extends ViewParamsModel {
    private int index;
    private int categoryId;
    private long topProductId;
    private FlashSaleTimeBean flashDealInfoBean;

    public int getCategoryId() {
        return categoryId;
    }

    public FlashSaleTimeBean getFlashDealInfoBean() {
        return flashDealInfoBean;
    }

    public int getIndex() {
        return index;
    }

    public long getTopProductId() {
        return topProductId;
    }

    /**
     * Only the top product id and the flash-sale info are set here, so categoryId and index stay 0
     * until their setters are called. The int argument is widened into the long field.
     */
    public FlashDealGoodsViewParams(int topProductId, FlashSaleTimeBean info) {
        this.topProductId = topProductId;
        this.flashDealInfoBean = info;
    }

    public void readFromParcel(Parcel in) {
        topProductId = in.readLong();
        categoryId = in.readInt();
        flashDealInfoBean = in.readParcelable(FlashSaleTimeBean.class.getClassLoader());
        index = in.readInt();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFlashDealInfoBean(FlashSaleTimeBean flashDealInfoBean) {
        this.flashDealInfoBean = flashDealInfoBean;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTopProductId(long topProductId) {
        this.topProductId = topProductId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first so that super(in) in the Parcel constructor consumes exactly those
        // bytes before the fields below. The long, int, parcelable, int order must match the reads
        // exactly, or every later value is misread.
        super.writeToParcel(dest, flags);
        dest.writeLong(topProductId);
        dest.writeInt(categoryId);
        dest.writeParcelable(flashDealInfoBean, flags);
        dest.writeInt(index);
    }

    public FlashDealGoodsViewParams() {
    }

    protected FlashDealGoodsViewParams(Parcel in) {
        super(in);
        this.topProductId = in.readLong();
        this.categoryId = in.readInt();
        this.flashDealInfoBean = in.readParcelable(FlashSaleTimeBean.class.getClassLoader());
        this.index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FlashDealGoodsViewParams> CREATOR = new Parcelable.Creator<FlashDealGoodsViewParams>() {
        @Override
        public FlashDealGoodsViewParams createFromParcel(Parcel source) {
            return new FlashDealGoodsViewParams(source);
        }

        @Override
        public FlashDealGoodsViewParams[] newArray(int size) {
            return new FlashDealGoodsViewParams[size];
        }
    };
}
