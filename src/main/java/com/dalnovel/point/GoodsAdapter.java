package com.dalnovel.point;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.home.search.result.adapter.ProxyCommonRecommendGoodsAdapter;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

import java.util.List;

/**
 * Goods grid of the category goods page: the common goods cell (picture or video, price, heart),
 * with the page's tracking tags and the cell's child clicks.
 */
public class GoodsAdapter extends BaseListAdapter2<GoodsBean> {
    private final ProxyCommonRecommendGoodsAdapter goodsProxy;

    public GoodsAdapter(Context context, List<GoodsBean> list, View.OnClickListener clickListener) {
        super(context, list);
        goodsProxy = new ProxyCommonRecommendGoodsAdapter(context, clickListener, "ActivityCategoryGoods");
        proxyManager.addProxy(goodsProxy);
    }

    public void addAll(List<GoodsBean> goods) {
        getList().addAll(goods);
    }

    public void setTrackParams(String sourceTag, String secondaryTag, String thirdTag, String fourthTag) {
        goodsProxy.setTags(sourceTag, secondaryTag, thirdTag, fourthTag);
    }

    public void setOnChildClickListener(ProxyCommonRecommendGoodsAdapter.OnRecommendClickListener listener) {
        goodsProxy.setRecommendClickListener(listener);
    }

    public MyJzvdvideoPlay getPlayerAt(int position) {
        return goodsProxy.getVideoPlayer(position);
    }
}
