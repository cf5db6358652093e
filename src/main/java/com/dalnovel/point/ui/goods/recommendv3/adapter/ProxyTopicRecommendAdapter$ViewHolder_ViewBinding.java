/*
 * Binds the four view fields of a ProxyTopicRecommendAdapter.ViewHolder to views looked up by id
 * in an item view, and clears them again on unbind. The constructor does every lookup at once.
 * Unbind can succeed only once, because it nulls the stored target and any later call fails the
 * check.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.ui.others.exposure.ExposureConstraintLayout;
import com.youth.banner.Banner;

public class ProxyTopicRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxyTopicRecommendAdapter.ViewHolder target;

  public ProxyTopicRecommendAdapter$ViewHolder_ViewBinding(ProxyTopicRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class; the quoted string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.eclItem = Utils.findRequiredViewAsType(source, R.id.ecl_item, "field 'eclItem'", ExposureConstraintLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageFilterView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyTopicRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind hit the exception above
    // rather than touch the holder again.
    this.target = null;

    target.banner = null;
    target.eclItem = null;
    target.ivBg = null;
    target.tvTitle = null;
  }
}
