/*
 * Carries a search recommendation payload, made of a nullable position, a list of keyword strings
 * and a list of hot word items, and flattens it into an Android Parcel. writeToParcel, the Parcel
 * constructor reached through CREATOR, and readFromParcel all handle the three fields in one fixed
 * order. Changing a field therefore means changing all three together.
 */
package com.dalnovel.point.data.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.bean.BaseParcelableBean;
import com.dalnovel.point.ui.home.search.result.bean.HotWordBean;

import java.util.List;

public class RecommendKeyWordBean extends BaseParcelableBean{

    private Integer location;
    private List<String> recommendKeywordList;
    private List<HotWordBean> hotWordBeanList;

    public RecommendKeyWordBean() {
    }

    public List<HotWordBean> getHotWordBeanList() {
        return hotWordBeanList;
    }

    /**
     * Unboxes the stored position and gives 0 when none was set or a null was read from a Parcel,
     * so callers never get an unboxing NullPointerException.
     */
    public int getLocation() {
        if (location == null ){
            return 0;
        }
        return location;
    }

    public List<String> getRecommendKeywordList() {
        return recommendKeywordList;
    }

    public void setHotWordBeanList(List<HotWordBean> hotWordBeanList) {
        this.hotWordBeanList = hotWordBeanList;
    }

    public void setLocation(Integer location) {
        this.location = location;
    }

    public void setRecommendKeywordList(List<String> recommendKeywordList) {
        this.recommendKeywordList = recommendKeywordList;
    }


    /**
     * 序列化：字段依次写入 dest
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null location survives the round trip. The
        // string list and typed list writers likewise mark a null list, so the matching readers
        // return null.
        dest.writeValue(this.location);
        dest.writeStringList(this.recommendKeywordList);
        dest.writeTypedList(this.hotWordBeanList);
    }

    protected RecommendKeyWordBean(Parcel in) {
        // Reads must follow the write order exactly: location, then strings, then hot words
        // through HotWordBean.CREATOR.
        this.location = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recommendKeywordList = in.createStringArrayList();
        this.hotWordBeanList = in.createTypedArrayList(HotWordBean.CREATOR);
    }

    public static final Parcelable.Creator<RecommendKeyWordBean> CREATOR = new Parcelable.Creator<RecommendKeyWordBean>() {
        @Override
        public RecommendKeyWordBean createFromParcel(Parcel source) {
            return new RecommendKeyWordBean(source);
        }

        @Override
        public RecommendKeyWordBean[] newArray(int size) {
            return new RecommendKeyWordBean[size];
        }
    };

    public void readFromParcel(Parcel in) {
        this.location = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recommendKeywordList = in.createStringArrayList();
        this.hotWordBeanList = in.createTypedArrayList(HotWordBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
