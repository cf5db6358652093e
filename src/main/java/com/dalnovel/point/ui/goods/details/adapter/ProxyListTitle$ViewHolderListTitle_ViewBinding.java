/*
 * Finds the title TextView in a list-title row and stores it in the holder, and unbind clears it.
 * A second unbind throws because the target reference is already null.
 */
package com.dalnovel.point.ui.goods.details.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyListTitle$ViewHolderListTitle_ViewBinding implements Unbinder {
  private ProxyListTitle.ViewHolderListTitle target;

  public ProxyListTitle$ViewHolderListTitle_ViewBinding(ProxyListTitle.ViewHolderListTitle target, View source) {
    this.target = target;

    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyListTitle.ViewHolderListTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvListTitle = null;

    this.target = null;
  }
}
