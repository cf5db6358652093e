/*
 * A Butter Knife binding for the catalog view holder. The constructor looks up a required
 * TextView, and unbind checks the stored target before doing anything.
 */
package com.dalnovel.point.ui.home.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ProxyHomeCatalog$ViewHolder_ViewBinding implements Unbinder {
  private ProxyHomeCatalog$ViewHolder target;

  public ProxyHomeCatalog$ViewHolder_ViewBinding(ProxyHomeCatalog$ViewHolder target, View source) {
    // findRequiredViewAsType fails with an error naming field 'tvName' when the view with id
    // iv_category_item is missing or is not a TextView.
    TextView tvName = Utils.findRequiredViewAsType(source, R.id.iv_category_item, "field 'tvName'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    ProxyHomeCatalog$ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind raises
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
