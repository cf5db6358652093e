/*
 * Looks up the five views the fragment needs in the inflated layout and stores them in its fields,
 * then clears those fields again on unbind. Each lookup is by id and required type. unbind may run
 * only once: a second call throws IllegalStateException because the target reference has already
 * been dropped.
 */
package com.dalnovel.point.ui.goods.flashdeal.container;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dalnovel.point.R;

public class FragmentFlashDealContainer_ViewBinding implements Unbinder {
    private FragmentFlashDealContainer target;

    public FragmentFlashDealContainer_ViewBinding(FragmentFlashDealContainer target, View source) {
        this.target = target;

        // Each id must be present with the given type. The quoted field name is only used to
        // describe a failed lookup.
        target.tlFlashDeal = Utils.findRequiredViewAsType(source, R.id.tl_flash_deal, "field 'tlFlashDeal'", TabLayout.class);
        target.vpFlashDeal = Utils.findRequiredViewAsType(source, R.id.vp_flash_deal, "field 'vpFlashDeal'", RtlViewPager.class);
        target.tlFlashDealFold = Utils.findRequiredViewAsType(source, R.id.tl_flash_deal_fold, "field 'tlFlashDealFold'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.motionLayout = Utils.findRequiredViewAsType(source, R.id.motion_base, "field 'motionLayout'", MotionLayout.class);
    }

    @Override
    public void unbind() {
        FragmentFlashDealContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields is what makes a repeated unbind
        // detectable by the check above.
        this.target = null;

        target.tlFlashDeal = null;
        target.vpFlashDeal = null;
        target.tlFlashDealFold = null;
        target.appBarLayout = null;
        target.motionLayout = null;
    }
}
