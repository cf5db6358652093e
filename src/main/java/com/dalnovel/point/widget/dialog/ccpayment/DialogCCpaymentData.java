/*
 * Frameless dialog with two WheelView pickers, one filled from the params' month list
 * (getMouthLish) and one from the year list, each starting at the index stored in the params.
 * initView fills both wheels and sizes the window, and ViewUtils.setOnClick routes clicks on the
 * two text buttons to onViewClick. Cancel only dismisses. Confirm packs both selected indexes into
 * an Intent and passes it with 2028 to dismissForResult.
 */
package com.dalnovel.point.widget.dialog.ccpayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.widget.view.wheel.WheelView;

/**
 * Dialog for picking a month and a year from two wheels.
 */
@Route(path = DialogCCpaymentData.TARGET)
public class DialogCCpaymentData extends FragmentDialogAnalyticsBase<DialogCCpaymentDataViewParams,
        DialogPresenter, DialogView> implements DialogView {

    public static final String TARGET = "/widget/dialog/ccpayment/DialogCCpaymentData";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.wv_single_choice)
    WheelView wvSingleChoice;
    @BindView(R.id.wv_single_choice_data_year)
    WheelView wvDataYear;
    @Override
    public BasePresenter<DialogCCpaymentDataViewParams, DialogPresenter, DialogView> createPresenter() {
        // The presenter gets this dialog as its view, and the dialog itself calls no presenter
        // methods.
        return new DialogPresenter2<>(this);
    }

    @Override
    protected void setDialogStyle() {
        // STYLE_NO_FRAME with a transparent full-screen theme removes the default frame, so the
        // window settings in setDialogWindowOnStart decide the dialog's look.
        setStyle(STYLE_NO_FRAME, R.style.full_screen_transparent_dialog);
    }
    @Override
    public int getContentViewResId() {
        return R.layout.dialog_c_cpayment_data;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvCancel, tvConfirm);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setCurrentIndex runs after setEntries, so each index refers to the list that was just
        // set on that wheel.
        setDialogWindowOnStart();
        wvSingleChoice.setEntries(getViewParams().getMouthLish());
        wvDataYear.setEntries(getViewParams().getYearList());
        wvSingleChoice.setCurrentIndex(getViewParams().getSelectPosition());
        wvDataYear.setCurrentIndex(getViewParams().getSelectYearPosition());
        // 18sp is converted to pixels using the activity's metrics, for example 36px at a scale of
        // 2.
        wvSingleChoice.setTextSize(DensityUtils.sp2px(getActivityCtx(), 18.0F));
        wvDataYear.setTextSize(DensityUtils.sp2px(getActivityCtx(), 18.0F));
    }

    @Override
    public DialogView getSub() {
        return this;
    }
    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // The extras carry indexes, not strings, so the receiver must look them up in the
                // same lists it passed in.
                intent.putExtra("key_mouth_position",wvSingleChoice.getCurrentIndex());
                intent.putExtra("key_year_position",wvDataYear.getCurrentIndex());
                dismissForResult(2028,intent);
                break;
            default:
                break;
        }
    }


    /**
     * Centres the dialog, dims what is behind it to 0.8, sets the centre animation and the rounded
     * background, and sizes the window to screen width minus 60dp by a fixed 300dp. It returns
     * without changes when the dialog has no window.
     */
    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8F;
        params.windowAnimations = R.style.CenterDialogAnimation;
        window.setAttributes(params);
        // Example: on a 1080px-wide screen at density 3, the width is 1080 - 180 = 900px and the
        // height is 300 × 3 = 900px.
        int width = ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 60.0F);
        int height = DensityUtils.dp2px(getActivityCtx(), 300.0F);
        window.setLayout(width,height);
        window.setBackgroundDrawableResource(R.drawable.bg_color_of_eee_10dp_corner);
    }
}
