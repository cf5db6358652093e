/*
 * Renders each CouponBean into an item_coupon row: a validity line, a minimum-spend line, a
 * discount amount chosen by code type and coupon type, and a description tag. Each section is
 * written only when the data it reads is present, so a view whose section is skipped keeps
 * whatever it held before. Format strings come from resources and are filled with String.format.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.Arrays;

public final class CouponAdapter2 extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
   private final Context context;

   @Override
   protected void convert(BaseViewHolder holder, CouponBean item) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      ImageView arrowView = (ImageView)holder.getView(R.id.iv_bg);
      // Turns the background image 180 degrees for right-to-left layouts so it faces the other
      // way.
      if (LanguageManager.getInstance().isRtl()) {
         arrowView.setRotation(180.0F);
      }

      TextView validityView = (TextView)holder.getView(R.id.tv_time);
      if (item.getCouponCodeInfo() != null) {
         Integer timeType = item.getCouponCodeInfo().getTimeType();
         String validityText;
         // Uses a fixed start-end date range unless timeType is exactly 1 and a duration is
         // present; only then is the days-after-collection text used.
         if (timeType == null || timeType.intValue() != 1 || item.getCouponCodeInfo().getDurationTime() == null) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format = validityView.getContext().getString(R.string.valid_during);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.valid_during)");
            Object[] args = new Object[1];
            long startTime = item.getCouponCodeInfo().getStartTime();
            // Start and end times are multiplied by 1000 before formatting, i.e. treated as
            // seconds and passed on as milliseconds; e.g. 90 becomes 90000.
            long millisPerSecond = 1000L;
            args[0] = DateUtils.formatDate(startTime * millisPerSecond, "dd/MM/yyyy") + " - "
                  + DateUtils.formatDate(item.getCouponCodeInfo().getEndTime() * millisPerSecond, "dd/MM/yyyy");
            // Arrays.copyOf only copies the one-element argument array, so the format receives a
            // single value: both dates joined by a dash.
            validityText = String.format(format, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(validityText, "format(format, *args)");
         } else {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            String format = this.context.getString(R.string.valid_for_days_after_collection);
            Intrinsics.checkNotNullExpressionValue(format, "mContext.getString(R.string.valid_for_days_after_collection)");
            validityText = String.format(format,
                  Arrays.copyOf(new Object[]{String.valueOf(item.getCouponCodeInfo().getDurationTime())}, 1));
            Intrinsics.checkNotNullExpressionValue(validityText, "format(format, *args)");
         }

         validityView.setText(validityText);
      }

      // Threshold, amount and description are all skipped unless both the rule and the info are
      // present.
      if (item.getCouponCodeRule() != null && item.getCouponCodeInfo() != null) {
         TextView thresholdView = (TextView)holder.getView(R.id.tv_over_des);
         StringCompanionObject companion = StringCompanionObject.INSTANCE;
         String overFormat = this.context.getString(R.string.over_price);
         Intrinsics.checkNotNullExpressionValue(overFormat, "mContext.getString(R.string.over_xx)");
         // The minimum spend is the rule's start price passed through the one-argument
         // formatPrice.
         String thresholdText = String.format(overFormat, Arrays.copyOf(new Object[]{"" + PriceFormatter.formatPrice(item.getCouponCodeRule().getStartPrice())}, 1));
         Intrinsics.checkNotNullExpressionValue(thresholdText, "format(format, *args)");
         thresholdView.setText(thresholdText);
         TextView discountView = (TextView)holder.getView(R.id.tv_amount);
         // Code type 1 shows a fixed amount off; only a USD currency gets the currency-aware
         // formatPrice, any other currency uses the plain one.
         if (item.getCodeType() == 1) {
            String offCouponFormat = this.context.getString(R.string.off_coupon);
            Intrinsics.checkNotNullExpressionValue(offCouponFormat, "mContext.getString(R.string.off_coupon)");
            Object[] args = new Object[1];
            CouponBean.CouponCodeRuleBean couponCodeRule = item.getCouponCodeRule();
            args[0] = Intrinsics.areEqual(couponCodeRule == null ? null : couponCodeRule.getCurrency(), "USD")
                  ? PriceFormatter.formatPrice(item.getCouponCodeRule().getFreePrice(), item.getCouponCodeRule().getCurrency())
                  : PriceFormatter.formatPrice(item.getCouponCodeRule().getFreePrice());
            String discountText = String.format(offCouponFormat, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(discountText, "format(format, *args)");
            discountView.setText(discountText);
         } else if (item.getCodeType() == 2) {
            // A freePrice of exactly 1.0 with coupon type 2 reads as free shipping, and with type
            // 3 as a free item; the null checks keep the Integer from unboxing a null.
            if (item.getCouponCodeRule().getFreePrice() == 1.0D && item.getCouponCodeInfo().getCouponType() != null && item.getCouponCodeInfo().getCouponType() == 2) {
               discountView.setText(this.context.getString(R.string.coupon_free_shipping));
            } else if (item.getCouponCodeRule().getFreePrice() == 1.0D && item.getCouponCodeInfo().getCouponType() != null && item.getCouponCodeInfo().getCouponType() == 3) {
               discountView.setText(this.context.getString(R.string.coupon_free_item));
            } else {
               String offFormat = this.context.getString(R.string.off);
               Intrinsics.checkNotNullExpressionValue(offFormat, "mContext.getString(R.string.off)");
               // Otherwise the fraction becomes a percentage with two decimals, e.g. freePrice
               // 0.15 is multiplied by 100 to 15 before formatting, and 1.0 with coupon type 1
               // gives 100.
               String discountText = String.format(offFormat,
                     Arrays.copyOf(new Object[]{NumberUtils2.formatDecimal(NumberUtils.multiply(item.getCouponCodeRule().getFreePrice(), 100.0D), 2)}, 1));
               Intrinsics.checkNotNullExpressionValue(discountText, "format(format, *args)");
               discountView.setText(discountText);
            }
         }

         TextView descriptionView = (TextView)holder.getView(R.id.tv_custom_tag);
         // Prefers the first entry of the description list and falls back to the coupon name; with
         // neither, the tag keeps its previous text.
         if (ListUtils.isNotEmpty(item.getCouponDescList())) {
            descriptionView.setText((CharSequence)item.getCouponDescList().get(0));
         } else if (item.getCouponCodeInfo() != null && StringUtils.isNotEmpty(item.getCouponCodeInfo().getCouponName())) {
            descriptionView.setText(item.getCouponCodeInfo().getCouponName());
         }
      }

   }

   public CouponAdapter2(Context context) {
      // Starts with no items; data is supplied later through the adapter.
      super(R.layout.item_coupon, null);
      Intrinsics.checkNotNullParameter(context, "mContext");
      this.context = context;
   }
}
