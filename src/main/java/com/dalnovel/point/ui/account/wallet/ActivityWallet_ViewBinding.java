/*
 * Wires and releases the wallet screen's views for the ActivityWallet class. The constructor looks
 * up each bound view in the given root by id and assigns it to the matching activity field; unbind
 * nulls those fields again so the activity holds no view references. A constructed binding can be
 * unbound once.
 */
package com.dalnovel.point.ui.account.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityWallet_ViewBinding implements Unbinder {
  private ActivityWallet target;

  public ActivityWallet_ViewBinding(ActivityWallet target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, naming the
    // field in its message.
    target.rl_balance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
    target.tv_balance_content = Utils.findRequiredViewAsType(source, R.id.tv_balance_content, "field 'tv_balance_content'", TextView.class);
    target.rl_caredit_card = Utils.findRequiredViewAsType(source, R.id.rl_caredit_card, "field 'rl_caredit_card'", RelativeLayout.class);
    target.rl_payment_password = Utils.findRequiredViewAsType(source, R.id.rl_payment_password, "field 'rl_payment_password'", RelativeLayout.class);
    target.tv_payment_password_content = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_content, "field 'tv_payment_password_content'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", RtlViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ActivityWallet target = this.target;
    // A second call fails here because the target was already cleared, so each binding unbinds
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ActivityWallet's null check on tv_balance_content makes showBalance return
    // early.
    target.rl_balance = null;
    target.tv_balance_content = null;
    target.rl_caredit_card = null;
    target.rl_payment_password = null;
    target.tv_payment_password_content = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
