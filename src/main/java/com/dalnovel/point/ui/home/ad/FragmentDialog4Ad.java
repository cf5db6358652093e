/*
 * Shows a home advertisement image in a frameless dialog and reports back how the user left it.
 * initVariable takes the HomeAdBean from the view params, and initView relies on that field to
 * size the image from the ad's aspect ratio and load its URL. Tapping the image follows the ad's
 * deep link, while the close button or the back key only dismisses. Each path ends in
 * dismissForResult with code 1017 and an intent whose clickType extra is Click or Close.
 */
package com.dalnovel.point.ui.home.ad;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.NumberUtils2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.home.entity.HomeAdBean;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.R;

@Route(path = "/ui/home/ad/FragmentDialog4Ad", extras = 2)
public class FragmentDialog4Ad extends FragmentDialogAnalyticsBase<AdDialogViewParams, DialogPresenter, DialogView> implements DialogView {

    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    private HomeAdBean homeAdBean;

    @Override
    protected void setDialogStyle() {
        setStyle(2, R.style.DialogNoFrame);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.AD_DIALOG;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_member_leve_up;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, ivClose, ivAd);
        getDialog().setOnKeyListener(keyListener);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // Cached for initView; since touches outside are ignored, the dialog closes only through
        // the close button, the ad or the back key.
        homeAdBean = getViewParams().getHomeAdBean();
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Height-to-width factor used when the ad gives no ratio, or one that converts to zero.
        double ratio = 1.2;
        if (homeAdBean.getAspectRatio() != null && NumberUtils2.toDouble(homeAdBean.getAspectRatio()) != 0) {
            ratio = homeAdBean.getAspectRatio();
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivAd.getLayoutParams();
        // Screen width less 100dp, times the ratio; a 1080px screen at density 3 gives (1080 -
        // 300) * 1.2 = 936px with the default ratio.
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100)) * ratio);
        ivAd.setLayoutParams(layoutParams);

        // Center-cropped, bypasses the memory cache and is tied to the host activity's context.
        ImageLoader.getInstance()
                .load(homeAdBean.getImageUrl())
                .centerCrop()
                .skipMemoryCache()
                .context(getActivityCtx())
                .into(ivAd);
    }

    @Override
    public BasePresenter<AdDialogViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        final int eventId = view.getId();
        switch (eventId) {
            case R.id.iv_close:
                Intent intent = new Intent();
                intent.putExtra("clickType", "Close");
                // The clickType extra lets the caller tell a close from an ad tap, since both use
                // code 1017.
                dismissForResult(1017, intent);
                break;
            case R.id.iv_ad:
                processClickAd();
                break;
        }
    }

    private void processClickAd() {
        // The deep link, the title and an spm made from HOME and "MAD" plus the ad code (code 12
        // gives MAD12 before truncation) are read again from the view params, not from the cached
        // field.
        DeepLinkManager
                .getInstance()
                .processDeepLink4AppInner(
                        this,
                        getViewParams().getHomeAdBean().getDeeplink(),
                        getViewParams().getHomeAdBean().getTitle(),
                        SpmUtils.truncateSpm(SpmUtils.joinSpm("HOME", "MAD" + getViewParams().getHomeAdBean().getCode())));
        Intent intent = new Intent();
        intent.putExtra("clickType", "Click");
        dismissForResult(1017, intent);
    }

    /**
     * Registered on the dialog in initListener.
     */
    private DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> handleKey(dialog, keyCode, event);

    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Acts on any back key event whatever its action and returns true, so the dialog's own
            // cancel handling never sees it.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("clickType", "Close");
                dismissForResult(1017, intent);
                return true;

        }
        // Other keys go on to default handling.
        return false;
    }

    @Override
    public String getScreenName() {
        return "FragmentDialog4Ad";
    }
}
