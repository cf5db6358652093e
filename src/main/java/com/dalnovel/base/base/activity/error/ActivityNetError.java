/*
 * Shows a no-network page with a Wi-Fi settings button, a back button and a reload button.
 * initView must run before initListener, because the listeners attach to the views it finds. On
 * reload, an offline device only gets a message. When online, a target path stored under
 * KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH in the bundle from initVariable is opened with that whole
 * bundle, and this page closes. Without a path, the page closes only if ActivityStack holds an
 * earlier activity.
 */
package com.dalnovel.base.base.activity.error;

import android.util.Log;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalnovel.base.R;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BasePresenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 网络异常提示页面
 */
@Route(path = "/base/activity/error/ActivityNetError")
public class ActivityNetError extends ActivityAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    private Button settingsButton;//设置按钮
    private Button reloadButton;//重新加载按钮
    private FrameLayout backLayout;//返回按钮
    /**
     * Set from the bundle given to initVariable. onReloadClick reads it, and passParams forwards
     * it whole to the target page.
     */
    private Bundle bundle;
    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_activity_net_error;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置网络按钮
        settingsButton = findView(R.id.btn_setting_net);
        //重新加载按钮
        reloadButton = findView(R.id.btn_reloading);
        //返回按钮
        backLayout = findView(R.id.m_base_fl_title_left);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, R.color.c_ffffff);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        //返回按钮点击
        backLayout.setOnClickListener(this::goBack);

        //设置网络按钮点击
        settingsButton.setOnClickListener(view -> {
            // Opens the system Wi-Fi settings screen; this page stays open underneath it.
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        bindReloadButton();
    }

    /**
     * 重新加载按钮点击回调
     */

    private void bindReloadButton() {
        reloadButton.setOnClickListener(this::onReloadClick);
    }

    @SensorsDataInstrumented
    private void goBack(View v) {
        // Closes through the navigator, as the no-path reload branch also does.
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击重试按钮，检测当前网络是否可用，可用则重新加载数据，不可用，则展示暂无网络
     */
    @SensorsDataInstrumented
    private void onReloadClick(View v) {
        if (!ActivityUtils.isNetworkConnected(AppInfoHolder.getInstance())) {
            getMsgBox().showMsg(getString(R.string.m_base_tip_no_network));
        } else {
            if (bundle==null|| TextUtils.isEmpty(bundle.getString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH"))) {
                // getPreviousActivity is non-null only when the stack holds two or more entries.
                // With fewer, this page stays open and only a log line is written.
                if(ActivityStack.getInstance().getPreviousActivity() == null) {
                    Log.e("ActivityNetError","mBundle为空！上一个页面参数丢失。");
                }else{
                    getNavi().finishActivity();
                }
            }else{
                String path = bundle.getString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH");
                if (StringUtils.isNotEmpty(path)){
                    // passParams copies every extra of the bundle into the route. The finish()
                    // call afterwards removes this error page, so going back from the target does
                    // not return here.
                    getNavi().navigateLegacy(path,this::passParams);
                    finish();
                }else{
                    getNavi().finishActivity();
                }
            }
        }
        // Click tracking runs after every branch, including the offline one.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private  void passParams(Postcard builder){
        builder.with(bundle);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        bundle = savedInstanceState;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "NetError";
    }

    @Override
    public int getViewCode() {
        return 105;
    }
}
