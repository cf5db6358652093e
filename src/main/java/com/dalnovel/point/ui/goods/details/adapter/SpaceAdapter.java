/*
 * Delegate adapter that draws blank spacer rows: each SpaceModel becomes a plain View, full width,
 * as tall as its height in dp and filled with its background color.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ui.goods.details.model.SpaceModel;

import java.util.List;

public class SpaceAdapter extends BaseRecyclerAdapter2<SpaceAdapter.SpaceViewHolder, SpaceModel> {

    class SpaceViewHolder extends BaseViewHolder2 {
        public SpaceViewHolder(View itemView) {
            super(itemView);
        }
    }

    public SpaceAdapter(Context context) {
        super(context);
    }

    @Override
    public SpaceViewHolder onCreateViewHolder(ViewGroup parent) {
        // No layout is inflated; the holder wraps a bare View whose size is set at bind time.
        return new SpaceViewHolder(new View(getContext()));
    }

    @Override
    public void onBindViewHolder(SpaceModel item, int position, SpaceViewHolder holder) {
        super.onBindViewHolder(item, position, holder);
        // -1 is MATCH_PARENT; a height of 10 becomes 10dp in pixels, so 30px on a density-3
        // screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(getContext(), item.getHeight()));
        holder.itemView.setLayoutParams(layoutParams);
        holder.itemView.setBackgroundColor(item.getBgColor());
    }

    @Override
    public boolean isForViewType(List<Object> items, int position) {
        return items.get(position) instanceof SpaceModel;
    }
}
