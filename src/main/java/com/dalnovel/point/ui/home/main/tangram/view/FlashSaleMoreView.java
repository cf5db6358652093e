/*
 * Turns the product-grid card layout into a "view more" tile at the end of a flash-sale list. The
 * constructor adjusts the shared layout once: image size, the view-more label, a margin and the
 * background; no product data is shown. Tangram calls cellInited for tracking and clicks, and
 * postBindView to watch exposure, which sends one operating event per cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.exposure.ExposureRelativeLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FlashSaleMoreView extends RelativeLayout implements ITangramViewLifeCycle {
    @BindView(R.id.erl_item)
    ExposureRelativeLayout erlItem;

    public FlashSaleMoreView(Context context) {
        this(context, null);
    }

    public FlashSaleMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashSaleMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_home_product_grid, this);
        ButterKnife.bind(this);

        // Same square sizing as the goods card: 200/750 of the screen width, so 720 px gives
        // 720*200/750 = 192 px.
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.iv_goods).getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) * 200 / 750;
        layoutParams.height = ScreenUtils.getScreenWidth(getContext()) * 200 / 750;

        ((TextView) findViewById(R.id.tv_view_more)).setVisibility(VISIBLE);
        ((RelativeLayout.LayoutParams) findViewById(R.id.tv_underline_price).getLayoutParams()).bottomMargin = 0;
        // Replaces the card background with a top-rounded white shape. The lines before it show
        // the view-more label and drop the bottom margin of the struck-through price; that cast
        // assumes the price view sits in a RelativeLayout.
        findViewById(R.id.erl_item).setBackgroundResource(R.drawable.shape_white_top_radius_40);
    }

    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception exception) {
        }
        return "";
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Unlike the goods card, the SPM node carries only the recId, with no product values.
        ViewTrackUtils.setSpmNode(this, builder -> builder
                .addSpm("M" + cell.optStringParam("recId")));
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        erlItem.setShowRatio(0.33f);
        erlItem.startExposureWatch();
        erlItem.setExposureCallback(() -> {
            // The same cell tag key 10000 prevents repeat reports; only the operating event is
            // sent, not the item or behavior exposure.
            Object tag = cell.getTag(10000);
            if (tag != Boolean.TRUE) {
                AnalyticsEvents.trackOperatingEvent("OperatingExposure", cell);
                cell.setTag(10000, Boolean.TRUE);
            }
        });
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
