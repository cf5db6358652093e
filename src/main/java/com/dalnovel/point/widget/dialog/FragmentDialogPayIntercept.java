/*
 * Shows a confirmation dialog tied to a payment method. Its texts, colours, sizes, icons and
 * listeners are collected through chained setters and only copied onto the views when initView
 * builds the dialog. A caller creates it with newInstance(paymentId), which packs the payment id
 * and an empty trace model into the arguments. initView reads the id back, sends an exposure event
 * named after the payment method, sizes and places the window, then runs the init helpers over the
 * stored fields. Clicks on the two buttons and the close icon go through onViewClick to the stored
 * listeners, and cancel and dismiss are passed on to caller listeners after the base class handles
 * them.
 */
package com.dalnovel.point.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ImageRequest;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;

import java.io.File;
import com.dalnovel.point.R;

/**
 * Acts as its own DialogView, so the presenter built in createPresenter and the base class both
 * talk back to this instance.
 */
public class FragmentDialogPayIntercept extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    /**
     * The generated _ViewBinding class assigns these from the ids in
     * fragment_dialog_pay_intercept; they are null before binding and again after unbind.
     */
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_divide_bottom)
    View vDivideBottom;

    /**
     * For the colour, size and background fields here, 0 means not set: each init helper skips a 0
     * value and keeps what the layout defines.
     */
    private int mBtnTextSize;
    private int mChooseIndex;
    private int mDialogGravity;
    private int mMessageColorRes;
    private int mMessageGravity;
    private int mMessageTextSize;
    private int mNegativeBtnBgDrawable;
    private int mNegativeBtnTextColorRes;

    private int mPositiveBtnBgDrawable;
    private int mPositiveBtnTextColorRes;
    private int mStyle;
    private int mThemeResId;
    private int mTitleColorRes;
    private int mTitleGravity;
    private int mTitleTextSize;
    private boolean mHasSelectTip;
    private boolean isSignButton;
    /**
     * 传入的图标
     */
    private Object mImage;
    private String mMessage;

    private String mNegativeButtonText;
    private String mPositiveButtonText;
    private String mTitle;
    private BaseRecyclerAdapter.OnDialogSingleItemClickListener mOnDialogSingleItemClickListener;
    private Drawable mNegativeButtonIcon;
    private Drawable mPositiveButtonIcon;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Applied to the negative button in initBtnLayout; it stays GONE unless setShowBtnNegative is
     * called.
     */
    private int viewVisibility = View.GONE;
    /**
     * Overrides the title visibility chosen in initView, so even a non-empty title stays hidden
     * unless setShowTitle was called.
     */
    private int viewTitleVisibility = View.GONE;

    /**
     * Read from the arguments in initView and stays 0 when there are none; PriceFormatter turns it
     * into the payment-method name used in both analytics events.
     */
    private int paymentId;


    /**
     * Icons get their bounds from setDrawableBounds first, because setCompoundDrawablesRelative
     * draws each drawable at the bounds it already has; each icon sits at the start side with a
     * 5dp gap to the text.
     */
    private void initBtnDrawable() {
        if (mPositiveBtnBgDrawable != 0) {
            btnPositive.setBackgroundResource(mPositiveBtnBgDrawable);
        }
        if (mNegativeBtnBgDrawable != 0) {
            btnNegative.setBackgroundResource(mNegativeBtnBgDrawable);
        }
        if (mPositiveButtonIcon != null) {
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
     * An empty button text keeps the layout's text. The negative button shows only if
     * setShowBtnNegative was called and sign mode is off, because the sign check runs last and
     * hides it even when showing was requested.
     */
    private void initBtnLayout() {
        if (StringUtils.isNotEmpty(mNegativeButtonText)) {
            btnNegative.setText(mNegativeButtonText);
        }
        if (StringUtils.isNotEmpty(mPositiveButtonText)) {
            btnPositive.setText(mPositiveButtonText);
        }
        btnNegative.setVisibility(viewVisibility);
        // Runs after initView has set or hidden the title, so this decides the final state: with
        // setShowTitle and an empty title the view is visible with no text.
        tvTitle.setVisibility(viewTitleVisibility);
        if(isSignButton){
            ViewUtils.setGone(btnNegative);
        }
    }

    /**
     * Picks the loader by the runtime type of mImage: an Integer is a resource id, or else a Uri,
     * a String or a File. Any other type, null included, makes no request and leaves ivLogo as the
     * layout defines it.
     */
    private void initLogoDrawable() {
        ImageRequest imageRequest = null;
        if (mImage instanceof Integer) {
            imageRequest = ImageLoader.getInstance().loadResource((Integer) mImage);
        } else if (mImage instanceof Uri) {
            imageRequest = ImageLoader.getInstance().loadUri((Uri) mImage);
        } else if (mImage instanceof String) {
            imageRequest = ImageLoader.getInstance().load((String) mImage);
        } else if (mImage instanceof File) {
            imageRequest = ImageLoader.getInstance().loadFile((File) mImage);
        }
        if(null != imageRequest){
            ViewUtils.setVisible(ivLogo);
            imageRequest.context(getContext()).into(ivLogo);
        }
    }

    /**
     * Each field holds a colour resource id, resolved to a colour against the activity context.
     */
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
     * TextView.setTextSize(float) reads the value as sp, and mBtnTextSize sets both buttons to the
     * same size.
     */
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
     * Only the payment id and the trace model travel in the arguments. Values given through the
     * chained setters live only in fields and are not written to the Bundle, so a fragment the
     * system re-creates from its arguments starts without them.
     */
    public static FragmentDialogPayIntercept newInstance(int paymentId) {
        FragmentDialogPayIntercept fragment = new FragmentDialogPayIntercept();
        Bundle bundle = new Bundle();
        bundle.putParcelable("view_params_model", new ViewParamsModel(new ViewTraceModel()));
        bundle.putInt("key_payment_id", paymentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Caps each side at 24dp but never enlarges. For example, at density 3.0 the cap is 72px, so a
     * 40x100px drawable gets bounds 40x72.
     */
    private void setDrawableBounds(Drawable drawable) {
        int w = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        int h = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        w = (w > drawable.getIntrinsicWidth()) ? drawable.getIntrinsicWidth() : w;
        h = (h > drawable.getIntrinsicHeight()) ? drawable.getIntrinsicHeight() : h;
        drawable.setBounds(0, 0, w, h);
    }

    /**
     * Optional skips all window setup when the dialog has no window. The window uses the
     * bottom-sheet animation and dims what lies behind it to 80%.
     */
    private void setWindowAttr(int gravity) {
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            // screen width minus 32dp of horizontal margin
            window.setLayout(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            lp.windowAnimations = R.style.AnimBottomSheet;
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_pay_intercept;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Sends clicks on all three views to onViewClick. setCancelable(false) stops back presses
        // and outside taps from closing the dialog, so it closes through the dismiss() calls in
        // the positive and close cases.
        ViewUtils.setOnClick(this, btnPositive, btnNegative,ivClose);
        setCancelable(false);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Falls back to center only when no gravity was given through setDialogGravity.
        if (mDialogGravity == Gravity.NO_GRAVITY) {
            mDialogGravity = Gravity.CENTER;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            paymentId = getArguments().getInt("key_payment_id");
        }
        // Sends the exposure event each time initView runs.
        AnalyticsEvents.trackPaymentMethodEvent("GiveupOrderExpose", PriceFormatter.getPaymentMethodName(paymentId));
        setWindowAttr(mDialogGravity);

        if (StringUtils.isEmpty(mTitle)) {
            ViewUtils.setGone(tvTitle);
        } else {
            tvTitle.setText(mTitle);
        }
        tvMessage.setText(mMessage);

        // Must run after the title handling above, because initBtnLayout overwrites the title's
        // visibility.
        initBtnLayout();
        initLogoDrawable();
        initTextColor();
        initTextSize();
        initBtnDrawable();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base class handles the cancel first, then the caller's listener runs, if one was
        // set.
        super.onCancel(dialog);
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismiss handling runs before the caller's listener, if one was set.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * The negative button only notifies its listener and leaves the dialog open. The positive
     * button notifies and then dismisses. The close icon logs a click event and dismisses without
     * calling either listener.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_negative:
                if (mNegativeButtonListener != null) {
                    mNegativeButtonListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            case R.id.btn_positive:
                if (mPositiveButtonListener != null) {
                    mPositiveButtonListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
                break;
            case R.id.iv_close:
                AnalyticsEvents.trackPaymentMethodEvent("GiveupOrderClick", PriceFormatter.getPaymentMethodName(paymentId), "Close");
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Each setter stores a value and returns this for chaining. Calls must come before initView
     * runs, since that is the only place the fields are copied onto the views.
     */
    public FragmentDialogPayIntercept setChooseIndex(int chooseIndex) {
        this.mChooseIndex = chooseIndex;
        return this;
    }

    public FragmentDialogPayIntercept setDialogGravity(int dialogGravity) {
        this.mDialogGravity = dialogGravity;
        return this;
    }

    @Override
    protected void setDialogStyle() {
        // Style 0 with the transparent theme; this is the two-argument DialogFragment call, not
        // the setStyle(int) setter below.
        setStyle(0, R.style.DialogTransparent);
    }

    public FragmentDialogPayIntercept setHasSelectTip(boolean hasSelectTip) {
        this.mHasSelectTip = hasSelectTip;
        return this;
    }



    public FragmentDialogPayIntercept setImage(Object image) {
        this.mImage = image;
        return this;
    }

    public FragmentDialogPayIntercept setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    public FragmentDialogPayIntercept setMessageColorRes(int messageColorRes) {
        this.mMessageColorRes = messageColorRes;
        return this;
    }

    public FragmentDialogPayIntercept setMessageGravity(int messageGravity) {
        this.mMessageGravity = messageGravity;
        return this;
    }

    public FragmentDialogPayIntercept setNegativeBtnBgDrawable(int negativeBtnBgDrawable) {
        this.mNegativeBtnBgDrawable = negativeBtnBgDrawable;
        return this;
    }

    public FragmentDialogPayIntercept setNegativeBtnTextColorRes(int negativeBtnTextColorRes) {
        this.mNegativeBtnTextColorRes = negativeBtnTextColorRes;
        return this;
    }

    public FragmentDialogPayIntercept setNegativeButtonIcon(Drawable negativeButtonIcon) {
        this.mNegativeButtonIcon = negativeButtonIcon;
        return this;
    }

    public FragmentDialogPayIntercept setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
        this.mNegativeButtonListener = negativeButtonListener;
        return this;
    }

    public FragmentDialogPayIntercept setNegativeButtonText(String negativeButtonText) {
        this.mNegativeButtonText = negativeButtonText;
        return this;
    }

    public FragmentDialogPayIntercept setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.mOnCancelListener = cancelListener;
        return this;
    }

    public FragmentDialogPayIntercept setOnDialogSingleItemClickListener(BaseRecyclerAdapter.OnDialogSingleItemClickListener onDialogSingleItemClickListener) {
        mOnDialogSingleItemClickListener = onDialogSingleItemClickListener;
        return this;
    }

    public FragmentDialogPayIntercept setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
        return this;
    }

    public FragmentDialogPayIntercept setPositiveBtnBgDrawable(int positiveBtnBgDrawable) {
        this.mPositiveBtnBgDrawable = positiveBtnBgDrawable;
        return this;
    }

    public FragmentDialogPayIntercept setPositiveBtnTextColorRes(int positiveBtnTextColorRes) {
        this.mPositiveBtnTextColorRes = positiveBtnTextColorRes;
        return this;
    }

    public FragmentDialogPayIntercept setPositiveButtonIcon(Drawable positiveButtonIcon) {
        this.mPositiveButtonIcon = positiveButtonIcon;
        return this;
    }

    public FragmentDialogPayIntercept setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        this.mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    public FragmentDialogPayIntercept setPositiveButtonText(String positiveButtonText) {
        this.mPositiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * Only sets the wanted visibility; setSignButton(true) still hides the button.
     */
    public FragmentDialogPayIntercept setShowBtnNegative() {
        this.viewVisibility = View.VISIBLE;
        return this;
    }

    public FragmentDialogPayIntercept setShowTitle() {
        this.viewTitleVisibility = View.VISIBLE;
        return this;
    }

    public FragmentDialogPayIntercept setSignButton(boolean signButton) {
        isSignButton = signButton;
        return this;
    }

    /**
     * Overloads DialogFragment.setStyle by argument count only: it records mStyle and applies no
     * theme.
     */
    public FragmentDialogPayIntercept setStyle(int style) {
        this.mStyle = style;
        return this;
    }

    public FragmentDialogPayIntercept setThemeResId(int themeResId) {
        this.mThemeResId = themeResId;
        return this;
    }

    public FragmentDialogPayIntercept setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public FragmentDialogPayIntercept setTitleColorRes(int titleColorRes) {
        this.mTitleColorRes = titleColorRes;
        return this;
    }

    public FragmentDialogPayIntercept setTitleGravity(int titleGravity) {
        this.mTitleGravity = titleGravity;
        return this;
    }

    @Override
    public DialogPresenter2 createPresenter() {
        // The presenter receives this dialog as its view.
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    /**
     * Fixed answers for the analytics base: code 0, screen name CustomDialog, and false for
     * analysed, container and visible. The dialog's own events go straight through AnalyticsEvents
     * in initView and onViewClick.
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
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public boolean isContainerView() {
        return false;
    }

    @Override
    public boolean isViewVisible() {
        return false;
    }
}
