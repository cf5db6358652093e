/*
 * Finds the six dialog views in a root view and stores them in the fragment's fields. unbind
 * clears them all again. Each binder can be unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.dalnovel.point.ui.home.search.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class FragmentDialogSearchFilter_ViewBinding implements Unbinder {

    private FragmentDialogSearchFilter target;


    /**
     * Every lookup is required: Butter Knife throws if the id is missing or the view is not the
     * stated type, and names the field in the message.
     */
    public FragmentDialogSearchFilter_ViewBinding(FragmentDialogSearchFilter target, View source) {
        this.target = target;
        target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
        target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.ivFilterClose = Utils.findRequiredViewAsType(source, R.id.iv_filter_close, "field 'ivFilterClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local variable and nulls the field first, so a repeated call fails
        // the null check below.
        FragmentDialogSearchFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etMinPrice = null;
        target.etMaxPrice = null;
        target.tvReset = null;
        target.tvApply = null;
        target.rvFilter = null;
        target.ivFilterClose = null;
    }
}
