/*
 * Binds each recharge order to one row of the records list: time, order number, prices in the
 * order's currency, payment method, a status label with an action button, and an optional id row.
 * convert fills the plain text fields and then calls bindStatus, which picks the status styling
 * and which action the button offers from the order's state flags.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.ui.recharge.bean.RechargeOrderBean;

import java.util.Arrays;

public final class RechargeRecordsAdapter extends BaseQuickAdapter<RechargeOrderBean.OrderBean, BaseViewHolder> {

    public static final Companion Companion = new RechargeRecordsAdapter.Companion(null);
    private final Context context;

    public RechargeRecordsAdapter(Context mContext) {
        super(R.layout.adapter_recharge_record, null);
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.context = mContext;
    }

    private void bindStatus(TextView statuesTextView, TextView open, RechargeOrderBean.OrderBean data) {
        // Made visible first because rows are recycled and the last branch may have hidden it. The
        // three middle branches rely on this reset.
        statuesTextView.setVisibility(View.VISIBLE);
        // States are tested in order and the first true one wins. The button tag records its
        // action: 1 re-apply, 3 get code, 2 pay.
        if (data.isRefunded() || data.isPayFailed() || data.isCanceled() || data.isHaGoRechargeSuccess()) {
            statuesTextView.setText(data.getStatuesContent(getContext()));
            statuesTextView.setVisibility(View.VISIBLE);
            statuesTextView.setTextColor(ColorUtils.getColor(R.color.pause_hint_text_color));
            open.setText(getContext().getString(R.string.action_re_apply));
            open.setTag(1);
            open.setVisibility(View.VISIBLE);
            open.setSelected(false);
            open.setTextColor(ColorUtils.getColor(R.color.theme_text_color));
        } else if (data.isPaySuccessWithCode()) {
            statuesTextView.setText(data.getStatuesContent(getContext()));
            statuesTextView.setTextColor(ColorUtils.getColor(R.color.theme_text_color));

            open.setText(getContext().getString(R.string.action_get_code));
            open.setVisibility(View.VISIBLE);
            open.setSelected(false);
            open.setTag(3);
            open.setTextColor(ColorUtils.getColor(R.color.theme_text_color));
        } else if (data.isPaying()) {
            statuesTextView.setText(data.getStatuesContent(getContext()));
            statuesTextView.setTextColor(ColorUtils.getColor(R.color.itemTextHintColor));
            // While payment is in progress, no action is offered, so the button is hidden.
            open.setVisibility(View.GONE);
        } else if (data.isUnPayed()) {
            statuesTextView.setText(data.getStatuesContent(getContext()));
            statuesTextView.setTextColor(ColorUtils.getColor(R.color.itemTextHintColor));
            open.setText(getContext().getString(R.string.action_to_pay));
            open.setVisibility(View.VISIBLE);
            // Only this branch sets the button selected, with white text. The other branches clear
            // the selected flag so a recycled row does not keep it.
            open.setSelected(true);
            open.setTag(2);
            open.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            // 其他情况
            statuesTextView.setVisibility(View.GONE);
            open.setVisibility(View.GONE);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, RechargeOrderBean.OrderBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Add time is in seconds and is scaled to milliseconds before formatting, so 60 becomes
        // 60000.
        holder.setText(R.id.txt_time, DateUtils.formatDate(item.getAddTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));


        TextView orderSn = (TextView) holder.getView(R.id.txt_order_sn);
        // The label string and the order number are joined with a single space.
        String format2 = String.format("%s %s", Arrays.copyOf(new Object[]{getContext().getString(R.string.recharge_hint_order_sn), item.getOrderSn()}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        orderSn.setText(format2);


        // One currency symbol is looked up per row and reused for both the denomination and the
        // paid amount.
        String currencySymbol = PriceFormatter.getCurrencySymbol(item.getCurrency());
        holder.setText(R.id.txt_name, PriceFormatter.formatPrice(item.getDenomination().doubleValue(), currencySymbol));


        holder.setText(R.id.txt_recharge_amount, PriceFormatter.formatPrice(item.getOrderAmount().doubleValue(), currencySymbol));
        TextView textView2 = (TextView) holder.getView(R.id.txt_pay_method_hint);
        // Produces the pay-method label followed by a space and a colon.
        String format5 = String.format("%s %s", Arrays.copyOf(new Object[]{getContext().getString(R.string.pay_method), ":"}, 2));
        Intrinsics.checkNotNullExpressionValue(format5, "format(format, *args)");
        textView2.setText(format5);

        TextView payMethod = (TextView) holder.getView(R.id.txt_pay_method);

        String format6 = String.format("%s %s", Arrays.copyOf(new Object[]{item.getCatName(), ":"}, 2));
        Intrinsics.checkNotNullExpressionValue(format6, "format(format, *args)");
        payMethod.setText(format6);

        TextView statuesTextView = (TextView) holder.getView(R.id.txt_statues);
        TextView opnView = (TextView) holder.getView(R.id.btn_order);
        bindStatus(statuesTextView, opnView, item);

        Integer channelId = item.getChannelId();
        // The id row appears only for channel 2 with a non-empty id. A null channel, any other
        // channel or an empty id hides it. setGone with false shows the view.
        if (channelId != null && channelId.intValue() == 2 && StringUtils.isNotEmpty(item.getHaGoId())) {
            holder.setText(R.id.txt_point_id, item.getHaGoId());
            holder.setGone(R.id.ll_point_no, false);
        } else {
            holder.setGone(R.id.ll_point_no, true);
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
