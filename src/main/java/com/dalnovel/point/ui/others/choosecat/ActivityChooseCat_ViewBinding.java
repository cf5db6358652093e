/*
 * Butter Knife binder for ActivityChooseCat. The constructor finds the skip label, the loading bar
 * and the category list in the inflated layout and assigns them to the activity's fields, and
 * unbind clears all three. findRequiredViewAsType throws when an id is missing or the view has
 * another type, so the layout must contain every one of these views.
 */
package com.dalnovel.point.ui.others.choosecat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityChooseCat_ViewBinding implements Unbinder {

    private ActivityChooseCat target;

    public ActivityChooseCat_ViewBinding(ActivityChooseCat target, View source) {
        this.target = target;

        target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btn_skip, "field 'btnSkip'", TextView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.rlChooseCategory = Utils.findRequiredViewAsType(source, R.id.rl_choose_category, "field 'rlChooseCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityChooseCat target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnSkip = null;
        target.mBasePbLoading = null;
        target.rlChooseCategory = null;

    }
}
