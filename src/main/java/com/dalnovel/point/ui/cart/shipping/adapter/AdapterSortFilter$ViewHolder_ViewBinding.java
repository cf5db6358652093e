/*
 * Looks up the required tv_sort TextView in the source view. The constructor then throws a
 * NullPointerException. unbind throws IllegalStateException while no target is stored, and a
 * NullPointerException otherwise.
 */
package com.dalnovel.point.ui.cart.shipping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterSortFilter$ViewHolder_ViewBinding implements Unbinder {
    private AdapterSortFilter$ViewHolder target;
    public AdapterSortFilter$ViewHolder_ViewBinding(AdapterSortFilter$ViewHolder target, View source) {
        TextView tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        throw null;
    }
    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
