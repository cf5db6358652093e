/*
 * Base for single-type list adapters. It keeps the backing list, which is never null, the context
 * and one LayoutInflater, and sets a row click listener in onBindViewHolder. Subclasses create and
 * bind the rows and must call super.onBindViewHolder for the click listener to be set.
 */
package com.dalnovel.point;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items that keeps the context and an inflater for its rows; a row tap
 * goes to the item click listener with the row's position.
 *
 * @param <VH> holder type of the rows
 * @param <T> item type of the list
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private final LayoutInflater inflater;
    private List<T> list;
    private OnDialogSingleItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        // One inflater serves all rows; it comes from the adapter's context, so row layouts get
        // that context's theme.
        this.inflater = LayoutInflater.from(context);
        // Null becomes an empty list, so getItemCount gives 0 and addAll has a list to add to.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void clear() {
        // clear and addAll change the list without notifying; a notify call must follow for the
        // screen to update.
        list.clear();
    }

    public void addAll(List<T> items) {
        list.addAll(items);
    }

    public void setOnItemClickListener(OnDialogSingleItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // With no listener, null is set, which also removes a listener left on a recycled row. The
        // position is read at tap time, so it follows later inserts and removals.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : view -> onItemClickListener.onItemClick(view, holder.getAdapterPosition()));
    }

    /** Receives taps on a row with the row's position. */
    public interface OnDialogSingleItemClickListener {
        void onItemClick(View view, int position);
    }
}
