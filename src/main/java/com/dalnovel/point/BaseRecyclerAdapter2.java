/*
 * Shared base for row proxies. It fixes the list item type to Object so proxies for different row
 * kinds fit one adapter, and it holds the context and inflater their onCreateViewHolder uses.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the row proxies registered with a BaseListAdapter2: keeps the context and an inflater
 * for making rows.
 *
 * @param <VH> holder type of the rows
 * @param <S> item type of the rows
 */
public abstract class BaseRecyclerAdapter2<VH extends RecyclerView.ViewHolder, S> implements AdapterProxy<Object, S, VH> {
    private final Context context;
    private final LayoutInflater inflater;

    public BaseRecyclerAdapter2(Context context) {
        this.context = context;
        // The inflater is made once from the proxy's context and reused for every row the proxy
        // inflates.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /** Binds nothing by default: a row whose layout shows no item data needs no override. */
    @Override
    public void onBindViewHolder(S item, int position, VH holder) {
    }
}
