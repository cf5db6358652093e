/*
 * Assigns the dialog's two image fields from views found by id under the given root, and sets them
 * back to null on unbind. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.dalnovel.point.ui.home.ad;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class FragmentDialog4Ad_ViewBinding implements Unbinder {
  private FragmentDialog4Ad target;

  public FragmentDialog4Ad_ViewBinding(FragmentDialog4Ad target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentDialog4Ad target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.ivClose = null;
  }
}
