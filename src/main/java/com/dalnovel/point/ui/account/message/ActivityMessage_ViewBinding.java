/*
 * Binds ActivityMessage's TabLayout and RtlViewPager fields from the inflated layout and clears
 * them on unbind. The constructor fails fast if either required view id is missing or has the
 * wrong type.
 */
package com.dalnovel.point.ui.account.message;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityMessage_ViewBinding implements Unbinder {
    private ActivityMessage target;

    public ActivityMessage_ViewBinding(ActivityMessage target, View source) {
        this.target = target;

        // Both lookups are required, so a layout without tlLayout or viewPager throws here and not
        // later in the activity.
        target.tlLayout = Utils.findRequiredViewAsType(source, R.id.tlLayout, "field 'tlLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", RtlViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityMessage target = this.target;
        // A second unbind throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlLayout = null;
        target.viewPager = null;
    }
}
