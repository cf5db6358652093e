/*
 * Links the dialog's annotated view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id in source and assigns it to the target's package-private
 * field; ButterKnife's findRequired helpers throw if a view is missing or of the wrong type.
 * unbind clears the target reference and every field, and a second unbind throws because the
 * target is already gone.
 */
package com.dalnovel.point.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FragmentDialogPayIntercept_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private FragmentDialogPayIntercept target;

    public FragmentDialogPayIntercept_ViewBinding(FragmentDialogPayIntercept target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.vDivideBottom = Utils.findRequiredView(source, R.id.v_divide_bottom, "field 'vDivideBottom'");
        target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", TextView.class);
        target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentDialogPayIntercept target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.vDivideBottom = null;
        target.btnPositive = null;
        target.btnNegative = null;
        target.ivLogo = null;
        target.ivClose = null;
    }
}
