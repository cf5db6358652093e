/*
 * Mixed result list that hands product items and hot-word items to two proxy adapters registered
 * on the shared proxy manager, and forwards the keyword, child clicks and video-player lookups to
 * the matching proxy.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BaseListAdapter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.goods.recommendv3.adapter.ProxyRecommendGoodsV3Adapter;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

import java.util.List;

public class SearchResultAdapter extends BaseListAdapter2 {
    /**
     * Not final, so setSearchKeyword checks it for null before use.
     */
    private ProxyRecommendHotWordsAdapter hotWordsAdapter;
    private final ProxyRecommendGoodsV3Adapter goodsAdapter;

    public SearchResultAdapter(Context context, MvpView mvpView, List<Object> nodes, View.OnClickListener onClickListener, String spmB, String spmC) {
        super(context, nodes);
        // The last argument is true only when the configured color variant equals "a", ignoring
        // case.
        goodsAdapter = new ProxyRecommendGoodsV3Adapter(context, onClickListener, "Search", spmB, spmC, "a".equalsIgnoreCase(AppConfig.getInstance().getColorAb()));
        hotWordsAdapter = new ProxyRecommendHotWordsAdapter(context, mvpView, spmC);
        proxyManager.addProxy(goodsAdapter);
        proxyManager.addProxy(hotWordsAdapter);
    }

    public void setSearchKeyword(String keyword) {
        if (hotWordsAdapter != null) {
            hotWordsAdapter.setSearchKeyword(keyword);
        }
    }

    public void setChildClickListener(ProxyRecommendGoodsV3Adapter.ChildClickListener childClickListener) {
        goodsAdapter.setChildClickListener(childClickListener);
    }

    /**
     * Delegates to the product proxy, which owns the video cells.
     */
    public MyJzvdvideoPlay getVideoPlayer(int position) {
        return goodsAdapter.getVideoPlayer(position);
    }
}
