/*
 * Binds the dialog's list, close icon and title views from its root view, and sets them back to
 * null on unbind.
 */
package com.dalnovel.point.ui.cart.checkout.shoppinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class CheckoutShoppingListDialog_ViewBinding implements Unbinder {
    private CheckoutShoppingListDialog dialog;

    public CheckoutShoppingListDialog_ViewBinding(CheckoutShoppingListDialog dialog, View view) {
        this.dialog = dialog;

        // Each lookup fails at once if the id is absent or the view has another type. The quoted
        // field name goes into that error.
        dialog.rvContent = Utils.findRequiredViewAsType(view,
                R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        dialog.ivClose = Utils.findRequiredViewAsType(view,
                R.id.iv_close, "field 'ivClose'", ImageView.class);
        dialog.tvTitle = Utils.findRequiredViewAsType(view,
                R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckoutShoppingListDialog dialog = this.dialog;
        // A second unbind finds the reference already null and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        dialog.rvContent = null;
        dialog.ivClose = null;
        dialog.tvTitle = null;
    }
}
