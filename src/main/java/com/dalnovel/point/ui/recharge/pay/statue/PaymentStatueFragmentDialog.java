/*
 * Shows the outcome of a recharge payment in a bottom sheet and keeps it current by polling. The
 * presenter receives this dialog in bindData and calls back through the PaymentStatueView methods.
 * showOrderSn and showRedeemCode store the order identifier, showError starts a timer that
 * repeatedly calls queryPayResult, and showPayResult routes each accepted answer to one of four
 * screens: processing, failed, gift-card success or redeem-code success. The single action button
 * carries an integer tag naming what it should do, and onViewClick dispatches on that tag. The
 * timer, its task and the attempt counter are shared between the timer thread and the UI
 * callbacks, and cancelPolling tears them down on a final result or in onDestroy.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.Logger;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.recharge.bean.PaymentStatueViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.bean.RechargePayResultBean;
import com.dalnovel.point.ui.recharge.home.records.RechargeRecordsActivity;
import com.dalnovel.point.widget.utlis.CopyUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import com.dalnovel.point.R;

@Route(path = "/ui/recharge/pay/statue/PaymentStatueFragmentDialog")
public class PaymentStatueFragmentDialog
        extends BottomSheetFragmentDialogAnalyticsBase<PaymentStatueViewParamModel, PaymentStatueContract, PaymentStatueView>
        implements PaymentStatueView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.constraint_success_layout)
    ConstraintLayout constraintSuccessLayout;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_redeem_by_order)
    LinearLayout llRedeemByOrder;
    @BindView(R.id.tv_code_by_order)
    TextView tvCodeByOrder;
    @BindView(R.id.tv_use_asap)
    TextView tvUseAsap;
    @BindView(R.id.pay_loading)
    ProgressBar payLoading;
    @BindView(R.id.iv_statue_icon)
    ImageView ivStatueIcon;
    @BindView(R.id.tv_title_price)
    TextView tvTitlePrice;
    @BindView(R.id.tv_cat_name)
    TextView tvCatName;
    @BindView(R.id.tv_title_code)
    TextView tvTitleCode;

    /**
     * Order identifier sent with every result query, set by showOrderSn or showOrderCode; while it
     * is empty, queryPayResult sends nothing.
     */
    private String orderId;
    /**
     * Text that the tag-4 button copies to the clipboard; filled by the redeem-code success screen
     * or by showOrderCode.
     */
    private String redeemCode;

    /**
     * Read from the view params in initView; while it is null, the success screens leave the
     * status, category, amount and price texts unset.
     */
    private RechargeGoodsBean.GoodsBean goodsBean;//商品数据

    /**
     * Created lazily in startPolling and set back to null by cancelPolling, so a later
     * startPolling builds a fresh pair.
     */
    private TimerTask fetchTask;
    private Timer pollTimer;
    /**
     * Number of automatic queries sent so far, incremented before each one and compared in
     * showPayResult to drop stale responses.
     */
    private int fetchTimes;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_payment_statue_layout;
    }

    @Override
    public BasePresenter<PaymentStatueViewParamModel, PaymentStatueContract, PaymentStatueView> createPresenter() {
        return new PaymentStatuePresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.PAYMENT_STATUE_DIALOG;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, ivClose, tvButton);
        // goodsBean stays null when the dialog was opened without params or without a goods entry.
        if (getViewParams() != null) {
            if (getViewParams() instanceof PaymentStatueViewParamModel) {
                if (getViewParams().getGoodsBean() != null) {
                    goodsBean = getViewParams().getGoodsBean();
                }
            }
        }
    }

    @Override
    public PaymentStatueView getSub() {
        return this;
    }

    @Override
    public void bindData(Bundle data) {
        super.bindData(data);
        // Starts on the processing screen with the button hidden, then attaches the dialog to the
        // presenter's sub object, which later drives the PaymentStatueView callbacks.
        showProcessing(false);
        getPre().getSub().attachDialog(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_button:
                // Until a result screen sets a tag, tapping the button does nothing.
                if (v.getTag() != null) {
                    handleActionTag((Integer) v.getTag());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.mybots_vchome_style);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet wraps its content, opens fully expanded, and its height is capped at 0.7 times
        // the value returned by ScreenUtils.
        FrameLayout bottomSheet = (FrameLayout) Objects.requireNonNull(getDialog()).findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * .7));
    }

    /**
     * Tag 4 copies the code (set by both the redeem-code and order-code screens), 5 and 8 close
     * the failed and gift-card screens, 6 sends a query and 7 opens the records screen.
     */
    private void handleActionTag(int tag) {
        switch (tag) {
            case 4:
                // With a blank code, the copy button neither copies nor closes the dialog.
                if (!StringUtils.isBlank(redeemCode)) {
                    CopyUtilsKt.copySome(requireActivity(), redeemCode, "copy_order_number");
                    dismiss();
                }
                break;

            case 5:
            case 8:
                dismiss();
                break;

            case 6:
                // This query reuses the current counter without incrementing it, so its response
                // still passes the staleness check in showPayResult.
                getPre().getSub().queryPayResult(orderId, true, fetchTimes);
                break;

            case 7:
                getNavi().showFragment("/ui/recharge/home/records/RechargeRecordsActivity", null);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer thread so it sends no more queries once the fragment is gone.
        cancelPolling();
    }

    /**
     * Also called from the timer thread when the attempt limit is reached; a second call does
     * nothing because both fields are already null.
     */
    private void cancelPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (fetchTask != null) {
            fetchTask.cancel();
            fetchTask = null;
        }
    }

    private void queryPayResult() {
        // Returning here also leaves the counter unchanged, so an empty order id costs no attempt.
        if (StringUtils.isEmpty(orderId)) {
            return;
        }
        // Incremented before sending, so the presenter sees 1 for the first poll, 2 for the
        // second, and so on.
        fetchTimes++;
        getPre().getSub().queryPayResult(orderId, false, fetchTimes);
    }

    private void notifyRecordsActivity() {
        // Only a RechargeRecordsActivity host is refreshed; other hosts are left alone.
        if (getActivity() != null) {
            if (getActivity() instanceof RechargeRecordsActivity) {
                ((RechargeRecordsActivity) getActivity()).refreshRecords();
            }
        }
    }

    private void showFailed(boolean toast, String msg) {
        ViewUtils.setVisible(tvTips, tvStatue, tvButton, ivStatueIcon);
        ViewUtils.setGone(constraintSuccessLayout, llRedeemByOrder, tvUseAsap, payLoading);
        tvStatue.setText(getString(R.string.mybots_pay_failed));
        // A non-blank server message wins; otherwise a refunded result shows the refunded text and
        // anything else the checking text, for example msg "" with toast true shows
        // mybots_refunded.
        tvTips.setText(!StringUtils.isBlank(msg) ? msg : getString(toast ? R.string.mybots_refunded : R.string.mybots_checking));
        ivStatueIcon.setImageResource(R.drawable.mybots_vchome_errored);
        tvButton.setText(getString(R.string.mybots_try));
        tvButton.setTag(5);
    }

    /**
     * Gift-card success puts the HaGo id in the code field; its button (tag 8) only closes the
     * dialog.
     */
    private void showHaGoSuccess(RechargePayResultBean bean) {
        ViewUtils.setVisible(tvStatue, constraintSuccessLayout, tvUseAsap, tvButton, ivStatueIcon);
        ViewUtils.setGone(llRedeemByOrder, tvTips, payLoading);
        ivStatueIcon.setImageResource(R.drawable.mybots_vchome_goods);
        tvButton.setText(getString(R.string.mybots_ok));
        tvButton.setTag(8);

        ViewUtils.setText(tvCode, bean.getHaGoId());
        ViewUtils.setText(tvTitleCode, getString(R.string.mybots_gift_card_code));

        // The "%s %s" format leaves a space before the colon, giving label text such as "<amount>
        // :".
        tvTitlePrice.setText(String.format("%s %s", requireActivity().getString(R.string.mybots_amount), ":"));
        if (goodsBean != null) {
            tvStatue.setText(getString(R.string.mybots_payment_successful));
            tvCatName.setText(String.format("%s %s", goodsBean.getCatName(), ":"));
            tvAmount.setText(PriceFormatter.formatPrice(goodsBean.getDenomination().doubleValue()));
            tvPrice.setText(PriceFormatter.formatPrice(goodsBean.getSellPrice().doubleValue()));
        }
    }

    /**
     * Same layout as the gift-card screen, but it keeps the code in redeemCode so the tag-4 button
     * can copy it.
     */
    private void showRedeemCodeSuccess(RechargePayResultBean bean) {
        ViewUtils.setVisible(tvStatue, constraintSuccessLayout, tvUseAsap, tvButton, ivStatueIcon);
        ViewUtils.setGone(llRedeemByOrder, tvTips, payLoading);
        ivStatueIcon.setImageResource(R.drawable.mybots_vchome_goods);
        tvButton.setText(getString(R.string.mybots_copy));
        tvButton.setTag(4);

        tvCode.setText(bean.getRedeemCode());
        redeemCode = bean.getRedeemCode();
        tvTitlePrice.setText(String.format("%s %s", requireActivity().getString(R.string.mybots_amount), ":"));
        if (goodsBean != null) {
            tvStatue.setText(getString(R.string.mybots_payment_successful));
            tvCatName.setText(String.format("%s %s", goodsBean.getCatName(), ":"));
            tvAmount.setText(PriceFormatter.formatPrice(goodsBean.getDenomination().doubleValue()));
            tvPrice.setText(PriceFormatter.formatPrice(goodsBean.getSellPrice().doubleValue()));
        }
    }

    private void showProcessing(boolean toCheck) {
        ViewUtils.setVisible(payLoading, tvStatue, tvTips);
        ViewUtils.setGone(constraintSuccessLayout, llRedeemByOrder, tvUseAsap, ivStatueIcon);
        tvStatue.setText(getString(R.string.mybots_payment_processing));
        tvTips.setText(getString(R.string.mybots_pay_patiently));
        // toCheck is true only when a still-pending result arrives at the fifth automatic attempt;
        // the spinner is then swapped for the checking icon, and the button leads to the records
        // screen.
        if (toCheck) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(getString(R.string.mybots_check_payment));
            tvButton.setTag(7);
            ViewUtils.setGone(payLoading);
            ViewUtils.setVisible(ivStatueIcon);
            ivStatueIcon.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.mybots_vchome_checking));
        } else {
            // INVISIBLE keeps the button's space in the layout, so the sheet height does not jump
            // when it later appears.
            tvButton.setVisibility(View.INVISIBLE);
        }
    }

    private void showOrderCode(String orderCode) {
        ViewUtils.setVisible(llRedeemByOrder, tvUseAsap, tvButton, ivStatueIcon);
        ViewUtils.setGone(tvStatue, constraintSuccessLayout, tvTips, payLoading);
        ivStatueIcon.setImageResource(R.drawable.mybots_vchome_goods);
        tvButton.setText(getString(R.string.mybots_copy));
        tvButton.setTag(4);
        tvCodeByOrder.setText(orderCode);
        // The order code serves both as the id for further queries and as the text the copy button
        // copies.
        this.orderId = orderCode;
        this.redeemCode = orderCode;
    }

    // Polls the payment result every 3 seconds, stopping after 5 attempts
    private void startPolling() {
        // An existing timer and task are reused, so a repeated showError does not start a second
        // timer.
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        if (fetchTask == null) {
            fetchTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's background thread, not on the main thread.
                    Logger.d("fetchTimes " + fetchTimes);
                    // Traced: with fetchTimes starting at 0, runs at 3 s through 15 s send queries
                    // 1 to 5, and the run at 18 s sees 5 and cancels.
                    if (fetchTimes < 5) {
                        queryPayResult();
                    } else {
                        cancelPolling();
                    }
                }
            };
        }
        try {
            // Timer.schedule throws IllegalStateException when this task is already scheduled; the
            // empty catch then leaves the existing schedule running.
            pollTimer.schedule(fetchTask, 3000, 3000);
        } catch (Exception e) {
        }
    }

    private void handleResult(RechargePayResultBean result, String msg) {
        // Pending states keep polling and stay on the processing screen; the check-payment button
        // appears only when the counter is exactly 5.
        if (result.isPaying() || result.isPaySuccessNoneCode() || result.isHaGoPaySuccess()) {
            showProcessing(fetchTimes == 5);
        } else if (result.isHaGoRechargeSuccess()) {
            showHaGoSuccess(result);
            cancelPolling();
        } else if (result.isPaySuccessWithCode()) {
            showRedeemCodeSuccess(result);
            cancelPolling();
        } else {
            showFailed(result.isRefunded(), msg);
            cancelPolling();
        }
    }

    @Override
    public void showRedeemCode(String redeemCode) {
        showOrderCode(redeemCode);
    }

    @Override
    public void showPayResult(RechargePayResultBean result, String msg, int fetchTimes) {
        // Drops responses older than the latest query: if query 3 was already sent (counter 3), a
        // late reply tagged 2 is ignored; -1 bypasses the check.
        if (fetchTimes >= this.fetchTimes || fetchTimes == -1) {
            if (result != null) {
                handleResult(result, msg);
            } else {
                // A null result is shown as a plain failure (not a refund), and polling stops.
                showFailed(false, msg);
                cancelPolling();
            }
            // The records list is refreshed after every accepted response, final or still pending.
            notifyRecordsActivity();
        }
    }

    @Override
    public void showError(int error) {
        Logger.d("process3DResult " + error);
        // The error code is only logged; from here on, the outcome is learned by polling.
        startPolling();
    }

    @Override
    public void showOrderSn(String orderSn) {
        // Stores the id for later queries without changing what the sheet shows.
        orderId = orderSn;
    }
}
