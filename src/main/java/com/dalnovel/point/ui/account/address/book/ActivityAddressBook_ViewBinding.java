/*
 * Links ActivityAddressBook's six annotated fields (the address list, empty-state text, image and
 * container, progress bar and refresh layout) to views found in the inflated layout, and clears
 * them again. The constructor assigns each looked-up view directly into the activity's
 * package-private fields. unbind nulls those fields and releases the target, and calling it a
 * second time throws IllegalStateException.
 */
package com.dalnovel.point.ui.account.address.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAddressBook_ViewBinding implements Unbinder {
    private ActivityAddressBook target;

    public ActivityAddressBook_ViewBinding(ActivityAddressBook target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of a different class, makes
        // findRequiredViewAsType throw with the quoted field name, so layout changes must keep
        // these ids and types.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerViewLoadMoreWithBottomView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.clEmptyLayout = Utils.findRequiredViewAsType(source, R.id.cl_empty_layout, "field 'clEmptyLayout'", ConstraintLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.bs_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.srlAddress = Utils.findRequiredViewAsType(source, R.id.srl_address, "field 'srlAddress'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivityAddressBook target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind hits the guard above, while the local copy
        // still lets the fields be nulled.
        this.target = null;

        target.rvAddress = null;
        target.tvEmpty = null;
        target.ivEmpty = null;
        target.clEmptyLayout = null;
        target.mBasePbLoading = null;
        target.srlAddress = null;
    }
}
