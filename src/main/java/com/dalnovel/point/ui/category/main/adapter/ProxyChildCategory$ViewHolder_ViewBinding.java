/*
 * Binds a child-category cell's image and name fields to views in its layout, and clears them on
 * unbind.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyChildCategory$ViewHolder_ViewBinding implements Unbinder {
    private ProxyChildCategory.ViewHolder target;

    public ProxyChildCategory$ViewHolder_ViewBinding(ProxyChildCategory.ViewHolder target, View source) {
        this.target = target;
        // Each lookup makes binding fail, naming the quoted field, if the id is absent or the view
        // is not of the expected type.
        target.ivChildCategory = Utils.findRequiredViewAsType(source, R.id.iv_child_category, "field 'ivChildCategory'", ImageView.class);
        target.tvChildCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_child_category_name, "field 'tvChildCategoryName'", TextView.class);
    }

    @Override
    public void unbind() {
        ProxyChildCategory.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.ivChildCategory = null;
        viewHolder.tvChildCategoryName = null;
    }
}
