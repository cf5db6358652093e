/*
 * Contract for one row kind in a delegating list adapter. The adapter asks each proxy whether it
 * claims a position, then lets the claiming proxy create the holder and bind the row.
 */
package com.dalnovel.point;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row type of a mixed list (see ProxyAdapter): says which items it renders, makes their
 * holders and binds them. The attach and detach callbacks are optional.
 *
 * @param <T> item type of the whole list
 * @param <S> item type this proxy renders
 * @param <VH> holder type this proxy makes
 */
public interface AdapterProxy<T, S extends T, VH extends RecyclerView.ViewHolder> {
    /**
     * Gets the whole list, so a proxy may decide from neighbouring items as well as the one at
     * position.
     */
    boolean isForViewType(List<T> items, int position);

    VH onCreateViewHolder(ViewGroup parent);

    /**
     * The item arrives already typed as S, so isForViewType must claim only items that really are
     * S.
     */
    void onBindViewHolder(S item, int position, VH holder);

    default void onViewAttachedToWindow(VH holder) {
    }

    default void onViewDetachedFromWindow(VH holder) {
    }

    default void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    default void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }
}
