/*
 * Renders the Integer rows of the coupon list as a one-line label: 0 shows the available text in
 * the primary colour, and any other value shows the unavailable text in the title colour.
 */
package com.dalnovel.point.ui.cart.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;

import java.util.List;
import com.dalnovel.point.R;

/**
 * Typed on Integer, so a bare status number in the item list is the whole model for its row.
 */
public class ProxyOrderCouponStatus extends BaseRecyclerAdapter2<ProxyOrderCouponStatus.ViewHolder, Integer> {
    public ProxyOrderCouponStatus(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflater()
                .inflate(R.layout.item_order_coupon_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Integer data, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(data, position, viewHolder);
        // data is unboxed for this comparison, so a null item would throw; only 0 counts as
        // available, matching the status 0 convention of the coupon cards.
        if (data == 0) {
            viewHolder.tvOrderCouponStatus.setText(R.string.coupon_available);
            viewHolder.tvOrderCouponStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            viewHolder.tvOrderCouponStatus.setText(R.string.coupon_unavailable);
            viewHolder.tvOrderCouponStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.text_title));
        }
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Any Integer in the list becomes a status row, so no other kind of row in the shared list
        // may be an Integer.
        return items.get(position) instanceof Integer;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_order_coupon_status)
        TextView tvOrderCouponStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
