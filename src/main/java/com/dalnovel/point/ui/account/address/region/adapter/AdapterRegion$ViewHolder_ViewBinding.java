/*
 * Wires a region row holder to its views: the constructor looks up the name text and the check
 * icon by id in the row view and stores both on the holder, and unbind drops both references,
 * failing if the bindings were already cleared.
 */
package com.dalnovel.point.ui.account.address.region.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class AdapterRegion$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRegion.ViewHolder target;

  public AdapterRegion$ViewHolder_ViewBinding(AdapterRegion.ViewHolder target, View source) {
    this.target = target;

    target.tvRegionName = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'tvRegionName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterRegion.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above.
    this.target = null;

    target.tvRegionName = null;
    target.ivSelect = null;
  }
}
