/*
 * Shows one shelf product as a Tangram cell and reports when it is seen. cellInited attaches
 * tracking ids from the cell and routes clicks to the cell. postBindView then fills the image,
 * prices and discount tag from cell parameters and arms exposure checking on the outer layout.
 * When that layout reports exposure, onItemExposure sends an analytics event and a behaviour
 * event, using cell tag 10000 as the marker, so a rebound recycled cell is not counted twice.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;
import com.dalnovel.point.widget.utlis.CommonUtils;
import com.dalnovel.point.widget.utlis.ShowPriceUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

public class ShelfGoodsView extends RelativeLayout implements ITangramViewLifeCycle {
    @BindView(R.id.erl_item_shelf_goods)
    ExposureRelativeLayout erlItem;
    @BindView(R.id.iv_item_shelf_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_item_shelf_goods_discount_rate)
    TextView tvDiscountRate;
    @BindView(R.id.tv_item_shelf_goods_price_text)
    TextView tvPrice;
    @BindView(R.id.tv_goods_underline_price)
    TextView tvUnderlinePrice;

    @Override
    public void cellInited(BaseCell baseCell) {
        // The spm node joins "M" plus recId with "L" plus flowID_var and carries scm, productId
        // and reqId. The exposure events below read this view's spm back through
        // ViewTrackUtils.getSpm.
        ViewTrackUtils.setSpmNode(this, builder -> builder.addSpm(SpmUtils.joinSpm("M" + baseCell.optStringParam("recId"), "L" + baseCell.optStringParam("flowID_var"))).put("scm", baseCell.optStringParam("scm")).put("productId", NumberUtils2.toStr(baseCell.optIntParam("productId"))).put("reqId", baseCell.optStringParam("reqId")));
        // BaseCell is a click listener in Tangram, so a tap anywhere on this view goes to the
        // cell's own click handling.
        setOnClickListener(baseCell);
    }

    public ShelfGoodsView(Context context) {
        this(context, null);
    }

    public ShelfGoodsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ShelfGoodsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout must be inflated into this view before bind, or the bound ids cannot be
        // found.
        LayoutInflater.from(context).inflate(R.layout.item_shelf_goods, this);
        ButterKnife.bind(this);
        // The original price is drawn crossed out.
        this.tvUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void postBindView(final BaseCell baseCell) {
        String str = baseCell.optStringParam("originalImg") + "_330x330.jpg";
        double optDoubleParam = baseCell.optDoubleParam("promotePrice");
        double optDoubleParam2 = baseCell.optDoubleParam("shopPrice");
        double optDoubleParam3 = baseCell.optDoubleParam("discount");
        int optIntParam = baseCell.optIntParam("promoteType");
        ViewGroup.LayoutParams layoutParams = this.ivGoods.getLayoutParams();
        // The image is a square, 200/750 of the screen width, computed with integer math: a 1080px
        // screen gives 1080*200/750 = 288px per side.
        layoutParams.width = (ScreenUtils.getScreenWidth(getContext()) * 200) / 750;
        layoutParams.height = (ScreenUtils.getScreenWidth(getContext()) * 200) / 750;
        this.ivGoods.setTag(R.id.tag_image_loaded, 2);
        ImageUtils.doLoadImageUrl(this.ivGoods, str);
        ShowPriceUtils.setShelfShowPrice(this.tvPrice, this.tvUnderlinePrice, optDoubleParam, optDoubleParam2, true);
        // formatDecimal rounds the discount to two decimals before it fills the string resource's
        // format, and promoteType picks the tag icon drawn at the start of the text.
        this.tvDiscountRate.setText(String.format(getContext().getString(R.string.goods_list_item_discount_text), NumberUtils2.formatDecimal(optDoubleParam3, 2)));
        this.tvDiscountRate.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtils.getListGoodsTagByPromoteType(optIntParam), 0, 0, 0);
        // A zero discount hides the tag.
        this.tvDiscountRate.setVisibility(optDoubleParam3 == 0.0 ? View.GONE : View.VISIBLE);
        // The 0.33 ratio is set before checkExposure runs, and the callback captures the cell
        // bound now, so a later exposure is reported for that cell.
        this.erlItem.setShowRatio(0.33f);
        this.erlItem.checkExposure();
        this.erlItem.setExposureCallback(() -> onItemExposure(baseCell));
    }

    // Tracks the exposure only once per cell, remembered by the cell's tag
    private void onItemExposure(BaseCell baseCell) {
        // The identity test against Boolean.TRUE holds because autoboxing true below yields that
        // same cached Boolean. An unset tag is null and fails the test.
        if (baseCell.getTag(10000) != Boolean.TRUE) {
            trackItemExposure(baseCell);
            baseCell.setTag(10000, true);
        }
    }

    private void trackItemExposure(BaseCell baseCell) {
        // The exposure spm joins the hosting activity's spm with this view's own spm.
        AnalyticsEvents.trackItemExpose(baseCell, SpmUtils.joinSpm(getPreviousSpm(), ViewTrackUtils.getSpm(this)));
        trackItemExposureBehavior(baseCell);
    }

    private void trackItemExposureBehavior(BaseCell baseCell) {
        // Reuses the same scm, productId and reqId cell values that cellInited put on the spm
        // node.
        BehaviorTracker.track(new UserBehaviorBean.Builder("exposure", ViewTrackUtils.getSpm(this)).scm(baseCell.optStringParam("scm")).productId(baseCell.optIntParam("productId")).reqId(baseCell.optStringParam("reqId")).build());
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
    }

    private String getPreviousSpm() {
        try {
            // Any failure here, such as a context that is not an ActivityMvpBase or missing view
            // params, yields an empty prefix instead of stopping the exposure event.
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception unused) {
            return "";
        }
    }
}
