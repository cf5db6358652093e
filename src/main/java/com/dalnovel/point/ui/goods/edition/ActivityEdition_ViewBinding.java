/*
 * Wires the ButterKnife view fields of ActivityEdition: the constructor looks up each of the eight
 * views by id in the given root and assigns it to the matching field, and unbind releases them.
 * Construction must come before any field use, and unbind may run only once.
 */
package com.dalnovel.point.ui.goods.edition;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityEdition_ViewBinding implements Unbinder {
  private ActivityEdition target;

  /**
   * findRequiredViewAsType throws, naming the field, when the id is missing or the view has
   * another type, so a layout change shows up at bind time.
   */
  public ActivityEdition_ViewBinding(ActivityEdition target, View source) {
    this.target = target;

    target.ablEdition = Utils.findRequiredViewAsType(source, R.id.abl_edition, "field 'ablEdition'", AppBarLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
    target.vpEditionGoods = Utils.findRequiredViewAsType(source, R.id.vp_edition_goods, "field 'vpEditionGoods'", RtlViewPager.class);
    target.m_base_tv_title_right = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_right, "field 'm_base_tv_title_right'", TextView.class);
    target.mBaseTitleRightFl = Utils.findRequiredViewAsType(source, R.id.m_base_title_right_fl, "field 'mBaseTitleRightFl'", FrameLayout.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityEdition target = this.target;
    // A second unbind throws; clearing target first marks the binding as used, then each field is
    // nulled so the activity stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ablEdition = null;
    target.ivHeader = null;
    target.mBasePbLoading = null;
    target.vpEditionGoods = null;
    target.m_base_tv_title_right = null;
    target.mBaseTitleRightFl = null;
    target.rvCategory = null;
    target.tvTitle = null;
  }
}
