/*
 * Attaches the new-goods fragment's seven views from its inflated layout and later releases them.
 * The constructor finds each view by resource id, checks its type and stores it in the fragment
 * field of the same role, throwing if any is missing. unbind drops the fragment reference and
 * nulls each field so the views are no longer held after the fragment's view is destroyed.
 */
package com.dalnovel.point.ui.goods.newgoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentNewGoodsMain_ViewBinding implements Unbinder {
    private FragmentNewGoodsMain target;

    public FragmentNewGoodsMain_ViewBinding(FragmentNewGoodsMain target, View source) {
        // Kept so unbind can reach the same fragment; once nulled, it also marks the binding as
        // released.
        this.target = target;

        // The quoted field names only appear in the error thrown when a view is missing or has
        // another type.
        target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", TabLayout.class);
        target.ablEdition = Utils.findRequiredViewAsType(source, R.id.abl_edition, "field 'ablEdition'", AppBarLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivQuick = Utils.findRequiredViewAsType(source, R.id.iv_quick, "field 'ivQuick'", ImageView.class);
        target.flEditionLabel = Utils.findRequiredViewAsType(source, R.id.fl_edition_label, "field 'flEditionLabel'", FlexboxLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.mBasePbLoading, "field 'mBasePbLoading'", ProgressBar.class);
        target.vpEditionGoods = Utils.findRequiredViewAsType(source, R.id.vp_edition_goods, "field 'vpEditionGoods'", RtlViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentNewGoodsMain target = this.target;
        // Calling unbind twice fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCategory = null;
        target.ablEdition = null;
        target.ivHeader = null;
        target.ivQuick = null;
        target.flEditionLabel = null;
        target.mBasePbLoading = null;
        target.vpEditionGoods = null;
    }
}
