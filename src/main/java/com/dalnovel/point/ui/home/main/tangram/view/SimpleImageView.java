/*
 * Shows one image for a Tangram cell, sizing itself from the parent card's style and reporting
 * operating click and exposure events. cellInited sets its spm node and click handling.
 * postBindView sets its size, loads the image and arms an exposure report that fires once per
 * cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.exposure.ExposureImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONObject;

public class SimpleImageView extends ExposureImageView implements ITangramViewLifeCycle {

    public SimpleImageView(Context context) {
        // Both shorter constructors chain to the three-argument one, so every instance crops its
        // image to fill its bounds.
        this(context, null);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        // The node joins "M" plus the cell's recId with "L" plus its flowID_var.
        ViewTrackUtils.setSpmNode(this, builder ->
                builder.addSpm(SpmUtils.joinSpm("M" + cell.optStringParam("recId"),
                                "L" + cell.optIntParam("flowID_var"))
                )
        );
        // A click first reports OperatingClick with the activity spm joined to this view's spm. It
        // then hands the click to the cell, then notifies the auto-tracker.
        setOnClickListener(view -> {
            AnalyticsEvents.trackOperatingEvent("OperatingClick", cell,
                    SpmUtils.joinSpm(getPreviousSpm(),
                            ViewTrackUtils.getSpm(view)));

            cell.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }
    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public void postBindView(BaseCell cell) {
        String url = cell.optStringParam("imgUrl");

        JSONObject style = cell.parent.optJsonObjectParam("style");
        int column = 0;
        if (style != null) {
            column = style.optInt("column");
        }

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Width is the screen width split across the style's column count, and a missing or zero
        // column gives the full width. Height is the screen width, not the item width, divided by
        // aspectRatio. A 1080 px screen with column 3 and aspectRatio 2.0 gives 360 x 540 px.
        int itemWidth = column != 0 ? screenWidth / column : screenWidth;
        double aspectRatio = style != null ? style.optDouble("aspectRatio", 0) : 0;
        // Without an aspect ratio the height matches the parent
        int itemHeight = aspectRatio == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
            : (int) (screenWidth / aspectRatio);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(itemWidth, itemHeight);

        setLayoutParams(layoutParams1);

        ImageUtils.doLoadImageUrl(this, url);

        // Exposure counts once a third of the view is visible. The exposure state is reset on each
        // bind before the new callback is attached.
        setShowRatio(0.33f);
        resetExposureState();
        setExposureCallback(() -> {
            // The flag lives on the cell, not the view, so each cell reports OperatingExposure
            // once however often it is rebound. setTag(10000, true) autoboxes to Boolean.TRUE, so
            // the identity comparison matches.
            if (cell.getTag(10000)
            != Boolean.TRUE) {
            AnalyticsEvents.trackOperatingEvent("OperatingExposure", cell);
            cell.setTag(10000, true);
        }
        });

    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
