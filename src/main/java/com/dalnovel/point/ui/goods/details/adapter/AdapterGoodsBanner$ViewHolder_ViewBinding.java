/*
 * Binds the banner view holder with ButterKnife: the constructor looks up the required iv_banner
 * view as an ImageView, and unbind refuses to run when no target is held.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class AdapterGoodsBanner$ViewHolder_ViewBinding implements Unbinder {
    private AdapterGoodsBanner$ViewHolder target;

    public AdapterGoodsBanner$ViewHolder_ViewBinding(AdapterGoodsBanner$ViewHolder holder, View view) {
        ImageView bannerView = Utils.findRequiredViewAsType(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target means the bindings were already cleared.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
