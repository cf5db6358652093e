/*
 * Connects FragmentDialogCustom's seven view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor needs a layout that holds all seven ids, and
 * unbind may be called only once.
 */
package com.dalnovel.point.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FragmentDialogCustom_ViewBinding implements Unbinder {
    private FragmentDialogCustom target;

    public FragmentDialogCustom_ViewBinding(FragmentDialogCustom target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and the quoted field name goes into that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.vDivideBottom = Utils.findRequiredView(source, R.id.v_divide_bottom, "field 'vDivideBottom'");
        target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", TextView.class);
        target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.vDivideBtn = Utils.findRequiredView(source, R.id.v_divide_btn, "field 'vDivideBtn'");
    }

    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes a second unbind throw rather
        // than pass silently.
        FragmentDialogCustom target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvMessage = null;
            target.vDivideBottom = null;
            target.btnPositive = null;
            target.btnNegative = null;
            target.ivLogo = null;
            target.vDivideBtn = null;
        }
    }
}
