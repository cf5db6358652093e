/*
 * Binds the nine view fields of CartWishlistDialog to the views in an inflated layout. The
 * constructor looks up each id in the source view and assigns the view, cast to the field's type,
 * into the target. Butter Knife's findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind clears all of the fields, and a second call throws.
 */
package com.dalnovel.point.ui.wishlist.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnovel.point.R;

public class CartWishlistDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private CartWishlistDialog target;

    /**
     * source must be the root that holds all nine ids. The strings are the field descriptions used
     * in lookup error messages.
     */
    public CartWishlistDialog_ViewBinding(CartWishlistDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rvWishlist = Utils.findRequiredViewAsType(source, R.id.rv_wishlist, "field 'rvWishlist'", RecyclerViewLoadMoreWithBottomView.class);
        target.srlWishlist = Utils.findRequiredViewAsType(source, R.id.srl_wishlist, "field 'srlWishlist'", SmartRefreshLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty_with_action, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable so its fields can still be cleared after
        // this.target is set to null.
        CartWishlistDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.ivClose = null;
            target.rvWishlist = null;
            target.srlWishlist = null;
            target.mBasePbLoading = null;
            target.clRecycleEmpty = null;
            target.tvEmpty = null;
            target.ivEmpty = null;
            target.tvAction = null;
        }
    }
}
