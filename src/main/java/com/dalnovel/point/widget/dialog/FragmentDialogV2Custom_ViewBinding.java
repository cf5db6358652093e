/*
 * Connects the dialog's five view fields to views in the inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the view to the matching field;
 * ButterKnife's findRequiredViewAsType fails if an id is missing or the view has the wrong type.
 * unbind reverses this.
 */
package com.dalnovel.point.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FragmentDialogV2Custom_ViewBinding implements Unbinder {
    private FragmentDialogV2Custom target;

    public FragmentDialogV2Custom_ViewBinding(FragmentDialogV2Custom target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", TextView.class);
        target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    /**
     * Can succeed only once: target is cleared before the fields, so a second call throws, and the
     * fragment stops holding references to the views.
     */
    @Override
    public void unbind() {
        FragmentDialogV2Custom target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnPositive = null;
        target.btnNegative = null;
        target.ivClose = null;
    }
}
