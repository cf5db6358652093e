/*
 * Shows a confirm-style dialog with a title, a message, positive and negative text buttons and a
 * close icon. It is configured by chaining setters on an instance from newInstance. The setters
 * only store values in fields. initView and its helpers read the view-related fields once to hide
 * the title or buttons, apply text, colors, sizes, backgrounds and icons, and size the window, so
 * those setters must be called before that. Listener fields are read later, at click, cancel and
 * dismiss time. A zero resource or size value keeps the layout's default, and a null button
 * listener hides that button.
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

public class FeedbackSubmitDialog extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {


    /**
     * These views are filled by FeedbackSubmitDialog_ViewBinding from the inflated content view,
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.txt_positive)
    TextView btnPositive;
    @BindView(R.id.txt_negative)
    TextView btnNegative;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String mMessage;
    private String mNegativeButtonText;
    private Drawable mNegativeButtonIcon;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private String mPositiveButtonText;
    private Drawable mPositiveButtonIcon;
    private String mTitle;
    private int mTitleGravity;
    private int mMessageGravity;

    /**
     * Both are called from onCancel and onDismiss, after the base class has handled the event.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;
    private DialogInterface.OnCancelListener mOnCancelListener;

    /**
     * These are color resource ids, resolved through ContextCompat in initTextColor; 0 means keep
     * the layout's color.
     */
    private int mTitleColorRes;
    private int mMessageColorRes;
    private int mPositiveBtnTextColorRes;
    private int mNegativeBtnTextColorRes;

    /**
     * Window gravity for the dialog; the unset value 0 is Gravity.NO_GRAVITY, which initVariable
     * turns into CENTER.
     */
    private int mDialogGravity;

    /**
     * These are passed to TextView.setTextSize(float), which reads the number as sp; 0 means not
     * set.
     */
    private int mTitleTextSize;
    private int mMessageTextSize;
    private int mBtnTextSize;

    private int mStyle;
    private int mThemeResId;
    /**
     * Drawable resource ids for the button backgrounds; 0 keeps the background from the layout.
     */
    private int mPositiveBtnBgDrawable;
    private int mNegativeBtnBgDrawable;
    /**
     * When this is null, tapping the close icon dismisses the dialog; when it is set, only the
     * listener runs and nothing dismisses automatically.
     */
    private DialogInterface.OnClickListener mCloseListener;
    private Object mImage;

    @Override
    public void initListener(Bundle savedInstanceState) {
       // Registers the three clickable views, whose ids are the cases handled in onViewClick.
       ViewUtils.setOnClick(this, btnPositive, btnNegative, ivClose);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // A dialog built without setDialogGravity still holds 0 here, so it ends up centered.
        if (mDialogGravity == Gravity.NO_GRAVITY) {
            mDialogGravity = Gravity.CENTER;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the window's gravity and width before the content is filled in.
        setWindowAttr(mDialogGravity);
        // 初始化对弹窗的操作
        if (StringUtils.isEmpty(mTitle)) {
            ViewUtils.setGone(tvTitle);
        } else {
            tvTitle.setText(mTitle);
        }
        // The message is set even when null, which leaves the TextView empty.
        tvMessage.setText(mMessage);

        // Visibility of the buttons is settled first; the styling calls below still run on buttons
        // hidden here.
        initBtnLayout();

        initTextColor();
        initTextSize();
        initBtnDrawable();
    }

    private void initBtnDrawable() {
        if (mPositiveBtnBgDrawable != 0) {
            btnPositive.setBackgroundResource(mPositiveBtnBgDrawable);
        }
        if (mNegativeBtnBgDrawable != 0) {
            btnNegative.setBackgroundResource(mNegativeBtnBgDrawable);
        }
        // setCompoundDrawablesRelative does not size the drawable, so its bounds are set first, or
        // the icon would draw with empty bounds. The icon goes on the start side, padded from the
        // label.
        if (mPositiveButtonIcon != null) {
            setDrawableBounds(mPositiveButtonIcon);
            btnPositive.setCompoundDrawablesRelative(mPositiveButtonIcon, null, null, null);
            btnPositive.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5f));
        }
        if (mNegativeButtonIcon != null) {
            setDrawableBounds(mNegativeButtonIcon);
            btnNegative.setCompoundDrawablesRelative(mNegativeButtonIcon, null, null, null);
            btnNegative.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5f));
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

    private void initBtnLayout() {
        // A button is shown only when it has a listener. Without custom text, it keeps the label
        // from the layout.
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

    /**
     * Stores a ViewParamsModel wrapping a fresh ViewTraceModel under "view_params_model" in the
     * fragment arguments; all other configuration goes through the setters.
     */
    public static FeedbackSubmitDialog newInstance() {
        FeedbackSubmitDialog dialog = new FeedbackSubmitDialog();
        Bundle                                  bundle = new Bundle();
        bundle.putParcelable("view_params_model", new ViewParamsModel(new ViewTraceModel()));
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * Caps each side at the smaller of DensityUtils' value for 24 and the drawable's intrinsic
     * size. For example, if that value is 72, a 48×48 icon keeps 48×48 and a 96×96 icon is drawn
     * at 72×72. The aspect ratio is not preserved when only one side is capped.
     */
    private void setDrawableBounds(Drawable d) {
        int width = DensityUtils.dp2px(getActivityCtx(), 24f);
        int height = DensityUtils.dp2px(getActivityCtx(), 24f);
        width = width > d.getIntrinsicWidth() ? d.getIntrinsicWidth() :
                width;
        height = height > d.getIntrinsicHeight() ? d.getIntrinsicHeight() : height;

        d.setBounds(0, 0, width, height);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    protected void setDialogStyle() {
        // Calls DialogFragment's two-argument setStyle with style 0 and the transparent theme.
        // This is a different method from the one-argument setStyle builder below, which only
        // stores mStyle.
        setStyle(0, R.style.DialogTransparent);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_positive:
                if (mPositiveButtonListener != null) {
                    // The positive button always dismisses after its listener returns.
                    mPositiveButtonListener.onClick(getDialog(),
                            DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;
            case R.id.txt_negative:
                if (mNegativeButtonListener != null) {
                    // The negative button does not dismiss here; its listener has to dismiss if
                    // the dialog should close.
                    mNegativeButtonListener.onClick(getDialog(),
                            DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case R.id.iv_close:
                if (mCloseListener != null) {
                    // The close icon reports itself as BUTTON_NEGATIVE, so a listener shared with
                    // the negative button cannot tell the two apart by the which argument.
                    mCloseListener.onClick(getDialog(),
                            DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
                break;
            default:
        }
    }

    private void setWindowAttr(int gravity) {
        // The window can be null, for example before the dialog is created, and then the gravity
        // and size are skipped. The width is the screen width minus 32 dp: on a 1080 px screen at
        // density 3 that is 1080 − 96 = 984 px. The height wraps the content.
        Optional.ofNullable(getDialog().getWindow())
                .ifPresent(window -> {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = gravity;
                    window.setAttributes(lp);
                    int  width  = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
                    int  height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setLayout(width, height);


                });


    }


    /**
     * Each setter stores one value and returns this, so calls can be chained before the dialog is
     * shown.
     */
    public FeedbackSubmitDialog setCloseListener(DialogInterface.OnClickListener closeListener) {
        mCloseListener = closeListener;
        return this;
    }

    public FeedbackSubmitDialog setDialogGravity(int dialogGravity) {
        mDialogGravity = dialogGravity;
        return this;
    }

    public FeedbackSubmitDialog setImage(Object image) {
        mImage = image;
        return this;
    }

    public FeedbackSubmitDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public FeedbackSubmitDialog setMessageColorRes(int messageColorRes) {
        mMessageColorRes = messageColorRes;
        return this;
    }

    public FeedbackSubmitDialog setMessageGravity(int messageGravity) {
        mMessageGravity = messageGravity;
        return this;
    }

    public FeedbackSubmitDialog setNegativeBtnBgDrawable(int negativeBtnBgDrawable) {
        mNegativeBtnBgDrawable = negativeBtnBgDrawable;
        return this;
    }

    public FeedbackSubmitDialog setNegativeBtnTextColorRes(int negativeBtnTextColorRes) {
        mNegativeBtnTextColorRes = negativeBtnTextColorRes;
        return this;
    }

    /**
     * An icon set here is sized by setDrawableBounds when the view is initialized.
     */
    public FeedbackSubmitDialog setNegativeButtonIcon(Drawable negativeButtonIcon) {
        mNegativeButtonIcon = negativeButtonIcon;
        return this;
    }

    /**
     * A non-null listener is also what makes the negative button visible.
     */
    public FeedbackSubmitDialog setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
        return this;
    }

    public FeedbackSubmitDialog setNegativeButtonText(String negativeButtonText) {
        mNegativeButtonText = negativeButtonText;
        return this;
    }

    public FeedbackSubmitDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public FeedbackSubmitDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public FeedbackSubmitDialog setPositiveBtnBgDrawable(int positiveBtnBgDrawable) {
        mPositiveBtnBgDrawable = positiveBtnBgDrawable;
        return this;
    }

    public FeedbackSubmitDialog setPositiveBtnTextColorRes(int positiveBtnTextColorRes) {
        mPositiveBtnTextColorRes = positiveBtnTextColorRes;
        return this;
    }

    public FeedbackSubmitDialog setPositiveButtonIcon(Drawable positiveButtonIcon) {
        mPositiveButtonIcon = positiveButtonIcon;
        return this;
    }

    /**
     * A non-null listener is also what makes the positive button visible; the dialog dismisses
     * after this listener is called.
     */
    public FeedbackSubmitDialog setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    public FeedbackSubmitDialog setPositiveButtonText(String positiveButtonText) {
        mPositiveButtonText = positiveButtonText;
        return this;
    }

    public FeedbackSubmitDialog setStyle(int style) {
        mStyle = style;
        return this;
    }

    public FeedbackSubmitDialog setThemeResId(int themeResId) {
        mThemeResId = themeResId;
        return this;
    }

    public FeedbackSubmitDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FeedbackSubmitDialog setTitleColorRes(int titleColorRes) {
        mTitleColorRes = titleColorRes;
        return this;
    }

    public FeedbackSubmitDialog setTitleGravity(int titleGravity) {
        mTitleGravity = titleGravity;
        return this;
    }

    @Override
    public DialogPresenter2 createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_feedback_submit;
    }

    @Override
    public String getScreenName() {
        // This is a fixed name, not the class name, so analytics sees this dialog under
        // "CustomDialog".
        return "CustomDialog";
    }

    @Override
    public boolean isViewVisible() {
        return
                false;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public boolean isContainerView() {
        return false;
    }

    @Override
    public int getViewCode() {
        return 0;
    }
}
