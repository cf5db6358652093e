/*
 * Composite list adapter that mixes recommended goods, ad banners, topic blocks and list titles in
 * one list. It builds one delegate per kind and registers them with proxyManager in the order
 * goods, ads, topic, title. When String entries are shown in a staggered grid, they are stretched
 * across every column.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BaseViewHolder2;
import com.dalnovel.point.BaseListAdapter2;
import com.dalnovel.point.ui.goods.details.adapter.ProxyListTitle;

import java.util.List;

public class RecommendV3Adapter extends BaseListAdapter2 {
    private List<Object> items;
    /**
     * Delegates are created in the constructor, so setGoodsClickListener may be called any time
     * after construction.
     */
    private ProxyListTitle titleAdapter;
    private ProxyAdsAdapter adsAdapter;
    private ProxyTopicRecommendAdapter topicAdapter;
    private ProxyRecommendGoodsV3Adapter goodsAdapter;

    public void setGoodsClickListener(ProxyRecommendGoodsV3Adapter.ChildClickListener listener) {
        goodsAdapter.setChildClickListener(listener);
    }

    public RecommendV3Adapter(Context context, MvpView view, List<Object> items,
        View.OnClickListener onClickListener, String keyword) {
        super(context, items);
        this.items = items;
        goodsAdapter = new ProxyRecommendGoodsV3Adapter(context, onClickListener, keyword);
        titleAdapter = new ProxyListTitle(context);
        // The goods delegate is always put into its "maybe you like" mode for this list.
        goodsAdapter.setMaybeYouLike(true);
        adsAdapter = new ProxyAdsAdapter(context, view);
        topicAdapter = new ProxyTopicRecommendAdapter(context, view);
        proxyManager.addProxy(goodsAdapter)
            .addProxy(adsAdapter)
            .addProxy(topicAdapter)
            .addProxy(titleAdapter);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder2 holder) {
        super.onViewAttachedToWindow(holder);
        // The bounds check guards positions beyond the list held here, and only String entries,
        // which are treated as titles, are widened.
        if (ListUtils.isNotEmpty(items)
            && holder.getLayoutPosition() < items.size()
            && items.get(holder.getLayoutPosition()) instanceof String) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The full-span flag exists only for StaggeredGridLayoutManager, so other layout
            // managers leave the item unchanged.
            if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
                params.setFullSpan(true);
            }
        }
    }
}
