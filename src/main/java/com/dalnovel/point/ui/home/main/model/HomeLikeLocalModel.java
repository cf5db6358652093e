/*
 * Pairs a TextView with a Tangram BaseCell in one mutable holder that has getters and setters
 * only, with no logic and no Parcel support.
 */
package com.dalnovel.point.ui.home.main.model;

import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;

public class HomeLikeLocalModel {

    /**
     * Holds a direct reference to a view, so while this object is reachable that view stays in
     * memory.
     */
    private TextView textView;
    private BaseCell baseCell;

    public HomeLikeLocalModel(TextView textView, BaseCell baseCell) {
        this.textView = textView;
        this.baseCell = baseCell;
    }

    public BaseCell getBaseCell() {
        return baseCell;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setBaseCell(BaseCell baseCell) {
        this.baseCell = baseCell;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
