/*
 * Request parameters for a paged recommendation list, chosen by a source code and optionally tied
 * to a home category, a product id or a list of product ids. Each constructor that takes arguments
 * records the current network type from ActivityUtils. It stores spm only after
 * SpmUtils.truncateSpm shortens it, and leaves spm null when blank. The class keeps its own
 * homeCatCode and overrides the inherited getter and setter to use it. Fields cross a Parcel with
 * the nullable Long and the list written through writeValue.
 */
package com.dalnovel.point.data.goods.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.SpmUtils;

import java.util.List;

public class GetRecommendListParams extends RequestParams {

    public static final Parcelable.Creator<GetRecommendListParams> CREATOR = new Parcelable.Creator<GetRecommendListParams>() {
        @Override
        public GetRecommendListParams createFromParcel(Parcel source) {
            return new GetRecommendListParams(source);
        }

        @Override
        public GetRecommendListParams[] newArray(int size) {
            return new GetRecommendListParams[size];
        }
    };
    private int source;
    private int pageIndex;
    /**
     * The initializer gives 60 even with the no-argument constructor; the other constructors set
     * it again explicitly.
     */
    private int pageSize = 60;
    /**
     * A boxed Long so that it can be null; no constructor sets it, only setProductId.
     */
    private Long productId;
    private List<Long> productIds;
    private String network;
    private String spm;
    private String homeCatCode;

    public GetRecommendListParams(int source, int pageIndex, String homeCatCode, String spm) {
        // Delegates with a page size of 60, so every constructor that takes arguments ends up with
        // the same default unless a size is passed.
        this(source, pageIndex, 60, homeCatCode, spm);
    }

    /**
     * network is read once here, so it reflects the connection when the object was built unless
     * setNetwork replaces it later.
     */
    public GetRecommendListParams(int source, int pageIndex, int pageSize, String homeCatCode, String spm) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.homeCatCode = homeCatCode;
        this.pageSize = pageSize;
        network = ActivityUtils.getNetworkType();
        // blankj's StringUtils.isEmpty is true for null or length 0, so such an spm leaves the
        // field null; a non-empty one is stored and then replaced by what SpmUtils.truncateSpm
        // returns.
        if (!StringUtils.isEmpty(spm)) {
            this.spm = spm;
            this.spm = SpmUtils.truncateSpm(this.spm);
        }
    }

    /**
     * Leaves homeCatCode null and stores productIds by reference.
     */
    public GetRecommendListParams(int source, int pageIndex, List<Long> productIds, String spm) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.pageSize = 60;
        this.productIds = productIds;
        network = ActivityUtils.getNetworkType();
        if (!StringUtils.isEmpty(spm)) {
            this.spm = spm;
            this.spm = SpmUtils.truncateSpm(this.spm);
        }
    }

    /**
     * Combines a category code with product ids; pageSize is set to 60 here as well.
     */
    public GetRecommendListParams(int source, int pageIndex, String homeCatCode, List<Long> productIds, String spm) {
        this.source = source;
        this.pageIndex = pageIndex;
        this.homeCatCode = homeCatCode;
        this.productIds = productIds;
        pageSize = 60;
        network = ActivityUtils.getNetworkType();
        if (!StringUtils.isEmpty(spm)) {
            this.spm = spm;
            this.spm = SpmUtils.truncateSpm(this.spm);
        }
    }

    @Override
    public String getHomeCatCode() {
        return homeCatCode;
    }

    public String getNetwork() {
        return network;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Long getProductId() {
        return productId;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public int getSource() {
        return source;
    }

    public String getSpm() {
        return spm;
    }

    @Override
    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.source);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        // writeValue records a type tag, so a null productId or productIds round-trips as null,
        // which writeLong could not do.
        dest.writeValue(this.productId);
        dest.writeValue(this.productIds);
        dest.writeString(this.homeCatCode);
        dest.writeString(this.network);
        dest.writeString(this.spm);
    }

    public GetRecommendListParams() {
    }

    /**
     * Reads in the order writeToParcel writes: superclass state, then source, pageIndex,
     * pageSize, productId, productIds, homeCatCode, network, spm.
     */
    protected GetRecommendListParams(Parcel in) {
        super(in);
        this.source = in.readInt();
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.productId = (Long) in.readValue(Long.class.getClassLoader());
        // The cast is unchecked; the elements are Long only because writeToParcel wrote a
        // List<Long> in this position.
        this.productIds = (List<Long>) in.readValue(Long.class.getClassLoader());
        this.homeCatCode = in.readString();
        this.network = in.readString();
        this.spm = in.readString();
    }
}
