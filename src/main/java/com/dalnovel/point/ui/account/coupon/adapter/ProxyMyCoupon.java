/*
 * Draws one CouponBean per row of the coupon list. onCreateViewHolder inflates the row, and the
 * ViewHolder records the layout's default colours, background and bold flag. onBindViewHolder then
 * fills in the value, condition, validity period and tag chips. User coupon status 0 gives the
 * active look, with the button clickable only once the start time has passed; any other status
 * greys the card. Because holders are reused, each bind resets the styled properties and clears
 * the chip container before adding chips, and isForViewType routes only CouponBean items here.
 */
package com.dalnovel.point.ui.account.coupon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ProxyMyCoupon extends BaseRecyclerAdapter2<ProxyMyCoupon.ViewHolder, CouponBean> {

    
    /**
     * Shared by all rows; attached to the use button only for active coupons whose start time has
     * passed.
     */
    private View.OnClickListener clickListener;
    

    public ProxyMyCoupon(Context context, View.OnClickListener listener) {
        super(context);
        clickListener = listener;
    }

    /**
     * Styles the button and card from status: 0 is active (either "soon" or "use it"), 1 shows the
     * expires-in-one-week text and every other value shows expired, with both of the latter greyed
     * out.
     */
    private void updateStatusButton(CouponBean item, ViewHolder holder) {
        int status = item.getUserCoupon().getStatus();
        // Cleared first because a recycled holder may still be clickable from an earlier active
        // bind; only the started branch turns clicks back on.
        holder.rtv_item_my_coupon_user_it.setClickable(false);
        if (status == 0) {
            holder.rtv_item_my_coupon_user_it.getPaint().setFakeBoldText(holder.defaultButtonFakeBold);
            holder.tvCouponValue.setTextColor(holder.defaultValueColors);
            holder.tvCouponCondition.setTextColor(holder.defaultConditionColors);
            holder.tvCouponTime.setTextColor(holder.defaultTimeColors);
            holder.clContainer.setBackground(holder.defaultContainerBackground);
            // Start time is in seconds, so the current time is divided by 1000; for example, a
            // start of 1,000,000 against a current 999,999 is still in the future and shows
            // "soon".
            if (item.getUserCoupon().getStartTime() > System.currentTimeMillis() / 1000L) {
                holder.rtv_item_my_coupon_user_it.setText(getContext().getString(R.string.coupon_soon));
                holder.rtv_item_my_coupon_user_it.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_31bd30_14ebeeee));
                holder.rtv_item_my_coupon_user_it.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
                holder.rtv_item_my_coupon_user_it.setAllCaps(true);

            } else {
                // The shared listener is attached, and setClickable(true) follows so the button
                // takes clicks despite the reset above.
                ViewUtils.setOnClick(clickListener, holder.rtv_item_my_coupon_user_it);
                holder.rtv_item_my_coupon_user_it.setClickable(true);

                holder.rtv_item_my_coupon_user_it.setText(getContext().getString(R.string.coupon_use_it));
                holder.rtv_item_my_coupon_user_it.setAllCaps(true);
                holder.rtv_item_my_coupon_user_it.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_31bd30_all));
                holder.rtv_item_my_coupon_user_it.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSpringWood));
            }
        }
        else {
            //disable all
            holder.rtv_item_my_coupon_user_it.setText(getContext().getString((status == 1) ? R.string.expires_in_one_week : R.string.coupon_expired));
            // Only the disabled branch sets fake bold and the grey value, condition, time and card
            // colours; the active branch restores the layout values captured when the holder was
            // created.
            holder.rtv_item_my_coupon_user_it.setBackground(null);
            holder.rtv_item_my_coupon_user_it.getPaint().setFakeBoldText(true);
            holder.rtv_item_my_coupon_user_it.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));

            holder.tvCouponValue.setTextColor(ContextCompat.getColor(getContext(), R.color.greyGlacier));
            holder.tvCouponCondition.setTextColor(ContextCompat.getColor(getContext(), R.color.greyGlacier));
            holder.tvCouponTime.setTextColor(ContextCompat.getColor(getContext(), R.color.greyGlacier));
            holder.clContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_dcdcdd_2fffffff));

        }
    }

    ///< generate tags
    private TextView createCouponTag(Context context, String text, int couponStatus) {
        // Builds a one-line chip: at most 280dp wide and 24dp high, with 4dp side padding, and
        // long text cut at the end with an ellipsis; status 0 uses the primary colour and any
        // other status dark grey.
        TextView tvTag = new TextView(context);
        int width = DensityUtils.dp2px(context, 280);
        tvTag.setMaxWidth(width);
        tvTag.setHeight(SizeUtils.dp2px(24));
        int paddingH = DensityUtils.dp2px(context, 4);
        tvTag.setPadding(paddingH, 0, paddingH, 0);
        tvTag.setText(text);
        tvTag.setTextSize(12);
        tvTag.setMaxLines(1);
        tvTag.setSingleLine();
        tvTag.setGravity(Gravity.CENTER);
        tvTag.setEllipsize(TextUtils.TruncateAt.END);
        tvTag.setTextColor(ContextCompat.getColor(context, couponStatus == 0 ? R.color.colorPrimary: R.color.darkGrey));
        tvTag.setBackground(ContextCompat.getDrawable(context, R.drawable.rcd__hollow_white_10_white6));
        // Every chip gets this same id, so ids do not tell chips apart inside the flexbox.
        tvTag.setId(R.id.buyer_user_coupon_coupon_id);
        return tvTag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false so the parent supplies layout params while the list adds the view
        // itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_my_coupon_view, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponBean item, int index, ProxyMyCoupon.ViewHolder holder) {
        super.onBindViewHolder(item, index, holder);
        // Runs on every bind so a reused holder drops the previous coupon's colours and
        // clickability.
        updateStatusButton(item, holder);

        //standard coupon
        if (item.getCodeType() == 1) {
            // USD amounts pass the currency code to formatPrice; other currencies use the
            // one-argument form.
            if (item.getCouponCodeRule().getCurrency().equals("USD")) {
                
                holder.tvCouponValue.setText(String.format(getContext().getString(R.string.cp_code_value),
                        PriceFormatter.formatPrice(item.getCouponCodeRule().getFreePrice(),
                                item.getCouponCodeRule().getCurrency())));
            } else {
                holder.tvCouponValue.setText(String.format(getContext().getString(R.string.cp_code_value),
                        PriceFormatter.formatPrice(item.getCouponCodeRule().getFreePrice())));
            }
            
        } else if (item.getCodeType() == 2) { //lucky draw coupon
            // A free price of exactly 1 with coupon type 2 or 3 shows a free-shipping title;
            // otherwise the price is a fraction, e.g. 0.15 × 100 = 15, formatted to two decimals
            // for the percent text.
            if (item.getCouponCodeRule().getFreePrice() == 1 && item.getCouponCodeInfo().getCouponType().intValue() == 2) {
                holder.tvCouponValue.setText(getContext().getString(R.string.cp_global_freeShip));
            } else if (item.getCouponCodeRule().getFreePrice() == 1 && item.getCouponCodeInfo().getCouponType().intValue() == 3) {
                holder.tvCouponValue.setText(getContext().getString(R.string.lucky_draw_shipping_title));
            } else {
                holder.tvCouponValue.setText(String.format(getContext().getString(R.string.cp_code_value_percent),
                        NumberUtils2.formatDecimal(NumberUtils.multiply(item.getCouponCodeRule().getFreePrice(), 100), 2)));
            }

        }

        //coupon condition
        holder.tvCouponCondition.setText(String.format(getContext().getString(R.string.cp_code_condition),
                PriceFormatter.formatPrice(item.getCouponCodeRule().getStartPrice(),
                        PriceFormatter.getCurrencySymbol(item.getCouponCodeRule().getCurrency()))));

        //dynamic coupon
        if (item.getCouponCodeInfo() != null && item.getCouponCodeInfo().getTimeType().intValue() == 1 && item.getCouponCodeInfo().getDurationTime() != null) {
            // Dynamic validity shows the duration from the coupon info instead of calendar dates.
            holder.tvCouponTime.setText(String.format(getContext().getString(R.string.admin_config_activity_open_dynamic),
                    item.getCouponCodeInfo().getDurationTime().toString()));
        } else {
            // Start and end are seconds; multiplying by 1000L gives long milliseconds before each
            // is formatted as dd/MM/yyyy and joined with " - ".
            holder.tvCouponTime.setText(String.format(getContext().getString(R.string.admin_config_activity_open),
                    DateUtils.formatDate(item.getUserCoupon().getStartTime() * 1000L, "dd/MM/yyyy") + " - "
                            + DateUtils.formatDate(item.getUserCoupon().getEndTime() * 1000L, "dd/MM/yyyy")));
        }

        // Reused holders still carry the previous coupon's chips, so they are removed before new
        // ones are added.
        holder.flexboxLayout.removeAllViews();
        //coupon name
        holder.flexboxLayout.addView(createCouponTag(getContext(), item.getUserCoupon().getCouponName(), item.getUserCoupon().getStatus()));

        // The name chip comes first, then one chip per description; a null or empty list adds no
        // more chips.
        if (CollectionUtils.isNotEmpty(item.getCouponDescList())) {
            for (String str : item.getCouponDescList()) {
                holder.flexboxLayout.addView(createCouponTag(getContext(), str, item.getUserCoupon().getStatus()));
            }
        }

    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Lets the shared adapter choose this proxy only for rows whose item is a CouponBean.
        return items.get(position) instanceof CouponBean;
    }

    /**
     * Holds the bound views plus the layout's own styling, read once, so an active coupon can be
     * restored after the holder showed a disabled one.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tvCouponValue)
        AppCompatTextView tvCouponValue;

        @BindView(R.id.tvCouponCondition)
        TextView tvCouponCondition;

        @BindView(R.id.tvCouponTime)
        TextView tvCouponTime;

        @BindView(R.id.rtv_item_my_user_coupon_user_it)
        TextView rtv_item_my_coupon_user_it;

        @BindView(R.id.flexboxLayout)
        FlexboxLayout flexboxLayout;

        @BindView(R.id.clContainer)
        ConstraintLayout clContainer;

        /**
         * These defaults are assigned only in the constructor, from the freshly inflated layout.
         */
        ColorStateList defaultValueColors;
        ColorStateList defaultConditionColors;
        ColorStateList defaultTimeColors;
        Drawable defaultContainerBackground;
        boolean defaultButtonFakeBold;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the defaults are read, because the view fields are null until bound.
            ButterKnife.bind(this, itemView);
            defaultValueColors = tvCouponValue.getTextColors();
            defaultConditionColors = tvCouponCondition.getTextColors();
            defaultTimeColors = tvCouponTime.getTextColors();
            defaultContainerBackground = clContainer.getBackground();
            defaultButtonFakeBold = rtv_item_my_coupon_user_it.getPaint().isFakeBoldText();
        }
    }
}
