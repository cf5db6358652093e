/*
 * Shows the share policy message in a centred dialog that fills the width, with two buttons. It
 * closes with a result code that tells which button was pressed. TARGET is the ARouter route path,
 * so the dialog can be opened by path. initView sizes the window and sets the texts, and
 * initListener registers the buttons. onViewClick maps each button to its own code and passes it
 * to dismissForResult.
 */
package com.dalnovel.point.widget.dialog.share;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.ViewUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import java.util.Optional;
import com.dalnovel.point.R;

@Route(path = ShareDialogPolicy.TARGET)
public class ShareDialogPolicy extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    public static final String TARGET = "/widget/dialog/share/ShareDialogPolicy";

    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_divide_bottom)
    View vDivideBottom;
    @BindView(R.id.v_divide_btn)
    View vDivideBtn;


    /**
     * Centres the window, makes it fill the width and lets its height follow the content. Optional
     * skips all of this when getWindow returns null.
     */
    private void setWindowAttr() {
        Optional.ofNullable(getDialog().getWindow()).ifPresent((Window window) -> {
            WindowManager.LayoutParams  params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        });
    }

    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    protected void setDialogStyle() {
        // Normal style with theme 0, which lets DialogFragment pick its default theme.
        setStyle(STYLE_NORMAL, 0);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_share_policy;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Only the two buttons are registered for clicks. The message, title and dividers are for
        // display only.
        ViewUtils.setOnClick(this,btnNegative,btnPositive);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setWindowAttr();
        // The title view is hidden, so the message heads the dialog. Only the positive button's
        // label is replaced; the negative one keeps the text the layout gives it.
        tvMessage.setText(getString(R.string.share_policy_message));
        tvTitle.setVisibility(View.GONE);
        btnPositive.setText(getString(R.string.share_setting));
    }



    @Override
    public void onViewClick(View v) {
        // Each button dismisses with its own result code and no data, so the receiver must compare
        // the code to know the choice. Any other id is ignored.
        switch (v.getId()) {
            // btnNegative
            case R.id.btn_negative:
                dismissForResult(2025, null);
                break;
            // btnPositive
            case R.id.btn_positive:
                dismissForResult(2028, null);
                break;
            default:
                break;
        }
    }

    @Override
    public DialogView getSub() {
        // The dialog serves as its own sub view for the presenter contract.
        return this;
    }
}
