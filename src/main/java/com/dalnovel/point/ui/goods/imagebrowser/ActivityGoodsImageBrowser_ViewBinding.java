/*
 * Binds the image browser's progress bar, pager and counter text to views found by id under the
 * given root, and nulls them again on unbind.
 */
package com.dalnovel.point.ui.goods.imagebrowser;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.photoview.PhotoViewPager;

public class ActivityGoodsImageBrowser_ViewBinding implements Unbinder {
  private ActivityGoodsImageBrowser target;

  public ActivityGoodsImageBrowser_ViewBinding(ActivityGoodsImageBrowser target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception that names the field.
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PhotoViewPager.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityGoodsImageBrowser target = this.target;
    // Each instance unbinds once; a second call throws because the first already cleared the
    // target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
    target.viewPager = null;
    target.tvIndex = null;
  }
}
