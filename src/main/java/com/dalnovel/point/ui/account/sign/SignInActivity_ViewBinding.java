/*
 * Looks up the sign-in screen's views in a root view and stores them in the activity's fields,
 * then clears those fields again on unbind. The constructor does every lookup at once, so each
 * listed id must exist in the layout with the named type, or the lookup throws. unbind may be
 * called only once per instance; after it, all nine view fields of the activity are null.
 */
package com.dalnovel.point.ui.account.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.dalnovel.point.R;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. It is set to null afterwards, which is how a second
   * unbind call is detected.
   */
  private SignInActivity boundActivity;

  public SignInActivity_ViewBinding(SignInActivity activity, View source) {
    this.boundActivity = activity;
    activity.mBaseTvTitleRight = Utils.findRequiredViewAsType(source, R.id.base_tv_title_right, "field 'mBaseTvTitleRight'", TextView.class);
    activity.mBaseFlTitleRight = Utils.findRequiredViewAsType(source, R.id.base_fl_title_right, "field 'mBaseFlTitleRight'", FrameLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvLeftBackIcon = Utils.findRequiredViewAsType(source, R.id.tv_left_back_icon, "field 'tvLeftBackIcon'", TextView.class);
    activity.rvSignIn = Utils.findRequiredViewAsType(source, R.id.rv_signIn, "field 'rvSignIn'", RecyclerView.class);
    // This view is looked up as RecyclerViewLoadMoreWithBottomView, so the layout must declare
    // that subclass here and not a plain RecyclerView.
    activity.rvYouLike = Utils.findRequiredViewAsType(source, R.id.rv_youLike, "field 'rvYouLike'", RecyclerViewLoadMoreWithBottomView.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    activity.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    activity.frameLayoutLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading_view, "field 'frameLayoutLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity activity = this.boundActivity;
    if (activity == null) {
      // A repeated unbind finds the field already null and throws instead of doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The field is cleared before the views are, so the instance counts as unbound from here on.
      // Nulling the views then drops the activity's references to the old view tree.
      this.boundActivity = null;
      activity.mBaseTvTitleRight = null;
      activity.mBaseFlTitleRight = null;
      activity.tvTitle = null;
      activity.tvLeftBackIcon = null;
      activity.rvSignIn = null;
      activity.rvYouLike = null;
      activity.appBarLayout = null;
      activity.coordinatorLayout = null;
      activity.frameLayoutLoading = null;
    }
  }
}
