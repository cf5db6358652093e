/*
 * Links a ViewHolder's banner field to the R.id.banner view, and clears that link on unbind.
 */
package com.dalnovel.point.ui.common.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.youth.banner.Banner;

public class CommonAdBannerProxy$ViewHolder_ViewBinding implements Unbinder {
  private CommonAdBannerProxy.ViewHolder target;

  public CommonAdBannerProxy$ViewHolder_ViewBinding(CommonAdBannerProxy.ViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    CommonAdBannerProxy.ViewHolder target = this.target;
    // A second unbind throws, since target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
