/*
 * Binds the view holder's rvWords field to the RecyclerView with id rvWords in the inflated row,
 * failing if the layout lacks it, and nulls the field again on unbind.
 */
package com.dalnovel.point.ui.home.search.result.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyRecommendHotWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProxyRecommendHotWordsAdapter.ViewHolder target;

    public ProxyRecommendHotWordsAdapter$ViewHolder_ViewBinding(ProxyRecommendHotWordsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rvWords = Utils.findRequiredViewAsType(source, R.id.rvWords, "field 'rvWords'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProxyRecommendHotWordsAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWords = null;
    }
}
