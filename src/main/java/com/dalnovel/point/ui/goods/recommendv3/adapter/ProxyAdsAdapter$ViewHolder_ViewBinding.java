/*
 * Butter Knife binding for ProxyAdsAdapter.ViewHolder, which looks up the banner and page-number
 * views when the holder is created and clears both fields again on unbind.
 */
package com.dalnovel.point.ui.goods.recommendv3.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class ProxyAdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxyAdsAdapter.ViewHolder target;

  public ProxyAdsAdapter$ViewHolder_ViewBinding(ProxyAdsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyAdsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvNum = null;
  }
}
