/*
 * Draws one coupon card per CouponBean and reflects the user's current coupon choice.
 * onCreateViewHolder inflates the card and the ViewHolder binds its views; onBindViewHolder then
 * fills the value, minimum-spend condition, validity and description chips, colouring them by
 * status, where 0 marks a usable coupon. Selection is only read here, from the recId list kept by
 * the UserManager singleton, so a card changes only when it is bound again.
 */
package com.dalnovel.point.ui.cart.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.List;
import com.dalnovel.point.R;

public class ProxyOrderCoupon extends BaseRecyclerAdapter2<ProxyOrderCoupon.ViewHolder, CouponBean> {
    public ProxyOrderCoupon(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflater()
                .inflate(R.layout.item_order_coupon, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponBean data, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(data, position, viewHolder);
        // Styling comes first so the text set below appears in status colours; status 0 gets the
        // active look and any other value the muted one.
        applyStatusStyle(data.getStatus(), viewHolder);
        // codeType picks the value label: 1 shows a fixed amount off in the rule's currency; 2 and
        // any other value show a percentage, except that codeType 2 with freePrice exactly 1.0 and
        // couponType 2 or 3 shows the free-shipping or free-item text.
        if (data.getCodeType() == 1) {
            viewHolder.tvCouponValue.setText(String.format(getContext().getString(R.string.off_coupon), PriceFormatter.formatPrice(data.getCouponCodeRule().getFreePrice(), PriceFormatter.getCurrencySymbol(data.getCouponCodeRule().getCurrency()))));
        } else if (data.getCodeType() == 2) {
            if (data.getCouponCodeRule().getFreePrice() == 1.0 && data.getCouponCodeInfo().getCouponType() == 2) {
                viewHolder.tvCouponValue.setText(getContext().getString(R.string.coupon_free_shipping));
            } else if (data.getCouponCodeRule().getFreePrice() == 1.0 && data.getCouponCodeInfo().getCouponType() == 3) {
                viewHolder.tvCouponValue.setText(getContext().getString(R.string.coupon_free_item));
            } else {
                // For a percentage, the raw freePrice goes through NumberUtils.divide by 100.0 and
                // is formatted to 2 decimals; the else branch below repeats this for unknown code
                // types.
                viewHolder.tvCouponValue.setText(String.format(getContext().getString(R.string.off), NumberUtils2.formatDecimal(NumberUtils.divide(data.getCouponCodeRule().getFreePrice(), 100.0, 2), 2)));
            }
        } else {
            viewHolder.tvCouponValue.setText(String.format(getContext().getString(R.string.off), NumberUtils2.formatDecimal(NumberUtils.divide(data.getCouponCodeRule().getFreePrice(), 100.0, 2), 2)));
        }
        viewHolder.tvCouponCondition.setText(String.format(getContext().getString(R.string.over_xx), PriceFormatter.formatPrice(data.getCouponCodeRule().getStartPrice(), PriceFormatter.getCurrencySymbol(data.getCouponCodeRule().getCurrency()))));
        // Relative validity needs a codeInfo, timeType 1 and a duration; any other case, including
        // a null codeInfo, falls back to the absolute start-end date range.
        if (data.getCouponCodeInfo() != null && data.getCouponCodeInfo().getTimeType() == 1 && data.getCouponCodeInfo().getDurationTime() != null) {
            viewHolder.tvCouponTime.setText(String.format(getContext().getString(R.string.valid_for_days_after_collection), data.getCouponCodeInfo().getDurationTime().toString()));
        } else {
            // Start and end times are multiplied by 1000L as seconds for a millisecond formatter;
            // the long literal keeps the product from overflowing int, e.g. 1,700,000,000 times
            // 1000 is about 1.7e12.
            viewHolder.tvCouponTime.setText(String.format(getContext().getString(R.string.valid_during), DateUtils.formatDate(data.getUserCoupon().getStartTime() * 1000L, "dd/MM/yyyy") + " - " + DateUtils.formatDate(data.getUserCoupon().getEndTime() * 1000L, "dd/MM/yyyy")));
        }
        // 已经被选中
        if (UserManager.getInstance().getSelectedCouponIds().contains(data.getUserCoupon().getRecId())) {
            viewHolder.cbSelectCoupon.setChecked(true);
            viewHolder.clCoupon.setBackgroundResource(R.drawable.shape_so_feefef_str_f66667_cor_8);
        } else {
            viewHolder.cbSelectCoupon.setChecked(false);
            viewHolder.clCoupon.setBackgroundResource(data.getStatus() == 0 ? R.drawable.shape_so_ffffff_cor_8 : R.drawable.shape_str_cdcdcd_cor_8);
        }
        // Only usable coupons show the checkbox, so a non-zero status hides it even if the
        // coupon's recId is in the selected list.
        viewHolder.cbSelectCoupon.setVisibility(data.getStatus() == 0 ? View.VISIBLE : View.GONE);

        // 显示优惠
        if (CollectionUtils.isNotEmpty(data.getCouponDescList())) {
            // Clearing first matters because a recycled holder still has the previous coupon's
            // chips; without it they would pile up.
            viewHolder.llCouponDesc.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(SizeUtils.dp2px(8f));
            for (String desc : data.getCouponDescList()) {
                // Inflated with a null parent, so the layout's own root params are dropped and the
                // shared params with the 8dp end margin, passed to addView, apply instead.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_desc, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_coupon_desc);
                tv.setTextColor(ColorUtils.getColor(data.getStatus() == 0 ? R.color.text_active : R.color.text_disabled));
                tv.setText(desc);
                viewHolder.llCouponDesc.addView(view, params);
            }
            ViewUtils.setVisible(viewHolder.llCouponDesc);
        } else {
            // isNotEmpty is false for a null list too, so missing descriptions hide the row rather
            // than throw.
            ViewUtils.setGone(viewHolder.llCouponDesc);
        }
    }

    private void applyStatusStyle(int status, ViewHolder viewHolder) {
        if (status == 0) {
            viewHolder.tvCouponValue.setTextColor(ColorUtils.getColor(R.color.price_sale));
            viewHolder.tvCouponCondition.setTextColor(ColorUtils.getColor(R.color.text_dark));
        } else {
            ViewUtils.setTextColorRes(getContext(), R.color.text_title, viewHolder.tvCouponValue, viewHolder.tvCouponCondition, viewHolder.tvCouponTime);
        }
    }

    /**
     * Claims every CouponBean in the shared item list; Integer items go to ProxyOrderCouponStatus.
     */
    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof CouponBean;
    }


    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_coupon_value)
        AppCompatTextView tvCouponValue;
        @BindView(R.id.tv_coupon_condition)
        TextView tvCouponCondition;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.ll_coupon_desc)
        LinearLayout llCouponDesc;
        @BindView(R.id.tv_coupon_status)
        TextView tvCouponStatus;
        @BindView(R.id.cl_coupon)
        ConstraintLayout clCoupon;
        @BindView(R.id.cb_select_coupon)
        AppCompatCheckBox cbSelectCoupon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
