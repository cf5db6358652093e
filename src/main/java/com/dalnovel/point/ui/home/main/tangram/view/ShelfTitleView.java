/*
 * Shows a fixed shelf title inflated from item_shelf_title, and no cell data changes its content.
 * cellInited gives it an spm node of "M" plus recId and hands clicks to the cell, while both bind
 * callbacks are empty.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.ViewTrackUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ShelfTitleView extends ConstraintLayout implements ITangramViewLifeCycle {
    public ShelfTitleView(Context context) {
        this(context, null);
    }

    public ShelfTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShelfTitleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_shelf_title, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        ViewTrackUtils.setSpmNode(this, builder -> builder.addSpm("M" + baseCell.optStringParam("recId")));
        // BaseCell is a click listener in Tangram, so a tap anywhere on the title goes to the
        // cell's click handling.
        setOnClickListener(baseCell);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }
}
