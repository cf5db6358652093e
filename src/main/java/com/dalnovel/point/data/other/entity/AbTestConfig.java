/*
 * Holds eighteen independent String settings, one per field, with getters and setters that only
 * read and write them. Instances cross Parcels in one fixed order. writeToParcel writes all
 * eighteen strings. Both the protected constructor, used by CREATOR for new objects, and
 * readFromParcel, which refills an existing one, read them back in the same sequence. Any field
 * added or moved must be changed in all three places at once, or later strings shift into the
 * wrong fields.
 */
package com.dalnovel.point.data.other.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;

public class AbTestConfig extends BaseParcelableBean {

    /**
     * Every field starts as null and stays null until a setter or a Parcel read assigns it; no
     * default value is supplied.
     */
    private String checkoutAb;
    private String livechatAb;
    private String productPriceAb;
    private String cartRegisterAb;
    private String myAdvertAb;
    private String paySuccessAdvertAb;
    private String cancelOrderAb;
    private String homePushAb;
    private String detailLikeAb;
    private String cartWishListAb;
    private String cartAb;
    private String startupPageAb;
    private String recommendGoodsAb;
    private String cartNoticeAb;
    private String detailRecommendAb;
    /**
     * The capitalised name is used as it stands in the getter, the setter and all three Parcel
     * methods, so renaming it means changing each of those.
     */
    private String Newverificationway;
    private String colorAb;
    private String billboardAb;

    public String getCheckoutAb() {
        return checkoutAb;
    }

    public void setCheckoutAb(String checkoutAb) {
        this.checkoutAb = checkoutAb;
    }

    public String getLivechatAb() {
        return livechatAb;
    }

    public void setLivechatAb(String livechatAb) {
        this.livechatAb = livechatAb;
    }

    public String getProductPriceAb() {
        return productPriceAb;
    }

    public void setProductPriceAb(String productPriceAb) {
        this.productPriceAb = productPriceAb;
    }

    public String getCartRegisterAb() {
        return cartRegisterAb;
    }

    public void setCartRegisterAb(String cartRegisterAb) {
        this.cartRegisterAb = cartRegisterAb;
    }

    public String getMyAdvertAb() {
        return myAdvertAb;
    }

    public void setMyAdvertAb(String myAdvertAb) {
        this.myAdvertAb = myAdvertAb;
    }

    public String getPaySuccessAdvertAb() {
        return paySuccessAdvertAb;
    }

    public void setPaySuccessAdvertAb(String paySuccessAdvertAb) {
        this.paySuccessAdvertAb = paySuccessAdvertAb;
    }

    public String getCancelOrderAb() {
        return cancelOrderAb;
    }

    public void setCancelOrderAb(String cancelOrderAb) {
        this.cancelOrderAb = cancelOrderAb;
    }

    public String getHomePushAb() {
        return homePushAb;
    }

    public void setHomePushAb(String homePushAb) {
        this.homePushAb = homePushAb;
    }

    public String getDetailLikeAb() {
        return detailLikeAb;
    }

    public void setDetailLikeAb(String detailLikeAb) {
        this.detailLikeAb = detailLikeAb;
    }

    public String getCartWishListAb() {
        return cartWishListAb;
    }

    public void setCartWishListAb(String cartWishListAb) {
        this.cartWishListAb = cartWishListAb;
    }

    public String getCartAb() {
        return cartAb;
    }

    public void setCartAb(String cartAb) {
        this.cartAb = cartAb;
    }

    public String getStartupPageAb() {
        return startupPageAb;
    }

    public void setStartupPageAb(String startupPageAb) {
        this.startupPageAb = startupPageAb;
    }

    public String getRecommendGoodsAb() {
        return recommendGoodsAb;
    }

    public void setRecommendGoodsAb(String recommendGoodsAb) {
        this.recommendGoodsAb = recommendGoodsAb;
    }

    public String getCartNoticeAb() {
        return cartNoticeAb;
    }

    public void setCartNoticeAb(String cartNoticeAb) {
        this.cartNoticeAb = cartNoticeAb;
    }

    public String getDetailRecommendAb() {
        return detailRecommendAb;
    }

    public void setDetailRecommendAb(String detailRecommendAb) {
        this.detailRecommendAb = detailRecommendAb;
    }

    public String getNewverificationway() {
        return Newverificationway;
    }

    public void setNewverificationway(String Newverificationway) {
        this.Newverificationway = Newverificationway;
    }

    public String getColorAb() {
        return colorAb;
    }

    public void setColorAb(String colorAb) {
        this.colorAb = colorAb;
    }

    public String getBillboardAb() {
        return billboardAb;
    }

    public void setBillboardAb(String billboardAb) {
        this.billboardAb = billboardAb;
    }

    /**
     * Returns 0, reporting no file descriptors among the contents, since every field is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot 1 of 18. The order from checkoutAb down to billboardAb is the whole layout, with no
        // type tags or counts, so a reader sees only a sequence of strings.
        dest.writeString(this.checkoutAb);
        dest.writeString(this.livechatAb);
        dest.writeString(this.productPriceAb);
        dest.writeString(this.cartRegisterAb);
        dest.writeString(this.myAdvertAb);
        dest.writeString(this.paySuccessAdvertAb);
        dest.writeString(this.cancelOrderAb);
        dest.writeString(this.homePushAb);
        dest.writeString(this.detailLikeAb);
        dest.writeString(this.cartWishListAb);
        dest.writeString(this.cartAb);
        dest.writeString(this.startupPageAb);
        dest.writeString(this.recommendGoodsAb);
        dest.writeString(this.cartNoticeAb);
        dest.writeString(this.detailRecommendAb);
        // Written sixteenth, between detailRecommendAb and colorAb, and both readers take it from
        // the same position.
        dest.writeString(this.Newverificationway);
        dest.writeString(this.colorAb);
        // Last of the eighteen slots; nothing written after it belongs to this object.
        dest.writeString(this.billboardAb);
    }

    /**
     * Overwrites every field of this instance from the Parcel, unlike the constructor, which
     * builds a new one. It reads the same eighteen slots in the same order, so the Parcel must be
     * positioned at the first string that writeToParcel wrote. Fields are replaced even when the
     * value read is null.
     */
    public void readFromParcel(Parcel in) {
        checkoutAb = in.readString();
        livechatAb = in.readString();
        productPriceAb = in.readString();
        cartRegisterAb = in.readString();
        myAdvertAb = in.readString();
        paySuccessAdvertAb = in.readString();
        cancelOrderAb = in.readString();
        homePushAb = in.readString();
        detailLikeAb = in.readString();
        cartWishListAb = in.readString();
        cartAb = in.readString();
        startupPageAb = in.readString();
        recommendGoodsAb = in.readString();
        cartNoticeAb = in.readString();
        detailRecommendAb = in.readString();
        Newverificationway = in.readString();
        colorAb = in.readString();
        billboardAb = in.readString();
    }

    /**
     * Leaves all eighteen fields null; setters or readFromParcel fill them afterwards.
     */
    public AbTestConfig() {
    }

    /**
     * Used by CREATOR; repeats readFromParcel's read sequence field for field, so the two must be
     * kept identical.
     */
    protected AbTestConfig(Parcel in) {
        this.checkoutAb = in.readString();
        this.livechatAb = in.readString();
        this.productPriceAb = in.readString();
        this.cartRegisterAb = in.readString();
        this.myAdvertAb = in.readString();
        this.paySuccessAdvertAb = in.readString();
        this.cancelOrderAb = in.readString();
        this.homePushAb = in.readString();
        this.detailLikeAb = in.readString();
        this.cartWishListAb = in.readString();
        this.cartAb = in.readString();
        this.startupPageAb = in.readString();
        this.recommendGoodsAb = in.readString();
        this.cartNoticeAb = in.readString();
        this.detailRecommendAb = in.readString();
        this.Newverificationway = in.readString();
        this.colorAb = in.readString();
        this.billboardAb = in.readString();
    }

    /**
     * Parcel calls createFromParcel to build a fresh AbTestConfig from the eighteen slots;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<AbTestConfig> CREATOR = new Parcelable.Creator<AbTestConfig>() {
        @Override
        public AbTestConfig createFromParcel(Parcel source) {
            return new AbTestConfig(source);
        }

        @Override
        public AbTestConfig[] newArray(int size) {
            return new AbTestConfig[size];
        }
    };
}
