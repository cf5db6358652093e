/*
 * Shows a fixed error page that prints the bundle it received, together with a pointer to the
 * parameter check that leads here. It registers no listeners of its own.
 */
package com.dalnovel.base.base.activity.error;

import android.os.Bundle;
import android.widget.TextView;

import com.dalnovel.base.R;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 通用错误页面 当在构建ViewParamsModel实体类的时候发现Model的参数有错的时候会跳转到这个页面
 */
@Route(path = "/base/activity/error/ActivityParamsError")
public class ActivityParamsError extends ActivityAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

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
        return R.layout.m_base_activity_params_error;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView errorMsgTextView = findView(R.id.tv_error_msg);

        // Calls toString on the bundle directly, so this page needs a non-null bundle to open
        // without failing.
        String stringBuilder = "ViewParamsModel公共参数有问题，实际传递的参数是：\r\n" +
                savedInstanceState.toString() + "，\r\n " +
                "检测有问题的函数在ActivityParamsInterceptor.isIllegalViewParams()。";
        errorMsgTextView.setText(stringBuilder);
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "ParamsError";
    }

    @Override
    public int getViewCode() {
        return 102;
    }
}
