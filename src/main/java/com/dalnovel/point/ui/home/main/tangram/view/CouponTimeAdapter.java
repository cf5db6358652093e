/*
 * Lists coupon time slots, each a JSON object with startTime in seconds and a status code. Every
 * slot shows time, date and a status label, sized so at most three fit across the screen.
 * setCheckedIndex moves the highlight by redrawing the new and the previous row. Status 3 rows
 * that are not checked use title-colored text, and all other rows use white.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.DensityUtils;

import org.json.JSONObject;
import com.dalnovel.point.R;

public final class CouponTimeAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    /**
     * Position of the highlighted row; -1 means none.
     */
    private int checkedIndex;
    private final Context mContext;
    /**
     * The last checked position, kept so that row can be redrawn without its highlight.
     */
    private int preCheckIndex;

    public CouponTimeAdapter(Context mContext) {
        super(R.layout.item_coupon_time, null);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.checkedIndex = -1;
        this.preCheckIndex = -1;
    }

    // Maps the coupon time status code to its label
    private final String getStatue(int i) {
        // Codes other than 1, 2 and 3 return null, which leaves the status text blank.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return null;
                }
                return this.mContext.getString(R.string.coupon_time_today);
            }
            return this.mContext.getString(R.string.coupon_time_tomorrow);
        }
        return this.mContext.getString(R.string.flash_deal_coming);
    }

    /**
     * Only called from convert, so the count is at least 1. More than three items: (screen - 45dp)
     * / 3 each, and the row scrolls. Otherwise the screen less 24dp is split evenly. At 1080px and
     * density 3, four items give (1080 - 135) / 3 = 315 and two give (1080 - 72) / 2 = 504.
     */
    private final int getTimeViewWidth() {
        int itemCount = getItemCount();
        return itemCount > 3 ? (ScreenUtils.getAppScreenWidth() - DensityUtils.dp2px(this.mContext, 45.0f)) / 3 : (ScreenUtils.getAppScreenWidth() - DensityUtils.dp2px(this.mContext, 24.0f)) / itemCount;
    }

    /**
     * Notifies both the new and the old position, so the highlight moves, then records the new one
     * for next time.
     */
    public final void setCheckedIndex(int i) {
        this.checkedIndex = i;
        notifyItemChanged(i);
        notifyItemChanged(this.preCheckIndex);
        this.preCheckIndex = this.checkedIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // startTime is in seconds; it is multiplied by 1000 below to get milliseconds for
        // formatting.
        long optLong = jsonObject.optLong("startTime");
        int optInt = jsonObject.optInt("status");
        TextView textView = (TextView) holder.getView(R.id.tv_time);
        textView.setText(DateUtils.formatDate(optLong * 1000, "HH:mm"));
        Context context = this.mContext;
        textView.setTextColor(ContextCompat.getColor(context, optInt != 3 || holder.getLayoutPosition() == this.checkedIndex ? R.color.white : R.color.text_title));
        TextView textView2 = (TextView) holder.getView(R.id.tv_date);
        textView2.setText(DateUtils.formatDate(optLong * 1000, "MM/dd"));
        Context context2 = this.mContext;
        textView2.setTextColor(ContextCompat.getColor(context2, optInt != 3 || holder.getLayoutPosition() == this.checkedIndex ? R.color.white : R.color.text_title));
        TextView status = (TextView) holder.getView(R.id.tv_statue);
        status.setText(getStatue(optInt));
        Context context3 = this.mContext;
        status.setTextColor(ContextCompat.getColor(context3, optInt != 3 || holder.getLayoutPosition() == this.checkedIndex ? R.color.white : R.color.text_title));
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(R.id.cl_container);
        int timeViewWidth = getTimeViewWidth();
        constraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(timeViewWidth, DensityUtils.dp2px(this.mContext, 40.0f)));
        // A lone status-3 slot keeps the plain background even when checked. Otherwise, only the
        // checked row gets colorPrimary.
        if (optInt == 3 && 1 == getItemCount()) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.coupon_time_bg));
        } else {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, holder.getLayoutPosition() == this.checkedIndex ? R.color.colorPrimary : R.color.coupon_time_bg));
        }
    }
}
