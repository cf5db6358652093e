/*
 * List adapter for gift goods that registers a ProxyGiftGoods on the base class's proxyManager,
 * which renders each GoodsBean row.
 */
package com.dalnovel.point.ui.goods.gift.adapter;

import android.content.Context;

import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class GiftGoodsListAdapter extends BaseListAdapter2<GoodsBean> {

    public GiftGoodsListAdapter(Context context, List<GoodsBean> list) {
        super(context, list);
        proxyManager.addProxy(new ProxyGiftGoods(context));
    }
}
