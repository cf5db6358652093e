/*
 * Handles a tagged action on a BaseQuickAdapter item's view, returning a boolean.
 */
package com.dalnovel.point;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

public interface ItemActionHandler
{
    boolean onItemAction(BaseQuickAdapter source, View view, int tag);
}
