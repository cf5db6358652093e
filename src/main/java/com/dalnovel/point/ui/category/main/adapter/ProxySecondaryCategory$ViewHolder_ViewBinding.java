/*
 * Binds the secondary-category holder's name field to its view, and clears it on unbind.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxySecondaryCategory$ViewHolder_ViewBinding implements Unbinder {
    private ProxySecondaryCategory.ViewHolder target;

    public ProxySecondaryCategory$ViewHolder_ViewBinding(ProxySecondaryCategory.ViewHolder target, View source) {
        this.target = target;
        // The lookup fails with the quoted field name if tv_secondary_category_name is missing or
        // is not a TextView.
        target.tvSecondaryCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_secondary_category_name, "field 'tvSecondaryCategoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        ProxySecondaryCategory.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            // Calling unbind a second time throws, since target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvSecondaryCategoryName = null;
    }
}
