/*
 * Looks up the dialog's cancel, confirm and wheel views by id in the inflated layout and assigns
 * them to its fields; unbind later nulls those fields again.
 */
package com.dalnovel.point.widget.dialog.choice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.wheel.WheelView;

public class DialogSingleChoice_ViewBinding implements Unbinder {
    private DialogSingleChoice target;

    @UiThread
    public DialogSingleChoice_ViewBinding(DialogSingleChoice target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // findRequiredViewAsType fails if a view with this id is missing from source or has
        // another type.
        target.wvSingleChoice = Utils.findRequiredViewAsType(source, R.id.single_choice_wv, "field 'wvSingleChoice'", WheelView.class);
    }

    @Override
    public void unbind() {
        DialogSingleChoice target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvConfirm = null;
        target.wvSingleChoice = null;
    }
}
