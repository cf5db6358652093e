/*
 * Binds the six view fields of EditCartFragment to views found by id under the given root and
 * clears them again on unbind. The constructor fails if any of these views is missing or has the
 * wrong type. unbind may succeed only once, because the target reference is dropped on the first
 * call.
 */
package com.dalnovel.point.ui.cart.edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class EditCartFragment_ViewBinding implements Unbinder {
    private EditCartFragment target;

    public EditCartFragment_ViewBinding(EditCartFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rvEditCart = Utils.findRequiredViewAsType(source, R.id.rvEditCart, "field 'rvEditCart'", RecyclerView.class);
        target.cbEditAll = Utils.findRequiredViewAsType(source, R.id.cbEditAll, "field 'cbEditAll'", AppCompatCheckBox.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
        target.btnMoveToWishlist = Utils.findRequiredViewAsType(source, R.id.btnMoveToWishlist, "field 'btnMoveToWishlist'", Button.class);
    }

    @Override
    public void unbind() {
        EditCartFragment target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException instead
        // of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.rvEditCart = null;
        target.cbEditAll = null;
        target.btnDelete = null;
        target.btnMoveToWishlist = null;
    }
}
