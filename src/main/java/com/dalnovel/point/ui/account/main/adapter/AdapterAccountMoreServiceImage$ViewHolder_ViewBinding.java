/*
 * Binds the two views of the service item holder to their layout IDs and clears them again. The
 * constructor looks each ID up under source and assigns the typed view; unbind nulls both fields
 * and drops the holder, and a second unbind throws IllegalStateException.
 */
package com.dalnovel.point.ui.account.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterAccountMoreServiceImage$ViewHolder_ViewBinding implements Unbinder {
    private AdapterAccountMoreServiceImage.ViewHolder target;

    public AdapterAccountMoreServiceImage$ViewHolder_ViewBinding(AdapterAccountMoreServiceImage.ViewHolder target, View source) {
        this.target = target;

        // A missing ID, or a view that is not of the stated class, throws IllegalStateException
        // from Butter Knife naming the quoted field.
        target.iv_item_fragment_account_service_img = Utils.findRequiredViewAsType(source, R.id.iv_item_fragment_account_service_img, "field 'iv_item_fragment_account_service_img'", ImageView.class);
        target.tv_item_fragment_account_service_text = Utils.findRequiredViewAsType(source, R.id.tv_item_fragment_account_service_text, "field 'tv_item_fragment_account_service_text'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterAccountMoreServiceImage.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_fragment_account_service_img = null;
        target.tv_item_fragment_account_service_text = null;
    }
}
