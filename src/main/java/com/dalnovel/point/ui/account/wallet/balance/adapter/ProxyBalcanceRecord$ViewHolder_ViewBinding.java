/*
 * Binds and releases the four TextViews of a ProxyBalcanceRecord.ViewHolder. The constructor looks
 * up each view by id in the inflated row, and unbind clears the fields so the holder no longer
 * keeps those views.
 */
package com.dalnovel.point.ui.account.wallet.balance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyBalcanceRecord$ViewHolder_ViewBinding implements Unbinder {
  private ProxyBalcanceRecord.ViewHolder target;

  public ProxyBalcanceRecord$ViewHolder_ViewBinding(
      ProxyBalcanceRecord.ViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType fails and names the quoted field if the id is missing from the layout
    // or the view is not a TextView.
    target.tv_item_balance_time = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_time, "field 'tv_item_balance_time'", TextView.class);
    target.tv_item_balance_type = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_type, "field 'tv_item_balance_type'", TextView.class);
    target.tv_item_balance_details = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_details, "field 'tv_item_balance_details'", TextView.class);
    target.tv_item_balance_amount = Utils.findRequiredViewAsType(source, R.id.tv_item_balance_amount, "field 'tv_item_balance_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProxyBalcanceRecord.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_item_balance_time = null;
    target.tv_item_balance_type = null;
    target.tv_item_balance_details = null;
    target.tv_item_balance_amount = null;
  }
}
