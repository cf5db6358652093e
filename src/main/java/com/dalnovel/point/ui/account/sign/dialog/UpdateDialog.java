/*
 * Offers an app update in a frameless dialog: the close icon dismisses it, and the button opens
 * the app's store listing. transferToGooglePlay first tries the market scheme and, if no activity
 * can handle it, the web listing on the Play Store. If neither intent resolves, nothing happens.
 * The presenter wiring is the same SignDialogPresenter used by the sign-in dialog.
 */
package com.dalnovel.point.ui.account.sign.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.sign.model.LucyViewParamModel;

/**
 * 版本更新
 */
public final class UpdateDialog extends FragmentDialogAnalyticsBase<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> implements SignDialogContract.SubView {

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_update;
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        super.initListener(bundle);
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        getView().findViewById(R.id.tv_button).setOnClickListener(v -> {
            // The context is checked because the fragment may already be detached from its host
            // when the click arrives.
            if (getContext() != null)
                transferToGooglePlay(getContext());
        });
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        super.initView(bundle);
    }

    /**
     * 跳转playStore
     */
    private void transferToGooglePlay(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.dalnovel.point"));
        // Resolving the intent before starting it avoids launching an intent that no installed app
        // can handle.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // The same intent is reused with the web address, so the ACTION_VIEW action is kept.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dalnovel.point"));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.CommonDialog);
    }

    @Override
    public BasePresenter<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> createPresenter() {
        return new SignDialogPresenter(this);
    }

    @Override
    public SignDialogContract.SubView getSub() {
        return this;
    }
}
