/*
 * Lets a user bind a phone number to a social sign-in, with the network work done by
 * BindPhonePresenter. bindData asks the presenter for the region list, and processGetRegionList
 * shows the first region, its dial prefix and a length limit for the number. Tapping send code
 * checks the number and asks the presenter for an SMS; processSendCode then disables the button
 * and starts a 60-second countdown. Confirm checks both fields, copies the number and code into
 * the shared SocialLoginParams held in the view params, and asks the presenter to bind. Text
 * watchers clear error marks as the user types, and onDestroyBefore stops the timer and removes
 * the watchers.
 */
package com.dalnovel.point.ui.account.login.social.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextDirectionHeuristics;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.login.social.bind.model.BindPhoneViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.StatusBarUtils;

import java.util.List;

/**
 * Registered with ARouter under this path so it can be opened by its path string.
 */
@Route(extras = 2, path = "/ui/account/login/social/bind/ActivityBindPhone")
public class ActivityBindPhone extends ActivityAnalyticsBase<BindPhoneViewParams, BindPhoneActions, BindPhoneView> implements BindPhoneView {

    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.cl_region)
    ConstraintLayout clRegion;
    @BindView(R.id.tv_mobile_prefix)
    TextView tvMobilePrefix;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_wrong_mobile_prompt)
    TextView tvWrongMobilePrompt;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_wrong_code_prompt)
    TextView tvWrongCodePrompt;
    @BindView(R.id.line_code_bottom)
    View lineCodeBottom;
    @BindView(R.id.line_mobile_bottom)
    View lineMobileBottom;

    /**
     * Position in regionList of the current region. It starts at 0, so the first entry is shown
     * when the list loads, and it is passed to the region dialog as the preselected row.
     */
    private int selectedRegionIndex;
    /**
     * Stays null until a non-empty region list arrives; both the confirm and send-code handlers
     * return early while it is null.
     */
    private CountryConfigBean selectedRegion;
    /**
     * Set only from a non-empty list, so tapping the region row does nothing until one has loaded.
     */
    private List<CountryConfigBean> regionList;
    /**
     * Runs for 60000 ms and ticks every 1000 ms, so the label counts down in whole seconds. For
     * example, 59400 ms left divided by 1000 gives 59. The button stays disabled from
     * processSendCode until onFinish.
     */
    private CountDownTimer sendCodeTimer = new CountDownTimer(60000L, 1000L) {
        public void onTick(long millisUntilFinished) {
            tvSendCode.setBackgroundResource(R.drawable.shape_str_cdcdcd_cor_8);
            tvSendCode.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.text_active));
            // Language id 2 uses the localized format string. Any other language shows the number
            // plus " S", wrapped as left-to-right with BidiFormatter so the digits and the S keep
            // their order inside right-to-left text.
            if (LanguageManager.getInstance().getLanguageId() == 2) {
                tvSendCode.setText(String.format(ActivityBindPhone.this.getString(R.string.sms_resend_in), String.valueOf(millisUntilFinished/ 1000L)));
            } else {
                tvSendCode.setText(BidiFormatter.getInstance().unicodeWrap(String.valueOf(millisUntilFinished/ 1000L) + " S", TextDirectionHeuristics.LTR));

            }
        }

        // Restores the send label, enabled state, primary background and white text so a new code
        // can be requested.
        public void onFinish() {
            tvSendCode.setText(R.string.send_code);
            tvSendCode.setEnabled(true);
            tvSendCode.setBackgroundResource(R.drawable.shape_so_primary_cor_8);
            tvSendCode.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));

        }
    };
    private TextWatcher mobileTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit to the number hides the wrong-number prompt and resets the underline from
            // the error colour.
            tvWrongMobilePrompt.setVisibility(View.GONE);
            lineMobileBottom.setBackgroundResource(R.color.input_line);
        }
    };
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Confirm is enabled only while the code field holds at least one character; clearing
            // the field disables it again.
            btnConfirm.setEnabled(s.length() > 0);
            ViewUtils.setGone(tvWrongCodePrompt);
            lineCodeBottom.setBackgroundResource(R.color.input_line);
        }
    };

    /**
     * 选择地区弹窗
     */
    private void showRegionDialog(FragmentDialogMvpBase fragmentDialog) {
        // Shows the choice dialog with request code 1008. The callback reads the chosen position
        // (default 0) and uses it as an index into regionList, which works because the dialog rows
        // were built from that list in the same order.
        fragmentDialog.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent intent) {
                selectedRegionIndex = intent.getIntExtra("key_single_choice_position", 0);
                showRegion(regionList.get(selectedRegionIndex));
            }
        }, (short) 1008);
    }

    /**
     * Keeps the chosen region and shows its name and "+" followed by its phone code. It replaces
     * the number field's filters with a single length limit set to the region's phone length, so a
     * length of 10 stops input after ten characters.
     */
    private void showRegion(CountryConfigBean bean) {
        selectedRegion = bean;
        tvRegion.setText(bean.getCountryName());
        tvMobilePrefix.setText("+" + bean.getPhoneCode());
        InputFilter[] filters = {new InputFilter.LengthFilter(bean.getPhoneLength())};
        etMobile.setFilters(filters);
    }

    @Override
    public BasePresenter<BindPhoneViewParams, BindPhoneActions, BindPhoneView> createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Starts the region load; the result comes back through processGetRegionList.
        getPre().getSub().getRegionList();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.BIND_PHONE;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // All three views share one click listener, which routes taps to onViewClick.
        ViewUtils.setOnClick(this, tvSendCode, btnConfirm, clRegion);
        etMobile.addTextChangedListener(mobileTextWatcher);
        etCode.addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setTitle(this, R.string.bind_phone_title);
        StatusBarUtils.setLightStatusBar(this);

    }

    @Override
    protected void onDestroyBefore() {
        // Cancelling here stops further ticks from writing to views after the screen is gone.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
        etMobile.removeTextChangedListener(mobileTextWatcher);
        etCode.removeTextChangedListener(codeTextWatcher);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The number is checked before the code, so only the first empty field gets an error.
            // When both are filled they are written into the shared SocialLoginParams, which the
            // presenter's bindPhone reads and sends.
            case R.id.btn_confirm:
                if (selectedRegion == null) {
                    return;
                }
                if (StringUtils.isEmpty(etMobile.getText().toString())) {
                    tvWrongMobilePrompt.setVisibility(View.VISIBLE);
                    tvWrongMobilePrompt.setText(R.string.phone_invalid);
                    lineMobileBottom.setBackgroundResource(R.color.error_red);
                } else if (StringUtils.isEmpty(etCode.getText().toString())) {
                    ViewUtils.setText(tvWrongCodePrompt, R.string.verify_code_invalid);
                    ViewUtils.setVisible(tvWrongCodePrompt);
                    lineCodeBottom.setBackgroundResource(R.color.error_red);
                } else {
                    getViewParams().getSocialLoginParams().setUserPhone(etMobile.getText().toString());
                    getViewParams().getSocialLoginParams().setNum(etCode.getText().toString());
                    getPre().getSub().bindPhone(selectedRegion);
                }
                break;
            case R.id.tv_send_code:
                if (selectedRegion == null) {
                    return;
                }
                // An empty number here only shows the prompt; the underline colour is left as it
                // is.
                if (StringUtils.isEmpty(etMobile.getText().toString())) {
                    tvWrongMobilePrompt.setVisibility(View.VISIBLE);
                    tvWrongMobilePrompt.setText(R.string.phone_invalid);
                } else {
                    getPre().getSub().sendCode(etMobile.getText().toString(), selectedRegion);
                }
                break;
            case R.id.cl_region:
                // A null or empty list leaves no regions to choose from, so the tap is ignored.
                if (ListUtils.isEmpty(regionList)) {
                    return;
                }
                // Rows are the region names in list order, so a row position maps straight back to
                // a regionList index.
                SingleChoiceViewParams singleChoiceViewParams = new SingleChoiceViewParams();
                singleChoiceViewParams.setSelectPosition(selectedRegionIndex);
                singleChoiceViewParams.setChoiceList(
                        ListStream.of(regionList).map(CountryConfigBean::getCountryName).toList());
                // Opens the dialog by route path; the created dialog is handed to
                // showRegionDialog, which shows it and waits for the choice.
                getNavi().showDialog("/widget/dialog/choice/DialogSingleChoice", singleChoiceViewParams
                        , this::showRegionDialog);
                break;

        }
    }

    @Override
    public void processGetRegionList(List<CountryConfigBean> list) {
        // A null or empty list is ignored, which leaves selectedRegion null and keeps both buttons
        // inert.
        if(ListUtils.isNotEmpty(list)){
            this.regionList = list;
            showRegion(list.get(selectedRegionIndex));
        }
    }

    @Override
    public void processSendCode() {
        // Called after the SMS request succeeds. The button stays disabled until the timer's
        // onFinish re-enables it.
        tvSendCode.setEnabled(false);
        sendCodeTimer.start();
    }

    @Override
    public BindPhoneView getSub() {
        // Returns this activity as the view contract the presenter calls back into.
        return this;
    }
}
