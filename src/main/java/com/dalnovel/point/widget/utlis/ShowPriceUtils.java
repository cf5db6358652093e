/*
 * Writes a product price into one TextView and an optional sub price into another, choosing which
 * price shows and its color from the price A/B setting in AppConfig. Both static entry points
 * delegate to setPrice on the INSTANCE singleton. They differ only in whether a missing effect
 * price hides the sub price or just makes it invisible.
 */
package com.dalnovel.point.widget.utlis;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.point.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;

public  final class ShowPriceUtils {
    public static  final  ShowPriceUtils INSTANCE = new ShowPriceUtils();



    private ShowPriceUtils() {
    }

    /**
     * Intrinsics.areEqual is null-safe, so an unset setting counts as not A.
     */
    public final boolean isAPrice() {
        return Intrinsics.areEqual(TYPE_A, AppConfig.getInstance().getProductPriceAb());
    }

    public static final void setShowPrice(TextView tvPrice, TextView subPrice, double shopPrice, double marketPrice) {
        Intrinsics.checkNotNullParameter(tvPrice, "tvPrice");
        INSTANCE.setPrice(tvPrice, subPrice, shopPrice, marketPrice, false);
    }

    /**
     * 商品货架页面价格
     */
    public static final void setShelfShowPrice(TextView tvPrice, TextView subPrice, double effectPrice, double marketPrice, boolean visible) {
        Intrinsics.checkNotNullParameter(tvPrice, "tvPrice");
        INSTANCE.setPrice(tvPrice, subPrice, effectPrice, marketPrice, visible);
    }

    public  final void  setPrice(TextView tvPrice, TextView subPrice, double effectPrice, double marketPrice, boolean visible) {
        Intrinsics.checkNotNullParameter(tvPrice, "tvPrice");
        // Variant A: a valid effect price shows in c_ff2a2a with the market price below it;
        // otherwise the market price shows alone in c_19c0b3.
        if (isAPrice()) {
            if (PriceFormatter.isValidPrice(effectPrice)) {
                tvPrice.setTextColor(ColorUtils.getColor(R.color.c_ff2a2a));
                tvPrice.setText(PriceFormatter.formatPrice(effectPrice));
                if (subPrice != null) {
                    ViewUtils.setVisible(subPrice);
                    subPrice.setText(PriceFormatter.formatPrice(marketPrice,(String) null));
                }
            } else {
                if (visible) {
                    if (subPrice != null) {
                        // INVISIBLE keeps the sub price's layout space; GONE below removes it.
                        subPrice.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ViewUtils.setGone(subPrice);
                }
                tvPrice.setTextColor(ColorUtils.getColor(R.color.c_19c0b3));
                tvPrice.setText(PriceFormatter.formatPrice(marketPrice));

            }
        } else {
            // Any other variant always hides the sub price and shows one price in c_ff2a2a, the
            // effect price if valid, else the market price.
            ViewUtils.setGone(subPrice);
            tvPrice.setTextColor(ColorUtils.getColor(R.color.c_ff2a2a));
            if (PriceFormatter.isValidPrice(effectPrice)) {
                tvPrice.setText(PriceFormatter.formatPrice(effectPrice));
            } else {
                tvPrice.setText(PriceFormatter.formatPrice(marketPrice));
            }
        }
    }

    private static final String TYPE_A = "a";
}
