/*
 * Binds a banner slide holder's exposure layout and ad image to views in its item layout, and
 * clears them on unbind.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureLayout;

public class CategoryAdBannerImageAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private CategoryAdBannerImageAdapter.BannerViewHolder target;

    public CategoryAdBannerImageAdapter$BannerViewHolder_ViewBinding(CategoryAdBannerImageAdapter.BannerViewHolder target, View source) {
        this.target = target;
        // Both lookups are required. A missing el_item or iv_ad view, or one of another type,
        // makes binding fail with the quoted field name.
        target.elItem = Utils.findRequiredViewAsType(source, R.id.el_item, "field 'elItem'", ExposureLayout.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryAdBannerImageAdapter.BannerViewHolder bannerViewHolder = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (bannerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bannerViewHolder.elItem = null;
        bannerViewHolder.ivAd = null;
    }
}
