/*
 * A vertical tile with an icon above a title, built in code and reporting its exposure and clicks.
 * cellInited gives the view a tracking node of "M" plus recId and "L" plus flowID_var. Its click
 * handler logs an OperatingClick event, then lets the cell handle the click. postBindView sets the
 * title, image and title color from the parent card's style. It then resets exposure tracking, so
 * an OperatingExposure event is sent at most once per cell even when the view is recycled.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.exposure.ExposureLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONObject;

public class ImageTextView extends ExposureLinearLayout implements ITangramViewLifeCycle {
    public ImageView mIcon;
    public TextView mTitleTextView;
    /**
     * The icon is a 50dp square with an 8dp top margin.
     */
    private final int DEFAULT_ICON_SIZE = Style.dp2px(50);
    private Context mContext;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initUI(mContext, DEFAULT_ICON_SIZE);
    }

    private void initUI(Context context, int imageSize) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mIcon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        iconParams.topMargin = Style.dp2px(8);
        addView(mIcon, iconParams);

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Style.dp2px(5);
        params.setMarginEnd(Style.dp2px(2));
        params.setMarginStart(Style.dp2px(2));
        addView(mTitleTextView, params);

        // An 8dp empty space below the title adds bottom padding to the tile.
        Space space = new Space(context);
        addView(space, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Style.dp2px(8)));
    }

    @Override
    public void cellInited(BaseCell cell) {
        ViewTrackUtils.setSpmNode(this,
                builder -> builder.addSpm(SpmUtils.joinSpm(
                        "M" + cell.optStringParam("recId"),
                        "L" + cell.optIntParam("flowID_var")
                ))
        );
        setOnClickListener(view -> {
            // The click event joins the hosting page's spm with this view's own spm. An event from
            // an unknown host gets an empty page part.
            AnalyticsEvents.trackOperatingEvent("OperatingClick", cell, SpmUtils.joinSpm(getPreviousSpm(), ViewTrackUtils.getSpm(view)));
            cell.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void postBindView(BaseCell cell) {
        mTitleTextView.setText(cell.optStringParam("title"));
        ImageUtils.doLoadImageUrl(mIcon, cell.optStringParam("imgUrl"));
        // The font color comes from the parent card's style and defaults to 333333. A string that
        // Color.parseColor rejects is logged, and the default is kept.
        JSONObject style = cell.parent.optJsonObjectParam("style");
        int fontColor = ContextCompat.getColor(getContext(), R.color.color_333333);
        if (style != null && StringUtils.isNotEmpty(style.optString("fontColor"))) {
            try {
                fontColor = Color.parseColor(style.optString("fontColor"));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        mTitleTextView.setTextColor(fontColor);

        // The exposure state is reset before the new callback is set, so a recycled view can
        // report again for the cell it now shows. The 0.33 show ratio is handed to the exposure
        // layout.
        setShowRatio(0.33F);
        resetExposureState();
        setExposureCallback(() -> {
            // tag 10000 marks a cell whose exposure was already reported
            if (cell.getTag(10000) != Boolean.TRUE) {
                AnalyticsEvents.trackOperatingEvent("OperatingExposure", cell);
                cell.setTag(10000, true);
            }
        });
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * Returns "" whenever the context is not an ActivityMvpBase or reading its view params fails.
     * Because it catches Exception, any failure falls back to the empty value.
     */
    private String getPreviousSpm() {
        try {
            return ((ActivityMvpBase) getContext()).getViewParams().getSpm();
        } catch (Exception e) {
            return "";
        }
    }
}
