/*
 * Binds the view fields of the rank-list item holder to views found in an inflated item and clears
 * them again. The constructor looks up each id under the given root with
 * Utils.findRequiredViewAsType, which throws when a view is missing or has the wrong type, so the
 * layout must contain all nine ids. The adapter's holder triggers this through ButterKnife.bind.
 * unbind may run once per binding: it drops the target before nulling the fields, so a second call
 * fails fast.
 */
package com.dalnovel.point.ui.goods.edition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyEditionListTopAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ProxyEditionListTopAdapter.ViewHolder target;

    public ProxyEditionListTopAdapter$ViewHolder_ViewBinding(ProxyEditionListTopAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each string is only the field description used in the error message when the lookup
        // fails.
        target.iv_item_edition_img = Utils.findRequiredViewAsType(source, R.id.iv_item_edition_img, "field 'iv_item_edition_img'", ImageView.class);
        target.cl_item_edition_num = Utils.findRequiredViewAsType(source, R.id.cl_item_edition_num, "field 'cl_item_edition_num'", ConstraintLayout.class);
        target.iv_item_edition_list_top_icon = Utils.findRequiredViewAsType(source, R.id.iv_item_edition_list_top_icon, "field 'iv_item_edition_list_top_icon'", ImageView.class);
        target.tv_item_edition_top_icon_num = Utils.findRequiredViewAsType(source, R.id.tv_item_edition_top_icon_num, "field 'tv_item_edition_top_icon_num'", TextView.class);
        target.tv_item_edition_title = Utils.findRequiredViewAsType(source, R.id.tv_item_edition_title, "field 'tv_item_edition_title'", TextView.class);
        target.tv_item_edition_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_item_edition_sales_volume, "field 'tv_item_edition_sales_volume'", TextView.class);
        target.tv_item_edition_price = Utils.findRequiredViewAsType(source, R.id.tv_item_edition_price, "field 'tv_item_edition_price'", TextView.class);
        target.tv_item_edition_underline_price = Utils.findRequiredViewAsType(source, R.id.tv_item_edition_underline_price, "field 'tv_item_edition_underline_price'", TextView.class);
        target.tvShopNow = Utils.findRequiredViewAsType(source, R.id.tvShopNow, "field 'tvShopNow'", TextView.class);
    }

    @Override
    public void unbind() {
        ProxyEditionListTopAdapter.ViewHolder target = this.target;
        // A second unbind call lands here because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the item's views.
        target.iv_item_edition_img = null;
        target.cl_item_edition_num = null;
        target.iv_item_edition_list_top_icon = null;
        target.tv_item_edition_top_icon_num = null;
        target.tv_item_edition_title = null;
        target.tv_item_edition_sales_volume = null;
        target.tv_item_edition_price = null;
        target.tv_item_edition_underline_price = null;
        target.tvShopNow = null;
    }
}
