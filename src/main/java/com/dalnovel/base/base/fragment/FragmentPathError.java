/*
 * Page fragment named FragmentPathError that shows the m_base_view_path_error layout with view
 * code 103 and gets analytics from its base. It serves as its own DialogView: createPresenter
 * wraps this fragment in a DialogPresenter2, and getSub returns the fragment itself, so the
 * presenter talks back to it.
 */
package com.dalnovel.base.base.fragment;

import com.dalnovel.base.R;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;

/**
 * 路径解析失败的异常弹窗主页面
 */
public class FragmentPathError extends FragmentAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

    @Override
    public String getScreenName() {
        return "FragmentPathError";
    }

    @Override
    public int getViewCode() {
        return 103;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.m_base_view_path_error;
    }

    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }
}
