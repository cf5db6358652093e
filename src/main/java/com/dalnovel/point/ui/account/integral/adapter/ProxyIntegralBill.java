/*
 * Row proxy that draws one IntegralBillData ledger entry inside the multi-type list adapter.
 * isForViewType both claims IntegralBillData items and stores the adapter's item list.
 * onBindViewHolder then uses that list to hide the divider under the last row. The amount is shown
 * with a sign prefix and colour picked from the entry's type string. The time is shown as a
 * formatted date.
 */
package com.dalnovel.point.ui.account.integral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.account.entity.IntegralBillData;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.DateUtils;

import java.util.List;

public class ProxyIntegralBill extends BaseRecyclerAdapter2<ProxyIntegralBill.ViewHolder, IntegralBillData> {
    /**
     * Set by isForViewType, so it stays null until the adapter has asked this proxy about at least
     * one position.
     */
    private List<Object> mItems;


    public ProxyIntegralBill(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.p_item_integral_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(IntegralBillData item, int position, ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // Without the list, the divider keeps whatever visibility the recycled view had.
        if (mItems != null) {
            // For example, with 5 items only position 4 loses its divider; setting VISIBLE in the
            // else branch undoes a GONE left on a recycled view.
            if (position == mItems.size() - 1) {
                holder.v_item_bill_line.setVisibility(View.GONE);
            } else {
                holder.v_item_bill_line.setVisibility(View.VISIBLE);
            }
        }
        // "+" shows a blue "+ n", "-" shows a dark "- n", and any other value shows the bare
        // amount in the dark colour.
        String symbol = item.getLogTypeStr();
        if ("+".equals(symbol)) {
            holder.tv_item_integral_bill_amount.setText("+ " + item.getLogCoin());
            holder.tv_item_integral_bill_amount.setTextColor(getContext().getResources().getColor(R.color.color_blue_86B3DE));
        } else if ("-".equals(symbol)) {
            holder.tv_item_integral_bill_amount.setText("- " + item.getLogCoin());
            holder.tv_item_integral_bill_amount.setTextColor(getContext().getResources().getColor(R.color.color_black_333333));
        } else {
            holder.tv_item_integral_bill_amount.setText(item.getLogCoin());
            holder.tv_item_integral_bill_amount.setTextColor(getContext().getResources().getColor(R.color.color_black_333333));
        }
        holder.tv_item_integral_bill_name.setText(item.getLogEventName());
        // The log time is in seconds; the 1000L literal makes the product a long, so a value such
        // as 1700000000 does not overflow int when converted to milliseconds.
        holder.tv_item_integral_bill_time.setText(DateUtils.formatDate(item.getLogTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Storing the list here is what makes the last-row check in onBindViewHolder possible.
        mItems = items;
        return items.get(position) instanceof IntegralBillData;
    }


    class ViewHolder extends BaseViewHolder2 {
        @BindView(R2.id.tv_item_integral_bill_name)
        TextView tv_item_integral_bill_name;
        @BindView(R2.id.tv_item_integral_bill_time)
        TextView tv_item_integral_bill_time;
        @BindView(R2.id.tv_item_integral_bill_amount)
        TextView tv_item_integral_bill_amount;
        @BindView(R2.id.v_item_bill_line)
        View v_item_bill_line;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
