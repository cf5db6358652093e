/*
 * Renders the product-parameters row for any item that is a List and wires that row's "more info"
 * area to the click listener shared by the detail screen. The row's content comes from the layout,
 * since binding here only sets the listener.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsPatternBean;

import java.util.List;

public class ProxyGoodsParams extends BaseRecyclerAdapter2<ProxyGoodsParams.ViewHolder, List<GoodsPatternBean>> {
    private View.OnClickListener clickListener;

    public ProxyGoodsParams(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_goods_parameter, parent, false));
    }

    @Override
    public void onBindViewHolder(List<GoodsPatternBean> item, int position, ProxyGoodsParams.ViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // The listener is the one passed to GoodsDetailAdapter, so the screen tells this tap apart
        // by the clicked view.
        holder.clMoreInfo.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // Any List instance matches here whatever its element type, because generic types are not
        // checked at runtime.
        return items.get(position) instanceof List;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cl_more_info)
        ConstraintLayout clMoreInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills clMoreInfo through the matching generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
