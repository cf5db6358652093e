/*
 * Binds the views of an ActivityCCPayment to its fields and releases them again. The constructor
 * looks up each view id under the given root and assigns it to the matching activity field, and
 * unbind nulls the same fields. The constructor must run before any of these fields are read.
 * unbind may be called only once per binding, because the target reference it checks is cleared on
 * the first call.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;
import com.flyco.roundview.RoundLinearLayout;

public class ActivityCCPayment_ViewBinding implements Unbinder {
    private ActivityCCPayment target;

    /**
     * Each lookup uses ButterKnife's required-view helpers, so an id missing from the inflated
     * layout fails here rather than later; the quoted string names the field in that failure. The
     * source view must already contain the inflated layout.
     */
    public ActivityCCPayment_ViewBinding(ActivityCCPayment target, View source) {
        this.target = target;

        target.clCCPayment = Utils.findRequiredViewAsType(source, R.id.cl_cc_payment, "field 'clCCPayment'", ConstraintLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
        target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
        // This lookup has no type argument and no cast, so the field receives a plain View.
        target.llMadaNotice = Utils.findRequiredView(source, R.id.ll_mada_notice, "field 'llMadaNotice'");
        target.cbSaveCard = Utils.findRequiredViewAsType(source, R.id.cb_save_card, "field 'cbSaveCard'", AppCompatCheckBox.class);
        target.ivCardTip = Utils.findRequiredViewAsType(source, R.id.iv_card_tip, "field 'ivCardTip'", ImageView.class);
        target.tv_text_multiple_protocols = Utils.findRequiredViewAsType(source, R.id.tv_text_multiple_protocols, "field 'tv_text_multiple_protocols'", TextView.class);
        target.rll_dlocal_by_stages = Utils.findRequiredViewAsType(source, R.id.rll_dlocal_by_stages, "field 'rll_dlocal_by_stages'", RoundLinearLayout.class);
        target.tv_dlocal_by_stages_title = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_by_stages_title, "field 'tv_dlocal_by_stages_title'", TextView.class);
        target.rv_dlocal_by_stages = Utils.findRequiredViewAsType(source, R.id.rv_dlocal_by_stages, "field 'rv_dlocal_by_stages'", RecyclerView.class);
        target.tv_dlocal_by_stages_all_money = Utils.findRequiredViewAsType(source, R.id.tv_dlocal_by_stages_all_money, "field 'tv_dlocal_by_stages_all_money'", TextView.class);
        target.rlExpireDate = Utils.findRequiredViewAsType(source, R.id.rl_expire_date, "field 'rlExpireDate'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Reads and clears this.target before touching any fields, so a second call sees null and
        // throws IllegalStateException instead of running twice.
        ActivityCCPayment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views be collected even if the activity object
        // lives on; this list must stay in step with the constructor.
        target.clCCPayment = null;
        target.mBasePbLoading = null;
        target.etCardNumber = null;
        target.tvExpireDate = null;
        target.etCvv = null;
        target.rlPay = null;
        target.tvPay = null;
        target.ivCardType = null;
        target.llMadaNotice = null;
        target.cbSaveCard = null;
        target.ivCardTip = null;
        target.tv_text_multiple_protocols = null;
        target.rll_dlocal_by_stages = null;
        target.tv_dlocal_by_stages_title = null;
        target.rv_dlocal_by_stages = null;
        target.tv_dlocal_by_stages_all_money = null;
        target.rlExpireDate = null;
    }
}
