/*
 * Shows the same loading layout as a full-screen, frameless DialogFragment whose window is
 * transparent and undimmed. The style must be set in onCreate, before the dialog is built. The
 * window settings are applied again on every onStart. Each lifecycle and visibility override calls
 * super first and then passes the event to the Sensors Data fragment tracker.
 */
package com.dalnovel.base.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BarUtils;
import com.dalnovel.base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 透明页面
 */
public final class DialogLoadingFragment extends DialogFragment {

    /**
     * 设置是否可以取消dialog
     * @param isCancelable 是否需要取消
     */
    public final void setCancelAble(boolean isCancelable){
        // getDialog returns null before the dialog is created and after it is torn down, so a call
        // made then is silently ignored. Call this once the fragment has created its dialog.
        Dialog dialog = getDialog();
        if(null != dialog){
            dialog.setCancelable(isCancelable);
        }
    }

    /**
     * setStyle only works before the dialog is created, which is why it sits in onCreate and not
     * in a later callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无边框
        setStyle(STYLE_NO_FRAME, R.style.LoadingDialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_loading_layout, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so window changes made here stick. Running this on
        // each start restores them after the fragment comes back.
        setDialogWindowOnStart();
    }

    /**
     * 设置dialog的显示信息
     */
    private void setDialogWindowOnStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A dim amount of zero keeps whatever is behind the loading view from being
                // darkened.
                window.setDimAmount(0);
                BarUtils.transparentStatusBar(window);
                // Passing true asks for light status-bar mode over the transparent bar.
                BarUtils.setStatusBarLightMode(window, true);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}
