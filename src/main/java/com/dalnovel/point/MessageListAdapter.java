/*
 * Shows a list of messages in a RecyclerView, one MessageViewHolder per MessageListBean, and hands
 * row clicks to the AdEventListener given at construction. setItems swaps in the list and
 * refreshes the whole view; until it is called, the adapter reports no rows. bind lays out a row
 * in one of two ways. With a title, it shows the title and, for unread messages, a title bar.
 * Without a title, it shows a divider for unread messages and a right arrow beside the date.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.data.message.entity.MessageListBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public final class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {
    private Context context;
    /**
     * Held by reference rather than copied, so changes made to the list elsewhere appear only
     * after a notify call.
     */
    private ArrayList<MessageListBean> items;
    private AdEventListener<MessageListBean> onItemClick;

    public MessageListAdapter(Context mContext, AdEventListener<MessageListBean> mIOnItemClick) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mIOnItemClick, "mIOnItemClick");
        context = mContext;
        onItemClick = mIOnItemClick;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public final void setItems(ArrayList<MessageListBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public MessageListAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(R.layout.item_message_list, parent, false)");
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageListAdapter.MessageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null list or a null entry leaves the holder unbound, and it keeps whatever it showed
        // before.
        ArrayList<MessageListBean> arrayList = this.items;
        if (arrayList != null) {
            MessageListBean bean = arrayList.get(position);
            if (bean != null) {
                holder.bind(position, bean);
            }
        }
    }

    public final AdEventListener<MessageListBean> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until setItems has been called.
        ArrayList<MessageListBean> arrayList = this.items;
        if (arrayList != null) {
            Intrinsics.checkNotNull(arrayList);
            return arrayList.size();
        }
        return 0;
    }

    /**
     * Looks up its five views once when it is created; bind only sets their content and
     * visibility.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        private View titleBar;
        private TextView titleView;
        private TextView dateView;
        private TextView contentView;
        private View contentDivider;

        public MessageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View vTitle = itemView.findViewById(R.id.vTitle);
            Intrinsics.checkNotNullExpressionValue(vTitle, "itemView.findViewById(R.id.vTitle)");
            this.titleBar = vTitle;
            View tvTitle = itemView.findViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "itemView.findViewById(R.id.tvTitle)");
            this.titleView = (TextView) tvTitle;
            View tvContent = itemView.findViewById(R.id.tvContent);
            Intrinsics.checkNotNullExpressionValue(tvContent, "itemView.findViewById(R.id.tvContent)");
            this.contentView = (TextView) tvContent;
            View vContent = itemView.findViewById(R.id.vContent);
            Intrinsics.checkNotNullExpressionValue(vContent, "itemView.findViewById(R.id.vContent)");
            this.contentDivider = vContent;
            View tvDate = itemView.findViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(tvDate, "itemView.findViewById(R.id.tvDate)");
            this.dateView = (TextView) tvDate;
        }

        @SensorsDataInstrumented
        private static final void handleItemClick(MessageListAdapter adapter, int position, MessageListBean bean, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(bean, "$bean");
            adapter.getOnItemClick().onItemClick(it, position, 0, bean);
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

        /**
         * An isRead of 0 counts as unread and shows the title bar or divider with the normal title
         * colour; any other value hides them and uses the light colour.
         */
        public final void bind(int position, MessageListBean bean) {
            Intrinsics.checkNotNullParameter(bean, "bean");
            TextView textView = this.titleView;
            CharSequence title = bean.getTitle();
            // A null or empty title hides the title view.
            textView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
            CharSequence title2 = bean.getTitle();
            if (title2 == null || title2.length() == 0) {
                // Without a title, the divider marks unread messages in place of the title bar,
                // and the title bar is hidden.
                this.contentDivider.setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
                this.titleBar.setVisibility(View.GONE);
            } else {
                this.titleView.setText(bean.getTitle());
                this.contentDivider.setVisibility(View.GONE);
                this.titleBar.setVisibility(bean.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            }
            // gmtCreated is scaled by 1000 before it is formatted as day/month/year with 24-hour
            // time, so 60 becomes 60000.
            this.dateView.setText(DateUtils.formatDate(bean.getGmtCreated() * 1000L, "dd/MM/yyyy HH:mm:ss"));
            CharSequence title3 = bean.getTitle();
            // The right arrow appears at the end of the date only for rows without a title; titled
            // rows get no drawable, which clears one left from an earlier bind.
            this.dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    title3 == null || title3.length() == 0 ? R.drawable.ic_arrow_right_small_new : 0, 0);
            this.contentView.setText(bean.getContent());
            this.titleView.setTextColor(com.blankj.utilcode.util.ColorUtils
                    .getColor(bean.getIsRead() == 0 ? R.color.text_normal : R.color.text_light));
            MessageListAdapter adapter = MessageListAdapter.this;
            // The listener captures the position and bean from this bind and is replaced on every
            // rebind.
            this.itemView.setOnClickListener((clicked) -> {
                handleItemClick(adapter, position, bean, clicked);
            });
        }
    }
}
