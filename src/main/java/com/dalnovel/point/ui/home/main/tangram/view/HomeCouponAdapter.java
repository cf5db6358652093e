/*
 * Binds coupon rows in a list. setData stores one display status and a pair of colors for the
 * whole list, then replaces the data. convert then fills each row: the validity text, the spending
 * threshold and discount text, up to two tag views rebuilt on every bind, and finally the status
 * text and colors through getStatue. Status 4 and status 3 use fixed resource colors and
 * backgrounds. Any other status uses the configured background and font colors, with defaults when
 * they are empty. Backgrounds are rotated 180 degrees in right-to-left layouts.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.home.entity.CouponCodeInfoBean;
import com.dalnovel.point.data.home.entity.CouponCodeRuleBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.DateUtils;

import java.util.Arrays;
import java.util.List;

public final class HomeCouponAdapter extends BaseQuickAdapter<HomeCouponBean, BaseViewHolder> {
    /**
     * These values are written only by setData and read by convert; mStatue stays null until
     * setData is first called.
     */
    private String bgColor;
    private String fontColor;
    private final Context mContext;
    private Integer mStatue;

    public HomeCouponAdapter(Context mContext) {
        // The adapter starts without data; rows appear once setData or setNewInstance supplies a
        // list.
        super(R.layout.adapter_coupon_list_item, null);
        this.mContext = mContext;
    }

    /**
     * Builds one single-line tag view: 11sp text, 16dp minimum height, 4dp side padding and a 5dp
     * right margin. Its colors come from setTextColor for the row's status.
     */
    private final TextView createTextView(String content, int statue, String fontColor) {
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 0, SizeUtils.dp2px(5.0f), 0);
        TextView textView = new TextView(this.mContext);
        textView.setMinHeight(DensityUtils.dp2px(this.mContext, 16.0f));
        textView.setPadding(DensityUtils.dp2px(this.mContext, 4.0f), 0, DensityUtils.dp2px(this.mContext, 4.0f), 0);
        textView.setTextSize(11.0f);
        textView.setMaxLines(1);
        textView.setLayoutParams(tvParams);
        textView.setText(content);
        setTextColor(textView, statue, fontColor);
        return textView;
    }

    private final void setTextColor(TextView textView, int statue, String fontColor) {
        if (4 == statue) {
            textView.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_expired, null));
            textView.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.bg_coupon_tag_left_unused, null));
        } else if (3 == statue) {
            textView.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_texe_ling, null));
            textView.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.bg_coupon_tag_left_used, null));
        } else {
            // Outlined rounded tag in the configured font color
            GradientDrawable mGroupDrawable = new GradientDrawable();
            // With the corner radius the rectangle becomes a rounded outline.
            mGroupDrawable.setShape(GradientDrawable.RECTANGLE);
            mGroupDrawable.setCornerRadius((float) DensityUtils.dp2px(this.mContext, 4.0f));
            // The 0.5dp outline and the text share one color, parsed from fontColor or taken from
            // the default resource.
            mGroupDrawable.setStroke(DensityUtils.dp2px(this.mContext, 0.5f), getFontColor(fontColor));
            textView.setTextColor(getFontColor(fontColor));
            textView.setBackground(mGroupDrawable);
        }
    }

    /**
     * The views passed by convert are the status, limit-number, validity and price views, in that
     * order. All four receive the same status color.
     */
    private final void getStatue(TextView status, TextView minus, TextView purchaseAmount, TextView expirationTime, ImageView mBg, String bgColor, String fontColor, int statue) {
        // Statuses 4 and 3 use fixed resource colors; any other status uses the configured colors
        if (4 == statue) {
            status.setText(this.mContext.getString(R.string.expired));
            status.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_expired, null));
            minus.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_expired, null));
            purchaseAmount.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_expired, null));
            expirationTime.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_expired, null));
            mBg.setBackground(ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.ic_coupon_list_item_round_gray, null));
            // Status 4 uses a gray drawable without a tint, but it is still mirrored in
            // right-to-left layouts like the tinted backgrounds.
            setBgRotate(mBg);
        } else if (3 == statue) {
            status.setText(this.mContext.getString(R.string.overdue));
            status.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_texe_ling, null));
            minus.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_texe_ling, null));
            purchaseAmount.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_texe_ling, null));
            expirationTime.setTextColor(ResourcesCompat.getColor(this.mContext.getResources(), R.color.coupon_texe_ling, null));
            setBg(mBg, this.mContext.getResources().getColor(R.color.coupon_bg_used));
        } else {
            // Status 1 shows the received text; every other status outside 3 and 4 shows the
            // receive-now text.
            String string = this.mContext.getString(statue == 1 ? R.string.received : R.string.receive_immediately);
            status.setText(string);
            status.setTextColor(getFontColor(fontColor));
            minus.setTextColor(getFontColor(fontColor));
            purchaseAmount.setTextColor(getFontColor(fontColor));
            expirationTime.setTextColor(getFontColor(fontColor));
            setBg(mBg, getBgColor(bgColor));
        }
        // Status 3 gets 12sp status text; every other status gets 14sp.
        status.setTextSize((float) ((statue == 3 ? 1 : 0) != 0 ? 12 : 14));
    }

    private final int getBgColor(String bgColor) {
        // An empty color falls back to a fixed default; a non-empty value must be a color string
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        return Color.parseColor(TextUtils.isEmpty(bgColor) ? "#F66667" : bgColor);
    }

    private final int getFontColor(String fontColor) {
        // An empty font color uses the default resource color; otherwise it is parsed like the
        // background color.
        return TextUtils.isEmpty(fontColor) ? ResourcesCompat.getColor(this.mContext.getResources(), R.color.homepage_coupon_received_text, null) : Color.parseColor(fontColor);
    }

    private final void setBg(ImageView mBg, int color) {
        Drawable drawable = ResourcesCompat.getDrawable(this.mContext.getResources(), R.drawable.ic_coupon_list_item_round, null);
        // The tint is applied to a mutated wrapper, which is the one set as background.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapDrawable, color);
        mBg.setBackground(wrapDrawable);
        setBgRotate(mBg);
    }

    // Mirror the background for right-to-left layouts
    private final void setBgRotate(ImageView mBg) {
        // Rotation is only ever set here, to 180 degrees, and only in right-to-left layouts.
        if (LanguageManager.getInstance().isRtl()) {
            mBg.setRotation(180.0f);
        }
    }

    /**
     * The fields are stored before setNewInstance, so the rows bound by the data change already
     * read the new status and colors.
     */
    public final void setData(List<HomeCouponBean> list, int statue, String bgColor, String fontColor) {
        this.mStatue = Integer.valueOf(statue);
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        setNewInstance(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeCouponBean item) {
        // This is the threshold view, which shows the order-over text and is later recolored as
        // the second view in getStatue.
        TextView textView = (TextView) holder.getView(R.id.tv_coupon_limit_number);
        TextView priceView = (TextView) holder.getView(R.id.tv_coupon_price);
        CouponCodeInfoBean couponCodeInfo = item.getCouponCodeInfo();
        CouponCodeRuleBean couponCodeRule = item.getCouponCodeRule();
        Integer timeType;
        // Coupons with time type 1 and a duration show a days-after-collection text. Other coupons
        // with info show a start-end date range. A row without couponCodeInfo keeps its earlier
        // validity text.
        if (!(couponCodeInfo == null || (timeType = couponCodeInfo.getTimeType()) == null || timeType.intValue() != 1 || couponCodeInfo.getDurationTime() == null)) {
            TextView validDuringView = (TextView) holder.getView(R.id.tv_coupon_valid_during);
            String resources = this.mContext.getResources().getString(R.string.valid_for_days_after_collection);
            String format = String.format(resources, Arrays.copyOf(new Object[]{couponCodeInfo.getDurationTime()}, 1));
            validDuringView.setText(format);
        } else if (couponCodeInfo != null) {
            // Start and end times are multiplied by 1000 before formatting as day/month/year.
            String formatDate = DateUtils.formatDate(couponCodeInfo.getStartTime() * 1000, "dd/MM/yyyy");
            String formatEndDate = DateUtils.formatDate(couponCodeInfo.getEndTime() * 1000, "dd/MM/yyyy");
            TextView validDuringView = (TextView) holder.getView(R.id.tv_coupon_valid_during);
            String validDuring = this.mContext.getResources().getString(R.string.valid_during);
            String validDuringText = String.format(validDuring, Arrays.copyOf(new Object[]{formatDate + "-" + formatEndDate}, 1));
            validDuringView.setText(validDuringText);
        }
        // An item without couponCodeInfo gets a coupon type matching none of the special cases.
        int couponTypeValue = couponCodeInfo == null ? 0 : couponCodeInfo.getCouponType().intValue();
        Integer num = this.mStatue;
        // A list-wide status of 1 overrides every item's own couponStatus. For example, setData
        // with status 1 makes every row show the received text and configured colors. Otherwise
        // each item's couponStatus must be non-null.
        int statue = (num == null || num == null || num.intValue() != 1) ? item.getCouponStatus().intValue() : this.mStatue.intValue();
        Number codeType = item.getCodeType();
        // The code type is unboxed here, so every item needs a non-null codeType.
        int codeTypeValue = codeType.intValue();
        // Without a rule, the threshold and price views keep their earlier text.
        if (couponCodeRule != null) {
            String priceAmount = PriceFormatter.formatPrice(couponCodeRule.getStartPrice()).toString();
            String orderOver = this.mContext.getResources().getString(R.string.order_over);
            String orderOverText = String.format(orderOver, Arrays.copyOf(new Object[]{priceAmount}, 1));
            textView.setText(orderOverText);
            // Code type 1 shows the formatted free price as an amount-off text. Otherwise, a free
            // price of exactly 1.0 means free shipping for coupon type 2 or a free gift for coupon
            // type 3. Every remaining case falls to the percentage-style text below.
            if (codeTypeValue == 1) {
                String offCoupon = this.mContext.getResources().getString(R.string.off_coupon);
                String offCouponText = String.format(offCoupon, Arrays.copyOf(new Object[]{PriceFormatter.formatPrice(couponCodeRule.getFreePrice())}, 1));
                priceView.setText(offCouponText);
            } else if ((couponCodeRule.getFreePrice() == 1.0) && couponTypeValue == 2) {
                priceView.setText(this.mContext.getResources().getString(R.string.free_shipping));
            } else if ((couponCodeRule.getFreePrice() == 1.0) && couponTypeValue == 3) {
                priceView.setText(this.mContext.getResources().getString(R.string.free_gift));
            } else {
                String off = this.mContext.getResources().getString(R.string.off);
                Object[] args = new Object[1];
                // The free price is divided by 100 to two places, so 1500 becomes 15, which is
                // then formatted with two decimals.
                double divide = NumberUtils.divide(couponCodeRule.getFreePrice(), 100.0d, 2);
                args[0] = NumberUtils2.formatDecimal(divide, 2);
                String offText = String.format(off, Arrays.copyOf(args, 1));
                priceView.setText(offText);
            }
        }
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_coupon_group);
        // Tags are rebuilt on every bind, so clearing first keeps a recycled row from stacking
        // tags from earlier items.
        linearLayout.removeAllViews();
        if (couponCodeInfo != null && StringUtils.isNotEmpty(item.getCouponCodeInfo().getCouponName())) {
            String couponName = item.getCouponCodeInfo().getCouponName();
            linearLayout.addView(createTextView(couponName, statue, this.fontColor));
        }
        // Only the first description is shown, so a row gets at most two tags: the coupon name and
        // that description.
        if (ListUtils.isNotEmpty(item.getCouponDescList())) {
            linearLayout.addView(createTextView(item.getCouponDescList().get(0).toString(), statue, this.fontColor));
        }
        TextView statusView = (TextView) holder.getView(R.id.tv_coupon_status);
        TextView validDuringView = (TextView) holder.getView(R.id.tv_coupon_valid_during);
        ImageView imageView = (ImageView) holder.getView(R.id.coupon_list_bg_iv);
        getStatue(statusView, textView, validDuringView, priceView, imageView, this.bgColor, this.fontColor, statue);
    }
}
