/*
 * Binds each of the dialog's seven view fields by resource id from the inflated source view and
 * clears them again on unbind. findRequiredViewAsType fails with an exception naming the field
 * when a view is missing or of another type, so the layout and the fields must stay in step.
 * unbind may run once; a second call throws because the target has already been cleared.
 */
package com.dalnovel.point.ui.account.address.region;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.azlist.AZWaveSideBarView;
import com.google.android.material.tabs.TabLayout;

public class FragmentDialogRegion_ViewBinding implements Unbinder {
    private FragmentDialogRegion target;

    /**
     * Lookups run at construction, so every bound field is set before the dialog's own setup code
     * uses it.
     */
    public FragmentDialogRegion_ViewBinding(FragmentDialogRegion target, View source) {
        this.target = target;

        target.tvRegionTitle = Utils.findRequiredViewAsType(source, R.id.tv_region_title, "field 'tvRegionTitle'", TextView.class);
        target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rvRegion'", RecyclerView.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.tlRegion = Utils.findRequiredViewAsType(source, R.id.tl_region, "field 'tlRegion'", TabLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.azList = Utils.findRequiredViewAsType(source, R.id.az_list, "field 'azList'", AZWaveSideBarView.class);
        target.plainTextInput = Utils.findRequiredViewAsType(source, R.id.plain_text_input, "field 'plainTextInput'", EditText.class);
    }

    @Override
    public void unbind() {
        FragmentDialogRegion target = this.target;
        // A null target means unbind has already run; clearing it first makes any repeat call fail
        // fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released while the fragment object lives on.
        target.tvRegionTitle = null;
        target.rvRegion = null;
        target.mBasePbLoading = null;
        target.tlRegion = null;
        target.ivClose = null;
        target.azList = null;
        target.plainTextInput = null;
    }
}
