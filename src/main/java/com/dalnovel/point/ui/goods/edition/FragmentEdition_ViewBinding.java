/*
 * Links FragmentEdition's seven view fields to the views in the root layout by id, and unbind
 * clears them again. The text passed with each lookup names the field in the error raised when the
 * view is missing or has the wrong type.
 */
package com.dalnovel.point.ui.goods.edition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentEdition_ViewBinding implements Unbinder {
  private FragmentEdition target;

  /**
   * Every field is required, so binding fails at the first missing view.
   */
  public FragmentEdition_ViewBinding(FragmentEdition target, View source) {
    this.target = target;

    target.srlEdition = Utils.findRequiredViewAsType(source, R.id.srl_edition, "field 'srlEdition'", SmartRefreshLayout.class);
    target.rvEdition = Utils.findRequiredViewAsType(source, R.id.rv_edition, "field 'rvEdition'", RecyclerViewLoadMoreWithBottomView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.clRecycleEmpty = Utils.findRequiredViewAsType(source, R.id.clRecycleEmpty, "field 'clRecycleEmpty'", ConstraintLayout.class);
    target.motionLayout = Utils.findRequiredViewAsType(source, R.id.mtl_layout, "field 'motionLayout'", MotionLayout.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws instead of clearing them
   * twice.
   */
  @Override
  public void unbind() {
    FragmentEdition target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlEdition = null;
    target.rvEdition = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.clRecycleEmpty = null;
    target.motionLayout = null;
    target.flJumpTop = null;
  }
}
