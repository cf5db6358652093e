/*
 * Holds one home category entry as a Parcelable bean: group category id and name, a product
 * thumbnail, sale count, type, rec id, flow and tab values, module name, code, position, link and
 * an exposure flag. The boxed Long and Integer fields may be null, while exposureFlag is a
 * primitive int. writeToParcel, the Parcel constructor and readFromParcel handle all thirteen
 * fields in the same order. The Parcel constructor builds a new bean, and readFromParcel refills
 * an existing one.
 */
package com.dalnovel.point.ui.home.main.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.NumberUtils2;

public class HomeCategoryListBean extends BaseParcelableBean {

    private String groupCatId;
    private String productThumb;
    private String groupCatName;
    /**
     * The boxed fields saleNum, recId, flowID_var and homePosition can be null, meaning no value.
     * They are parcelled with writeValue and readValue so that null survives a round trip.
     */
    private Long saleNum;
    private String type;
    private Long recId;
    private Integer flowID_var;
    private String tabCate_var;
    private String homeModuleName;
    private String code;
    private Integer homePosition;
    private String link;
    /**
     * A primitive, so it is 0 unless set, and it is parcelled with writeInt and readInt.
     */
    private int exposureFlag;
    public HomeCategoryListBean() {
    }

    public String getCode() {
        return code;
    }

    public int getExposureFlag() {
        return exposureFlag;
    }

    public Integer getFlowID_var() {
        return flowID_var;
    }

    public String getGroupCatId() {
        return groupCatId;
    }

    public String getGroupCatName() {
        return groupCatName;
    }

    public String getHomeModuleName() {
        return homeModuleName;
    }

    public Integer getHomePosition() {
        return homePosition;
    }

    public String getLink() {
        return link;
    }

    public String getProductThumb() {
        return productThumb;
    }

    public Long getRecId() {
        return recId;
    }

    /**
     * Does not return the raw field. saleNum is passed through NumberUtils2.toLong first, so
     * callers get that helper's result rather than the stored Long.
     */
    public Long getSaleNum() {
        return NumberUtils2.toLong(saleNum);
    }

    public String getTabCate_var() {
        return tabCate_var;
    }

    public String getType() {
        return type;
    }

    /**
     * Refills this instance from a Parcel in the same field order as the Parcel constructor.
     * Callers must position the Parcel at the start of this bean's data. Since no parent data is
     * written, nothing precedes the fields.
     */
    public void readFromParcel(Parcel source) {
        this.groupCatId = source.readString();
        this.productThumb = source.readString();
        this.groupCatName = source.readString();
        // readValue returns the value written by writeValue, including null, and the cast assumes
        // a Long was written at this position.
        this.saleNum = (Long) source.readValue(Long.class.getClassLoader());
        this.type = source.readString();
        this.recId = (Long) source.readValue(Long.class.getClassLoader());
        this.flowID_var = (Integer) source.readValue(Integer.class.getClassLoader());
        this.tabCate_var = source.readString();
        this.homeModuleName = source.readString();
        this.code = source.readString();
        this.homePosition = (Integer) source.readValue(Integer.class.getClassLoader());
        this.link = source.readString();
        this.exposureFlag = source.readInt();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExposureFlag(int exposureFlag) {
        this.exposureFlag = exposureFlag;
    }

    public void setFlowID_var(Integer flowID_var) {
        this.flowID_var = flowID_var;
    }

    public void setGroupCatId(String groupCatId) {
        this.groupCatId = groupCatId;
    }

    public void setGroupCatName(String groupCatName) {
        this.groupCatName = groupCatName;
    }

    public void setHomeModuleName(String homeModuleName) {
        this.homeModuleName = homeModuleName;
    }

    public void setHomePosition(Integer homePosition) {
        this.homePosition = homePosition;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setProductThumb(String productThumb) {
        this.productThumb = productThumb;
    }

    public void setRecId(Long recId) {
        this.recId = recId;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }

    public void setTabCate_var(String tabCate_var) {
        this.tabCate_var = tabCate_var;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupCatId);
        dest.writeString(this.productThumb);
        dest.writeString(this.groupCatName);
        // writeValue stores a type tag with the value, so a null saleNum is written as null and
        // read back as null rather than 0. For example, a bean with saleNum null and exposureFlag
        // 0 reads back as saleNum null and exposureFlag 0.
        dest.writeValue(this.saleNum);
        dest.writeString(this.type);
        dest.writeValue(this.recId);
        dest.writeValue(this.flowID_var);
        dest.writeString(this.tabCate_var);
        dest.writeString(this.homeModuleName);
        dest.writeString(this.code);
        dest.writeValue(this.homePosition);
        dest.writeString(this.link);
        // The only primitive written with writeInt, so it must be read with readInt at the same
        // position.
        dest.writeInt(this.exposureFlag);
    }

    /**
     * Same reads and order as readFromParcel. Changing the field order in one of the three methods
     * means changing it in all three.
     */
    protected HomeCategoryListBean(Parcel in) {
        this.groupCatId = in.readString();
        this.productThumb = in.readString();
        this.groupCatName = in.readString();
        this.saleNum = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.recId = (Long) in.readValue(Long.class.getClassLoader());
        this.flowID_var = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tabCate_var = in.readString();
        this.homeModuleName = in.readString();
        this.code = in.readString();
        this.homePosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.link = in.readString();
        this.exposureFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds entries through the protected constructor, and newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<HomeCategoryListBean> CREATOR = new Parcelable.Creator<HomeCategoryListBean>() {
        @Override
        public HomeCategoryListBean createFromParcel(Parcel source) {
            return new HomeCategoryListBean(source);
        }

        @Override
        public HomeCategoryListBean[] newArray(int size) {
            return new HomeCategoryListBean[size];
        }
    };
}
