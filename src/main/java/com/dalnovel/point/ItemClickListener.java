package com.dalnovel.point;

import android.view.View;

/**
 * The position passed is the adapter position of the clicked item.
 */
public interface ItemClickListener {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
