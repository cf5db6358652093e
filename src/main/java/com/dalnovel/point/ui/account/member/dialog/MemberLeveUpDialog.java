/*
 * Shows a full-width image ad with a close button as a frameless dialog that cannot be dismissed
 * by tapping outside. The ad data comes in through MemberLeveUpViewParamModel and is stored in
 * initVariable, which must run before initView and the click handlers, since both dereference it.
 * Every exit (back key, close button, ad tap) ends in dismissForResult with the same code 1017 and
 * an Intent whose clickType extra is "Close" or "Open". The caller can only tell the outcomes
 * apart by that extra. Exposure is tracked on setup, and a click is tracked after the deep link is
 * started.
 */
package com.dalnovel.point.ui.account.member.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.member.bean.MemberLeveUpViewParamModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.R;

@Route(path = MemberLeveUpDialog.TARGET, extras = 2)
public class MemberLeveUpDialog extends FragmentDialogAnalyticsBase<MemberLeveUpViewParamModel, DialogPresenter, DialogView> implements DialogView {
    public static final String TARGET = "/ui/account/member/dialog/MemberLeveUpDialog";

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    private OnlinePayAdBean mHomeAdBean;

    /**
     * Returning true consumes the back press, so the dialog's default cancel does not run and the
     * result Intent is still delivered; other keys fall through.
     */
    private DialogInterface.OnKeyListener mOnKeyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("clickType", "Close");
            dismissForResult(1017, intent);
            return true;
        }
        return false;
    };

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.MEMBER_LEVEL_UP_DIALOG;
    }


    @Override
    public BasePresenter<MemberLeveUpViewParamModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_member_leve_up;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose, ivAd);
        getDialog().setOnKeyListener(mOnKeyListener);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // The bean must be non-null here, because the exposure event below and initView read its
        // fields without a check.
        mHomeAdBean = getViewParams().getBean();
        getDialog().setCanceledOnTouchOutside(false);
        AnalyticsEvents.trackCpadExpose(getScreenName(), 1, mHomeAdBean.getAdLocId(), mHomeAdBean.getCode(), mHomeAdBean.getTitle());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A null or zero aspect ratio from the bean falls back to 1.2, so the image never
        // collapses to zero height.
        double aspectRatio = 1.2d;
        if (mHomeAdBean.getAspectRatio() != null && NumberUtils2.toDouble(mHomeAdBean.getAspectRatio()) != 0) {
            aspectRatio = mHomeAdBean.getAspectRatio().doubleValue();
        }
        // The cast requires ivAd's parent in dialog_member_leve_up to be a ConstraintLayout; any
        // other parent throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivAd.getLayoutParams();
        // Height equals (screen width minus 100dp) times the ratio; for example, 1080px wide at
        // density 3 gives (1080 - 300) * 1.2 = 936px.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100.0F)) * aspectRatio);
        ivAd.setLayoutParams(layoutParams);
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(mHomeAdBean.getAdImgUrl()))
                .context(getActivityCtx()).into(ivAd);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                processClickAd();
                break;
            case R.id.iv_close:
                Intent intent = new Intent();
                intent.putExtra("clickType", "Close");
                dismissForResult(1017, intent);
                break;
        }
    }

    @Override
    public String getSpmPage() {
        return "MUPAD";
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    private void processClickAd(){
        // The spm code joins "ACC" with "MUPAD" plus the ad code, and the same value goes to both
        // the deep link and the click event.
        String spmCode = SpmUtils.joinSpm("ACC", "MUPAD" + mHomeAdBean.getCode());
        DeepLinkManager.getInstance().processDeepLink4AppInner(this, mHomeAdBean.getPageUrl(), mHomeAdBean.getDisplayTitle(), spmCode);
        AnalyticsEvents.trackCpadClick(getScreenName(), 1,"Click", mHomeAdBean.getAdLocId(), mHomeAdBean.getCode(), mHomeAdBean.getTitle(), mHomeAdBean.getPageUrl(), spmCode);
        // The dialog is dismissed only after the deep link and the tracking call, with clickType
        // "Open".
        Intent intent = new Intent();
        intent.putExtra("clickType", "Open");
        dismissForResult(1017, intent);
    }


    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }
}
