/*
 * Butter Knife binding for the task-image row holder: the constructor finds the required
 * ImageFilterView in the inflated item view and stores it on the holder, and unbind clears that
 * reference.
 */
package com.dalnovel.point.ui.account.integral.adapter;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterIntegralTaskImage$ViewHolder_ViewBinding implements Unbinder {
    private AdapterIntegralTaskImage.ViewHolder target;

    public AdapterIntegralTaskImage$ViewHolder_ViewBinding(AdapterIntegralTaskImage.ViewHolder target, View source) {
        this.target = target;

        target.iv_item_integral_task_img = Utils.findRequiredViewAsType(source, R.id.iv_item_integral_task_img, "field 'iv_item_integral_task_img'", ImageFilterView.class);
    }

    @Override
    public void unbind() {
        AdapterIntegralTaskImage.ViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_item_integral_task_img = null;
    }
}
