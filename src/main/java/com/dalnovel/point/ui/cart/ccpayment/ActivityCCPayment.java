/*
 * Runs the new-card payment screen as a chain of presenter requests and view callbacks. bindData
 * asks for the public key early. Typing 14 or more card characters starts a card check, whose
 * answer sets the brand icon and, for payment id 9, loads instalment plans into the grid. Pressing
 * pay checks the fields and adds the card with the stored key; onAddCardSuccess then turns the
 * returned card id into an online pay request, and onOnlinePaySuccess hands the gateway answer and
 * this screen's order data to the pay status page. These steps share publicKey, expireMonth,
 * expireYear and installments.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.params.OnlinePayParams;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.adapter.AdapterDLocalByStages;
import com.dalnovel.point.widget.dialog.ccpayment.DialogCCpaymentDataViewParams;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Pays an order with a new card: the card is checked while typed, added to the account encrypted
 * with the server's public key (CCPaymentPresenterImpl / CardEncryptor), then paid by its card id;
 * the gateway's answer opens the online pay status page (or its 3-D Secure page).
 */
@Route(path = "/ui/cart/ccpayment/ActivityCCPayment", extras = 3)
public class ActivityCCPayment extends ActivityAnalyticsBase<CCPaymentParams, CCPaymentPresenter, CCPaymentView>
        implements CCPaymentView {

    ConstraintLayout clCCPayment;
    ProgressBar mBasePbLoading;
    EditText etCardNumber;
    TextView tvExpireDate;
    EditText etCvv;
    RelativeLayout rlPay;
    TextView tvPay;
    ImageView ivCardType;
    View llMadaNotice;
    AppCompatCheckBox cbSaveCard;
    ImageView ivCardTip;
    TextView tv_text_multiple_protocols;
    RoundLinearLayout rll_dlocal_by_stages;
    TextView tv_dlocal_by_stages_title;
    RecyclerView rv_dlocal_by_stages;
    TextView tv_dlocal_by_stages_all_money;
    ConstraintLayout rlExpireDate;

    /**
     * Month and year are two-digit, zero-padded strings, for example 03 and 27, set only by the
     * date picker; submitCard treats either one being empty as no date chosen.
     */
    private String expireMonth;
    private String expireYear;
    /**
     * Set by onPublicKeyLoaded or onPublicKeyRefreshed; while it is empty, submitCard fetches a
     * key before adding the card.
     */
    private String publicKey;
    /**
     * Instalment count of the selected plan; 0 means none, and onAddCardSuccess then sends no
     * instalments.
     */
    private int installments;
    /**
     * The adapter was built on this list, so it is refilled in place and never replaced.
     */
    private final List<DlocalStagingBean> stagingList = new ArrayList<>();
    private AdapterDLocalByStages stagesAdapter;

    @Override
    public BasePresenter<CCPaymentParams, CCPaymentPresenter, CCPaymentView> createPresenter() {
        return new CCPaymentPresenterImpl(this);
    }

    @Override
    public CCPaymentView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cc_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The full order amount shows until an instalment plan, if any, replaces it.
        showPayAmount(getViewParams().getTotalAmount());
        rv_dlocal_by_stages.setLayoutManager(new GridLayoutManager(this, 2));
        stagesAdapter = new AdapterDLocalByStages(getActivityCtx(), stagingList);
        rv_dlocal_by_stages.setAdapter(stagesAdapter);
        // A click selects the plan, which updates the pay label, the total line and installments
        // together.
        stagesAdapter.setOnItemClickListener((itemView, position) -> selectStaging(position));
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Fetched at start, so that pressing pay usually finds the key already stored.
        getPre().getSub().loadPublicKey();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ViewUtils.setOnClick(this, rlPay, rlExpireDate);
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit first drops the previous brand icon, so a number that changed never
                // keeps a stale brand.
                ivCardType.setImageResource(R.drawable.bg_default_bank);
                // Shorter input is not checked. From 14 characters on, each further edit sends a
                // new check, and the spinner stays until onCardChecked or onCardCheckFailed hides
                // it.
                if (s.length() >= 14) {
                    ViewUtils.setVisible(mBasePbLoading);
                    getPre().getSub().checkCardLegal(s.toString(), getViewParams().getPaymentId(), false);
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_pay) {
            submitCard();
        } else if (view.getId() == R.id.rl_expire_date) {
            // Hides the keyboard so it does not cover the picker dialog.
            KeyboardUtils.hideSoftInput(etCvv);
            showExpireDatePicker();
        }
    }

    /** Checks the fields in order, then adds the card (encrypted); the pay follows in onAddCardSuccess. */
    private void submitCard() {
        KeyboardUtils.hideSoftInput(etCvv);
        String cardNo = etCardNumber.getText().toString();
        String cvv = etCvv.getText().toString();
        // The checks stop at the first failure and show one toast; any CVV of 3 or more characters
        // passes, since no upper bound is checked here.
        if (StringUtils.isEmpty(cardNo)) {
            ToastUtils.showResource(R.string.account_wallet_ccredit_card_err_empty);
        } else if (StringUtils.isEmpty(expireYear) || StringUtils.isEmpty(expireMonth)) {
            ToastUtils.showResource(R.string.account_wallet_expire_err_empty);
        } else if (cvv.length() < 3) {
            ToastUtils.showResource(R.string.account_wallet_ccredit_card_sec_code_err_length);
        } else if (StringUtils.isEmpty(publicKey)) {
            getMsgBox().showLoading(false);
            getPre().getSub().refreshPublicKey();
        } else {
            getMsgBox().showLoading(false);
            // The loading shown here is hidden in onAddCardSuccess.
            getPre().getSub().addCard(publicKey, cardNo, cvv, expireMonth, getViewParams().getPaymentId(), expireYear, 3);
        }
    }

    /** Months 1-12 and the next 50 years, the current month preselected (as the wallet's add-card screen). */
    private void showExpireDatePicker() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to get 1 to 12.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        List<String> monthList = new ArrayList<>();
        List<String> yearList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add("" + i);
        }
        // Runs from the current year Y to Y+49; position 0, the current year, is preselected
        // below.
        for (int i = year; i < year + 50; i++) {
            yearList.add("" + i);
        }
        DialogCCpaymentDataViewParams params = new DialogCCpaymentDataViewParams();
        params.setMouthLish(monthList);
        params.setYearList(yearList);
        // Month m sits at index m-1 of the list, so this preselects the current month.
        params.setSelectPosition(month - 1);
        params.setSelectYearPosition(0);
        getNavi().showDialog("/widget/dialog/ccpayment/DialogCCpaymentData", params,
                dialog -> dialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
                    @Override
                    public void onDialogCallback(int requestCode, int resultCode, Intent intent) {
                        // Only result code 2028 is read; any other result leaves the chosen date
                        // unchanged.
                        if (resultCode == 2028) {
                            int m = Integer.parseInt(monthList.get(intent.getIntExtra("key_mouth_position", 0)));
                            // The year keeps only its last two digits, for example 2031 gives 31
                            // and 2005 gives 5, which is padded below.
                            int y = Integer.parseInt(yearList.get(intent.getIntExtra("key_year_position", 0))) % 100;
                            // The label shows unpadded values such as 3/5, while the fields keep
                            // 03 and 05 for addCard.
                            tvExpireDate.setText(m + "/" + y);
                            expireMonth = (m >= 10 ? "" : "0") + m;
                            expireYear = (y >= 10 ? "" : "0") + y;
                        }
                    }
                }, (short) 1018));
    }

    /**
     * Puts the formatted amount, in parentheses, into the pay button's text resource.
     */
    private void showPayAmount(double amount) {
        tvPay.setText(String.format(getString(R.string.dp_pay_content), "(" + PriceFormatter.formatPrice(amount) + ")"));
    }

    /**
     * Marks the plan in the adapter, shows its per-instalment amount on the pay label and its
     * total on the total line, and keeps its count for the pay request.
     */
    private void selectStaging(int position) {
        stagesAdapter.setSelectedPosition(position);
        DlocalStagingBean bean = stagingList.get(position);
        tvPay.setText(String.format(getString(R.string.dp_pay_content), "(" + bean.getInstallmentAmount() + ")"));
        tv_dlocal_by_stages_all_money.setText(String.format("Total: %1$s", bean.getTotalAmount()));
        installments = bean.getInstallments();
    }

    @Override
    public void onDlocalStagingLoaded(List<DlocalStagingBean> list) {
        // Old plans are cleared first, so an empty answer leaves none behind.
        stagingList.clear();
        // With no plans the block is hidden, the full amount comes back and installments returns
        // to 0, so no instalments are sent.
        if (list == null || list.isEmpty()) {
            ViewUtils.setGone(rll_dlocal_by_stages);
            showPayAmount(getViewParams().getTotalAmount());
            installments = 0;
        } else {
            ViewUtils.setVisible(rll_dlocal_by_stages);
            stagingList.addAll(list);
            stagesAdapter.notifyDataSetChanged();
            // The first plan is selected by default, so a non-empty answer always sets
            // installments.
            selectStaging(0);
        }
    }

    /** The server names the card brand; dLocal (9) then offers its instalment plans for the card. */
    @Override
    public void onCardChecked(String str, boolean z) {
        ViewUtils.setGone(mBasePbLoading);
        // Brands other than VISA and MASTERCARD keep the default icon set while typing.
        if ("VISA".equalsIgnoreCase(str)) {
            ivCardType.setImageResource(R.mipmap.ic_card_visa);
        } else if ("MASTERCARD".equalsIgnoreCase(str)) {
            ivCardType.setImageResource(R.mipmap.ic_card_master);
        }
        // The notice shows only for MADA and is hidden for any other brand.
        ViewUtils.setVisibility("MADA".equalsIgnoreCase(str) ? View.VISIBLE : View.GONE, llMadaNotice);
        if (getViewParams().getPaymentId() == 9) {
            // Plans are asked for with the order id as text and the field's current content, which
            // can differ from the checked number if typing went on.
            getPre().getSub().loadDlocalStaging(String.valueOf(getViewParams().getOrderId()), etCardNumber.getText().toString());
        }
    }

    @Override
    public void onCardCheckFailed(boolean z) {
        // Hides the spinner shown when the check was sent; the brand icon stays at the default.
        ViewUtils.setGone(mBasePbLoading);
        ToastUtils.showResource(R.string.account_wallet_ccredit_card_check_err);
    }

    @Override
    public void onPublicKeyRefreshed(PublicKeyBean bean) {
        // A null answer ends the attempt by hiding the loading that submitCard showed, and pay can
        // be pressed again.
        if (bean != null) {
            publicKey = bean.getPublicKey();
            // Reruns the field checks and, with the key now set, adds the card.
            submitCard();
        } else {
            getMsgBox().hideLoading();
        }
    }

    @Override
    public void onPublicKeyLoaded(PublicKeyBean bean) {
        // A null answer leaves the key empty, and submitCard then refreshes it when pay is
        // pressed.
        if (bean != null) {
            publicKey = bean.getPublicKey();
        }
    }

    /** The added card pays the order by its id (with the chosen instalments for dLocal). */
    @Override
    public void onAddCardSuccess(AddCardBean bean) {
        getMsgBox().hideLoading();
        OnlinePayParams payParams = new OnlinePayParams();
        payParams.setOrderId(getViewParams().getOrderId());
        payParams.setPaymentId(getViewParams().getPaymentId());
        // The pay request refers to the added card by its record id.
        payParams.setCardId(bean.getRecId());
        // Only a positive plan count is set; with 0 the request carries no instalments.
        if (installments > 0) {
            payParams.setInstallments(installments);
        }
        getPre().getSub().submitOnlinePay(payParams);
    }

    @Override
    public void onCancelOrderFailed(String str) {
        ToastUtils.showText(str);
    }

    @Override
    public void onCancelOrderSuccess() {
        getNavi().finishActivity();
    }

    /** Status 3 with a redirect goes through the gateway's page (POST form or GET url), as on the saved-cards screen. */
    @Override
    public void onOnlinePaySuccess(OnlinePayResponse bean) {
        Byte payStatus = bean.getPayStatus();
        // A missing status counts as 0.
        int status = payStatus == null ? 0 : payStatus;
        String page = "";
        String formData = "";
        // Any other status, or no redirect, leaves both page and form data empty.
        if (status == 3 && "yes".equalsIgnoreCase(bean.getIsRedirect())) {
            if ("post".equalsIgnoreCase(bean.getRedirectMethod())) {
                // POST keeps the url and the parameters apart, sending the parameters as form
                // data; GET joins them into one url string.
                page = bean.getTermUrl();
                formData = bean.getRedirectParam();
            } else if ("get".equalsIgnoreCase(bean.getRedirectMethod())) {
                page = bean.getTermUrl() + bean.getRedirectParam();
            }
        }
        // This screen's own params supply the order fields, so the status page receives the same
        // order, amount and origin page.
        CCPaymentParams params = getViewParams();
        OnlinePayStatusParam statusParam = new OnlinePayStatusParam();
        statusParam.setPayStatus(status);
        statusParam.setTotalAmount(params.getTotalAmount());
        statusParam.setThirdPage(page);
        statusParam.setPageParam(formData);
        statusParam.setOrderNO(params.getOrderNO());
        statusParam.setOrderId(params.getOrderId());
        statusParam.setQuantity(params.getQuantity());
        statusParam.setCheckOutData(params.getCheckOutData());
        statusParam.setOrderDetailData(params.getOrderDetailData());
        statusParam.setPaymentId(params.getPaymentId());
        // The gateway's message goes along as the failure reason.
        statusParam.setPayFailReason(bean.getRespMsg());
        statusParam.setFromPage(params.getFromPage());
        getNavi().showFragment("/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", statusParam);
    }

    @Override
    public void showPayLoading() {
        // Disabling the pay area blocks a second submit while a pay is running; hidePayLoading or
        // resetPayState enables it again.
        rlPay.setEnabled(false);
        getMsgBox().showLoading(false);
    }

    @Override
    public void resetPayState() {
        // Re-enables pay without touching the loading dialog.
        rlPay.setEnabled(true);
    }

    @Override
    public void hidePayLoading() {
        rlPay.setEnabled(true);
        getMsgBox().hideLoading();
    }

    @Override
    public void onOnlinePayError() {
        // Hides the loading only; the pay area's enabled state is left as it is.
        getMsgBox().hideLoading();
    }

    @Override
    public void onOnlinePayRejected(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setBackListener(this, v -> onBackPressed());
        TitleBarHelper.setTitle(this, R.string.point_title_addcard);
    }

    @Override
    public String getScreenName() {
        return "ActivityCCPayment";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.NEW_CARD_VIEW_CODE;
    }
}
