/*
 * Request parameters for a category list, holding a row count and a home column code, and moving
 * through an Android Parcel. The code accessors override members declared in RequestParams, so the
 * base type exposes homeCatCode while this class stores it in its own field. writeToParcel and the
 * Parcel constructor handle the base fields first, then the row count, then the code.
 */
package com.dalnovel.point.data.home.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.net.retrofit.RequestParams;

/**
 * 描述：分类列表 请求参数
 */
public class HomeCategoryListParams extends RequestParams {


    /**
     * 分类广场 右侧列表数量
     */
    private Integer categoryListRows;

    /**
     * 首页栏目类型
     * BG 板块 即衣服、鞋子 包、配饰
     * ELEMENT 元素大类 即早春 、基础款等等
     * STYLE 风格 即街头风格 淑女风格等
     */
    private String homeCatCode;

    public HomeCategoryListParams(Integer categoryListRows, String homeCatCode) {
        this.categoryListRows = categoryListRows;
        this.homeCatCode = homeCatCode;
    }

    public Integer getCategoryListRows() {
        return categoryListRows;
    }

    /**
     * Overrides the RequestParams accessor, so code holding this object as a RequestParams reads
     * the value stored here.
     */
    @Override
    public String getHomeCatCode() {
        return homeCatCode;
    }

    public void readFromParcel(Parcel in) {
        this.categoryListRows = (Integer) in.readValue(Integer.class.getClassLoader());
        this.homeCatCode = in.readString();
    }

    public void setCategoryListRows(Integer categoryListRows) {
        this.categoryListRows = categoryListRows;
    }

    @Override
    public void setHomeCatCode(String homeCatCode) {
        this.homeCatCode = homeCatCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue is used because the row count is a boxed Integer that may be null, and
        // readValue restores it as null.
        dest.writeValue(this.categoryListRows);
        dest.writeString(this.homeCatCode);
    }

    /**
     * Leaves homeCatCode null. Use the two-argument constructor or setHomeCatCode to supply it.
     */
    public HomeCategoryListParams(Integer categoryListRows) {
        this.categoryListRows = categoryListRows;
    }

    public HomeCategoryListParams() {
    }

    protected HomeCategoryListParams(Parcel in) {
        super(in);
        this.categoryListRows = (Integer) in.readValue(Integer.class.getClassLoader());
        this.homeCatCode = in.readString();
    }

    public static final Parcelable.Creator<HomeCategoryListParams> CREATOR = new Parcelable.Creator<HomeCategoryListParams>() {
        @Override
        public HomeCategoryListParams createFromParcel(Parcel source) {
            return new HomeCategoryListParams(source);
        }

        @Override
        public HomeCategoryListParams[] newArray(int size) {
            return new HomeCategoryListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
