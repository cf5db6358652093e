/*
 * Ties each @BindView field of ActivityIntegralMain to its view in the layout. The constructor
 * looks up every id in the given source view and assigns it to the target's field, and unbind
 * releases those references. The binding may be undone only once.
 */
package com.dalnovel.point.ui.account.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

public class ActivityIntegralMain_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fields; set to null when unbinding to mark the binding as
   * cleared.
   */
  private ActivityIntegralMain target;

  public ActivityIntegralMain_ViewBinding(ActivityIntegralMain target, View source) {
    this.target = target;

    // Butter Knife's required lookup stops at once if the id is missing or the view has another
    // type, and the quoted field name goes into the error message.
    target.tvIntegralLoging = Utils.findRequiredViewAsType(source, R.id.tv_integral_loging, "field 'tvIntegralLoging'", TextView.class);
    target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", TextView.class);
    target.tvIntegralTurnMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_turn_money, "field 'tvIntegralTurnMoney'", TextView.class);
    target.tvIntegralBill = Utils.findRequiredViewAsType(source, R.id.tv_integral_bill, "field 'tvIntegralBill'", TextView.class);
    target.llIntegralTaskList = Utils.findRequiredViewAsType(source, R.id.ll_integral_task_list, "field 'llIntegralTaskList'", LinearLayout.class);
    target.rv_integral_task = Utils.findRequiredViewAsType(source, R.id.rv_integral_task, "field 'rv_integral_task'", RecyclerView.class);
    target.iv_integral_rule = Utils.findRequiredViewAsType(source, R.id.iv_integral_rule, "field 'iv_integral_rule'", ImageView.class);
    target.tv_integral_not_task = Utils.findRequiredViewAsType(source, R.id.tv_integral_not_task, "field 'tv_integral_not_task'", TextView.class);
    target.ll_integral_iw = Utils.findRequiredViewAsType(source, R.id.ll_integral_iw, "field 'll_integral_iw'", LinearLayout.class);
    target.tv_text_integral_iw_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_integral_iw_1, "field 'tv_text_integral_iw_1'", TextView.class);
    target.tv_text_integral_iw_2 = Utils.findRequiredViewAsType(source, R.id.tv_text_integral_iw_2, "field 'tv_text_integral_iw_2'", TextView.class);
    target.tv_text_integral_iw_3 = Utils.findRequiredViewAsType(source, R.id.tv_text_integral_iw_3, "field 'tv_text_integral_iw_3'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityIntegralMain target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state reads as unbound from this point on.
    this.target = null;

    // Nulling every bound field drops the activity's hold on its views after unbinding.
    target.tvIntegralLoging = null;
    target.tvIntegralAmount = null;
    target.tvIntegralTurnMoney = null;
    target.tvIntegralBill = null;
    target.llIntegralTaskList = null;
    target.rv_integral_task = null;
    target.iv_integral_rule = null;
    target.tv_integral_not_task = null;
    target.ll_integral_iw = null;
    target.tv_text_integral_iw_1 = null;
    target.tv_text_integral_iw_2 = null;
    target.tv_text_integral_iw_3 = null;
  }
}
