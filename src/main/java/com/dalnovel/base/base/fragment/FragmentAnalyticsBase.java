/*
 * Fragment base that adds page analytics to the MVP base: it builds a ViewAnalytics from the
 * page's trace model, sets up tracing once data is loaded, and reports start, stop and delivered
 * results to that object. Visibility for analytics can be forced on, can be decided by a host
 * activity that implements FragmentNavigator, or otherwise defaults to visible. Subclasses hook in
 * through onExtraInit, onPageShown, onResultReceived and onStopTracking, while the final methods
 * fix the order of reporting.
 */
package com.dalnovel.base.base.fragment;

import android.os.Bundle;
import android.util.SparseArray;

import com.dalnovel.base.base.entity.model.FragmentResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AnalyticsPage;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ViewTraceUtils;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ViewAnalyticsImpl;

import java.util.Map;

/**
 * 带页面分析的Fragment基类
 */
public abstract class FragmentAnalyticsBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2> extends
        FragmentMvpBase<TParams, TSubPresenter, TSubView> implements AnalyticsPage {
    /**
     * A sticky flag that forceVisible sets; nothing shown here ever resets it.
     */
    private boolean forcedVisible;

    @Override
    protected ClickInterceptor getClickerInterceptor() {
        if (clickerInterceptor == null) {
            clickerInterceptor = new ClickInterceptorImpl();
        }
        return clickerInterceptor;
    }

    @Override
    public ViewAnalytics getViewAnalytics() {
        if (viewAnalytics == null) {
            // Built on first use from the trace model returned by getViewParams, which runs
            // ensureParams, with this fragment as the page.
            viewAnalytics = new ViewAnalyticsImpl(getViewParams().getViewTraceModel(), this);
        }
        return viewAnalytics;
    }

    @Override
    public final void initData(Bundle bundle) {
        super.initData(bundle);
        ViewTraceUtils.initTrace(this, viewParams);
        onExtraInit();
    }

    /** Runs once at the end of initData, after the page trace is set up. */
    protected void onExtraInit() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) onPageShown();
    }

    /** The page shows again after being hidden (a tab coming back); the counterpart of onStopTracking. */
    protected void onPageShown() {
    }

    @Override
    public boolean isViewVisible() {
        // Checked in this order: the forced flag wins, then a FragmentNavigator host decides, and
        // any other host counts as visible.
        if (forcedVisible) {
            return true;
        }
        if (getActivity() instanceof FragmentNavigator) {
            return ((FragmentNavigator) getActivity()).isFragmentVisible(this);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported after super.onStart, which has already passed the start to the presenter.
        getViewAnalytics().onFragmentStart(this, getArguments());
    }

    @Override
    public void onStop() {
        super.onStop();
        getViewAnalytics().onFragmentStop(this);
    }

    public final void forceVisible() {
        forcedVisible = true;
    }

    public final void deliverResult(FragmentResultModel fragmentResultModel) {
        // Results for an inactive page are dropped. Otherwise analytics records the result before
        // the subclass hook sees it.
        if (isActive()) {
            getViewAnalytics().onFragmentResult(this, fragmentResultModel);
            onResultReceived(fragmentResultModel);
        }
    }

    protected void onResultReceived(FragmentResultModel fragmentResultModel) {

    }

    public final void stopTracking() {
        // Sends the same stop event as onStop, but outside the fragment's own stop, and then runs
        // the onStopTracking hook.
        getViewAnalytics().onFragmentStop(this);
        onStopTracking();
    }

    /**
     * Title and spm default to null; with a null spm, fillTrackParams adds nothing.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public String getSpmPage() {
        return null;
    }

    /**
     * Pages here are analysed, unlike the default in FragmentMvpBase.
     */
    @Override
    public boolean isAnalyseView() {
        return true;
    }

    /**
     * The three BI hooks below add nothing unless a subclass fills the maps it is given.
     */
    @Override
    public void putBiEventNameFixParams(Map<String, Map<String, String>> toMap) {
    }

    @Override
    public void putBiEventNameInstantParams(Map<String, Map<String, String>> toMap) {
    }

    @Override
    public void putBiEventNames(SparseArray<String> toMap) {
    }
}
