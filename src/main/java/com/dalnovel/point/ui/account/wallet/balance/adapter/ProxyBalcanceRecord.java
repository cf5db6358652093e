/*
 * Draws one row of the balance-record list. isForViewType claims the list positions that hold
 * BalanceRecordData, onCreateViewHolder inflates item_balance_record into a ViewHolder that
 * ButterKnife binds, and onBindViewHolder fills in the time, type, description and amount. The
 * sign string of each record sets the amount's prefix, its colour and the type label.
 */
package com.dalnovel.point.ui.account.wallet.balance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.BalanceRecordData;

import java.util.List;

/**
 * 余额记录
 */
public class ProxyBalcanceRecord extends BaseRecyclerAdapter2<ProxyBalcanceRecord.ViewHolder, BalanceRecordData> {
    /**
     * Holds the list from the latest isForViewType call.
     */
    private List<Object> items;

    public ProxyBalcanceRecord(Context context) {
        super(context);
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tv_item_balance_time)
        TextView tv_item_balance_time;//记录创建时间
        @BindView(R.id.tv_item_balance_type)
        TextView tv_item_balance_type;//加+；减-
        @BindView(R.id.tv_item_balance_details)
        TextView tv_item_balance_details;//记录描述
        @BindView(R.id.tv_item_balance_amount)
        TextView tv_item_balance_amount;//金额

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_balance_record, parent, false));
    }

    @Override
    public boolean isForViewType(List<Object> items, int pos) {
        this.items = items;
        // The row type depends only on the item's class, so this returns false for any item that
        // is not a BalanceRecordData.
        return items.get(pos) instanceof BalanceRecordData;
    }

    @Override
    public void onBindViewHolder(BalanceRecordData item, int pos, ViewHolder holder) {
        super.onBindViewHolder(item, pos, holder);
       // The currency symbol is looked up once and then used by every formatPrice branch below.
       String currencySigning = PriceFormatter.getCurrencySymbol(item.getCurrency());
        String type = item.getLogTypeStr();
        // A "+" record shows "+ " before the amount in green with the add label. A "-" record
        // shows "- " in grey with the reduce label. Any other value, null included, shows the
        // plain amount in grey with an empty type label.
        if ("+".equals(type)) {
            holder.tv_item_balance_amount.setText("+ " + PriceFormatter.formatPrice(item.getLogBalance(),currencySigning));
            holder.tv_item_balance_amount.setTextColor(getContext().getResources().getColor(R.color.color_13CB93));
            holder.tv_item_balance_type.setText(getContext().getString(R.string.balance_add));
        } else if("-".equals(type)) {
            holder.tv_item_balance_amount.setText("- " + PriceFormatter.formatPrice(item.getLogBalance(), currencySigning));
            holder.tv_item_balance_amount.setTextColor(getContext().getResources().getColor(R.color.color_5C5C5C));
            holder.tv_item_balance_type.setText(getContext().getString(R.string.balance_reduce));
        } else {
            holder.tv_item_balance_amount.setText(PriceFormatter.formatPrice(item.getLogBalance(), currencySigning));
            holder.tv_item_balance_type.setText("");
            holder.tv_item_balance_amount.setTextColor(getContext().getResources().getColor(R.color.color_5C5C5C));
        }
        holder.tv_item_balance_details.setText(item.getLogEventName());
        // getLogTime is multiplied by 1000L, which turns seconds into milliseconds in long
        // arithmetic, before it is formatted as day/month/year.
        holder.tv_item_balance_time.setText(DateUtils.formatDate(item.getLogTime() * 1000L,"dd/MM/yyyy"));
    }
}
