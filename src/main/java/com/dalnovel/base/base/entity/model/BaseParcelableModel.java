/*
 * Parcelable base for models; describeContents always reports no special contents.
 */
package com.dalnovel.base.base.entity.model;

import android.os.Parcelable;

/**
 * 能被序列化的模型基类
 *
 */
public abstract class BaseParcelableModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
