/*
 * Looks up the reviewer-nickname view in an item layout as a TextView through ButterKnife's
 * required lookup, which throws when the id is missing or the view is not a TextView; unbind
 * throws IllegalStateException when target is null.
 */
package com.dalnovel.point.ui.goods.reviews.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class AdapterReviewsList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewsList$ViewHolder target;

  public AdapterReviewsList$ViewHolder_ViewBinding(AdapterReviewsList$ViewHolder target,
      View source) {
    TextView tvReviewerNickname = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_nickname, "field 'tvReviewerNickname'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
