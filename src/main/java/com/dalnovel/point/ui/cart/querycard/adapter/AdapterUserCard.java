/*
 * Recycler adapter that lists saved cards. It shows each masked number, marks one selected row
 * with a check icon and a border, and reports taps to a listener with the row's position and
 * record id. A cap can limit how many rows getItemCount exposes, and changing either the cap or
 * the selection redraws every row. A tap only notifies the listener; the highlight moves only when
 * setSelectedPosition is called.
 */
package com.dalnovel.point.ui.cart.querycard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import com.dalnovel.point.R;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AdapterUserCard extends BaseRecyclerAdapter<AdapterUserCard.ViewHolder, QueryCardBean> {

    private OnItemClickListener itemClickListener;
    /**
     * Applies only while limitEnabled is true; it is 2 unless setLimit supplies another value.
     */
    private int maxCount = 2;
    private boolean limitEnabled;
    /**
     * -1 matches no position, so no row is highlighted at first.
     */
    private int selectedPosition = -1;
    private Context context;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public AdapterUserCard(Context context, List<QueryCardBean> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Shortcut that always uses a cap of 2, overwriting any cap set earlier through setLimit.
     */
    public void setLimitEnabled(boolean limitEnabled) {
        setLimit(limitEnabled, 2);
    }

    public void setLimit(boolean limitEnabled, int maxCount) {
        this.limitEnabled = limitEnabled;
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_user_card, parent, false));
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        if (LanguageManager.getInstance().getLanguageId() == 1 ||
                LanguageManager.getInstance().getLanguageId() == 5) {
            // For these language types the masked number is shown with its trailing part first
            String cardNo = getList().get(position).getCardNo();
            // Requires at least one '*' in the number. For 4111****1234, front is 4111 and end is
            // 1234, so the row shows 1234****4111. Anything between the first and last asterisk
            // becomes exactly four asterisks.
            int index = cardNo.indexOf("*");
            String front = cardNo.substring(0, index);
            int last = cardNo.lastIndexOf("*");
            String end = cardNo.substring(last + 1, cardNo.length());
            holder.tvCardNo.setText(end + "****" + front);
        } else {
            holder.tvCardNo.setText(getList().get(position).getCardNo());
        }
        // Each branch sets both the icon and the background, so a reused holder never keeps a
        // previous row's look.
        if (position == selectedPosition) {
            holder.ivProtocol.setImageDrawable(context.getResources().getDrawable(R.drawable.chic_icon_user_card_select));
            holder.rlContainer.setBackground(ContextCompat.getDrawable(context,R.drawable.chic_cltfe5722_border));
        } else {
            holder.ivProtocol.setImageDrawable(context.getResources().getDrawable(R.drawable.chic_icon_user_card_unselect));
            holder.rlContainer.setBackground(ContextCompat.getDrawable(context,R.drawable.it_bg_ffffff_border_e6e6e6_radius4));
        }
        // The position is captured at bind time, and the listener must be set before the first
        // tap. The analytics call runs after the host callback returns.
        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onItemClick(position, getList().get(position).getRecId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // With the cap on, 5 cards show as 2 rows. With it off, or with 2 or fewer cards, the full
        // list size is returned.
        if (limitEnabled && super.getItemCount() > maxCount) {
            return maxCount;
        }
        return super.getItemCount();
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tvCardNo)
        TextView tvCardNo;

        @BindView(R.id.ivProtocol)
        ImageView ivProtocol;

        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * recId comes from QueryCardBean.getRecId, not from cardId.
         */
        void onItemClick(int position, int recId);
    }
}
