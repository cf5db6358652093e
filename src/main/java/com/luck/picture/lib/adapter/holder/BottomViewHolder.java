/*
 * An item view holder that passes its view to BaseRecyclerMediaHolder.
 */
package com.luck.picture.lib.adapter.holder;

import android.view.View;

public class BottomViewHolder extends BaseRecyclerMediaHolder {

    public BottomViewHolder(View itemView) {
        super(itemView);
    }
}
