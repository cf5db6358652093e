/*
 * Fills each row of the refund list with one RefundOrderBean. It shows the apply time, refunded
 * amount with its currency symbol, returned item count and a status label. It also shows a
 * horizontal strip of the returned goods and a details caption. Each row reuses the order-list
 * item layout and hides that layout's two action buttons. Taps on a goods thumbnail are reported
 * to an optional listener as a tap on the whole row.
 */
package com.dalnovel.point.ui.account.order.refund.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.RefundOrderBean;
import com.dalnovel.point.ui.account.order.fragment.adapter.AdapterOrderList;
import com.dalnovel.point.ui.account.order.fragment.adapter.OrderGoodsSimpleAdapter;

import java.util.List;

public class AdapterRefundList extends BaseRecyclerAdapter<AdapterRefundList.ViewHolder, RefundOrderBean> {
    private View.OnClickListener clickListener;
    /**
     * Optional, set after construction; while it is null, taps on goods thumbnails do nothing.
     */
    private AdapterOrderList.OnActionClickListener itemListener;

    public AdapterRefundList(Context context, List<RefundOrderBean> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }

    public void setItemListener(AdapterOrderList.OnActionClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ViewHolder holder = new ViewHolder(getLayoutInflater().inflate(R.layout.item_order_list, parent,
                false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's binding runs first, then the fields below overwrite the row's views.
        super.onBindViewHolder(holder, position);
        RefundOrderBean bean = getList().get(position);

        // The apply time is taken as seconds and scaled to milliseconds, e.g. 90 becomes 90000.
        // The 1000L literal makes the product a long, so large timestamps are not cut to int
        // range.
        holder.tvOrderTime.setText(DateUtils.formatDate(bean.getApplyTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
        final String currencySymbol = PriceFormatter.getCurrencySymbol(bean.getCurrency());
        holder.tvOrderTotal.setText(PriceFormatter.formatPrice(bean.getReturnAmount(), currencySymbol));
        // The count goes into the format string as text, e.g. a count of 3 fills the placeholder
        // with "3".
        holder.tvOrderCount.setText(String.format(getContext().getString(R.string.order_items_count), String.valueOf(bean.getReturnedGoodsNum())));
        setStatusText(bean, holder.tvOrderStatus);

        // Refund rows have no actions, so both buttons from the shared layout are hidden on every
        // bind.
        ViewUtils.setGone(holder.tvOrderActionLeft, holder.tvOrderActionRight);

        // A fresh goods adapter is created on each bind, so a recycled row never keeps the
        // previous bean's goods.
        BaseQuickAdapter goodsAdpater = new OrderGoodsSimpleAdapter(getContext(), 2);
        holder.rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        holder.rvGoods.setAdapter(goodsAdpater);
        goodsAdpater.setNewInstance(bean.getReturnedOrderGoodsVos());
        // The lambda ignores which thumbnail was tapped and forwards the row instead.
        goodsAdpater.setOnItemClickListener((adapter, view1, position1) -> onGoodsItemClick(holder,
                adapter, view1, position1));

        ViewUtils.setText(holder.tvOrderDetail, getContext().getString(R.string.refund_details_title));
    }

    /**
     * The row position is read when the tap happens, not when the row was bound, so it stays
     * correct after items shift.
     */
    private void onGoodsItemClick(ViewHolder holder, BaseQuickAdapter adapter, View view1, int position1) {
        if (this.itemListener != null) {
            this.itemListener.onItemClick(holder.itemView, holder.getLayoutPosition());
        }
    }

    // Shows the label for the refund status code; unknown codes leave the text unchanged
    private void setStatusText(RefundOrderBean bean, TextView textView) {
        switch (bean.getReturnedOrderStatus()) {
            case 0:
                textView.setText(R.string.refund_status_processing);
                break;
            case 1:
                textView.setText(R.string.refund_status_approved);
                break;
            case 2:
                textView.setText(R.string.refund_status_refunded);
                break;
            case 3:
                textView.setText(R.string.refund_status_closed);
                break;
            case 4:
                textView.setText(R.string.refund_status_rejected);
                break;
            case 5:
                textView.setText(R.string.refund_status_cancelled);
                break;
            default:
                break;
        }
    }

    /**
     * The fields are filled by the generated binding class during the constructor and are
     * package-visible so that class can assign them.
     */
    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_total)
        TextView tvOrderTotal;
        @BindView(R.id.tv_order_count)
        TextView tvOrderCount;
        @BindView(R.id.tv_order_action_right)
        TextView tvOrderActionRight;
        @BindView(R.id.tv_order_action_left)
        TextView tvOrderActionLeft;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.cl_container)
        ConstraintLayout clContainer;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
