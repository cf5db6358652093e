/*
 * Parcelable parameter object that carries a page's spm string, trace model and task type into a
 * fragment through its argument bundle. Setters return this for chaining, and the parcel
 * constructor reads the fields back in the same order writeToParcel wrote them.
 */
package com.dalnovel.base.base.entity.model;

import android.os.Parcel;

import com.dalnovel.base.analytics.model.ViewTraceModel;

/**
 * 辅助类所需要的参数
 *
 */
public class ViewParamsModel extends BaseParcelableModel {
    /**
     * FragmentMvpBase.initData reads the params from the argument bundle under this key.
     */
    public static final String KEY_VIEW_PARAMS_MODEL = "view_params_model";
    private String spm;
    private ViewTraceModel viewTraceModel;
    /**
     * Stays 0 unless setTypeTask is called.
     */
    private int typeTask;

    public ViewParamsModel() {
    }

    public String getSpm() {
        return spm;
    }

    public int getTypeTask() {
        return typeTask;
    }

    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }

    /**
     * Setters return this, so calls chain, e.g. new ViewParamsModel().setSpm(s).setTypeTask(1).
     */
    public ViewParamsModel setSpm(String spm) {
        this.spm = spm;
        return this;
    }

    public ViewParamsModel setTypeTask(int typeTask) {
        this.typeTask = typeTask;
        return this;
    }

    public ViewParamsModel setViewTraceModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
        return this;
    }

    @Override
    public String toString() {
        // Only the trace model is printed; spm and typeTask are left out.
        return "vtm->{" + viewTraceModel + '}';
    }

    public static final Creator<ViewParamsModel> CREATOR = new Creator<ViewParamsModel>() {
        @Override
        public ViewParamsModel createFromParcel(Parcel in) {
            return new ViewParamsModel(in);
        }

        @Override
        public ViewParamsModel[] newArray(int size) {
            return new ViewParamsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (trace model, spm, typeTask) must match the read order in the
        // Parcel constructor; reordering one side would read values into the wrong fields.
        dest.writeParcelable(this.viewTraceModel, flags);
        dest.writeString(this.spm);
        dest.writeInt(this.typeTask);
    }

    /**
     * 构造方法
     *
     * @param viewTraceModel viewTraceModel
     */
    public ViewParamsModel(ViewTraceModel viewTraceModel) {
        this.viewTraceModel = viewTraceModel;
    }

    protected ViewParamsModel(Parcel in) {
        // The ViewTraceModel class loader is passed so the nested Parcelable can be rebuilt.
        this.viewTraceModel = in.readParcelable(ViewTraceModel.class.getClassLoader());
        this.spm = in.readString();
        this.typeTask = in.readInt();
    }
}
