/*
 * Fills a SkuTipsViewHolder with the SKU info text, tips text, their container and divider, and
 * unbind clears them. After the first unbind a second call throws, because the target is then
 * null.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class SkuTipsAdapter$SkuTipsViewHolder_ViewBinding implements Unbinder {
  private SkuTipsAdapter.SkuTipsViewHolder target;

  public SkuTipsAdapter$SkuTipsViewHolder_ViewBinding(SkuTipsAdapter.SkuTipsViewHolder target, View source) {
    this.target = target;

    target.tvSkuInfo = Utils.findRequiredViewAsType(source, R.id.tvSkuInfo, "field 'tvSkuInfo'", TextView.class);
    target.tvSkuTips = Utils.findRequiredViewAsType(source, R.id.tvSkuTips, "field 'tvSkuTips'", TextView.class);
    target.llSkuTip = Utils.findRequiredViewAsType(source, R.id.llSkuTip, "field 'llSkuTip'", LinearLayout.class);
    // The divider is looked up as a plain View with no type check.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    SkuTipsAdapter.SkuTipsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSkuInfo = null;
    target.tvSkuTips = null;
    target.llSkuTip = null;
    target.vLine = null;

    this.target = null;
  }
}
