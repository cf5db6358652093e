/*
 * Shows a centred dialog with a title and one image whose height is set from the image's own
 * aspect ratio. initView first caps the root layout at 70% of screen height, then sizes and dims
 * the window, fills the title from the view params and loads the image asynchronously. When the
 * image loader delivers a drawable, the callback scales the image view's height to match a fixed
 * available width. The dismiss icon is the only click target and closes the dialog.
 */
package com.dalnovel.point.widget.dialog.balance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ImageLoader;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.R;

@Route(path = DialogBalanceRule.TARGET)
public class DialogBalanceRule extends FragmentDialogAnalyticsBase<DialogBalanceRuleViewParams, DialogPresenter, DialogView> implements DialogView {

    /**
     * Route key under which the router registers this dialog, via the annotation above.
     */
    public static final String TARGET = "/widget/dialog/balance/DialogBalanceRule";

    @BindView(R.id.tv_dialog_balance_rule_title)
    TextView tv_dialog_balance_rule_title;
    @BindView(R.id.iv_dialog_balance_rule_dismiss)
    ImageView iv_dialog_balance_rule_dismiss;
    @BindView(R.id.iv_dialog_balance_rule_img)
    ImageView iv_dialog_balance_rule_img;
    @BindView(R.id.cl_dialog_balance_rule)
    ConstraintLayout cl_dialog_balance_rule;

    /**
     * The window is as wide as the screen minus 70dp; for example, 1080px at density 3 gives 1080
     * - 210 = 870px. The height is copied from the root layout's params, so the content view must
     * already be bound. If the dialog has no window, nothing is changed.
     */
    private void setDialogWindowOnStart(){
        Window window = getDialog().getWindow();
        if(window == null){
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f;
        params.windowAnimations = R.style.AnimBottomSheet;
        window.setAttributes(params);
        ViewGroup.LayoutParams cl_params = cl_dialog_balance_rule.getLayoutParams();
        // Uses the root layout's declared height, which may be a size constant such as
        // WRAP_CONTENT rather than pixels.
        window.setLayout(ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 70f), cl_params.height);
        window.setBackgroundDrawableResource(R.color.white);
    }

    @Override
    public BasePresenter<DialogBalanceRuleViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, iv_dialog_balance_rule_dismiss);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cap is integer maths on pixels; for example, a 2400px-high screen gives 2400 * 7 /
        // 10 = 1680px. It is applied before the window is sized so the height read there is
        // already constrained.
        cl_dialog_balance_rule.setMaxHeight(ScreenUtils.getScreenHeight(getActivityCtx()) * 7 / 10);
        setDialogWindowOnStart();
        tv_dialog_balance_rule_title.setText(getViewParams().getTitle());
        ImageLoader.getInstance()
                .load(PriceFormatter.imageUrl(getViewParams().getImg()))
                .context(getActivityCtx())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Keeps the drawable's aspect ratio against a width of screen width minus
                        // 110dp; for example, with 1080px and density 3 the width is 750, so an
                        // 800x600 drawable gets a height of 750 * 600 / 800 = 562px. The
                        // multiplication happens before the division, so the integer result is not
                        // truncated early.
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        // The load may finish after unbind has cleared the view field, so the
                        // result is dropped in that case.
                        if(iv_dialog_balance_rule_img != null){
                            ViewGroup.LayoutParams params = iv_dialog_balance_rule_img.getLayoutParams();
                            params.height = (ScreenUtils.getScreenWidth(getActivityCtx()) - DensityUtils.dp2px(getActivityCtx(), 110f)) * h / w;
                            iv_dialog_balance_rule_img.setLayoutParams(params);
                            iv_dialog_balance_rule_img.setImageDrawable(resource);
                        }
                    }
                });
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        // Only the dismiss icon is registered in initListener, so other ids fall through with no
        // effect.
        if (viewId == R.id.iv_dialog_balance_rule_dismiss) {
            dismiss();
        }
    }

    @Override
    protected void setDialogStyle() {
        // Draws the dialog without the platform frame, using the transparent dialog theme.
        setStyle(STYLE_NO_FRAME, R.style.DialogTransparent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_balance_rule;
    }

    @Override
    public DialogView getSub() {
        return this;
    }
}
