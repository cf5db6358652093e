/*
 * Recycler adapter that shows one row per installment option: a label with the count and rate, and
 * a per-month amount. The row at the selected position is highlighted. The host sets the selection
 * and, optionally, the currency, and every bind reads both. A missing currency is filled once from
 * the app configuration and then kept.
 */
package com.dalnovel.point.ui.cart.querycard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.NumberUtils;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;

import java.util.List;

public class AdapterDLocalByStages extends BaseRecyclerAdapter<AdapterDLocalByStages.ViewHolder, DlocalStagingBean> {

    /**
     * Starts at 0, so the first row is highlighted until another position is set.
     */
    private int selectedPosition;

    private String currency;

    private Context context;

    public AdapterDLocalByStages(Context context, List<DlocalStagingBean> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Redraws every row, so both the old and the new highlighted rows swap backgrounds.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh rows, so rows already bound show the new currency only after they are
     * rebound.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_dlocal_by_stages, parent, false));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        DlocalStagingBean dlocalStagingBean = getList().get(position);
        // A null or empty currency is replaced from AppConfig2 and stored in the field, so later
        // binds skip the lookup.
        if (StringUtils.isEmpty(currency))
            currency = AppConfig2.getInstance().getCurrency();
        // The rate is multiplied by 100 to show as a percent. For example, 3 installments at rate
        // 0.05 read as 3X @, then 5, then a percent sign; the exact digits depend on
        // NumberUtils.multiply.
        String text = dlocalStagingBean.getInstallments() + "X @" + NumberUtils.multiply(dlocalStagingBean.getInstallmentRate(), 100.0) + "%";
        holder.tv_item_dlocal_by_stages_text.setText(text);
        holder.tvAboutMonth.setText("＄" + currency + " " + dlocalStagingBean.getInstallmentAmount() + "/Month");

        // Only the row whose position equals selectedPosition gets the first drawable, and every
        // other row gets the second, so a reused holder never keeps an old highlight.
        holder.rll_item_dlocal_by_stages.setBackground(
                ContextCompat.getDrawable(context, selectedPosition == position ? R.drawable.chic_cltfe9740_13 :
                        R.drawable.chic_cltfe5722_13));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.rll_item_dlocal_by_stages)
        ConstraintLayout rll_item_dlocal_by_stages;

        @BindView(R.id.tv_item_dlocal_by_stages_text)
        TextView tv_item_dlocal_by_stages_text;

        @BindView(R.id.tvAboutMonth)
        TextView tvAboutMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
