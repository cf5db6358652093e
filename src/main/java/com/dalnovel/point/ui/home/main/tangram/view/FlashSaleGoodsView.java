/*
 * Renders one flash-sale product card in a Tangram list and reports when it is seen. Tangram calls
 * cellInited to attach tracking metadata and the click handler, then postBindView to fill the
 * image, prices and discount badge from the cell's params and to start exposure watching. Exposure
 * is reported at most once per cell, remembered through a tag on the cell rather than on this
 * recycled view, and then goes out as three separate tracking reports.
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
import com.dalnovel.point.BehaviorTracker;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

public class FlashSaleGoodsView extends RelativeLayout implements ITangramViewLifeCycle {
    @BindView(R.id.erl_item)
    ExposureRelativeLayout erlItem;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_underline_price)
    TextView tvUnderlinePrice;
    @BindView(R.id.tv_discount_rate)
    TextView tvDiscountRate;

    public FlashSaleGoodsView(Context context) {
        this(context, null);
    }

    public FlashSaleGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashSaleGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_home_product_grid, this);
        // Binding must follow inflation, because the required views are looked up among the
        // children just added.
        ButterKnife.bind(this);

        // Setting the paint flags draws the original price struck through.
        tvUnderlinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Reads the page-level SPM from the hosting activity; if the context is not an ActivityMvpBase
     * or any step throws, an empty string is returned instead.
     */
    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception exception) {
        }
        return "";
    }

    private void trackItemExposure(BaseCell cell) {
        // The exposure SPM is the page SPM joined with the one set on this view in cellInited.
        AnalyticsEvents.trackItemExpose(cell, SpmUtils.joinSpm(getPreviousSpm(), ViewTrackUtils.getSpm(this)));
        AnalyticsEvents.trackOperatingEvent("OperatingExposure", cell);
        trackItemExposureBehavior(cell);
    }

    private void trackItemExposureBehavior(BaseCell cell) {
        //埋点
        BehaviorTracker.track(new UserBehaviorBean.Builder("exposure", ViewTrackUtils.getSpm(this))
                .scm(cell.optStringParam("scm"))
                .productId(cell.optIntParam("productId"))
                .reqId(cell.optStringParam("reqId"))
                .build());
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The node's SPM joins the recId and flowID_var params with M and L prefixes, and scm,
        // productId and reqId are attached as node values.
        ViewTrackUtils.setSpmNode(this, builder -> builder
                .addSpm(SpmUtils.joinSpm("M" + cell.optStringParam("recId"), "L" + cell.optStringParam("flowID_var")))
                .put("scm", cell.optStringParam("scm"))
                .put("productId", NumberUtils2.toStr(cell.optIntParam("productId")))
                .put("reqId", cell.optStringParam("reqId")));
        // The cell itself is the click listener, so taps are handled by the cell.
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // A size suffix is appended to the image URL, e.g. "a.png" becomes "a.png_330x330.jpg".
        String url = cell.optStringParam("originalImg") + "_330x330.jpg";
        double price = cell.optDoubleParam("flashsalePrice");
        double originPrice = cell.optDoubleParam("shopPrice");
        double discountRate = cell.optDoubleParam("discount");
        double promoteType = cell.optIntParam("promoteType");


        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // The image is square at 200/750 of the screen width in integer math: a 1080 px screen
        // gives 1080*200/750 = 288 px for both sides.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 200 / 750;
        layoutParams.height = ScreenUtils.getScreenWidth(getContext()) * 200 / 750;

        ivGoods.setTag(R.id.glide_index_config, 3);
        ImageUtils.doLoadImageUrl(ivGoods, url);

        tvPrice.setText(PriceFormatter.formatPrice(price));
        tvUnderlinePrice.setText(PriceFormatter.formatPrice(originPrice, null));
        tvDiscountRate.setText(String.format(getContext().getString(R.string.discount),
                NumberUtils2.formatDecimal(discountRate, 2)));
        // A promoteType of exactly 7 shows the flash icon; every other value shows the time icon.
        tvDiscountRate.setCompoundDrawablesRelativeWithIntrinsicBounds(promoteType == 7.0 ? R.drawable.ic_product_card_flash : R.drawable.ic_product_card_time,
                0, 0, 0);
        // The discount badge is hidden only when the discount equals 0.0.
        tvDiscountRate.setVisibility(discountRate == 0.0 ? View.GONE : View.VISIBLE);

        // Exposure counts once a third of the item is visible.
        erlItem.setShowRatio(0.33f);
        erlItem.startExposureWatch();
        erlItem.setExposureCallback(() -> {
            // Tag key 10000 on the cell records that exposure was already reported, so repeated
            // callbacks or rebinding a recycled view to the same cell do not report it twice.
            Object tag = cell.getTag(10000);
            if (tag != Boolean.TRUE) {
                trackItemExposure(cell);
                cell.setTag(10000, Boolean.TRUE);
            }
        });
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
