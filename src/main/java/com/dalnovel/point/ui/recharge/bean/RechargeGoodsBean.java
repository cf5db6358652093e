/*
 * Describes recharge goods grouped by category: RechargeGoodsBean carries a category's icon, id,
 * name and its list of GoodsBean items. GoodsBean is Parcelable, so an item can be put into an
 * Intent or Bundle and rebuilt through CREATOR, which calls the Parcel constructor. Its numeric
 * getters turn a missing value into 0 or 0.0, so callers can unbox them without null checks, while
 * string getters return whatever was stored.
 */
package com.dalnovel.point.ui.recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class RechargeGoodsBean {
    private String catIcon;
    private Integer catId;
    private String catName;
    private List<GoodsBean> goodsList;

    public String getCatIcon() {
        return catIcon;
    }

    public Integer getCatId() {
        // A null catId is reported as 0, so a caller cannot tell a missing id from a real id of 0.
        return catId == null ? 0 : catId;
    }

    public String getCatName() {
        return catName;
    }

    public List<GoodsBean> getGoodsList() {
        // Returned as stored, and may be null when no list was set.
        return goodsList;
    }

    public void setCatIcon(String catIcon) {
        this.catIcon = catIcon;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static nested, so the static CREATOR can construct it without an enclosing
     * RechargeGoodsBean.
     */
    public static class GoodsBean extends BaseParcelableBean {
        private String catName;
        private Integer channelId;
        private Double denomination;
        private String goodsDescription;
        private Integer goodsId;
        private Integer saleType;
        private Double sellPrice;

        public String getCatName() {
            return catName;
        }

        public Integer getChannelId() {
            return channelId == null ? 0 : channelId;
        }

        public Double getDenomination() {
            return denomination == null ? 0.0 : denomination;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public Integer getGoodsId() {
            return goodsId == null ? 0 : goodsId;
        }

        public Integer getSaleType() {
            return saleType == null ? 0 : saleType;
        }

        public Double getSellPrice() {
            return sellPrice == null ? 0.0 : sellPrice;
        }

        /**
         * Reads fields in the same order writeToParcel writes them (goodsId, description,
         * sellPrice, denomination, saleType, catName, channelId), refilling an existing instance
         * the way the Parcel constructor fills a new one.
         */
        public void readFromParcel(Parcel p) {
            this.goodsId = (Integer) p.readValue(Integer.class.getClassLoader());
            this.goodsDescription = p.readString();
            this.sellPrice = (Double) p.readValue(Double.class.getClassLoader());
            this.denomination = (Double) p.readValue(Double.class.getClassLoader());
            this.saleType = (Integer) p.readValue(Integer.class.getClassLoader());
            this.catName = p.readString();
            this.channelId = (Integer) p.readValue(Integer.class.getClassLoader());
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setDenomination(Double denomination) {
            this.denomination = denomination;
        }

        public void setGoodsDescription(String goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setSaleType(Integer saleType) {
            this.saleType = saleType;
        }

        public void setSellPrice(Double sellPrice) {
            this.sellPrice = sellPrice;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Boxed numbers go through writeValue, which records a type tag, so a null field comes
            // back as null instead of failing on unboxing. Adding or reordering a field must be
            // matched in readFromParcel and the Parcel constructor.
            out.writeValue(this.goodsId);
            out.writeString(this.goodsDescription);
            out.writeValue(this.sellPrice);
            out.writeValue(this.denomination);
            out.writeValue(this.saleType);
            out.writeString(this.catName);
            out.writeValue(this.channelId);
        }

        public GoodsBean() {
        }

        protected GoodsBean(Parcel in) {
            // Must mirror writeToParcel exactly, because each readValue or readString consumes the
            // next entry; reading out of order would put values in the wrong fields or fail the
            // casts.
            this.goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.goodsDescription = in.readString();
            this.sellPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.denomination = (Double) in.readValue(Double.class.getClassLoader());
            this.saleType = (Integer) in.readValue(Integer.class.getClassLoader());
            this.catName = in.readString();
            this.channelId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel source) {
                return new GoodsBean(source);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }
}
