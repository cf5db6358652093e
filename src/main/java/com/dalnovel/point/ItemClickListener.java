/*
 * Callback for a click on an adapter item, giving its view and position.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
