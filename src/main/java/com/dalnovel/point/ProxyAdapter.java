/*
 * Routes RecyclerView adapter callbacks to a list of AdapterProxy delegates, one per view type.
 * getViewType asks each proxy, in insertion order, whether it handles a position, and encodes the
 * first match as its list index plus 100. The create, bind and attach callbacks turn that number
 * back into a proxy through getProxy. Proxies must therefore be added with addProxy before view
 * types are requested, because the mapping depends on their order. Callbacks about the
 * RecyclerView itself go to every proxy.
 */
package com.dalnovel.point;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProxyAdapter<T>{

    // 数据和ViewHolder的桥梁
    private List<AdapterProxy> proxies = new ArrayList<>();

    public ProxyAdapter() {
    }

    private AdapterProxy getProxy(int viewType) {
        // view type = 代理下标 + 100
        int index = viewType - 100;
        // View types -1, 2000 and 2001 have no proxy and yield null, so callers must check before use.
        if (viewType == 2001 || viewType == 2000 || viewType == -1) return null;
        // Example: view type 102 selects proxies.get(2). A type below 100, other than the three
        // handled above, gives a negative index, which ArrayList.get rejects with an exception.
        AdapterProxy adapterProxy = proxies.get(index);
        if (adapterProxy == null) {
            LogUtil.throwException(ProxyAdapter.class.getSimpleName(), "No IAdapterProxy added for ViewType " + viewType);
        }
        return adapterProxy;
    }

    public void onViewAttachedToWindow(@NonNull BaseViewHolder2 holder) {
        // 获取代理
        int viewType = holder.getItemViewType();
        AdapterProxy proxy = getProxy(viewType);
        // A null proxy means a type with no delegate, so the attach event is silently dropped.
        if (proxy != null) {
            proxy.onViewAttachedToWindow(holder);
        }

    }

    public void onViewDetachedFromWindow(@NonNull BaseViewHolder2 holder) {
        // 获取代理
        int viewType = holder.getItemViewType();
        AdapterProxy proxy = getProxy(viewType);
        if (proxy != null) {
            proxy.onViewDetachedFromWindow(holder);
        }
    }
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Goes to every proxy, whatever view types are currently shown.
        if (ListUtils.isNotEmpty(proxies)) {
            for (AdapterProxy proxy : proxies) {
                proxy.onAttachedToRecyclerView(recyclerView);
            }
        }
    }

    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 自定义或者未知
        if (viewType == -1) {
            // Type -1 means getViewType found no matching proxy. A bare empty View fills the row,
            // and onBindViewHolder skips binding it.
            return new BaseViewHolder2(new View(parent.getContext()));
        }
        AdapterProxy proxy = getProxy(viewType);
        ViewHolder viewHolder = proxy.onCreateViewHolder(parent);
        if (viewHolder == null) {
            throw new NullPointerException("ViewHolder returned from IAdapterProxy " + proxy + " for ViewType =" + viewType + " is null!");
        }

        return viewHolder;
    }

    public void onBindViewHolder(@NonNull List<T> dataSource,
                                 int position,
                                 @NonNull ViewHolder holder) {
        int itemViewType = holder.getItemViewType();
        if (itemViewType == -1) return;
        AdapterProxy proxy = getProxy(itemViewType);
        // The proxy gets only the item at this position, not the whole list.
        proxy.onBindViewHolder(dataSource.get(position), position, holder);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (ListUtils.isNotEmpty(proxies)) {
            for (AdapterProxy proxy : proxies) {
                proxy.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }

    public int getViewType(@NonNull List<T> dataSource, int position) {
        Objects.requireNonNull(dataSource, "Items datasource is null!");
        for (int i = 0, size = proxies.size(); i < size; i++) {
            // The first match wins, so when several proxies accept a position, the order of
            // addProxy calls decides which one owns it.
            if (proxies.get(i).isForViewType(dataSource, position)) {
                return i + 100;
            }
        }
        // Unmatched positions throw in a debug build; a release build falls back to -1, a blank row.
        if (AppInfoHolder.getInstance().getConfig().isDebug()) {
            throw new IllegalArgumentException("No IAdapterProxy added that matches"
                    + " position=" + position + " in data source");
        }
        return -1;
    }

    /**
     * Returns this so calls can be chained. Order of addition fixes each proxy's view type: the
     * first added is 100, the next 101.
     */
    public ProxyAdapter<T> addProxy(@NonNull AdapterProxy adapterProxy) {
        Objects.requireNonNull(adapterProxy, "IAdapterProxy is null!");
        proxies.add(adapterProxy);
        return this;
    }
}
