/*
 * Connects FeedbackSubmitDialog's five view fields to views in its content view, and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind sets the fields back to null and may be called only once.
 */
package com.dalnovel.point.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FeedbackSubmitDialog_ViewBinding implements Unbinder {

	private FeedbackSubmitDialog target;

	public FeedbackSubmitDialog_ViewBinding(FeedbackSubmitDialog target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name is used in that error message.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
				TextView.class);
		target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message,
				"field 'tvMessage'", TextView.class);
		target.btnPositive = Utils.findRequiredViewAsType(source, R.id.txt_positive,
				"field 'btnPositive'", TextView.class);
		target.btnNegative = Utils.findRequiredViewAsType(source, R.id.txt_negative,
				"field 'btnNegative'", TextView.class);
		target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'",
				ImageView.class);
	}

	@Override
	public void unbind() {
		FeedbackSubmitDialog target = this.target;
		// A second call throws, because target has already been set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting the fields to null releases the dialog's references to the views after
		// unbinding.
		target.tvTitle = null;
		target.tvMessage = null;
		target.btnPositive = null;
		target.btnNegative = null;
		target.ivClose = null;
	}
}
