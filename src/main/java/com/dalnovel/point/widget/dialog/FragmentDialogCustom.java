/*
 * Builds a configurable two-button dialog fragment. Callers chain setters after newInstance to
 * store the title, message, image, colors, sizes, gravities, icons and listeners in fields, and
 * the overridden init hooks later apply them. setDialogStyle passes the stored style and theme,
 * and initVariable fills in a default gravity. initView then places the window and pushes the
 * stored values onto the bound views through the private init helpers. Button clicks are told
 * apart by id in onViewClick, and cancel and dismiss events go to optional listeners after the
 * base class handles them.
 */
package com.dalnovel.point.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BaseRecyclerAdapter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ImageRequest;
import com.dalnovel.point.R;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;

import java.io.File;

/**
 * Acts as its own DialogView, so the presenter it creates is handed this fragment.
 */
public class FragmentDialogCustom extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_positive)
    TextView btnPositive;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_divide_bottom)
    View vDivideBottom;
    @BindView(R.id.v_divide_btn)
    View vDivideBtn;
    /**
     * When true, initBtnLayout hides the negative button so only the positive one shows; the
     * divider between the buttons is left as it is unless no negative listener was set.
     */
    private boolean isSignButton;
    /**
     * For the int settings below, 0 means "not set": the init helpers skip them and keep whatever
     * the layout defines.
     */
    private int mBtnTextSize;
    private int mChooseIndex;
    private int mDialogGravity;
    private boolean mHasSelectTip;
    /**
     * Logo source. initLogoDrawable accepts an Integer resource id, a Uri, a String or a File and
     * ignores anything else.
     */
    private Object mImage;
    private String mMessage;
    private int mMessageColorRes;
    private int mMessageGravity;
    private int mMessageTextSize;
    private int mNegativeBtnBgDrawable;
    private int mNegativeBtnTextColorRes;
    private Drawable mNegativeButtonIcon;
    private DialogInterface.OnClickListener mNegativeButtonListener;
    private String mNegativeButtonText;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private BaseRecyclerAdapter.OnDialogSingleItemClickListener mOnDialogSingleItemClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private int mPositiveBtnBgDrawable;
    private int mPositiveBtnTextColorRes;
    private Drawable mPositiveButtonIcon;
    private DialogInterface.OnClickListener mPositiveButtonListener;
    private String mPositiveButtonText;
    private int mStyle;
    private int mThemeResId;
    private String mTitle;
    private int mTitleColorRes;
    private int mTitleGravity;
    private int mTitleTextSize;

    /**
     * Applies optional button backgrounds and start-side icons; a zero resource id or a null icon
     * leaves that button's layout look untouched.
     */
    private void initBtnDrawable() {
        if (mPositiveBtnBgDrawable != 0) {
            btnPositive.setBackgroundResource(mPositiveBtnBgDrawable);
        }
        if (mNegativeBtnBgDrawable != 0) {
            btnNegative.setBackgroundResource(mNegativeBtnBgDrawable);
        }
        if (mPositiveButtonIcon != null) {
            // setCompoundDrawablesRelative draws with the bounds already on the drawable, so they
            // are set first; otherwise the icon would be drawn with empty bounds.
            setDrawableBounds(mPositiveButtonIcon);
            btnPositive.setCompoundDrawablesRelative(mPositiveButtonIcon, null, null, null);
            // Adds a 5dp gap between the icon and the button text.
            btnPositive.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5.0F));
        }
        if (mNegativeButtonIcon != null) {
            setDrawableBounds(mNegativeButtonIcon);
            btnNegative.setCompoundDrawablesRelative(mNegativeButtonIcon, null, null, null);
            btnNegative.setCompoundDrawablePadding(DensityUtils.dp2px(getActivityCtx(), 5.0F));
        }
    }

    /**
     * Without a negative listener, both the negative button and the divider between the buttons
     * are set gone, leaving only the positive button. Text is replaced only when non-empty, so the
     * layout's default labels survive null or "".
     */
    private void initBtnLayout() {
        if (mNegativeButtonListener == null) {
            ViewUtils.setGone(btnNegative, vDivideBtn);
        }
        if (StringUtils.isNotEmpty(mNegativeButtonText)) {
            btnNegative.setText(mNegativeButtonText);
        }
        if (StringUtils.isNotEmpty(mPositiveButtonText)) {
            btnPositive.setText(mPositiveButtonText);
        }

        // Runs after the text steps, so a sign-button dialog still loses its negative button even
        // when a listener and text were given.
        if (isSignButton) {
            ViewUtils.setGone(btnNegative);
        }
    }

    /**
     * Picks a loader call by the runtime type of mImage. For example, setImage(R.drawable.x) boxes
     * to Integer and goes through loadResource. Null or any other type leaves request null, so
     * ivLogo keeps the visibility the layout gives it.
     */
    private void initLogoDrawable() {
        ImageRequest request = null;
        if (mImage instanceof Integer)
            request = ImageLoader.getInstance().loadResource((Integer) mImage);
        else if (mImage instanceof Uri)
            request = ImageLoader.getInstance().loadUri((Uri) mImage);
        else if (mImage instanceof String)
            request = ImageLoader.getInstance().load((String) mImage);
        else if (mImage instanceof File)
            request = ImageLoader.getInstance().loadFile((File) mImage);
        if (request != null) {
            ViewUtils.setVisible(ivLogo);
            request.context(getContext()).into(ivLogo);
        }
    }

    /**
     * Color fields hold resource ids, which are resolved to color ints through
     * ContextCompat.getColor with the activity context.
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
     * TextView.setTextSize(float) reads the value as sp, so 16 means 16sp. One button size applies
     * to both buttons.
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
     * Only the analytics ViewParamsModel goes into the arguments, under "view_params_model". Every
     * other setting lives in plain fields set on the returned instance.
     */
    public static FragmentDialogCustom newInstance() {
        FragmentDialogCustom fragmentDialogCustom = new FragmentDialogCustom();
        Bundle bundle = new Bundle();
        bundle.putParcelable("view_params_model", new ViewParamsModel(new ViewTraceModel()));
        fragmentDialogCustom.setArguments(bundle);
        return fragmentDialogCustom;
    }

    /**
     * Caps the icon at 24dp on each side and keeps its intrinsic size when that is smaller. If
     * dp2px returns 72 and the icon is 96x48, the bounds become 0,0,72,48. Each side is capped on
     * its own, so the aspect ratio can change.
     */
    private void setDrawableBounds(Drawable drawable) {
        int dp24 = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        int dp24Height = DensityUtils.dp2px(getActivityCtx(), 24.0F);
        drawable.setBounds(0, 0, dp24 > drawable.getIntrinsicWidth() ? drawable.getIntrinsicWidth() : dp24, dp24Height > drawable.getIntrinsicHeight() ? drawable.getIntrinsicHeight() : dp24Height);
    }

    /**
     * Dialog.getWindow can return null, hence the Optional. When a window exists, the dialog spans
     * the full width, wraps its content in height and sits at the given gravity.
     */
    private void setWindowAttr(final int gravity) {
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            window.setAttributes(lp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        });
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getViewCode() {
        return 0;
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

    @Override
    public DialogPresenter2 createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public void initListener(Bundle bundle) {
        // Registers both buttons with this fragment through ViewUtils.setOnClick; onViewClick then
        // tells them apart by view id.
        ViewUtils.setOnClick(this, btnPositive, btnNegative);
    }

    /**
     * Sets the default gravity, center, unless a gravity was given through setDialogGravity.
     */
    @Override
    public void initVariable(Bundle bundle) {
        // Gravity.NO_GRAVITY is 0, the int field's default, so this also catches
        // setDialogGravity(0).
        if (mDialogGravity == Gravity.NO_GRAVITY) {
            mDialogGravity = Gravity.CENTER;
        }
    }

    @Override
    public void initView(Bundle bundle) {
        // Sizes and places the window first. The title is set gone when empty, while the message
        // text is set even when it is null.
        setWindowAttr(mDialogGravity);
        if (StringUtils.isEmpty(mTitle)) {
            ViewUtils.setGone(tvTitle);
        } else {
            tvTitle.setText(mTitle);
        }
        tvMessage.setText(mMessage);
        if (mTitleGravity != 0) {
            tvTitle.setGravity(mTitleGravity);
        }
        if (mMessageGravity != 0) {
            tvMessage.setGravity(mMessageGravity);
        }
        // Button layout runs before initBtnDrawable, so icons may be attached to a button that is
        // already gone.
        initBtnLayout();
        initLogoDrawable();
        initTextColor();
        initTextSize();
        initBtnDrawable();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The base class handles the cancel first, then the caller's listener receives the same
        // dialog.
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

    /**
     * The negative branch never calls dismiss, so closing is left to its listener. The positive
     * branch always dismisses after its optional listener, even when none was set.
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
            default:
                break;
        }
    }

    public FragmentDialogCustom setChooseIndex(int chooseIndex) {
        mChooseIndex = chooseIndex;
        return this;
    }

    /**
     * Stored here and applied in initView through setWindowAttr; 0 is replaced by CENTER in
     * initVariable.
     */
    public FragmentDialogCustom setDialogGravity(int dialogGravity) {
        mDialogGravity = dialogGravity;
        return this;
    }

    /**
     * Passes the stored mStyle and mThemeResId to DialogFragment.setStyle(int, int), so
     * setStyle(int) and setThemeResId only take effect if called before this hook runs. Both
     * default to 0.
     */
    @Override
    protected void setDialogStyle() {
        setStyle(mStyle, mThemeResId);
    }

    public FragmentDialogCustom setHasSelectTip(boolean hasSelectTip) {
        mHasSelectTip = hasSelectTip;
        return this;
    }

    public FragmentDialogCustom setImage(Object image) {
        mImage = image;
        return this;
    }

    public FragmentDialogCustom setMessage(String message) {
        mMessage = message;
        return this;
    }

    public FragmentDialogCustom setMessageColorRes(int messageColorRes) {
        mMessageColorRes = messageColorRes;
        return this;
    }

    public FragmentDialogCustom setMessageGravity(int messageGravity) {
        mMessageGravity = messageGravity;
        return this;
    }

    public FragmentDialogCustom setNegativeBtnBgDrawable(int negativeBtnBgDrawable) {
        mNegativeBtnBgDrawable = negativeBtnBgDrawable;
        return this;
    }

    public FragmentDialogCustom setNegativeBtnTextColorRes(int negativeBtnTextColorRes) {
        mNegativeBtnTextColorRes = negativeBtnTextColorRes;
        return this;
    }

    public FragmentDialogCustom setNegativeButtonIcon(Drawable negativeButtonIcon) {
        mNegativeButtonIcon = negativeButtonIcon;
        return this;
    }

    /**
     * Also controls visibility: leaving this null hides the negative button and its divider in
     * initBtnLayout.
     */
    public FragmentDialogCustom setNegativeButtonListener(DialogInterface.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
        return this;
    }

    public FragmentDialogCustom setNegativeButtonText(String negativeButtonText) {
        mNegativeButtonText = negativeButtonText;
        return this;
    }

    public FragmentDialogCustom setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public FragmentDialogCustom setOnDialogSingleItemClickListener(BaseRecyclerAdapter.OnDialogSingleItemClickListener onDialogSingleItemClickListener) {
        mOnDialogSingleItemClickListener = onDialogSingleItemClickListener;
        return this;
    }

    public FragmentDialogCustom setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public FragmentDialogCustom setPositiveBtnBgDrawable(int positiveBtnBgDrawable) {
        mPositiveBtnBgDrawable = positiveBtnBgDrawable;
        return this;
    }

    public FragmentDialogCustom setPositiveBtnTextColorRes(int positiveBtnTextColorRes) {
        mPositiveBtnTextColorRes = positiveBtnTextColorRes;
        return this;
    }

    public FragmentDialogCustom setPositiveButtonIcon(Drawable positiveButtonIcon) {
        mPositiveButtonIcon = positiveButtonIcon;
        return this;
    }

    public FragmentDialogCustom setPositiveButtonListener(DialogInterface.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
        return this;
    }

    public FragmentDialogCustom setPositiveButtonText(String positiveButtonText) {
        mPositiveButtonText = positiveButtonText;
        return this;
    }

    /**
     * Has no effect on visibility until initBtnLayout runs in initView.
     */
    public FragmentDialogCustom setSignButton(boolean isSignButton) {
        this.isSignButton = isSignButton;
        return this;
    }

    /**
     * Overloads DialogFragment.setStyle; this version only stores the value for setDialogStyle.
     */
    public FragmentDialogCustom setStyle(int style) {
        mStyle = style;
        return this;
    }

    public FragmentDialogCustom setThemeResId(int themeResId) {
        mThemeResId = themeResId;
        return this;
    }

    /**
     * Null or empty makes initView hide the title view.
     */
    public FragmentDialogCustom setTitle(String title) {
        mTitle = title;
        return this;
    }

    public FragmentDialogCustom setTitleColorRes(int titleColorRes) {
        mTitleColorRes = titleColorRes;
        return this;
    }

    public FragmentDialogCustom setTitleGravity(int titleGravity) {
        mTitleGravity = titleGravity;
        return this;
    }

    /**
     * The layout inflated for this dialog; its ids must match the ones looked up in
     * FragmentDialogCustom_ViewBinding.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_custom;
    }

    @Override
    public String getScreenName() {
        return "CustomDialog";
    }
}
