/*
 * Connects each view field of PaymentStatueFragmentDialog to the view with the matching id inside
 * the inflated source view, and clears those fields again. The constructor fills all sixteen
 * fields, checking both presence and type, and unbind nulls them along with the target reference.
 * Each binding instance supports one unbind; a second call throws.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.dalnovel.point.R;

public class PaymentStatueFragmentDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled; set to null by unbind, which marks the bindings as cleared.
     */
    private PaymentStatueFragmentDialog target;

    public PaymentStatueFragmentDialog_ViewBinding(PaymentStatueFragmentDialog target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class makes the call fail,
        // and the quoted field description identifies the culprit in the error.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.constraintSuccessLayout = Utils.findRequiredViewAsType(source, R.id.constraint_success_layout, "field 'constraintSuccessLayout'", ConstraintLayout.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.llRedeemByOrder = Utils.findRequiredViewAsType(source, R.id.ll_redeem_by_order, "field 'llRedeemByOrder'", LinearLayout.class);
        target.tvCodeByOrder = Utils.findRequiredViewAsType(source, R.id.tv_code_by_order, "field 'tvCodeByOrder'", TextView.class);
        target.tvUseAsap = Utils.findRequiredViewAsType(source, R.id.tv_use_asap, "field 'tvUseAsap'", TextView.class);
        target.payLoading = Utils.findRequiredViewAsType(source, R.id.pay_loading, "field 'payLoading'", ProgressBar.class);
        target.ivStatueIcon = Utils.findRequiredViewAsType(source, R.id.iv_statue_icon, "field 'ivStatueIcon'", ImageView.class);
        target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
        target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tvCatName'", TextView.class);
        target.tvTitleCode = Utils.findRequiredViewAsType(source, R.id.tv_title_code, "field 'tvTitleCode'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentStatueFragmentDialog target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the instance counts as unbound even if a later step
        // fails.
        this.target = null;

        // Nulling every field lets the views be garbage collected while the dialog object lives
        // on; any code touching these fields after unbind gets null.
        target.ivClose = null;
        target.tvButton = null;
        target.tvStatue = null;
        target.tvTips = null;
        target.constraintSuccessLayout = null;
        target.tvAmount = null;
        target.tvPrice = null;
        target.tvCode = null;
        target.llRedeemByOrder = null;
        target.tvCodeByOrder = null;
        target.tvUseAsap = null;
        target.payLoading = null;
        target.ivStatueIcon = null;
        target.tvTitlePrice = null;
        target.tvCatName = null;
        target.tvTitleCode = null;
    }
}
