/*
 * Holds the parameters for an edition goods page (edition and collection ids, title, type, jump
 * value, two lists of Long ids, a top-tab flag and a task bean) and moves them through an Android
 * Parcel. writeToParcel writes the superclass data first, then this class's fields in a fixed
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order after
 * super(in). readFromParcel repeats the per-field reads for this class's fields only.
 */
package com.dalnovel.point.ui.goods.edition.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.others.task.CommonTaskParamBean;

import java.util.ArrayList;
import java.util.List;

public class EditionViewParams extends ViewParamsModel {

    private long editionId;
    private long collectionId;
    private String title;
    private int type;
    private int jump;
    /**
     * Both lists stay null until a setter runs; after unparceling, each is a new ArrayList holding
     * the values read.
     */
    private List<Long> topProductIds;
    private List<Long> patternValueIds;
    private boolean hasTopTab;
    private CommonTaskParamBean commonTaskParamBean;

    /**
     * Leaves both id lists and commonTaskParamBean null and hasTopTab false until their setters
     * are called.
     */
    public EditionViewParams(long editionId, String title, int type, int jump, long collectionId) {
        this.editionId = editionId;
        this.title = title;
        this.type = type;
        this.jump = jump;
        this.collectionId = collectionId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public CommonTaskParamBean getCommonTaskParamBean() {
        return commonTaskParamBean;
    }

    public long getEditionId() {
        return editionId;
    }

    public int getJump() {
        return jump;
    }

    public List<Long> getPatternValueIds() {
        return patternValueIds;
    }

    public String getTitle() {
        return title;
    }

    public List<Long> getTopProductIds() {
        return topProductIds;
    }

    public int getType() {
        return type;
    }

    public boolean isHasTopTab() {
        return hasTopTab;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them after its superclass call;
     * changing one sequence without the other shifts every later read onto the wrong bytes.
     */
    public void readFromParcel(Parcel parcel) {
        editionId = parcel.readLong();
        collectionId = parcel.readLong();
        title = parcel.readString();
        type = parcel.readInt();
        jump = parcel.readInt();
        // A fresh list is created because readList adds into the list it is given.
        topProductIds = new ArrayList<Long>();
        parcel.readList(topProductIds, Long.class.getClassLoader());
        patternValueIds = new ArrayList<Long>();
        parcel.readList(patternValueIds, Long.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        hasTopTab = parcel.readByte() != 0;
        commonTaskParamBean = parcel.readParcelable(CommonTaskParamBean.class.getClassLoader());
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setCommonTaskParamBean(CommonTaskParamBean commonTaskParamBean) {
        this.commonTaskParamBean = commonTaskParamBean;
    }

    public void setEditionId(long editionId) {
        this.editionId = editionId;
    }

    public void setHasTopTab(boolean hasTopTab) {
        this.hasTopTab = hasTopTab;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setPatternValueIds(List<Long> patternValueIds) {
        this.patternValueIds = patternValueIds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopProductIds(List<Long> topProductIds) {
        this.topProductIds = topProductIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The field order here is the wire format: two longs, a String, two ints, two lists, a byte,
     * then a Parcelable, all after the superclass data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(editionId);
        dest.writeLong(collectionId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(jump);
        dest.writeList(topProductIds);
        dest.writeList(patternValueIds);
        dest.writeByte(this.hasTopTab ? (byte) 1 : 0);
        // flags is passed on so the nested bean is written with the same flags.
        dest.writeParcelable(this.commonTaskParamBean, flags);
    }

    /**
     * Every field keeps its default: numbers 0, references null, hasTopTab false.
     */
    public EditionViewParams() {

    }

    /**
     * super(in) must run first because the superclass data comes before this class's fields in the
     * parcel.
     */
    protected EditionViewParams(Parcel in) {
        super(in);
        editionId = in.readLong();
        collectionId = in.readLong();
        title = in.readString();
        type = in.readInt();
        jump = in.readInt();
        topProductIds = new ArrayList<Long>();
        in.readList(topProductIds, Long.class.getClassLoader());
        patternValueIds = new ArrayList<Long>();
        in.readList(patternValueIds, Long.class.getClassLoader());
        hasTopTab = in.readByte() != 0;
        commonTaskParamBean = in.readParcelable(CommonTaskParamBean.class.getClassLoader());
    }

    /**
     * Android rebuilds instances through this static field; createFromParcel hands the parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<EditionViewParams> CREATOR = new Parcelable.Creator<EditionViewParams>() {
        @Override
        public EditionViewParams createFromParcel(Parcel source) {
            return new EditionViewParams(source);
        }

        @Override
        public EditionViewParams[] newArray(int size) {
            return new EditionViewParams[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
