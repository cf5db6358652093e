/*
 * RecyclerView adapter that owns the item list and passes every adapter call to its ProxyAdapter:
 * view type, holder creation, binding and attach/detach. It adds only the row click listener
 * itself. The view type getItemViewType hands out is what onCreateViewHolder later receives, so
 * proxies must be on proxyManager before the first layout.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a mixed list: each row is made and bound by the first proxy added to
 * {@link #proxyManager} that claims the item.
 *
 * @param <T> item type of the list
 */
public class BaseListAdapter2<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    /**
     * Protected so that subclasses can add their row proxies.
     */
    protected final ProxyAdapter<T> proxyManager = new ProxyAdapter<>();
    private final Context context;
    private List<T> list;
    private BaseRecyclerAdapter.OnDialogSingleItemClickListener onItemClickListener;

    public BaseListAdapter2(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty one, so size and add never meet null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        // Only setList notifies; clear and add change the list silently, so callers using them
        // must call a notify method themselves.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
    }

    public void add(T item) {
        list.add(item);
    }

    /** A row tap goes to the listener with the row's view and adapter position. */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnDialogSingleItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return proxyManager.getViewType(list, position);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every registered proxy must create BaseViewHolder2 holders; any other holder type fails
        // this cast with ClassCastException.
        return (BaseViewHolder2) proxyManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // The proxy binds first and the click listener is set afterwards, so this listener
        // replaces any click listener a proxy put on the row's root view.
        proxyManager.onBindViewHolder(list, position, holder);
        if (onItemClickListener != null) {
            // The position is read at tap time, not at bind time, so it follows later inserts and
            // removals; it can be NO_POSITION (-1) while the row is being removed.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder2 holder) {
        proxyManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder2 holder) {
        proxyManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        proxyManager.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        proxyManager.onDetachedFromRecyclerView(recyclerView);
    }
}
