/*
 * Connects an order-details activity's view fields to views in a layout, then releases them. The
 * constructor looks up each view by resource id under the given root, checks it against an
 * expected class, and assigns it to a field on the target. unbind clears those same fields and
 * drops the target reference. The fields are only usable after construction, and unbind may run
 * once per binding, because a second call throws.
 */
package com.dalnovel.point.ui.account.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dalnovel.point.R;
import butterknife.internal.Utils;

/**
 * Each instance binds exactly one target. The Unbinder contract lets the owner release every view
 * reference with one call, without knowing the individual fields.
 */
public class ActivityOrderDetails_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private ActivityOrderDetails target;

    /**
     * source must contain every id listed below. ButterKnife's findRequiredViewAsType throws when
     * an id is absent or the view is not of the requested class, so a layout missing one of these
     * views fails here rather than later with a null field.
     */
    public ActivityOrderDetails_ViewBinding(ActivityOrderDetails target, View source) {
        this.target = target;

        // The quoted string only names the field in the error message when the lookup fails; it
        // has no effect on a successful bind.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_order_status_des, "field 'tvOrderStatusDes'", TextView.class);
        target.tvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tvOrderUser'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.tvPaymentAmmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmmount'", TextView.class);
        target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", TextView.class);
        target.ivCopyAction = Utils.findRequiredViewAsType(source, R.id.iv_copy_action, "field 'ivCopyAction'", ImageView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_time_bottom, "field 'tvOrderTimeBottom'", TextView.class);
        // Each view is cast to the exact class given. A Button passes as a TextView because it
        // extends it, but replacing this LinearLayout with a FrameLayout would fail the cast until
        // the field type and this argument change too.
        target.llOrderDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_details_container, "field 'llOrderDetailsContainer'", LinearLayout.class);
        target.mBasePbLoading = Utils.findRequiredViewAsType(source, R.id.base_pb_loading, "field 'mBasePbLoading'", ProgressBar.class);
        // Bound as a ConstraintLayout despite its rl prefix; the cast checks the class passed
        // here, not the name.
        target.rlOrderAction = Utils.findRequiredViewAsType(source, R.id.rl_order_action, "field 'rlOrderAction'", ConstraintLayout.class);
        target.tvOrderActionLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_action_left, "field 'tvOrderActionLeft'", TextView.class);
        target.tvOrderActionRight = Utils.findRequiredViewAsType(source, R.id.tv_order_action_right, "field 'tvOrderActionRight'", TextView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.rlShipping = Utils.findRequiredViewAsType(source, R.id.rl_shipping, "field 'rlShipping'", RelativeLayout.class);
        // These two fields use snake_case names, and the quoted strings repeat them; keep the two
        // in step if a field is renamed.
        target.rl_balance_amount = Utils.findRequiredViewAsType(source, R.id.rl_balance_amount, "field 'rl_balance_amount'", RelativeLayout.class);
        target.tv_balance_amount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tv_balance_amount'", TextView.class);
        target.tvCoinFee = Utils.findRequiredViewAsType(source, R.id.tv_coin_fee, "field 'tvCoinFee'", TextView.class);
        target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_title, "field 'tvCoinTitle'", TextView.class);
        target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_coupon_fee, "field 'tvCouponFee'", TextView.class);
        target.tvCouponTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title_bottom, "field 'tvCouponTitleBottom'", TextView.class);
        target.rlCodeService = Utils.findRequiredViewAsType(source, R.id.rl_code_service, "field 'rlCodeService'", RelativeLayout.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
        target.rlCoin = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoin'", RelativeLayout.class);
        target.rlVatAndDuty = Utils.findRequiredViewAsType(source, R.id.rl_vat_and_duty, "field 'rlVatAndDuty'", RelativeLayout.class);
        target.tvVatAndDutyTotal = Utils.findRequiredViewAsType(source, R.id.tv_vat_and_duty_total, "field 'tvVatAndDutyTotal'", TextView.class);
        target.tvVatAndDutyTitle = Utils.findRequiredViewAsType(source, R.id.tv_vat_and_duty_title, "field 'tvVatAndDutyTitle'", TextView.class);
        target.tvVatSym = Utils.findRequiredViewAsType(source, R.id.tv_vat_sym, "field 'tvVatSym'", TextView.class);
        target.ivVatDutyInfo = Utils.findRequiredViewAsType(source, R.id.iv_vat_duty_info, "field 'ivVatDutyInfo'", ImageView.class);
        target.rlOnlinePaymentDiscount = Utils.findRequiredViewAsType(source, R.id.rl_online_payment_discount, "field 'rlOnlinePaymentDiscount'", RelativeLayout.class);
        target.tvOnlinePaymentDiscount = Utils.findRequiredViewAsType(source, R.id.tv_online_payment_discount, "field 'tvOnlinePaymentDiscount'", TextView.class);
        // Each lookup is independent, so their order does not change the result. However, the
        // first missing id stops the constructor and leaves every later field unassigned.
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", TextView.class);
        target.tvOrderPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
        target.tvLogisticState = Utils.findRequiredViewAsType(source, R.id.tv_logistic_state, "field 'tvLogisticState'", TextView.class);
        target.tvLogisticDetail = Utils.findRequiredViewAsType(source, R.id.tv_logistic_detail, "field 'tvLogisticDetail'", TextView.class);
        target.tvLogisticTime = Utils.findRequiredViewAsType(source, R.id.tv_logistic_time, "field 'tvLogisticTime'", TextView.class);
        target.tvLogisticTrack = Utils.findRequiredViewAsType(source, R.id.tv_logistic_track, "field 'tvLogisticTrack'", TextView.class);
        target.clLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.cl_logistics_info, "field 'clLogisticsInfo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below can still
        // reach it.
        ActivityOrderDetails target = this.target;
        // A second unbind throws instead of doing nothing, which exposes double-release mistakes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the target keeps no view references after
        // unbind. A field added to one list must also be added to the other.
        target.tvOrderStatus = null;
        target.tvOrderStatusDes = null;
        target.tvOrderUser = null;
        target.tvOrderPhone = null;
        target.tvOrderAddress = null;
        target.tvPaymentAmmount = null;
        target.tvProductTotal = null;
        target.tvTotal = null;
        target.tvShippingPrice = null;
        target.ivCopyAction = null;
        target.tvOrderNumber = null;
        target.tvOrderTimeBottom = null;
        target.llOrderDetailsContainer = null;
        target.mBasePbLoading = null;
        target.rlOrderAction = null;
        target.tvOrderActionLeft = null;
        target.tvOrderActionRight = null;
        target.rlCoupon = null;
        target.rlShipping = null;
        target.rl_balance_amount = null;
        target.tv_balance_amount = null;
        target.tvCoinFee = null;
        target.tvCoinTitle = null;
        target.tvCouponFee = null;
        target.tvCouponTitleBottom = null;
        target.rlCodeService = null;
        target.tvServiceFee = null;
        target.rlCoin = null;
        target.rlVatAndDuty = null;
        target.tvVatAndDutyTotal = null;
        target.tvVatAndDutyTitle = null;
        target.tvVatSym = null;
        target.ivVatDutyInfo = null;
        target.rlOnlinePaymentDiscount = null;
        target.tvOnlinePaymentDiscount = null;
        target.rvGoods = null;
        target.tvItems = null;
        target.tvOrderPayment = null;
        target.tvLogisticState = null;
        target.tvLogisticDetail = null;
        target.tvLogisticTime = null;
        target.tvLogisticTrack = null;
        target.clLogisticsInfo = null;
    }
}
