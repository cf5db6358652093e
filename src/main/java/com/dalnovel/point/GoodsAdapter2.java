/*
 * Multi-type RecyclerView adapter for a goods ranking list, with load-more support. The
 * constructor registers one item provider per row kind. getItemType maps the class of each data
 * object to the number that selects its provider. onViewAttachedToWindow lets only goods cards
 * share a row in a staggered grid, while every other row spans the full width.
 */
package com.dalnovel.point;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.entity.TopRankingGoodsBean;
import com.dalnovel.point.ui.cart.main.model.CartRecommendTitleBean;
import com.dalnovel.point.ui.goods.leaderboard.model.PlaceViewBean;
import com.dalnovel.point.ui.goods.leaderboard.model.ViewAllBean;

import java.util.List;

public final class GoodsAdapter2 extends BaseProviderMultiAdapter<Object> implements LoadMoreModule{

    public static final Companion Companion = new Companion(null);

    private final Context context;

    private GoodsItemProvider rankingProvider;

    /**
     * Forwards to the goods provider created in the constructor, so this works at any time after
     * construction.
     */
    public final void setRankingListener(GoodsItemProvider.OnItemChildClickListener listener) {
        rankingProvider.setOnItemChildClickListener(listener);
    }

    private TopRankingAdapter titleProvider;

    public final TopRankingAdapter getTitleProvider() {
        return titleProvider;
    }


    public GoodsAdapter2(Context mContext) {
        super();
        Intrinsics.checkNotNull(mContext, "mContext");
        this.context = mContext;
        rankingProvider = new GoodsItemProvider();
        titleProvider = new TopRankingAdapter(mContext);
        // The adapter matches rows to providers by item view type, so the numbers returned by
        // getItemType must equal the types of these providers.
        addItemProvider((BaseItemProvider) titleProvider);
        addItemProvider((BaseItemProvider) new ViewAllItemBinder());
        addItemProvider((BaseItemProvider) new LeaderboardPlaceAdapter());
        addItemProvider((BaseItemProvider) new CartRecommendTitleAdapter());
        addItemProvider((BaseItemProvider) rankingProvider);
    }

    @Override protected int getItemType(List<?> data, int position) {
        Intrinsics.checkNotNull(data, "data");
        Object item = data.get(position);
        // Type 1 covers TopRankingGoodsBean and any class not listed, so a plain String also gets
        // 1. A PlaceViewBean gets 8 and a GoodsBean gets 10.
        int i = 1;
        if (! (item instanceof TopRankingGoodsBean)) {
            if (item instanceof PlaceViewBean) {
                i = 8;
            } else if (item instanceof ViewAllBean) {
                i = 2;
            } else if (item instanceof CartRecommendTitleBean) {
                i = 9;
            } else if (item instanceof GoodsBean) {
                i = 10;
            }
        }
        return i;
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        Intrinsics.checkNotNull(holder, "holder");
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams;
        //判断是否是瀑布流
        layoutParams = holder.itemView.getLayoutParams();
        // The layout position minus the header count gives the data index. Index 0, an empty list,
        // an index past the end or any non-GoodsBean makes the row full span. With one header,
        // layout position 3 maps to data item 2, which takes one column if it is a GoodsBean.
        if (getData().isEmpty() || holder.getLayoutPosition() - getHeaderLayoutCount() <= 0 || holder.getLayoutPosition() - getHeaderLayoutCount() >= getData().size() || ! (getData().get(holder.getLayoutPosition() - getHeaderLayoutCount()) instanceof GoodsBean)) {
            // Only staggered-grid params carry a span flag, so other layout managers are left
            // alone.
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                (((StaggeredGridLayoutManager.LayoutParams) layoutParams)).setFullSpan(true);
            }
        } else if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            (((StaggeredGridLayoutManager.LayoutParams) layoutParams)).setFullSpan(false);
        }
    }
    /**
     * Companion has no members, and the marker constructor only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
