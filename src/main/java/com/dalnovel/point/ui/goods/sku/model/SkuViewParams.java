/*
 * Bundles the parameters a SKU screen is opened with and makes them Parcelable so they can travel
 * in a Bundle. The fields are product, SKU and cart ids, a quantity, an integer source code,
 * page-tracking strings and an optional string map. writeToParcel lets the ViewParamsModel
 * superclass write its own fields first, then writes these fields in a fixed order. The Parcel
 * constructor calls super(in) and then reads them back in exactly that order. The map is written
 * as an entry count followed by key and value pairs. Getters and setters only store and return
 * references.
 */
package com.dalnovel.point.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

import java.util.HashMap;
import java.util.Map;

public class SkuViewParams extends ViewParamsModel {
    private long productId;
    private String productName;
    private int num;
    private long skuId;
    private long cartId;
    private int source;
    private String fromPage;
    private String moduleSource;
    private String previousPage;
    private String itemListTitle;
    /**
     * Free-form extra values that may be null. ReplaceGiftDialogFragment reads its message and
     * image paths from here.
     */
    private Map<String, String> paramsMap;

    public SkuViewParams() {

    }

    public long getCartId() {
        return cartId;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getItemListTitle() {
        return itemListTitle;
    }

    public String getModuleSource() {
        return moduleSource;
    }

    public int getNum() {
        return num;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getSource() {
        return source;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setItemListTitle(String itemListTitle) {
        this.itemListTitle = itemListTitle;
    }

    public void setModuleSource(String moduleSource) {
        this.moduleSource = moduleSource;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setParamsMap(Map<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields come first because the Parcel constructor calls super(in) before
        // reading anything else, so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.num);
        dest.writeLong(this.skuId);
        dest.writeLong(this.cartId);
        dest.writeInt(this.source);
        dest.writeString(this.fromPage);
        dest.writeString(this.moduleSource);
        dest.writeString(this.previousPage);
        dest.writeString(this.itemListTitle);
        // A null map is written as count 0, the same as an empty map, so both come back as null
        // after unparceling.
        if (paramsMap == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(paramsMap.size());
            // Each entry becomes two consecutive strings, key then value. A map with 2 entries is
            // written as 2, k1, v1, k2, v2.
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Changing the order on one side only
     * would shift every later read onto the wrong field.
     */
    protected SkuViewParams(Parcel in) {
        super(in);
        this.productId = in.readLong();
        this.productName = in.readString();
        this.num = in.readInt();
        this.skuId = in.readLong();
        this.cartId = in.readLong();
        this.source = in.readInt();
        this.fromPage = in.readString();
        this.moduleSource = in.readString();
        this.previousPage = in.readString();
        this.itemListTitle = in.readString();

        // This is the entry count written before the pairs. A count of zero leaves paramsMap null
        // rather than empty.
        int imagesSize = in.readInt();
        if (imagesSize > 0) {
            // The map is presized to the entry count. If a key appears twice in the Parcel, the
            // later value overwrites the earlier one.
            paramsMap = new HashMap<>(imagesSize);
            for (int i = 0; i < imagesSize; ++i) {
                String k = in.readString();
                String v = in.readString();
                paramsMap.put(k, v);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel and Bundle to rebuild SkuViewParams. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<SkuViewParams> CREATOR = new Parcelable.Creator<SkuViewParams>() {
        @Override
        public SkuViewParams createFromParcel(Parcel source) {
            return new SkuViewParams(source);
        }

        @Override
        public SkuViewParams[] newArray(int size) {
            return new SkuViewParams[size];
        }
    };
}
