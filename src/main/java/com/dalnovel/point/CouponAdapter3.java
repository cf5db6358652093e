/*
 * Item provider that renders a coupon row for view type 7 in a multi-type list. convert fills the
 * coin cost, the validity line, the status button, the threshold and discount title, and a row of
 * small tag views built by createTagView. Most fields are read through nullable beans, and each
 * section falls back to a default when its bean or value is missing. The Context passed in is used
 * for every resource lookup and to build the tag views.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.home.entity.CouponCodeInfoBean;
import com.dalnovel.point.data.home.entity.CouponCodeRuleBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;

import java.util.Arrays;

public final class CouponAdapter3 extends BaseItemProvider<HomeCouponBean> {
    /**
     * Used for strings, drawables, colours and as the parent context of each created tag TextView.
     */
    private final Context context;

    public CouponAdapter3(Context mContext) {
        super();
        this.context = mContext;
    }

    /** 从LayoutParams和TextView中创建标签view **/
    private final TextView createTagView(String text) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a right margin is set, so tags added one after another in ll_coupon_tag are spaced
        // 5dp apart.
        layoutParams.setMargins(0, 0, com.blankj.utilcode.util.SizeUtils.dp2px(5.0f), 0);

        TextView textView = new TextView(context);
        // Each tag is at least 16dp tall, padded 4dp on both sides, and kept to one line at a 12sp
        // text size.
        textView.setMinHeight(DensityUtils.dp2px(context, 16.0f));
        textView.setPadding(DensityUtils.dp2px(context, 4.0f), 0, DensityUtils.dp2px(context, 4.0f), 0);
        textView.setTextSize(12.0f);
        textView.setMaxLines(1);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_4_all_1_e9e9e9));
        textView.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.text_light));
        return textView;
    }

    /**
     * Companion declares no members; its private constructor leaves this field as the only
     * instance.
     */
    public static final Companion companion = new Companion();

    /**
     * Besides the tag row, which is cleared on each bind, the sections below overwrite text only
     * in the branches they take.
     */
    @Override
    public void convert(BaseViewHolder helper, HomeCouponBean item) {
        helper.setText(R.id.tv_coin, String.valueOf(item.getNeedCoin()));//需要的码币
        TextView tv_price = helper.getView(R.id.tv_coupon_use_term);
        TextView tv_price_symbol = helper.getView(R.id.tv_coupon_title);
        CouponCodeInfoBean couponCodeInfo = item.getCouponCodeInfo();
        CouponCodeRuleBean ruleInfo = item.getCouponCodeRule();

        if (couponCodeInfo != null) {
            Integer timeType = couponCodeInfo.getTimeType();
            // Relative validity is shown only when timeType is 1 and a duration exists; a type 1
            // coupon without a duration falls through to the absolute date range.
            if (timeType != null && timeType == 1 && couponCodeInfo.getDurationTime() != null) {
                TextView tv_expire_time = helper.getView(R.id.tv_coupon_date);

                String format = context.getResources().getString(R.string.valid_for_days_after_collection);
                // The one-element Object array is the varargs argument, filling the single
                // placeholder in the localized format.
                String expireTime = String.format(format, Arrays.copyOf(new Object[]{couponCodeInfo.getDurationTime()}, 1));
                tv_expire_time.setText(expireTime);
            } else {
                // Start and end are scaled by 1000 before formatting, so the bean values are read
                // as seconds. The two dates are joined with '-' into one dd/MM/yyyy range.
                String startTime = DateUtils.formatDate(couponCodeInfo.getStartTime() * 1000, "dd/MM/yyyy");
                String endTime = DateUtils.formatDate(couponCodeInfo.getEndTime() * 1000L, "dd/MM/yyyy");
                TextView tv_expire_time = helper.getView(R.id.tv_coupon_date);

                String format = context.getResources().getString(R.string.valid_during);
                String expireTime = String.format(format, Arrays.copyOf(new Object[]{startTime + '-' + endTime}, 1));
                tv_expire_time.setText(expireTime);
            }

        }
        // Runs even when couponCodeInfo is null, so a coupon without code info matches no coupon type.
        Number couponType = couponCodeInfo != null ? couponCodeInfo.getCouponType() : null;
        // A missing type becomes 0, which matches neither the free-shipping (2) nor the free-item
        // (3) branch below.
        int couponType2 = couponType != null ? couponType.intValue() : 0;//优惠券类型

        //优惠券状态 设置图标
        TextView tv_used_coupon = helper.getView(R.id.tv_button);
        Integer couponStatus = item.getCouponStatus();
        // Only status 4 gets the outlined expired style. Every other value, including null, gets
        // the filled style with the coupon_used text.
        if (couponStatus != null && 4 == couponStatus) {
            tv_used_coupon.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_8_border_1_000000));
            tv_used_coupon.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            tv_used_coupon.setText(context.getString(R.string.coupon_expired));
        } else {
            tv_used_coupon.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_8_all_f6666f));
            tv_used_coupon.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_used_coupon.setText(context.getString(R.string.coupon_used));
        }
        // Stores the bound coupon on the button view, where it can be read back with getTag().
        tv_used_coupon.setTag(item);


        //优惠券使用规则
        Number ruleType = item.getCodeType();
        int ruleType2 = ruleType.intValue();//优惠券规则类型
        if (ruleInfo != null) {
            // The threshold line always uses startPrice, whichever title branch follows.
            String string_start_price = PriceFormatter.formatPrice(ruleInfo.getStartPrice()).toString();
            String format = context.getResources().getString(R.string.over_xx);
            String mString = String.format(format, Arrays.copyOf(new Object[]{string_start_price}, 1));
            tv_price.setText(mString);

            // Branch order matters. Code type 1 always shows an amount-off title, even when
            // freePrice is 1.0. Only after that does freePrice 1.0 pick the free-shipping or
            // free-item text by coupon type.
            if (ruleType2 == 1) {//满减券
                String off_price = context.getResources().getString(R.string.off_coupon);
                String format1 = String.format(off_price, Arrays.copyOf(new Object[]{PriceFormatter.formatPrice(ruleInfo.getFreePrice())}, 1));
                tv_price_symbol.setText(format1);
            } else if (ruleInfo.getFreePrice() == 1.0 && couponType2 == 2) {
                tv_price_symbol.setText(context.getResources().getString(R.string.coupon_free_shipping));
            } else if (ruleInfo.getFreePrice() == 1.0 && couponType2 == 3) {
                tv_price_symbol.setText(context.getResources().getString(R.string.coupon_free_item));
            } else {//打折等优惠
                String str_off = context.getResources().getString(R.string.off);
                Object[] objArr = new Object[1];
                // Any other case treats freePrice as a fraction and scales it by 100, so 0.15
                // becomes 15 before formatDecimal(…, 2) shapes it for the off string.
                objArr[0] = NumberUtils2.formatDecimal(NumberUtils.multiply(ruleInfo.getFreePrice(), 100.00), 2);
                String format2 = String.format(str_off, Arrays.copyOf(objArr, 1));
                tv_price_symbol.setText(format2);
            }
        }

        //创建标签
        LinearLayout layout = helper.getView(R.id.ll_coupon_tag);
        // Tags are added on every bind, so without clearing, a reused row would keep the previous
        // coupon's tags as well.
        layout.removeAllViews();

        // A non-empty description list wins, with one tag per entry via toString. Otherwise a
        // single tag shows the coupon name, and no tag is added when couponCodeInfo is null.
        if (ListUtils.isNotEmpty(item.getCouponDescList())) {
            if (item.getCouponDescList() != null) {
                int length = item.getCouponDescList().size();
                if (length > 0) {
                    int i = 0;
                    // The length > 0 guard makes the do-while run exactly once per list element.
                    do {
                        int i2 = i + 1;
                        layout.addView(createTagView(item.getCouponDescList().get(i).toString()));
                        i = i2;
                    } while (i < length);
                }
            }
        } else {
            if (couponCodeInfo != null) {
                String couponName = couponCodeInfo.getCouponName();
                layout.addView(createTagView(couponName));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_coupon_2;
    }

    /**
     * This provider handles rows whose item type is 7, so the value must match whatever assigns
     * that type to coupon items.
     */
    @Override
    public int getItemViewType() {
        return 7;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
