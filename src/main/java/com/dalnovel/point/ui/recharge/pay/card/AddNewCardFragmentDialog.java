/*
 * Runs a bottom-sheet form that takes a new card's number, CVV and expiry date and pays for an
 * order with it. Edits to the number go to onCardNumberChanged, which either asks the presenter to
 * check the card or marks any non-empty number valid. Edits to the number, CVV or expiry also pass
 * through updatePayButton, which enables the pay button. On pay, a checked remember box first
 * saves the card through the presenter, and showAddCardResult then pays with the saved card's id.
 * Otherwise the typed fields are sent directly. The public key used to save the card comes from
 * AppConfig or, if that is empty, from a presenter request answered in showPublicKey.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DensityUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.recharge.bean.HaGoCheckResultBean;
import com.dalnovel.point.ui.recharge.bean.PayViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.bean.SubmitPayBeanParam;
import com.dalnovel.point.widget.dialog.ccpayment.DialogCCpaymentDataViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import com.dalnovel.point.R;

/**
 * Registered under this ARouter path so it can be opened by route rather than by class.
 */
@Route(extras = 3, path = "/ui/recharge/pay/card/AddNewCardFragmentDialog")
public class AddNewCardFragmentDialog extends BottomSheetFragmentDialogAnalyticsBase<PayViewParamModel, PayCardPresenter, PayCardView> implements PayCardView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.v_expire_date)
    View vExpireDate;
    @BindView(R.id.v_remember)
    View vRemember;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_CVV)
    EditText etCVV;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.loading)
    ProgressBar mLoading;

    private Long orderId;
    /**
     * Blocks payment only when paymentId is 3; it is set by showCardIcon for payment ids 3 and 9,
     * and by the non-empty test otherwise.
     */
    private boolean cardValid;
    private HaGoCheckResultBean haGoCheckResult;
    private RechargeGoodsBean.GoodsBean goodsBean;
    private int paymentId;
    /**
     * Zero-padded two-digit strings such as "03" set by the expiry picker; null until a date is
     * picked, and sent as is.
     */
    private String expirationMonth;
    private String expirationYear;
    /**
     * Passed to addCard; stays unset if both AppConfig and the presenter request give nothing.
     */
    private String publicKey;

    @Override
    public int getViewCode() {
        return ViewCodes.ADD_NEW_CARD;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_add_new_card_fragment;
    }

    @Override
    public BasePresenter<PayViewParamModel, PayCardPresenter, PayCardView> createPresenter() {
        return new SelectPayCardPresenter(this);
    }

    @Override
    public PayCardView getSub() {
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireNonNull throws if the dialog is not created yet; the lookup finds the Material
        // bottom-sheet container so its height can be fixed at 337dp converted to pixels.
        FrameLayout bottomSheet = Objects.requireNonNull(getDialog()).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(requireContext(), 337);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        // Opening expanded shows the whole 337dp sheet at once instead of a peeking part.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Taps on these four views are routed to onViewClick.
        ViewUtils.setOnClick(this, ivClose, tvPay, vExpireDate, vRemember);
        // Without valid view params the goods, payment id and order id stay unset;
        // submitNewCardPayment and submitSavedCardPayment then skip the request.
        if (getViewParams() != null && getViewParams() instanceof PayViewParamModel && getViewParams().getGoodsBean() != null) {
            goodsBean = getViewParams().getGoodsBean();
            paymentId = getViewParams().getPaymentId();
            orderId = getViewParams().getOrderId();
            haGoCheckResult = getViewParams().getHaGoCheckResultBean();
        }
        // Remember starts checked, so by default paying saves the card first.
        ivCheck.setSelected(true);
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        publicKey = AppConfig.getInstance().getAppPublicKeyInfo();
        // The presenter is asked only when no key is cached; the spinner stays visible until
        // showPublicKey hides it.
        if (StringUtils.isEmpty(publicKey)) {
            ViewUtils.setVisible(mLoading);
            getPre().getSub().getPublicKey();
        }
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        etCardNumber.addTextChangedListener(cardNumberWatcher);
        etCVV.addTextChangedListener(cvvWatcher);
    }

    /**
     * After every edit the number's validity is re-evaluated before the pay button, so the button
     * sees the latest number.
     */
    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            onCardNumberChanged(s.toString());
            updatePayButton();
        }
    };

    /**
     * CVV is not checked for validity; it only feeds the pay button's emptiness test.
     */
    TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updatePayButton();
        }
    };

    /**
     * For payment ids 3 and 9 the icon resets to the generic one and a check is sent on each edit
     * at 14 or more characters, so typing 16 digits sends three checks; cardValid keeps its last
     * value until showCardIcon answers.
     */
    private void onCardNumberChanged(String cardNumber) {
        if (getViewParams() != null && getViewParams() instanceof PayViewParamModel &&
                (getViewParams().getPaymentId() == 3 || getViewParams().getPaymentId() == 9)) {
            ivCardIcon.setImageResource(R.drawable.ic_cc_num);
            if (cardNumber.length() >= 14) {
                ViewUtils.setVisible(mLoading);
                getPre().getSub().checkCardLegal(cardNumber, getViewParams().getPaymentId());
            }
        } else {
            cardValid = StringUtils.isNotEmpty(cardNumber);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            this.dismiss();
        } else if (viewId == R.id.v_expire_date) {
            showExpireDatePicker();
        } else if (viewId == R.id.tv_pay) {
            // Rapid repeat taps are dropped so one order does not send two payment requests.
            if (DoubleUtils.isFastDoubleClick()) return;
            onPayClick();
        } else if (viewId == R.id.v_remember) {
            ivCheck.setSelected(!ivCheck.isSelected());
        }
    }

    /**
     * Offers months 1 to 12 and 50 years from the current year, so current year Y gives Y through
     * Y+49; the year list always starts at the current year (position 0).
     */
    void showExpireDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        DialogCCpaymentDataViewParams dialogCCpaymentDataViewParams = new DialogCCpaymentDataViewParams();
        List<String> months = new ArrayList<>();
        List<String> years = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i + "");
        }
        for (int i = year; i < year + 50; i++) {
            years.add(i + "");
        }
        dialogCCpaymentDataViewParams.setMouthLish(months);
        dialogCCpaymentDataViewParams.setYearList(years);
        dialogCCpaymentDataViewParams.setSelectPosition(0);
        // Preselects the current month; month 7, for example, matches position 6.
        for (int i = 0; i < months.size(); i++) {
            if (Integer.parseInt(months.get(i)) == month) {
                dialogCCpaymentDataViewParams.setSelectPosition(i);
            }
        }
        dialogCCpaymentDataViewParams.setSelectYearPosition(0);
        // The picker is opened by route, and the created dialog is handed to onExpireDateSelected
        // to wait for its result.
        getNavi().showDialog("/widget/dialog/ccpayment/DialogCCpaymentData", dialogCCpaymentDataViewParams, base -> onExpireDateSelected(months, years, base));
    }

    /**
     * Shows the expiry date picker and stores the chosen month and two-digit year.
     */
    private void onExpireDateSelected(List<String> mouths, List<String> years, FragmentDialogMvpBase base) {
        base.showForResult(getChildFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
                // Only result code 2028 is handled; any other result leaves the expiry unchanged.
                // Returned positions are mapped back through the same lists, so month 3 of a year
                // ending in 05 shows "3/5" and stores "03" and "05".
                if (resultCode == 2028) {
                    int mouthIndex = data.getIntExtra("key_mouth_position", 0);
                    int yearIndex = data.getIntExtra("key_year_position", 0);
                    int month = Integer.parseInt(mouths.get(mouthIndex));
                    int year = Integer.parseInt(years.get(yearIndex));
                    tvExpireDate.setText(month + "/" + year % 100);
                    tvExpireDate.setTextColor(getResources().getColor(R.color.size_value_text));
                    // The button test reads only the shown text, so it can run before the stored
                    // fields are set.
                    updatePayButton();
                    if (month >= 10) {
                        expirationMonth = "" + month;
                    } else {
                        expirationMonth = "0" + month;
                    }
                    if (year % 100 >= 10) {
                        expirationYear = "" + year % 100;
                    } else {
                        expirationYear = "0" + year % 100;
                    }
                }
            }
        }, (short) 1018);

    }

    private void onPayClick() {
        // Payment id 9 with an unrecognised card is not stopped here; only id 3 is.
        if (!cardValid && paymentId == 3) {
            ToastUtils.showResource(R.string.card_invalid);
            return;
        }
        if (ivCheck.isSelected()) {
            ViewUtils.setVisible(mLoading);
            // Saving the card runs first; payment then continues in showAddCardResult with the
            // card record it returns.
            getPre().getSub().addCard(publicKey, etCardNumber.getText().toString(), etCVV.getText().toString(), expirationMonth, getViewParams().getPaymentId(),
                    expirationYear, getViewParams().getPaymentId());
        } else submitNewCardPayment();
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    private void updatePayButton() {
        String cardNumber = etCardNumber.getText().toString();
        String cvv = etCVV.getText().toString();
        String validDate = tvExpireDate.getText().toString();
        // All four must hold; a 13-digit number, for example, keeps the button disabled even with
        // CVV and expiry filled.
        tvPay.setEnabled(StringUtils.isNotEmpty(cardNumber) && cardNumber.length() >= 14 && StringUtils.isNotEmpty(cvv) && StringUtils.isNotEmpty(validDate));
    }

    /**
     * Sends the typed card fields with the order; no request goes out unless initView found goods,
     * and haGoId is added only when a check result was passed in.
     */
    private void submitNewCardPayment() {
        SubmitPayBeanParam param = new SubmitPayBeanParam();
        param.setCardNo(etCardNumber.getText().toString());
        param.setExpirationMonth(expirationMonth);
        param.setExpirationYear(expirationYear);
        param.setCvv(etCVV.getText().toString());
        param.setOrderId(orderId);
        if (haGoCheckResult != null) {
            param.setHaGoId(haGoCheckResult.getHaGoId());
        }
        if (goodsBean != null) {
            param.setPaymentId(paymentId);
            param.setGoodsId(goodsBean.getGoodsId());
            getPre().getSub().submitPay(param, this);
        }
    }

    /**
     * Pays by the saved record's id and number without CVV or expiry; a null result ends here with
     * no request and no message.
     */
    private void submitSavedCardPayment(AddCardBean savedCard) {
        if (savedCard == null) {
            return;
        }
        SubmitPayBeanParam param = new SubmitPayBeanParam();
        param.setCardId(savedCard.getRecId());
        param.setCardNo(savedCard.getCardNo());
        param.setOrderId(orderId);
        if (haGoCheckResult != null) {
            param.setHaGoId(haGoCheckResult.getHaGoId());
        }
        if (goodsBean != null) {
            param.setPaymentId(paymentId);
            param.setGoodsId(goodsBean.getGoodsId());
            getPre().getSub().submitPay(param, this);
        }
    }

    @Override
    public void showPublicKey(PublicKeyBean result) {
        // The spinner is hidden even when the result is null, which leaves the key as it was.
        ViewUtils.setGone(mLoading);
        if (result != null) {
            publicKey = result.getPublicKey();
        }
    }

    @Override
    public void showAddCardResult(AddCardBean result) {
        ViewUtils.setGone(mLoading);
        submitSavedCardPayment(result);
    }

    @Override
    public void showCardIcon(int cardIconResId) {

        ViewUtils.setGone(mLoading);
        // The presenter's ic_add_card icon means the number was not recognised; any other icon
        // marks the card valid and is shown, while an unrecognised one leaves the generic icon.
        cardValid = cardIconResId != R.drawable.ic_add_card;
        if (cardValid) {
            ivCardIcon.setImageResource(cardIconResId);
        }
        updatePayButton();
    }

    /**
     * Card lists are not used by this form.
     */
    @Override
    public void showCardList(List<QueryCardBean> result) {
    }

}
