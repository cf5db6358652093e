/*
 * Binds a primary-category row holder's fields to views in its item layout, and clears them again
 * on unbind.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterPrimaryCategory$ViewHolder_ViewBinding implements Unbinder {
    private AdapterPrimaryCategory.ViewHolder target;

    public AdapterPrimaryCategory$ViewHolder_ViewBinding(AdapterPrimaryCategory.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType looks up the id in source and casts the view. The quoted text
        // names the field in the error raised if the view is missing or of the wrong type.
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
        target.clCategory = Utils.findRequiredViewAsType(source, R.id.cl_category, "field 'clCategory'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdapterPrimaryCategory.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tvCategoryName = null;
        viewHolder.clCategory = null;
    }
}
