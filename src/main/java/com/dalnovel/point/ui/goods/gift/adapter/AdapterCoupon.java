/*
 * RecyclerView adapter that shows a list of coupons, one item_couponpage row each, with the coupon
 * rule's currency in one TextView and its free price in another.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.goods.gift.bean.CouponCodeRuleBean;
import com.dalnovel.point.ui.goods.gift.bean.CouponInfoBean;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterCoupon extends BaseRecyclerAdapter<AdapterCoupon.ViewHolder, CouponInfoBean> {
    public AdapterCoupon(Context context, List<CouponInfoBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_couponpage, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each item is expected to carry a coupon rule, since its fields are read directly.
        CouponCodeRuleBean couponInfo = getList().get(position).getCouponCodeRule();
        holder.symbolTv.setText(couponInfo.getCurrency());
        DecimalFormat myformat = new DecimalFormat("0.00");
        // Double.valueOf converts the free price and intValue drops the fraction, truncating
        // toward zero, so 12.99 is shown as "12".
        int value = Double.valueOf(couponInfo.getFreePrice()).intValue();
        holder.priceTv.setText(value + "");
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.symbol_tv)
        TextView symbolTv;

        @BindView(R.id.price_tv)
        TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills symbolTv and priceTv through the generated binding
            // class before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
