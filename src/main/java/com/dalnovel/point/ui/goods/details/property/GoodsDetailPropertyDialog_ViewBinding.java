/*
 * Looks up the dialog's close icon, title and property list in the inflated view and assigns them
 * to its fields, then sets them back to null on unbind. Each binding can be unbound only once.
 */
package com.dalnovel.point.ui.goods.details.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class GoodsDetailPropertyDialog_ViewBinding implements Unbinder {
  private GoodsDetailPropertyDialog target;

  public GoodsDetailPropertyDialog_ViewBinding(GoodsDetailPropertyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or its view has another type, and the
    // quoted field name goes into that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailPropertyDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.rvProperty = null;
  }
}
