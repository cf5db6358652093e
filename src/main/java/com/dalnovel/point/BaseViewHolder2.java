/*
 * Adds nothing to RecyclerView.ViewHolder; it is the holder type BaseListAdapter2 requires of
 * every row.
 */
package com.dalnovel.point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the app's own adapters; subclasses bind their views from the row's item view.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
