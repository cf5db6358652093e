/*
 * Shows the trailing "more" entry of a shelf, using the same image and underline price ids as the
 * goods cell. The constructor inflates the layout and binds three fields. cellInited tags the view
 * for tracking and routes clicks to the cell. postBindView then sets sizes, visibility and
 * background, and reads no cell values.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class ShelfMoreView extends RelativeLayout implements ITangramViewLifeCycle {
    @BindView(R.id.iv_item_shelf_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_item_shelf_more_one_more_flash)
    TextView tvMoreFlash;
    @BindView(R.id.tv_goods_underline_price)
    TextView tvUnderlinePrice;

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    public ShelfMoreView(Context context) {
        this(context, null);
    }

    public ShelfMoreView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShelfMoreView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.item_shelf_more, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        ViewTrackUtils.setSpmNode(this, builder -> builder.addSpm("M" + baseCell.optStringParam("recId")));
        setOnClickListener(baseCell);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        ViewGroup.LayoutParams layoutParams = this.ivGoods.getLayoutParams();
        // Uses the same square sizing as the goods cell, 200/750 of the screen width, which is
        // 288px on a 1080px screen.
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) * 200) / 750;
        layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) * 200) / 750;
        this.tvMoreFlash.setVisibility(View.VISIBLE);
        // The crossed-out price shows only when ShowPriceUtils reports isAPrice.
        this.tvUnderlinePrice.setVisibility(ShowPriceUtils.INSTANCE.isAPrice() ? View.VISIBLE : View.GONE);
        ((RelativeLayout.LayoutParams) findViewById(R.id.tv_goods_underline_price).getLayoutParams()).bottomMargin = 0;
        // Gives the outer layout the bg_white_r_4 background on each bind.
        findViewById(R.id.erl_item_shelf_goods).setBackgroundResource(R.drawable.bg_white_r_4);
    }
}
