/*
 * Shows a path-error page whose only control is a back button that closes the page through the
 * navigator. Unlike ActivityNetError, its showTitle is overridden with an empty body, so no
 * status-bar styling is applied here.
 */
package com.dalnovel.base.base.activity.error;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnovel.base.R;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 路径错误提示页面
 */
@Route(path = "/base/activity/error/ActivityPathError")
public class ActivityPathError extends ActivityAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {
    /**
     * Assigned in initView and read in initListener, so initView must run first or setting the
     * listener fails.
     */
    private FrameLayout backLayout;

    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_view_path_error;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        backLayout.setOnClickListener(this::onBackClick);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        backLayout = findView(R.id.m_base_fl_title_left);
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "ActivityPathError";
    }

    @Override
    public int getViewCode() {
        return 104;
    }

    /**
     * 返回按钮点击
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Click tracking is reported after the page is asked to close.
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
