/*
 * Finds the review dialog's views in an inflated root view and assigns them to fields of
 * ReviewDialogFragment: five star images, a submit text, a close image and a customer-service
 * text. unbind later sets the same fields back to null, and it may run only once per binding.
 */
package com.dalnovel.point.ui.account.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ReviewDialogFragment_ViewBinding implements Unbinder {
  private ReviewDialogFragment target;

  /**
   * Each required lookup takes a field description, which ButterKnife puts in the error it throws
   * when the id is missing or the view has another class. The constructor therefore has to run on
   * the view that was inflated from the dialog's layout.
   */
  public ReviewDialogFragment_ViewBinding(ReviewDialogFragment target, View source) {
    this.target = target;

    target.iv_feed_back_start_1 = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_start_1, "field 'iv_feed_back_start_1'", ImageView.class);
    target.iv_feed_back_start_2 = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_start_2, "field 'iv_feed_back_start_2'", ImageView.class);
    target.iv_feed_back_start_3 = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_start_3, "field 'iv_feed_back_start_3'", ImageView.class);
    target.iv_feed_back_start_4 = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_start_4, "field 'iv_feed_back_start_4'", ImageView.class);
    target.iv_feed_back_start_5 = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_start_5, "field 'iv_feed_back_start_5'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvCustomService = Utils.findRequiredViewAsType(source, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewDialogFragment target = this.target;
    // Clearing this.target right after the check makes a second unbind throw, so bindings are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the references stops the fragment from holding on to the old view hierarchy after
    // unbinding.
    target.iv_feed_back_start_1 = null;
    target.iv_feed_back_start_2 = null;
    target.iv_feed_back_start_3 = null;
    target.iv_feed_back_start_4 = null;
    target.iv_feed_back_start_5 = null;
    target.tvSubmit = null;
    target.ivClose = null;
    target.tvCustomService = null;
  }
}
