/*
 * Looks up the size guide screen's unit label, guide image, name list, value list and horizontal
 * scroll view in the inflated view and assigns them to the activity's fields. It sets those fields
 * back to null on unbind, which throws if it is called a second time.
 */
package com.dalnovel.point.ui.goods.details.size;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.widget.view.MyHorizontalView;
import com.dalnovel.point.R;

public class SizeGuideActivity_ViewBinding implements Unbinder {
  private SizeGuideActivity target;

  public SizeGuideActivity_ViewBinding(SizeGuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of the wrong type, and the quoted
    // field name appears in that error.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivSizeGuid = Utils.findRequiredViewAsType(source, R.id.iv_size_guid, "field 'ivSizeGuid'", ImageView.class);
    target.rvSizeName = Utils.findRequiredViewAsType(source, R.id.rv_size_name, "field 'rvSizeName'", RecyclerView.class);
    target.rvSizeValue = Utils.findRequiredViewAsType(source, R.id.rv_size_value, "field 'rvSizeValue'", RecyclerView.class);
    target.hvScroll = Utils.findRequiredViewAsType(source, R.id.hv_scroll, "field 'hvScroll'", MyHorizontalView.class);
  }

  @Override
  public void unbind() {
    SizeGuideActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    // After this the activity's view fields are null, so any later use of them would fail.
    target.tvUnit = null;
    target.ivSizeGuid = null;
    target.rvSizeName = null;
    target.rvSizeValue = null;
    target.hvScroll = null;
  }
}
