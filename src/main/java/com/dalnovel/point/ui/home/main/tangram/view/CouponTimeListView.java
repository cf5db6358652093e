/*
 * Draws one scene tab from a Tangram cell. It shows the scene's start time and date, a status
 * label, a width taken from the cell and a highlight when the tab is checked, and it hands taps to
 * the cell.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import org.json.JSONObject;

public class CouponTimeListView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.constraint_layout)
    ConstraintLayout constraintLayout;

    public CouponTimeListView(Context context) {
        this(context,null);
    }

    public CouponTimeListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CouponTimeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.coupon_layout_time_item,this);
        ButterKnife.bind(this);
    }



    /**
     * Maps status 1, 2 and 3 to their labels; any other value returns null, which leaves the
     * TextView empty.
     */
    private String getStatue(int statue){
        if(1 == statue){
            return getContext().getString(R.string.coupon_has_not_started);
        }else if(2 == statue){
            return getContext().getString(R.string.coupon_has_started);
        }else if(3 == statue){
            return getContext().getString(R.string.coupon_expired);
        }
        return null;
    }

    @Override
    public void cellInited(BaseCell baseCell) {

    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // Without an "items" object no text or layout is updated, but the cell still receives
        // clicks.
        JSONObject itemsObject = baseCell.optJsonObjectParam("items");
        if(itemsObject != null){
            long startTime = itemsObject.optLong("startTime");
            // startTime is in seconds, so it is scaled to milliseconds before being formatted as
            // hour and minute here and month and day below.
            tvTime.setText(DateUtils.formatDate(startTime * 1000,"HH:mm"));
            tvDate.setText(DateUtils.formatDate(startTime * 1000,"MM/dd"));
            int statue = itemsObject.optInt("status");
            tvStatue.setText(getStatue(statue));

            int width = baseCell.optIntParam("width");
            // Width comes from the cell's "width" parameter, and the height is fixed at 40dp.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, DensityUtils.dp2px(getContext(), 40));
            constraintLayout.setLayoutParams(layoutParams);

            boolean isChecked = baseCell.optBoolParam("isChecked");
            // The checked tab is painted with the primary color and all others with the background
            // color.
            constraintLayout.setBackgroundColor(getResources().getColor(isChecked ? R.color.colorPrimary : R.color.colorBackground));
        }
        // The BaseCell itself is the click listener, so taps go through Tangram's cell click
        // handling.
        setOnClickListener(baseCell);
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
