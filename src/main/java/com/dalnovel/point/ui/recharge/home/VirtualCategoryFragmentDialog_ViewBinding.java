/*
 * Wires the dialog's seven view fields to the views in its inflated layout by id and clears them
 * again on unbind. The constructor does all the lookups at once, and unbind may run only once,
 * after which every field is null.
 */
package com.dalnovel.point.ui.recharge.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class VirtualCategoryFragmentDialog_ViewBinding implements Unbinder {
	/**
	 * Holds the bound dialog until unbind; a null here marks the bindings as already cleared.
	 */
	private VirtualCategoryFragmentDialog dialog;

	public VirtualCategoryFragmentDialog_ViewBinding(VirtualCategoryFragmentDialog dialog, View view) {
		this.dialog = dialog;
		// findRequiredViewAsType throws if the id is missing or the view has another type, naming
		// the field in the message.
		dialog.rvCategory = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
		dialog.ivClose = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
		dialog.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
		dialog.mLoading = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.fl_progress_bar, "field 'mLoading'", FrameLayout.class);
		dialog.ivEmpty = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
		dialog.tvEmptyContent = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvEmptyContent'", TextView.class);
		dialog.emptyLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyLayout'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		// Reads and clears the dialog reference before nulling the fields, so a second unbind call
		// throws IllegalStateException instead of quietly running again.
		VirtualCategoryFragmentDialog dialog = this.dialog;
		if (dialog == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.dialog = null;
			// Nulling the fields drops the dialog's references to the view tree once the view is
			// gone; later use of them would throw NullPointerException.
			dialog.rvCategory = null;
			dialog.ivClose = null;
			dialog.tvTitle = null;
			dialog.mLoading = null;
			dialog.ivEmpty = null;
			dialog.tvEmptyContent = null;
			dialog.emptyLayout = null;
		}
	}
}
