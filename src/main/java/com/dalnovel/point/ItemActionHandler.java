package com.dalnovel.point;

import android.view.View;

public interface ItemActionHandler
{
    /**
     * Receives the adapter that raised the action and an int tag for it.
     */
    boolean onItemAction(BaseListAdapter source, View view, int tag);
}
