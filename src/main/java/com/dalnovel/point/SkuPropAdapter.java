/*
 * The list adapter holds the rows, while all drawing and selection state live in one
 * GoodsDetailSkuAdapter registered as its proxy. The getters read straight from that proxy.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.data.goods.entity.SkuPropBean;
import com.dalnovel.point.data.goods.entity.SkuPropListBean;
import com.dalnovel.point.ui.goods.details.adapter.GoodsDetailSkuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SKU dialog's list of property rows (colour, size...): each row is drawn by the goods detail
 * SKU row proxy, which also keeps the chosen value per key and the values still open.
 */
public class SkuPropAdapter extends BaseListAdapter2<Object> {

    private final GoodsDetailSkuAdapter rows;

    public SkuPropAdapter(Context context, List<Object> list, View.OnClickListener listener) {
        super(context, list);
        // The listener given here receives the value clicks of every row.
        rows = new GoodsDetailSkuAdapter(context, false, listener);
        // Registering with the base adapter's proxy manager is what lets the proxy draw the rows.
        proxyManager.addProxy(rows);
    }

    public HashMap<Integer, SkuPropBean> getSelectedProps() {
        return rows.getSelectedSkuMap();
    }

    public List<Long> getSelectedIds() {
        return rows.getSelectedValueIds();
    }

    public void setData(List<SkuPropListBean> data) {
        // The rows are copied into a List<Object> because setList takes that type; a null list is
        // passed on as null.
        setList(data == null ? null : new ArrayList<>(data));
    }
}
