/*
 * Binds the ad holder's banner field to its view, and clears it on unbind.
 */
package com.dalnovel.point.ui.category.main.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class ProxyCategoryAd$ViewHolder_ViewBinding implements Unbinder {
    private ProxyCategoryAd.ViewHolder target;

    public ProxyCategoryAd$ViewHolder_ViewBinding(ProxyCategoryAd.ViewHolder target, View source) {
        this.target = target;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        ProxyCategoryAd.ViewHolder viewHolder = this.target;
        // target is set to null after the first unbind, so a second call throws instead of
        // clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.banner = null;
    }
}
