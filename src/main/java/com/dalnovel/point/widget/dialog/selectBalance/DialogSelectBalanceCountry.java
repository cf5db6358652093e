/*
 * Presents a non-cancelable confirm dialog that shows either a card id or the app's country name,
 * and reports the user's choice through result codes. initView sizes the window and reads the card
 * id and country from the view params. Each of the three buttons ends the dialog via
 * dismissForResult: confirm (2031) returns the stored country, while the card-id row (2033) and
 * cancel (2034) return empty intents.
 */
package com.dalnovel.point.widget.dialog.selectBalance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.selectPayment.DialogSelcetCardIdViewParams;
import com.flyco.roundview.RoundTextView;

@Route(path = DialogSelectBalanceCountry.TARGET)
public class DialogSelectBalanceCountry extends FragmentDialogAnalyticsBase<DialogSelcetCardIdViewParams, DialogPresenter, DialogView> implements DialogView {

    public final static String TARGET = "/widget/dialog/selectBalance/DialogSelectBalanceCountry";

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.rtv_dialog_select_balance_cardId)
    RoundTextView rtv_dialog_select_balance_cardId;
    @BindView(R.id.cl_dialog_select_balance)
    ConstraintLayout cl_dialog_select_balance;

    /**
     * Set from the view params in initView and read only by submit, so confirm returns whatever
     * country the caller supplied, even if that is null.
     */
    private String country;

    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.8f;
        windowParams.windowAnimations = R.style.AnimBottomSheet;
        window.setAttributes(windowParams);
        ViewGroup.LayoutParams params = cl_dialog_select_balance.getLayoutParams();
        // Width is the screen width minus 70dp: a 1080px screen where 70dp is 210px gives an 870px
        // window. Unlike the payment-password dialog, no background resource is set here.
        window.setLayout(ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 70.0f),
                params.height);
    }

    private void submit() {
        Intent intent = new Intent();
        // The country string is sent under key_dlocal_card_id, which the caller reads together
        // with result code 2031.
        intent.putExtra("key_dlocal_card_id", country);
        dismissForResult(2031, intent);
    }

    @Override
    public BasePresenter<DialogSelcetCardIdViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this,
                tvCancel,
                tvConfirm,
                rtv_dialog_select_balance_cardId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogWindowOnStart();
        String cardId = getViewParams().getCardId();
        country = getViewParams().getCountry();
        // A non-empty card id wins; otherwise the row falls back to the country name from
        // AppConfig2, so an empty id shows that name instead of a blank row.
        if (StringUtils.isNotEmpty(cardId)) {
            rtv_dialog_select_balance_cardId.setText(cardId);
        } else {
            rtv_dialog_select_balance_cardId.setText(AppConfig2.getInstance().getCountryName());
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismissForResult(2034, new Intent());
                break;
            // Tapping the card-id row closes the dialog with 2033 and no extras, leaving the
            // caller to decide the next step.
            case R.id.rtv_dialog_select_balance_cardId:
                dismissForResult(2033, new Intent());
                break;
            case R.id.tvConfirm:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_select_balance_country;
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    protected void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTransparent);
        // Back presses and outside taps no longer close the dialog, so the button cases in
        // onViewClick are the exits shown here.
        setCancelable(false);
    }
}
