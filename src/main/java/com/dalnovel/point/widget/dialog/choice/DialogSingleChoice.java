/*
 * Shows a bottom-anchored wheel picker filled from SingleChoiceViewParams and returns the picked
 * index to the caller. initView loads the choice list and starting index into the wheel,
 * initListener routes the cancel and confirm taps to onViewClick, and onStart restyles the window
 * each time the dialog starts. Confirm dismisses with an Intent carrying the wheel's current index
 * under key_single_choice_position. Cancel either dismisses plainly or, for wallet params,
 * dismisses with an empty Intent under the same request code 2015.
 */
package com.dalnovel.point.widget.dialog.choice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.choice.model.SingleChoiceViewParams;
import com.dalnovel.point.widget.view.wheel.WheelView;

/**
 * TARGET is the route path registered with ARouter, so callers open this dialog by that string.
 */
@Route(path = DialogSingleChoice.TARGET)
public class DialogSingleChoice
        extends FragmentDialogAnalyticsBase<SingleChoiceViewParams, DialogPresenter, DialogView>
        implements DialogView {

    public static final String TARGET = "/widget/dialog/choice/DialogSingleChoice";

    @BindView(R.id.single_choice_wv)
    WheelView wvSingleChoice;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Nullable
    @Override
    public BasePresenter<SingleChoiceViewParams, DialogPresenter, DialogView> createPresenter() {
        // The presenter gets this dialog as its view, which getSub also returns.
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        wvSingleChoice.setEntries(getViewParams().getChoiceList());
        // Set after the entries so the index points into the list just loaded; e.g. selectPosition
        // 2 on a list of five starts the wheel on the third entry.
        wvSingleChoice.setCurrentIndex(getViewParams().getSelectPosition());
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvCancel, tvConfirm);
    }

    @Override
    protected void setDialogStyle() {
        setStyle(
                STYLE_NO_FRAME,
                R.style.DialogTransparent
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    private void setDialogWindowOnStart() {
        Window window = getDialog().getWindow();
        // A dialog without a window keeps its default look.
        if (window == null) {
            return;
        }
        // 设置显示在底部
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        // 设置遮罩背景
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0.8 darkens the content behind the dialog to 80 percent dim.
        lp.dimAmount = 0.8f;
        // 设置窗口弹出动画
        lp.windowAnimations = R.style.AnimBottomDialog;
        window.setAttributes(lp);
        // 设置宽度
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // In wallet mode cancel still returns a result, but its Intent has no position
                // extra, so the caller can tell cancel from confirm by that missing key.
                if (getViewParams().isWallet()) {
                    dismissForResult(2015, new Intent());
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("key_single_choice_position", wvSingleChoice.getCurrentIndex());
                dismissForResult(2015, intent);
                break;
        }
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_single_choice;
    }
}
