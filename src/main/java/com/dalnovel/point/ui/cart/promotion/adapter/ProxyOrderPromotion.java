/*
 * Row delegate for PromotionBean items. isForViewType claims every position that holds a
 * PromotionBean. onCreateViewHolder inflates the row layout, and onBindViewHolder writes the
 * promotion's name into that row.
 */
package com.dalnovel.point.ui.cart.promotion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;

import java.util.List;

public class ProxyOrderPromotion extends BaseRecyclerAdapter2<ProxyOrderPromotion.ViewHolder, PromotionBean> {

    public ProxyOrderPromotion(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // The row is inflated with attachToRoot set to false: parent only supplies layout params,
        // and the RecyclerView attaches the row itself.
        View view = getInflater().inflate(R.layout.item_order_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionBean entity, int position, ViewHolder holder) {
        // The base binding runs first, then the promotion name is set.
        super.onBindViewHolder(entity, position, holder);
       holder.tv_promotion.setText(entity.getPromotionName());
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        // The type check is what routes PromotionBean entries to this delegate.
        return items.get(position) instanceof PromotionBean;
    }

    class ViewHolder extends BaseViewHolder2 {

        @BindView(R2.id.tv_promotion)
        TextView tv_promotion;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_promotion from the generated binding for this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
