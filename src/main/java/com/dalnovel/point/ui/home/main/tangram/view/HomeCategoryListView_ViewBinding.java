/*
 * Binds the category list view's recycler view and inner ConstraintLayout by id to the view's
 * fields. unbind nulls them, and a second unbind throws IllegalStateException.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class HomeCategoryListView_ViewBinding implements Unbinder {
    private HomeCategoryListView target;

    public HomeCategoryListView_ViewBinding(HomeCategoryListView target) {
        // Uses the view itself as the root searched for the child ids.
        this(target, target);
    }

    public HomeCategoryListView_ViewBinding(HomeCategoryListView target, View source) {
        this.target = target;
        // Fails with an exception naming the field when the id is missing or the view has a
        // different type.
        target.rvCategoryList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
        target.clCategoryList = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.cl_category_list, "field 'clCategoryList'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HomeCategoryListView target = this.target;
        if (target != null) {
            this.target = null;
            target.rvCategoryList = null;
            target.clCategoryList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
