/*
 * Abstract Parcelable base whose describeContents always reports zero special contents.
 */
package com.dalnovel.base.base.entity.bean;

import android.os.Parcelable;

public abstract class BaseParcelableBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
