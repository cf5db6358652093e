/*
 * Renders the CategoryThirdAdBean items of the mixed list as banners of ad slides that loop on
 * their own. Each bean's ad list goes to a CategoryAdBannerImageAdapter, together with the click
 * listener given at construction.
 */
package com.dalnovel.point.ui.category.main.adapter;

import com.dalnovel.point.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseRecyclerAdapter2;
import com.dalnovel.point.OnAdItemListener;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdAdBean;
import com.dalnovel.point.ui.category.main.entity.CategoryThirdChildBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class ProxyCategoryAd extends BaseRecyclerAdapter2<ProxyCategoryAd.ViewHolder, CategoryThirdAdBean> {
    private OnAdItemListener<CategoryThirdChildBean> itemClickListener;

    public ProxyCategoryAd(Context context, OnAdItemListener<CategoryThirdChildBean> clickListener) {
        super(context);
        this.itemClickListener = clickListener;
    }

    class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.banner)
        Banner banner;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(getInflater().inflate(R.layout.item_category_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryThirdAdBean item, int position, ViewHolder viewHolder) {
        super.onBindViewHolder(item, position, viewHolder);
        // Every bind builds a new indicator and a new slide adapter from the item's ad list, so a
        // recycled holder shows the new item's ads. The banner advances every 3500 ms, that is 3.5
        // seconds.
        viewHolder.banner.isAutoLoop(true).setLoopTime(3500L).setIndicator(new CircleIndicator(getContext())).setAdapter(new CategoryAdBannerImageAdapter(item.getAdList(), this.itemClickListener));
    }

    @Override
    public boolean isForViewType(List<Object> data, int position) {
        // Claims a position only when its item is a CategoryThirdAdBean, leaving other item types
        // for the other proxies.
        return data.get(position) instanceof CategoryThirdAdBean;
    }
}
