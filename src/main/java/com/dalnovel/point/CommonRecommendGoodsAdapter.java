/*
 * Recommended-goods list adapter that hands its row behaviour to one
 * ProxyCommonRecommendGoodsAdapter, which it registers with the base class's proxy manager. The
 * click listener, the tracking tags and the video-player lookup all forward to that proxy, which
 * the constructor builds from the add-to-cart listener and the source JSON string.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.home.search.result.adapter.ProxyCommonRecommendGoodsAdapter;
import com.dalnovel.point.widget.view.MyJzvdvideoPlay;

import java.util.List;

public class CommonRecommendGoodsAdapter extends BaseListAdapter2 {
    private ProxyCommonRecommendGoodsAdapter adapter;

    public CommonRecommendGoodsAdapter(Context context, List<GoodsBean> lists, final View.OnClickListener addCartListener, String originJsonInfo) {
        super(context, lists);
        adapter = new ProxyCommonRecommendGoodsAdapter(context, addCartListener, originJsonInfo);
        proxyManager.addProxy(adapter);
    }

    public void setOnItemClickListener(ProxyCommonRecommendGoodsAdapter.OnRecommendClickListener onItemClickListener) {
        adapter.setRecommendClickListener(onItemClickListener);
    }

    public void setTags(String sourceTag, String secondaryTag, String thirdTag, String fourthTag) {
        adapter.setTags(sourceTag, secondaryTag, thirdTag, fourthTag);
    }

    public MyJzvdvideoPlay getVideoPlayer(int position) {
        // Returns whatever player the proxy holds for that list position.
        return adapter.getVideoPlayer(position);
    }
}
