/*
 * Wires the review screen to its layout. The constructor looks up the bottom submit bar, the
 * review list and the toolbar by id and assigns them to the activity. unbind clears all three
 * references and throws if it is called a second time.
 */
package com.dalnovel.point.ui.account.comment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityReview_ViewBinding implements Unbinder {
  private ActivityReview target;

  public ActivityReview_ViewBinding(ActivityReview target, View source) {
    this.target = target;

    target.ll_bottom_review = Utils.findRequiredViewAsType(source, R.id.ll_bottom_review, "field 'll_bottom_review'", LinearLayout.class);
    target.rv_review_comment = Utils.findRequiredViewAsType(source, R.id.rv_review_comment, "field 'rv_review_comment'", RecyclerView.class);
    target.mBaseTbTitleContainer = Utils.findRequiredViewAsType(source, R.id.mBaseTbTitleContainer, "field 'mBaseTbTitleContainer'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityReview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of silently
    // passing.
    this.target = null;

    target.ll_bottom_review = null;
    target.rv_review_comment = null;
    target.mBaseTbTitleContainer = null;
  }
}
