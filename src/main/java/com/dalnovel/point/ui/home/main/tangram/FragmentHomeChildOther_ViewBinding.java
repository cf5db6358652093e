/*
 * Binds the fragment's three views by id into its fields when built, failing if a required view is
 * absent or of the wrong type. unbind nulls the fields and drops the fragment, so a second call
 * throws an IllegalStateException.
 */
package com.dalnovel.point.ui.home.main.tangram;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentHomeChildOther_ViewBinding implements Unbinder {
  private FragmentHomeChildOther target;

  public FragmentHomeChildOther_ViewBinding(FragmentHomeChildOther target, View source) {
    this.target = target;

    target.srlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srlHome'", SmartRefreshLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerViewLoadMoreWithBottomView.class);
    target.flJumpTop = Utils.findRequiredViewAsType(source, R.id.fl_jump_top, "field 'flJumpTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentHomeChildOther target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHome = null;
    target.rvHome = null;
    target.flJumpTop = null;
  }
}
