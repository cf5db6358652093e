/*
 * Binds coupon beans to item_pay_coupon rows. Each row shows the coupon name and its real discount
 * amount. The amount is formatted either as a price or as a plain amount, chosen by a flag.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.cart.entity.CouponBean;

public final class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private boolean showRealAmount;

    public CouponAdapter() {
        // The two nulls and the 2 are passed straight through to BaseQuickAdapter.
        super(R.layout.item_pay_coupon, null);
    }

    /**
     * The flag is read each time a row is bound, so rows already bound keep their text until they
     * are bound again.
     */
    public final void setShowRealAmount(boolean showRealAmount) {
        this.showRealAmount = showRealAmount;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {
        holder.setText(R.id.tvCouponMoneyDescription,item.getUserCoupon().getCouponName());
        // Both branches convert the same real discount value to a double; only the formatter
        // differs.
        holder.setText(R.id.tvCouponMoneyAmount,
                showRealAmount? PriceFormatter.formatPrice(NumberUtils2.toDouble(item.getRealDiscountAmount()))
                        :PriceFormatter.formatAmountPlain(NumberUtils2.toDouble(item.getRealDiscountAmount()))
        );

    }
}
