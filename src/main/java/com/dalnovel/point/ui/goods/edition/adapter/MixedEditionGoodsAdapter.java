/*
 * A goods list adapter that renders through one of two proxies, chosen in the constructor. With i
 * equal to 3 it uses ProxyEditionListTopAdapter; otherwise it uses
 * ProxyCommonRecommendGoodsAdapter. Only one of the two fields is ever set, so the methods below
 * check which one is present.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.BaseListAdapter2;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ui.home.search.result.adapter.ProxyCommonRecommendGoodsAdapter;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

import java.util.List;

public class MixedEditionGoodsAdapter extends BaseListAdapter2<GoodsBean> {

    private ProxyCommonRecommendGoodsAdapter recommendAdapter;
    private ProxyEditionListTopAdapter topAdapter;

    public MixedEditionGoodsAdapter(Context context, List<GoodsBean> list, View.OnClickListener onClickListener, int i) {
        super(context, list);
        // The early return means a type 3 adapter has only the top proxy, and recommendAdapter
        // stays null.
        if (i == 3) {
            ProxyEditionListTopAdapter editionTopAdapter = new ProxyEditionListTopAdapter(context, onClickListener, "Edition3");
            this.topAdapter = editionTopAdapter;
            proxyManager.addProxy(editionTopAdapter);
            return;
        }
        // The last argument is true when the configured colour value is "a" in either case. It is
        // false for any other value, including null.
        this.recommendAdapter = new ProxyCommonRecommendGoodsAdapter(context, onClickListener, "Edition", "a".equalsIgnoreCase(AppConfig.getInstance().getColorAb()));
        proxyManager.addProxy(this.recommendAdapter);
    }

    /**
     * Has no effect on a type 3 adapter, since it has no recommend proxy.
     */
    public void setItemListener(ProxyCommonRecommendGoodsAdapter.OnRecommendClickListener listener) {
        ProxyCommonRecommendGoodsAdapter proxyCommonRecommendGoodsAdapter = this.recommendAdapter;
        if (proxyCommonRecommendGoodsAdapter != null) {
            proxyCommonRecommendGoodsAdapter.setRecommendClickListener(listener);
        }
    }


    /**
     * Passes the source details to whichever proxy exists.
     */
    public void updateAttributes(String source, String sourceDetail) {
        ProxyCommonRecommendGoodsAdapter proxyCommonRecommendGoodsAdapter = this.recommendAdapter;
        if (proxyCommonRecommendGoodsAdapter != null) {
            proxyCommonRecommendGoodsAdapter.setTitleAndCategory(source, sourceDetail);
        }
        ProxyEditionListTopAdapter editionTopAdapter = this.topAdapter;
        if (editionTopAdapter != null) {
            editionTopAdapter.setSourceInfo(source, sourceDetail);
        }
    }

    /**
     * Call only on an adapter built with i other than 3, because only then is the recommend proxy
     * set.
     */
    public MyJzvdvideoPlay getVideoPlayer(int i) {
        return this.recommendAdapter.getVideoPlayer(i);
    }

}
