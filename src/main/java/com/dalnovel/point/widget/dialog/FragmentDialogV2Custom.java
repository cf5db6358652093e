/*
 * Builds a configurable confirmation dialog fragment. Callers get an instance from newInstance,
 * chain setters that only store values in fields, and then show it. When the view is built,
 * initView copies those stored values onto the bound title, message, button and close views, where
 * a zero or null value keeps the layout's own look. Clicks on the two buttons and the close icon
 * reach the caller's DialogInterface listeners through onViewClick, and cancel and dismiss events
 * are passed on after the base class handles them. Setters called after initView has run do not
 * change views already shown.
 */
package com.dalnovel.point.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.R;

/**
 * Acts as its own DialogView: getSub returns this instance and createPresenter hands this instance
 * to the presenter.
 */
public class FragmentDialogV2Custom extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private int mTitleGravity;
    private int mMessageGravity;
    /**
     * Window gravity for the dialog; zero means no value was set, and initVariable then replaces
     * it with centred gravity.
     */
    private int mDialogGravity;
    /**
     * Drawable resource ids for the button backgrounds; zero keeps the background from the layout.
     */
    private int mPositiveBtnBgDrawable;
    private int mNegativeBtnBgDrawable;
    /**
     * Colour resource ids, resolved through ContextCompat when the view is set up; zero keeps the
     * layout colour.
     */
    private int mTitleColorRes;
    private int mMessageColorRes;
    private int mPositiveBtnTextColorRes;
    private int mNegativeBtnTextColorRes;
    /**
     * Passed to TextView.setTextSize(float), so the values are in sp; zero keeps the layout size,
     * and mBtnTextSize applies to both buttons.
     */
    private int mTitleTextSize;
    private int mMessageTextSize;
    private int mBtnTextSize;
    private int mStyle;
    private int mThemeResId;

    private String mTitle;
    private String mMessage;
    private String mPositiveButtonText;
    private String mNegativeButtonText;

    /**
     * A null click listener hides its button, so setting a listener is what makes that button
     * appear.
     */
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private DialogInterface.OnClickListener mCloseListener;
    /**
     * Optional icons shown at the start side of the buttons, scaled by setDrawableBounds before
     * they are attached.
     */
    private Drawable mPositiveButtonIcon;
    private Drawable mNegativeButtonIcon;

    private Object mImage;

    /**
     * Applies button backgrounds and icons, each only when set; icons sit at the start side with a
     * 5dp gap before the label.
     */
    private void initBtnDrawable() {
        if (mPositiveBtnBgDrawable != 0) {
            btnPositive.setBackgroundResource(mPositiveBtnBgDrawable);
        }
        if (mNegativeBtnBgDrawable != 0) {
            btnNegative.setBackgroundResource(mNegativeBtnBgDrawable);
        }
        if (mPositiveButtonIcon != null) {
            // Bounds must be set first, because setCompoundDrawablesRelative draws with the
            // drawable's existing bounds rather than its intrinsic size.
            setDrawableBounds(mPositiveButtonIcon);
            btnPositive.setCompoundDrawablesRelative(mPositiveButtonIcon, null, null, null);
            btnPositive.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5.0F));
        }
        if (mNegativeButtonIcon != null) {
            setDrawableBounds(mNegativeButtonIcon);
            btnNegative.setCompoundDrawablesRelative(mNegativeButtonIcon, null, null, null);
            btnNegative.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5.0F));
        }
    }

    /**
     * Visibility depends on the listener, not the text: a button with a listener but empty text
     * keeps its label from the layout, and a button with text but no listener is hidden.
     */
    private void initBtnLayout() {
        if (mNegativeButtonListener == null) {
            btnNegative.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNotEmpty(mNegativeButtonText)) {
                btnNegative.setText(mNegativeButtonText);
            }
        }
        if (mPositiveButtonListener == null) {
            btnPositive.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNotEmpty(mPositiveButtonText)) {
                btnPositive.setText(mPositiveButtonText);
            }
        }
    }

    private void initTextColor() {
        if (mTitleColorRes != 0) {
            tvTitle.setTextColor(ContextCompat.getColor(getActivityCtx(), mTitleColorRes));
        }
        if (mMessageColorRes != 0) {
            tvMessage.setTextColor(ContextCompat.getColor(getActivityCtx(), mMessageColorRes));
        }
        if (mPositiveBtnTextColorRes != 0) {
            btnPositive.setTextColor(ContextCompat.getColor(getActivityCtx(), mPositiveBtnTextColorRes));
        }
        if (mNegativeBtnTextColorRes != 0) {
            btnNegative.setTextColor(ContextCompat.getColor(getActivityCtx(), mNegativeBtnTextColorRes));
        }
    }

    private void initTextSize() {
        if (mTitleTextSize != 0) {
            tvTitle.setTextSize(mTitleTextSize);
        }
        if (mMessageTextSize != 0) {
            tvMessage.setTextSize(mMessageTextSize);
        }
        if (mBtnTextSize != 0) {
            btnNegative.setTextSize(mBtnTextSize);
            btnPositive.setTextSize(mBtnTextSize);
        }
    }

    /**
     * Use this factory rather than the constructor so the fragment arguments carry a
     * ViewParamsModel, with an empty ViewTraceModel, under the view_params_model key.
     */
    public static FragmentDialogV2Custom newInstance() {
        FragmentDialogV2Custom dialog = new FragmentDialogV2Custom();
        Bundle args = new Bundle();
        args.putParcelable("view_params_model", new ViewParamsModel(new ViewTraceModel()));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Caps each side at 24dp but never enlarges it: at density 3, 24dp is 72px, so a 96x48 icon
     * gets bounds 72x48, and a 40x40 icon stays 40x40.
     */
    private void setDrawableBounds(Drawable drawable) {
        int targetWidth = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        int targetHeight = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        int maxWidth = targetWidth > drawable.getIntrinsicWidth() ? drawable.getIntrinsicWidth() : targetWidth;
        int maxHeight = targetHeight > drawable.getIntrinsicHeight() ? drawable.getIntrinsicHeight() : targetHeight;

        drawable.setBounds(0, 0, maxWidth, maxHeight);
    }


    /**
     * Runs only if the dialog has a window, and sets the given gravity, the AnimBottomSheet
     * animation, a 0.8 dim behind the dialog and a wrap-content height.
     */
    private void setWindowAttr(final int mDialogGravity) {
        Optional.ofNullable(getDialog().getWindow())
                .ifPresent(window -> {
                    WindowManager.LayoutParams wdl = window.getAttributes();
                    wdl.gravity = mDialogGravity;
                    wdl.windowAnimations = R.style.AnimBottomSheet;
                    wdl.dimAmount = 0.8f;
                    window.setAttributes(wdl);
                    // screen width minus a 32dp margin
                    window.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F), WindowManager.LayoutParams.WRAP_CONTENT);
                });
    }

    @Override
    public void initListener(Bundle bundle) {
        // onViewClick switches on exactly these three ids, so any view added here also needs a
        // case there.
        ViewUtils.setOnClick(this, btnPositive, btnNegative, ivClose);
    }

    @Override
    public void initVariable(Bundle bundle) {
        // Centred unless setDialogGravity gave a value before this runs.
        if (this.mDialogGravity == 0) {
            // CENTER_HORIZONTAL is already part of Gravity.CENTER, so this value equals
            // Gravity.CENTER.
            this.mDialogGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        }

    }

    @Override
    public void initView(Bundle bundle) {
        // Uses mDialogGravity as set by setDialogGravity or by the default in initVariable.
        setWindowAttr(this.mDialogGravity);

        // A null or empty title hides the title view; the message is set as given, and a null
        // message leaves that view blank.
        if (StringUtils.isEmpty(mTitle)) {
            ViewUtils.setGone(tvTitle);
        } else {
            tvTitle.setText(mTitle);
        }
        tvMessage.setText(mMessage);

        // Each helper touches different properties and skips unset values, so changing their order
        // does not change the result.
        initBtnLayout();
        initTextColor();
        initTextSize();
        initBtnDrawable();
    }

    /**
     * The base class handles the cancel first, and then the caller's listener runs, if one is set.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (this.mOnCancelListener != null) {
            this.mOnCancelListener.onCancel(dialogInterface);
        }

    }

    /**
     * Same order as onCancel: the base dismiss handling runs first, then the caller's listener, if
     * one is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss(dialog);
        }

    }


    /**
     * These fixed answers give the analytics base class a view code of 0, the screen name
     * CustomDialog, and false for each flag query below.
     */
    @Override
    public int getViewCode() {
        return 0;
    }

    @Override
    public String getScreenName() {
        return "CustomDialog";
    }

    @Override
    public boolean isViewVisible() {
        return false;
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public boolean isContainerView() {
        return false;
    }

    /**
     * Positive runs its listener and then dismisses. Negative runs its listener but does not
     * dismiss, so that listener must close the dialog itself. Close dismisses only when no close
     * listener is set; a close listener replaces the dismiss and receives BUTTON_NEGATIVE as its
     * which value, the same value the negative button sends.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                if (this.mPositiveButtonListener != null) {
                    this.mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }

                dismiss();
                break;
            case R.id.btn_negative:
                if (this.mNegativeButtonListener != null) {
                    this.mNegativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case R.id.iv_close:
                if (mCloseListener != null) {
                    mCloseListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * A close listener here takes over closing entirely; onViewClick then no longer dismisses on
     * the close icon.
     */
    public FragmentDialogV2Custom setCloseListener(DialogInterface.OnClickListener mCloseListener) {
        this.mCloseListener = mCloseListener;
        return this;
    }

    /**
     * Takes effect only before the view is set up; a non-zero value stops initVariable from
     * applying the centred default.
     */
    public FragmentDialogV2Custom setDialogGravity(int mDialogGravity) {
        this.mDialogGravity = mDialogGravity;
        return this;
    }

    /**
     * Calls DialogFragment's two-argument setStyle with a transparent theme; the one-argument
     * setStyle below is a separate builder method that only stores mStyle.
     */
    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogTransparent);
    }


    public FragmentDialogV2Custom setImage(Object mImage) {
        this.mImage = mImage;
        return this;
    }

    public FragmentDialogV2Custom setMessage(String mMessage) {
        this.mMessage = mMessage;
        return this;
    }

    public FragmentDialogV2Custom setMessageColorRes(int mMessageColorRes) {
        this.mMessageColorRes = mMessageColorRes;
        return this;
    }

    public FragmentDialogV2Custom setMessageGravity(int mMessageGravity) {
        this.mMessageGravity = mMessageGravity;
        return this;
    }

    public FragmentDialogV2Custom setNegativeBtnBgDrawable(int mNegativeBtnBgDrawable) {
        this.mNegativeBtnBgDrawable = mNegativeBtnBgDrawable;
        return this;
    }

    public FragmentDialogV2Custom setNegativeBtnTextColorRes(int mNegativeBtnTextColorRes) {
        this.mNegativeBtnTextColorRes = mNegativeBtnTextColorRes;
        return this;
    }

    public FragmentDialogV2Custom setNegativeButtonIcon(Drawable mNegativeButtonIcon) {
        this.mNegativeButtonIcon = mNegativeButtonIcon;
        return this;
    }

    public FragmentDialogV2Custom setNegativeButtonListener(DialogInterface.OnClickListener mNegativeButtonListener) {
        this.mNegativeButtonListener = mNegativeButtonListener;
        return this;
    }

    public FragmentDialogV2Custom setNegativeButtonText(String mNegativeButtonText) {
        this.mNegativeButtonText = mNegativeButtonText;
        return this;
    }

    public FragmentDialogV2Custom setOnCancelListener(DialogInterface.OnCancelListener mOnCancelListener) {
        this.mOnCancelListener = mOnCancelListener;
        return this;
    }

    public FragmentDialogV2Custom setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
        return this;
    }

    public FragmentDialogV2Custom setPositiveBtnBgDrawable(int mPositiveBtnBgDrawable) {
        this.mPositiveBtnBgDrawable = mPositiveBtnBgDrawable;
        return this;
    }

    public FragmentDialogV2Custom setPositiveBtnTextColorRes(int mPositiveBtnTextColorRes) {
        this.mPositiveBtnTextColorRes = mPositiveBtnTextColorRes;
        return this;
    }

    public FragmentDialogV2Custom setPositiveButtonIcon(Drawable mPositiveButtonIcon) {
        this.mPositiveButtonIcon = mPositiveButtonIcon;
        return this;
    }

    public FragmentDialogV2Custom setPositiveButtonListener(DialogInterface.OnClickListener mPositiveButtonListener) {
        this.mPositiveButtonListener = mPositiveButtonListener;
        return this;
    }

    public FragmentDialogV2Custom setPositiveButtonText(String mPositiveButtonText) {
        this.mPositiveButtonText = mPositiveButtonText;
        return this;
    }

    public FragmentDialogV2Custom setStyle(int mStyle) {
        this.mStyle = mStyle;
        return this;
    }

    public FragmentDialogV2Custom setThemeResId(int mThemeResId) {
        this.mThemeResId = mThemeResId;
        return this;
    }

    public FragmentDialogV2Custom setTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public FragmentDialogV2Custom setTitleColorRes(int mTitleColorRes) {
        this.mTitleColorRes = mTitleColorRes;
        return this;
    }

    public FragmentDialogV2Custom setTitleGravity(int mTitleGravity) {
        this.mTitleGravity = mTitleGravity;
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_v2_custom;
    }

    @Override
    public DialogPresenter2 createPresenter() {
        return new DialogPresenter2<>(this);
    }
}
