/*
 * Represents one cart line: SKU and product ids, names and translated names, image links, prices,
 * stock, quantity, promotion and invalidity markers, selection state and an end time. Apart from
 * getSource and isUnSelected, its members are plain accessors. writeToParcel and the Parcel
 * constructor exchange twenty-three values in a fixed sequence, so the two must change together.
 * That sequence does not follow the order of the field declarations.
 */
package com.dalnovel.point.data.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class CartGoodsBean extends BaseParcelableBean {
	private long skuId;
	private long productId;
	private String skuValue;
	private String imgUrl;
	private String thumbUrl;
	private String productName;
	private String productTranName;
	private String skuTranValue;
	private double shopPrice;
	private double sellPrice;
	private String goodsMark;
	private int stockNum;
	private int num;
	private int promoteType;
	private int isPromote;
	private String outOfStock;
	private String couponDiscountAmount;

	private int invalidType;
	private long recId;
	private double realPayPrice;

	/**
	 * Starts false on construction. The parcel carries it as a byte, so a recreated copy keeps the
	 * flag.
	 */
	private boolean isInvalidGoods = false;

	/**
	 * Exposed only in inverted form through isUnSelected; the setter stores the value as given.
	 */
	private boolean isSelected;

	private int exposureFlag;

	private long endTime;

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getExposureFlag() {
		return exposureFlag;
	}

	public void setExposureFlag(int exposureFlag) {
		this.exposureFlag = exposureFlag;
	}

	public int getInvalidType() {
		return invalidType;
	}

	public void setInvalidType(int invalidType) {
		this.invalidType = invalidType;
	}

	public long getRecId() {
		return recId;
	}

	public void setRecId(long recId) {
		this.recId = recId;
	}

	public int getIsPromote() {
		return isPromote;
	}

	public void setIsPromote(int isPromote) {
		this.isPromote = isPromote;
	}

	public String getCouponDiscountAmount() {
		return couponDiscountAmount;
	}

	public void setCouponDiscountAmount(String couponDiscountAmount) {
		this.couponDiscountAmount = couponDiscountAmount;
	}

	public boolean isInvalidGoods() {
		return isInvalidGoods;
	}

	public void setInvalidGoods(boolean isInvalidGoods) {
		this.isInvalidGoods = isInvalidGoods;
	}

	public String getOutOfStock() {
		return outOfStock;
	}

	public void setOutOfStock(String outOfStock) {
		this.outOfStock = outOfStock;
	}

	public double getRealPayPrice() {
		return realPayPrice;
	}

	public void setRealPayPrice(double realPayPrice) {
		this.realPayPrice = realPayPrice;
	}

	/**
	 * Returns the negation of isSelected, so a new instance, whose flag defaults to false, reports
	 * true.
	 */
	public boolean isUnSelected() {
		return !isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    /**
     * Compares promoteType plus one with fixed values. In effect, promoteType 5 returns 3, 2
     * returns 2, 7 returns 4, and anything else returns 0. For example, promoteType 5 gives 6 == 6
     * and returns 3. At Integer.MAX_VALUE the addition wraps to a negative number, which matches
     * nothing and gives 0.
     */
    public int getSource() {
		if (6 == promoteType + 1) {
            return 3;
		} else if (3 == promoteType + 1) {
            return 2;
        } else if (8 == promoteType + 1) {
            return 4;
		} else {
			return 0;

		}
	}

	public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setSkuId(long skuId) {
		this.skuId = skuId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setSkuValue(String skuValue) {
		this.skuValue = skuValue;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductTranName(String productTranName) {
		this.productTranName = productTranName;
	}

	public void setSkuTranValue(String skuTranValue) {
		this.skuTranValue = skuTranValue;
	}

	public void setShopPrice(double shopPrice) {
		this.shopPrice = shopPrice;
	}

	public void setSellPrice(double sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setGoodsMark(String goodsMark) {
		this.goodsMark = goodsMark;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public long getSkuId() {
		return skuId;
	}

	public long getProductId() {
		return productId;
	}

	public String getSkuValue() {
		return skuValue;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductTranName() {
		return productTranName;
	}

	public String getSkuTranValue() {
		return skuTranValue;
	}

	public double getShopPrice() {
		return shopPrice;
	}

	public double getSellPrice() {
		return sellPrice;
	}

	public String getGoodsMark() {
		return goodsMark;
	}

	public int getNum() {
		return num;
	}



	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Ids go first as longs. The reading constructor expects this exact type sequence, so
		// writing an int here or skipping a field would misread everything after it.
		dest.writeLong(this.skuId);
		dest.writeLong(this.productId);
		dest.writeString(this.skuValue);
		dest.writeString(this.imgUrl);
		dest.writeString(this.thumbUrl);
		dest.writeString(this.productName);
		dest.writeString(this.productTranName);
		dest.writeString(this.skuTranValue);
		dest.writeDouble(this.shopPrice);
		dest.writeDouble(this.sellPrice);
		dest.writeString(this.goodsMark);
		dest.writeInt(this.stockNum);
		dest.writeInt(this.num);
		dest.writeInt(this.promoteType);
		dest.writeString(this.outOfStock);
		dest.writeString(this.couponDiscountAmount);
		dest.writeInt(this.invalidType);
		dest.writeLong(this.recId);
		dest.writeDouble(this.realPayPrice);
		// isPromote is written after realPayPrice, not beside promoteType, and the constructor
		// reads it at the same position.
		dest.writeInt(this.isPromote);
		// Each boolean is one byte, 1 for true and 0 for false; reading treats any nonzero byte as
		// true.
		dest.writeByte(this.isInvalidGoods ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
		dest.writeInt(this.exposureFlag);
	}

    public CartGoodsBean() {
    }

	/**
	 * Called by CREATOR.createFromParcel. It reads long, long, six strings, two doubles, a string,
	 * three ints, two strings, an int, a long, a double, an int, two bytes and an int, matching
	 * writeToParcel.
	 */
	protected CartGoodsBean(Parcel in) {
		this.skuId = in.readLong();
		this.productId = in.readLong();
		this.skuValue = in.readString();
		this.imgUrl = in.readString();
		this.thumbUrl = in.readString();
		this.productName = in.readString();
		this.productTranName = in.readString();
		this.skuTranValue = in.readString();
		this.shopPrice = in.readDouble();
		this.sellPrice = in.readDouble();
		this.goodsMark = in.readString();
		this.stockNum = in.readInt();
		this.num = in.readInt();
		this.promoteType = in.readInt();
		this.outOfStock = in.readString();
		this.couponDiscountAmount = in.readString();
		this.invalidType = in.readInt();
		this.recId = in.readLong();
		this.realPayPrice = in.readDouble();
		this.isPromote = in.readInt();
		this.isInvalidGoods = in.readByte() != 0;
		this.isSelected = in.readByte() != 0;
		this.exposureFlag = in.readInt();
	}

    /**
     * CREATOR is the static factory that Android's Parcelable mechanism looks up to rebuild
     * instances; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<CartGoodsBean> CREATOR = new Parcelable.Creator<CartGoodsBean>() {
        @Override
        public CartGoodsBean createFromParcel(Parcel source) {
            return new CartGoodsBean(source);
        }

        @Override
        public CartGoodsBean[] newArray(int size) {
            return new CartGoodsBean[size];
        }
    };
}
