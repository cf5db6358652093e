/*
 * Attaches the views of the shipping screen's layout to fields of an ActivityMakeupShipping, and
 * later clears those fields. The constructor finds each view by its resource id under the given
 * source view and casts it to the field's type. unbind drops the target reference first and then
 * nulls every field, so calling unbind a second time throws.
 */
package com.dalnovel.point.ui.cart.shipping;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityMakeupShipping_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared.
     */
    private ActivityMakeupShipping target;

    /**
     * The source must contain every id below with a view of the matching class; Butter Knife
     * throws as soon as one view is missing, so any fields after it stay unset.
     */
    public ActivityMakeupShipping_ViewBinding(ActivityMakeupShipping target, View source) {
        this.target = target;

        target.tvCartNotice = Utils.findRequiredViewAsType(source, R.id.tv_cart_notice, "field 'tvCartNotice'", TextView.class);
        target.gNotice = Utils.findRequiredViewAsType(source, R.id.g_notice, "field 'gNotice'", Group.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.rvMakeupShipping = Utils.findRequiredViewAsType(source, R.id.rv_makeup_shipping, "field 'rvMakeupShipping'", RecyclerViewLoadMoreWithBottomView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.srlMakeupShipping = Utils.findRequiredViewAsType(source, R.id.srl_makeup_shipping, "field 'srlMakeupShipping'", SmartRefreshLayout.class);
        target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.cl_recycle_empty, "field 'clRecycleEmpty'", ConstraintLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.bannerAccountAd = Utils.findRequiredViewAsType(source, R.id.banner_account_ad, "field 'bannerAccountAd'", Banner.class);
        // The field name does not follow its layout id, so a search for either name will not find
        // the other.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMakeupShipping target = this.target;
        // Guards against a double unbind, which would otherwise pass silently because all fields
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's own reference first means it stops holding the activity even
        // though the fields are nulled afterwards.
        this.target = null;

        target.tvCartNotice = null;
        target.gNotice = null;
        target.tvSort = null;
        target.tvFilter = null;
        target.rvMakeupShipping = null;
        target.mBasePbLoading = null;
        target.srlMakeupShipping = null;
        target.clRecycleEmpty = null;
        target.rvCategory = null;
        target.bannerAccountAd = null;
        target.collapsingToolbarLayout = null;
    }
}
