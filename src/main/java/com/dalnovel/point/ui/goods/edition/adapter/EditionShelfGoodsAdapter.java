/*
 * A list adapter for shelf goods. Its rendering is done by a single ProxyShelfGoods proxy, which
 * receives the context, the source string and the click listener.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class EditionShelfGoodsAdapter extends BaseListAdapter2<GoodsBean> {
    public EditionShelfGoodsAdapter(Context context, String source, List<GoodsBean> list, View.OnClickListener onClickListener) {
        super(context, list);
        proxyManager.addProxy(new ProxyShelfGoods(context, source, onClickListener));
    }
}
