/*
 * Dialog that attaches a phone number to the account in two steps, backed by BindPhonePresenter.
 * bindData asks the presenter for regions; processGetRegionList picks the one whose name equals
 * the app's configured country and sets the dial prefix and input length. Tapping send checks the
 * number against the region's regex before asking the presenter for a code. processSendCode swaps
 * the number inputs for the code input and starts a 60-second resend lock. A complete code
 * triggers bindPhone, and success closes the dialog with result 1023. selectedCountryConfigBean is
 * the shared state that gates both sending and binding.
 */
package com.dalnovel.point.widget.dialog.bindphone;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.Logger;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.Observable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.widget.view.VerificationCodeInputView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.dalnovel.point.R;

/**
 * 绑定手机号弹框
 */
@Route(path = BindPhoneDialog.TARGET)
public class BindPhoneDialog extends FragmentDialogAnalyticsBase<ViewParamsModel, BindPhoneContract.SubPresenter, BindPhoneContract.SubView> implements BindPhoneContract.SubView {

    public static final String TARGET = "/widget/dialog/bindphone/BindPhoneDialog";

    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_mobile_prefix)
    TextView tvMobilePrefix;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_wrong_mobile_prompt)
    TextView tvWrongMobilePrompt;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.vciv)
    VerificationCodeInputView verificationCodeInputView;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.dialog_view)
    LinearLayout llLoading;
    @BindView(R.id.group_mobile)
    Group groupMobile;
    @BindView(R.id.group_input_sms)
    Group groupInputSms;

    /**
     * Subscription for the resend countdown; onDestroyView disposes it so its callbacks stop
     * touching views.
     */
    private Disposable countDownDisposable = null;
    /**
     * Stays null until a region matches, and while null both doSendSms and bindPhone return
     * without calling the presenter.
     */
    CountryConfigBean selectedCountryConfigBean;


    @Override
    public BasePresenter<ViewParamsModel, BindPhoneContract.SubPresenter, BindPhoneContract.SubView> createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Region loading starts the flow; nothing can be sent until processGetRegionList selects a
        // region.
        getPre().getSub().getRegionList();
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.BIND_PHONE_DIALOG;
    }

    @Override
    public void showLoading() {
        ViewUtils.setVisible(llLoading);
    }

    @Override
    public void hideLoading() {
        ViewUtils.setGone(llLoading);
    }

    @Override
    public void processBindPhoneSuccess() {
        // Closes the dialog with result code 1023 and no data for whoever opened it.
        dismissForResult(1023, null);
    }

    @Override
    public void processGetRegionList(List<? extends CountryConfigBean> regionList) {
        // A null or empty list leaves the current selection as it was, which is null on first
        // load.
        if (CollectionUtils.isEmpty(regionList)) {
            return;
        }
        // Compares names exactly and takes the first match. With no match the selection is
        // cleared, so the send button silently does nothing.
        ListStream.of(regionList)
                .filter(it -> AppConfig2.getInstance().getCountryName().equals(it.getCountryName()))
                .findFirst()
                .ifPresentOrElse(item -> {
                    selectedCountryConfigBean = item;
                    tvRegion.setText(item.getCountryName());
                    tvMobilePrefix.setText("+" + item.getPhoneCode());
                    tvWrongMobilePrompt.setVisibility(View.GONE);
                    // Replaces any existing filters with one length cap, so with a phone length of
                    // 10 an eleventh digit is dropped as it is typed.
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(item.getPhoneLength());
                    etMobile.setFilters(filterArray);
                    etMobile.requestFocus();
                }, () -> selectedCountryConfigBean = null);
    }

    @Override
    public void processSendCode() {
        // Only the first send switches from number entry to code entry and shows the masked
        // number; a resend keeps the code view and just restarts the countdown.
        if (groupMobile.getVisibility() == View.VISIBLE) {
            tvPhone.setText(InputValidator.maskMiddle(etMobile.getText().toString().trim()));
            groupInputSms.setVisibility(View.VISIBLE);
            groupMobile.setVisibility(View.GONE);
        }
        // One tick per second for 60 ticks, for a 60-second resend lock.
        startTimer(1, 60);
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public BindPhoneContract.SubView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogAttribute();
        setCancelable(true);
    }

    private void setDialogAttribute() {
        // Window settings are skipped entirely when the dialog has no window.
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.8f;
            params.gravity = Gravity.CENTER;
            params.windowAnimations = R.style.AnimBottomDialog;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if(mCancelBackListener != null){
            mCancelBackListener.onCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard and stops the countdown so its callbacks do not run after the views
        // are gone.
        KeyboardUtils.hideSoftInput(requireActivity());
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose, tvSendSms);

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the number hides the invalid-number prompt shown by doSendSms.
                tvWrongMobilePrompt.setVisibility(View.GONE);
            }
        });


        verificationCodeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
            }

            /**
             * 验证码输入完成后自动绑定手机号。
             */
            @Override
            public void onComplete(String code) {
                Logger.d("onComplete");
                //绑定手机号
                bindPhone(code);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_sms) {
            doSendSms();
        }else if (id == R.id.iv_close) {
            // dismiss does not go through onCancel, so the close icon notifies the cancel listener
            // itself first.
            if(mCancelBackListener != null){
                mCancelBackListener.onCancel();
            }
            dismiss();
        }
    }

    /**
     * 用户点击发送验证码
     */
    private void doSendSms() {
        if (selectedCountryConfigBean == null) {
            return;
        }
        // Validates the trimmed input against the selected region's regex; on failure it shows the
        // prompt and makes no request.
        if (!InputValidator.matchesRegex(etMobile.getText().toString().trim(), selectedCountryConfigBean.getPhoneReg())) {
            tvWrongMobilePrompt.setVisibility(View.VISIBLE);
            tvWrongMobilePrompt.setText(R.string.phone_invalid);
            return;
        }

        getPre().getSub().sendCode(etMobile.getText().toString().trim(), selectedCountryConfigBean);
    }

    /**
     * 绑定手机号
     */
    private void bindPhone(String smsCode) {
        if (selectedCountryConfigBean == null) {
            return;
        }
        // The number is re-read from the number field, which keeps its text while its group is
        // hidden.
        getPre().getSub().bindPhone(smsCode, etMobile.getText().toString().trim(), selectedCountryConfigBean);
    }

    //================================================
    //region 定时器
    //================================================

    private void startTimer(int interval, int allTimerSecond) {
        // interval emits 0, 1, 2, … one period apart, starting after the first period. take(60)
        // keeps 60 values, and the map turns them into 60 down to 1, so the label reads 60 after
        // one second and 1 after sixty. doOnSubscribe locks the button and focuses the code input.
        // doOnComplete restores the send label and colours. Because the button stays disabled
        // until completion, a new timer is only started after the previous one has finished.
        countDownDisposable = Observable.interval(interval, TimeUnit.SECONDS)
                .take(allTimerSecond)
                .map(aLong -> String.valueOf((allTimerSecond - aLong)))
                .observeOn(MainThreadScheduler.main())
                .doOnSubscribe(disposable -> {
                    verificationCodeInputView.requestInputFocus();
                    tvSendSms.setEnabled(false);
                    tvSendSms.setTextColor(ColorUtils.getColor(R.color.text_light));
                    tvSendSms.setBackgroundResource(R.drawable.shape_str_cdcdcd_cor_20);
                })
                .doOnNext(count -> tvSendSms.setText(String.format(getString(R.string.sms_resend_in), count)))
                .doOnComplete(() -> {
                    tvSendSms.setEnabled(true);
                    tvSendSms.setText(R.string.send_code);
                    tvSendSms.setTextColor(ColorUtils.getColor(R.color.white));
                    tvSendSms.setBackgroundResource(R.drawable.shape_so_f66667_cor_20);
                })
                .subscribe();
    }

    /**
     * Optional listener told when the user cancels or closes the dialog; set through setCancelBck.
     */
    private cancelBackListener mCancelBackListener;

    public void setCancelBck(cancelBackListener cancelBackListener) {
        this.mCancelBackListener = cancelBackListener;
    }

    public interface cancelBackListener {
        void onCancel();
    }
}
