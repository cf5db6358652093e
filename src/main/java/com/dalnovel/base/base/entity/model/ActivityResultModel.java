/*
 * Immutable holder for the three onActivityResult arguments, so a result can be passed to handlers
 * and hooks as one object.
 */
package com.dalnovel.base.base.entity.model;

import android.content.Intent;

/**
 * 把一组onActivityResult打包
 *
 */
public class ActivityResultModel {
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;

    public ActivityResultModel(int requestCode, int resultCode, Intent resultIntent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // The intent is stored as given and can be null, because Android passes a null Intent when
        // the result carried no data.
        this.resultIntent = resultIntent;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    @Override
    public String toString() {
        return "ActivityResultModel{" +
                "requestCode=" + requestCode +
                ", resultCode=" + resultCode +
                ", resultIntent=" + resultIntent +
                '}';
    }
}
