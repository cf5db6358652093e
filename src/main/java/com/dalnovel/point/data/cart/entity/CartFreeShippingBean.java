/*
 * Describes a free-shipping hint for the cart and turns it into display text. showType picks the
 * case, geShipping and type refine it, and showMoney is formatted through NumberUtils2 before
 * being inserted into string resources. getOperateText gives a label and getTipsInfo the tip text,
 * both resolved from a Context. The five fields are parceled in the order showType, showMoney,
 * isShow, type, geShipping.
 */
package com.dalnovel.point.data.cart.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.R;

public class CartFreeShippingBean extends BaseParcelableBean {
    private int isShow;
    private double showMoney;
    private int showType;
    private int type;
    private boolean geShipping;

    /**
     * Maps showType to a label. Type 1 gives add_on_shop when geShipping is set and comon_go_shop
     * otherwise, type 3 always gives add_on_shop, and type 4 gives free_shipping_go or
     * comon_go_shop by the same flag. Any other value, including 2, returns null, so callers must
     * handle a missing label.
     */
    public String getOperateText(Context context) {
        if (showType == 1) {
            return context.getString(geShipping ? R.string.add_on_shop : R.string.comon_go_shop);
        } else if (showType == 3) {
            return context.getString(R.string.add_on_shop);
        } else if (showType == 4) {
            return context.getString(geShipping ? R.string.free_shipping_go : R.string.comon_go_shop);
        }
        return null;
    }

    /**
     * Returns text, not a number: showMoney goes to NumberUtils2.formatDecimal with 2 as the
     * second argument. Both amount-bearing tips in getTipsInfo reuse this string.
     */
    public String getShowMoney() {
        return NumberUtils2.formatDecimal(showMoney, 2);
    }

    public int getShowType() {
        return showType;
    }

    /**
     * Unlike getOperateText, an unmatched showType yields an empty string rather than null. Types
     * 1 and 3 insert the formatted amount into a format resource. For type 3 the add_more text is
     * chosen only when geShipping is set and type equals 1, so geShipping with type 2 falls
     * through to the spend text.
     */
    public String getTipsInfo(Context context) {
        String str = "";
        switch (showType) {
            case 1:
                str = geShipping
                        ? String.format(context.getString(R.string.free_shipping_only), getShowMoney())
                        : String.format(context.getString(R.string.free_shipping_away), getShowMoney());
                break;
            case 2:
                str = context.getString(R.string.free_shipping_got);
                break;
            case 3:
                str = geShipping && type == 1
                        ? String.format(context.getString(R.string.free_shipping_add_more), getShowMoney())
                        : String.format(context.getString(R.string.free_shipping_spend), getShowMoney());
                break;
            case 4:
                str = context.getString(R.string.free_shipping_reached);
                break;
        }
        return str;
    }

    public int getType() {
        return type;
    }

    public boolean isGeShipping() {
        return geShipping;
    }

    /**
     * Only the int value 1 means shown; 0, 2 or a negative value all give false.
     */
    public boolean isShow() {
        return isShow == 1;
    }

    /**
     * All fields go through the parcel, read in the same order writeToParcel
     * writes them.
     */
    public void readFromParcel(Parcel in) {
        this.showType = in.readInt();
        this.showMoney = in.readDouble();
        this.isShow = in.readInt();
        this.type = in.readInt();
        this.geShipping = in.readByte() != 0;
    }

    public void setGeShipping(boolean geShipping) {
        this.geShipping = geShipping;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setShowMoney(double showMoney) {
        this.showMoney = showMoney;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showType);
        dest.writeDouble(this.showMoney);
        dest.writeInt(this.isShow);
        dest.writeInt(this.type);
        dest.writeByte(this.geShipping ? (byte) 1 : (byte) 0);
    }

    public CartFreeShippingBean() {
    }

    protected CartFreeShippingBean(Parcel in) {
        this.showType = in.readInt();
        this.showMoney = in.readDouble();
        this.isShow = in.readInt();
        this.type = in.readInt();
        this.geShipping = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CartFreeShippingBean> CREATOR = new Parcelable.Creator<CartFreeShippingBean>() {
        @Override
        public CartFreeShippingBean createFromParcel(Parcel source) {
            return new CartFreeShippingBean(source);
        }

        @Override
        public CartFreeShippingBean[] newArray(int size) {
            return new CartFreeShippingBean[size];
        }
    };
}
