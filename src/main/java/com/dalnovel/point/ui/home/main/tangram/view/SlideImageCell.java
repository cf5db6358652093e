/*
 * Shows one image for a Tangram cell, inflating a layout with a single image view. It sizes and
 * spaces that image from the cell's own style and reports operating click and exposure events.
 * cellInited sets the spm node and click handling. postBindView sizes the image, loads it and arms
 * an exposure report that fires once per cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.R;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.util.ImageUtils;

import org.json.JSONObject;

public class SlideImageCell extends ExposureConstraintLayout implements ITangramViewLifeCycle {
    /**
     * Style key for the gap, in dp, placed before every item except the one at position 0.
     */
    public static final String KEY_ITEM_H_GAP = "item_gap";

    @BindView(R.id.iv_image)
    ImageView ivImage;

    public SlideImageCell(Context context) {
        // All constructors end in the three-argument one, which inflates the layout and binds
        // ivImage, so every instance has its image view.
        this(context, null);
    }

    public SlideImageCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideImageCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.app_public_cell_simple_image, this);
        ButterKnife.bind(this);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        // The node joins "M" plus recId with "L" plus flowID_var, the same scheme as
        // SimpleImageView.
        ViewTrackUtils.setSpmNode(this, builder ->
                builder.addSpm(SpmUtils.joinSpm("M" + cell.optStringParam("recId"),
                                "L" + cell.optIntParam("flowID_var"))
                )
        );
        // Reports OperatingClick with the activity spm joined to this view's spm, then lets the
        // cell handle the click, then notifies the auto-tracker.
        setOnClickListener(view -> {
            AnalyticsEvents.trackOperatingEvent("OperatingClick", cell,
                    SpmUtils.joinSpm(getPreviousSpm(),
                            ViewTrackUtils.getSpm(view)));

            cell.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Falls back to an empty string when the context is not an ActivityMvpBase or the lookup
     * throws.
     */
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

        // Unlike SimpleImageView, the style is read from the cell itself. Without it, the method
        // returns before sizing, loading or arming exposure.
        JSONObject style = cell.optJsonObjectParam("style");
        if (style == null) {
            return; // no style, this is invalid cell
        }
        // width and height are used directly as pixel values, and a missing key gives 0.
        int itemHeight = style.optInt("height");
        int itemWidth = style.optInt("width");

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.ivImage.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // Only the item at position 0 gets no start margin. Every later item is offset by item_gap
        // converted from dp, so 8 dp becomes 24 px at density 3.
        if (cell.pos != 0) {
            layoutParams.setMarginStart(
                    SizeUtils.dp2px(style.optInt(KEY_ITEM_H_GAP)));
        } else {
            layoutParams.setMarginStart(0);
        }
        ivImage.setLayoutParams(layoutParams);

        ImageUtils.doLoadImageUrl(this.ivImage, url);

        // Same exposure scheme as SimpleImageView: a third visible counts, and tag 10000 on the
        // cell limits OperatingExposure to one report per cell.
        setShowRatio(0.33f);
        resetExposureState();
        setExposureCallback(() -> {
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
