/*
 * The type parameters tie a screen to its params model, its presenter contract and its own view
 * contract, so the presenter built by createPresenter can call back into the screen as a TSubView.
 * The no-argument accessors expose the screen's context, navigation, message box, analytics and
 * identity. The Bundle-taking steps split setup into variables, views, title, adapter, listeners
 * and data binding, and bindData4NoNet is the data step for when there is no network.
 */
package com.dalnovel.point;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.widget.message.IMsgBox;

/**
 * Contract of an MVP screen (activity, fragment or dialog): the steps that build it, its params and
 * the helpers its presenter reaches through it.
 */
public interface MvpView<TParams extends ViewParamsModel,
        TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2> {

    /** The screen-specific view contract each screen extends. */
    interface BaseView2 {
    }

    BasePresenter<TParams, TSubPresenter, TSubView> createPresenter();

    BasePresenter<TParams, TSubPresenter, TSubView> getPre();

    /** The screen itself, seen through its own view contract. */
    @SuppressWarnings("unchecked")
    default TSubView getSub() {
        // The cast is unchecked, so a screen that does not implement TSubView fails only where the
        // returned value is used as one.
        return (TSubView) this;
    }

    <T extends View> T findView(@IdRes int viewId);

    TParams getViewParams();

    ViewTraceModel getViewTraceModel();

    Context getActivityCtx();

    boolean isViewVisible();

    boolean isActive();

    Navigator getNavi();

    IMsgBox getMsgBox();

    ViewAnalytics getViewAnalytics();

    boolean isAnalyseView();

    String getScreenName();

    String getSpmPage();

    String getPageTitle();

    int getViewCode();

    int getContentViewResId();

    View createContentView();

    void initVariable(Bundle bundle);

    void initView(Bundle bundle);

    void showTitle(Bundle bundle);

    void initAdapter(Bundle bundle);

    void initListener(Bundle bundle);

    void bindData(Bundle bundle);

    void bindData4NoNet(Bundle bundle);
}
