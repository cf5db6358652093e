/*
 * Shows one mixed search list of hot-search entries, title strings and a search-history block,
 * each drawn by its own delegate. The two clickable delegates share the listener passed in.
 */
package com.dalnovel.point.ui.home.search.hot.adapter;

import android.content.Context;
import android.view.View;

import com.dalnovel.point.BaseListAdapter2;

import java.util.List;

public class HotSearchAdapter extends BaseListAdapter2 {
    private ProxyHotSearch hotSearchDelegate;
    private ProxySearchHistory searchHistoryDelegate;
    private HotSearchTitleDelegate titleDelegate;

    public HotSearchAdapter(Context context, List<Object> dataList, View.OnClickListener clickListener) {
        super(context, dataList);
        hotSearchDelegate=new ProxyHotSearch(context,clickListener);
        searchHistoryDelegate=new ProxySearchHistory(context,clickListener);
        titleDelegate=new HotSearchTitleDelegate(context);
        // Each list item is claimed by at most one delegate: a HotSearchBean, a String, or a
        // non-empty List starting with a String. The registration order therefore never has to
        // choose between them.
        proxyManager.addProxy(hotSearchDelegate)
                .addProxy(titleDelegate)
                .addProxy(searchHistoryDelegate);
    }
}
