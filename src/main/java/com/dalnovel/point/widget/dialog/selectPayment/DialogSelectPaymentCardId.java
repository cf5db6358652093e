/*
 * Shows a centered dialog where the user enters a card id, checks it against rules chosen by the
 * app's configured country code, and hands it back to the caller through dismissForResult. The
 * starting value comes from DialogSelcetCardIdViewParams. initView sets up the window, the
 * prefill, the clear-icon watcher and the country-specific title and hint. initListener sends taps
 * on cancel, confirm and the clear icon to onViewClick, which clears the field, dismisses the
 * dialog, or calls submit. Validation errors are shown in tv_hint and keep the dialog open.
 */
package com.dalnovel.point.widget.dialog.selectPayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.R;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * @Description: Dlocal卡号输入弹框
 */
@Route(path = DialogSelectPaymentCardId.TARGET)
public class DialogSelectPaymentCardId extends FragmentDialogAnalyticsBase<DialogSelcetCardIdViewParams, DialogPresenter, DialogView> implements DialogView {

    public static final String TARGET = "/widget/dialog/selectPayment/DialogSelectPaymentCardId";

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_dialog_select_payment_cardId)
    EditText et_dialog_select_payment_cardId;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.iv_dialog_select_payment_clean)
    ImageView iv_dialog_select_payment_clean;
    @BindView(R.id.cl_dialog_select_payment)
    ConstraintLayout cl_dialog_select_payment;
    @BindView(R.id.tv_dialog_select_payment_card_title)
    TextView tv_dialog_select_payment_card_title;


    /**
     * The window is null-checked and the method does nothing without it. The width is the screen
     * width minus 32dp, for example 1080px at density 3 gives 1080 - 96 = 984px. The height wraps
     * the content.
     */
    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        //设置动画
        layoutParams.windowAnimations = R.style.AnimBottomSheet;
        window.setAttributes(layoutParams);
        window.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns this dialog as the view, so the presenter reports back to it.
     */
    @Override
    public DialogView getSub() {
        return this;
    }

    /**
     * 提交Dlocal卡号以验证
     */
    private void submit() {
        String dlocalCardId = et_dialog_select_payment_cardId.getText().toString();
        // Empty input shows a country-specific hint instead of an error: BR gets card_id_hint_2,
        // every other country gets card_id_hint_3.
        if (StringUtils.isEmpty(dlocalCardId)) {
            if (StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                tv_hint.setText(getString(R.string.card_id_hint_2));
            } else {
                tv_hint.setText(getString(R.string.card_id_hint_3));
            }
            ViewUtils.setVisible(tv_hint);
            return;
        }
        // The regex stays empty for countries other than MX and BR, so any non-empty input passes
        // without a format check there.
        String regex = "";
        if (StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())) {
            // MX needs exactly 18 letters or digits, and the lookaheads reject input made only of
            // digits or only of letters. For example, 18 digits fails, but 17 digits plus one
            // letter passes.
            regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{18}$";
        }
        if (StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
            // BR needs 11 to 14 letters or digits with the same mix rule, so an 11-character
            // string made only of digits is rejected.
            regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{11,14}$";
        }
        // The mismatch branches cover only MX and BR, the only countries that set a regex.
        if (StringUtils.isNotEmpty(regex) && !InputValidator.matchesRegex(dlocalCardId, regex)) {
            if (StringUtils.equals("MX", AppConfig2.getInstance().getCountryCode())) {
                tv_hint.setText(getString(R.string.card_id_hint_4));
            } else if (StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
                tv_hint.setText(getString(R.string.card_id_hint_1));
            }
            ViewUtils.setVisible(tv_hint);
            return;
        }
        ViewUtils.setGone(tv_hint);
        Intent intent = new Intent();
        intent.putExtra("key_dlocal_card_id", dlocalCardId);
        // The caller receives result code 2031, with the raw, untrimmed text under
        // key_dlocal_card_id.
        dismissForResult(2031, intent);
    }


    @Override
    protected void setDialogStyle() {
        // No frame and a transparent theme, so only the inflated layout is visible.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTransparent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_select_payment_card_id;
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public BasePresenter<DialogSelcetCardIdViewParams, DialogPresenter, DialogView> createPresenter() {
        // The presenter is built around this dialog as its view.
        return new DialogPresenter2<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogWindowOnStart();
        String cardId = getViewParams().getCardId();
        // The field is prefilled only when a non-empty card id was passed in.
        if (StringUtils.isNotEmpty(cardId)) {
            et_dialog_select_payment_cardId.setText(cardId);
        }

        // The watcher is added after the prefill, so the prefill itself does not change the clear
        // icon's visibility; the layout sets its starting state.
        et_dialog_select_payment_cardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed text is non-empty, so input made
                // only of whitespace hides it.
                if (StringUtils.isNotEmpty(et_dialog_select_payment_cardId.getText().toString().trim())) {
                    ViewUtils.setVisible(iv_dialog_select_payment_clean);
                } else {
                    ViewUtils.setGone(iv_dialog_select_payment_clean);
                }
            }
        });

        // BR gets the CPF/CNPJ title; MX and every other country get CURP, with the matching
        // hints.
        if (StringUtils.equals("BR", AppConfig2.getInstance().getCountryCode())) {
            tv_dialog_select_payment_card_title.setText("CPF/CNPJ");
            et_dialog_select_payment_cardId.setHint(getString(R.string.card_id_hint_2));
        } else {
            tv_dialog_select_payment_card_title.setText("CURP");
            et_dialog_select_payment_cardId.setHint(getString(R.string.card_id_hint_3));
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvCancel, tvConfirm, iv_dialog_select_payment_clean);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dialog_select_payment_clean:
                // Clearing the text fires the watcher, which hides the clear icon.
                et_dialog_select_payment_cardId.setText("");
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

}
