/*
 * Shows one SKU tips row with an info line, a tips line and a divider between them. Each bind
 * shows a line only when its text is non-empty and shows the divider only when both are shown. It
 * also collapses the container's top margin when the row has no text, so an empty row adds no gap.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.goods.details.model.SkuTipsBean;

import java.util.List;

public class SkuTipsAdapter extends BaseRecyclerAdapter2<SkuTipsAdapter.SkuTipsViewHolder, SkuTipsBean> {

    public SkuTipsAdapter(Context context) {
        super(context);
    }

    @Override
    public SkuTipsViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflater().inflate(R.layout.vh_sku_tip, parent, false);
        return new SkuTipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkuTipsBean data, int position, SkuTipsViewHolder holder) {
        super.onBindViewHolder(data, position, holder);

        // Visibility is set on every bind so a recycled holder does not keep lines from an earlier
        // item. Null and empty text count alike as empty.
        holder.tvSkuInfo.setVisibility(TextUtils.isEmpty(data.getSkuInfo()) ? View.GONE : View.VISIBLE);
        holder.tvSkuTips.setVisibility(TextUtils.isEmpty(data.getTips()) ? View.GONE : View.VISIBLE);
        // With info "Red, M" and no tips, only the info line shows and the divider is hidden.
        holder.vLine.setVisibility((!TextUtils.isEmpty(data.getSkuInfo()) && !TextUtils.isEmpty(data.getTips())) ?
                View.VISIBLE : View.GONE);

        holder.tvSkuInfo.setText(data.getSkuInfo());
        holder.tvSkuTips.setText(data.getTips());

        // The cast assumes the container sits in a LinearLayout. The margin is changed on the
        // existing params object and takes effect at the next layout pass.
        LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) holder.llSkuTip.getLayoutParams();
        if(TextUtils.isEmpty(data.getSkuInfo()) && TextUtils.isEmpty(data.getTips())){
            // If both texts are empty the margin is 0, otherwise 8 dp, which is 24 px at density
            // 3.
            llParam.topMargin = 0;
        }else{
            llParam.topMargin = SizeUtils.dp2px(8);
        }

    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof SkuTipsBean;
    }

    class SkuTipsViewHolder extends BaseViewHolder2 {
        @BindView(R.id.tvSkuInfo)
        TextView tvSkuInfo;
        @BindView(R.id.tvSkuTips)
        TextView tvSkuTips;
        @BindView(R.id.llSkuTip)
        LinearLayout llSkuTip;
        @BindView(R.id.vLine)
        View vLine;

        public SkuTipsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
