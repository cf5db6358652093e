/*
 * Adds page analytics on top of the MVP activity base. It turns isAnalyseView on and lazily builds
 * a ViewAnalyticsImpl from the view params' trace model. Tracing starts once the base initData has
 * loaded those params, and the activity's start and stop are forwarded to the analytics object
 * unless the activity was recreated from saved state. The title, SPM page and BI event hooks
 * return null or do nothing; subclasses override the ones they report.
 */
package com.dalnovel.base.base.activity;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.CallSuper;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.AnalyticsPage;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ViewAnalyticsImpl;
import com.dalnovel.point.ViewTraceUtils;

import java.util.Map;

public abstract class ActivityAnalyticsBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2>
        extends ActivityMvpBase<TParams, TSubPresenter, TSubView>
        implements AnalyticsPage {

    @Override
    protected ClickInterceptor getClickerInterceptor(){
        if(null == mClickerInterceptor){
            mClickerInterceptor = new ClickInterceptorImpl();
        }
        return mClickerInterceptor;
    }

    @Override
    public ViewAnalytics getViewAnalytics() {
        if (null == mViewAnalytics) {
            // This reads getViewParams(), so it should run after initData has filled the params;
            // otherwise the base getter falls back to TimeProvider.ensure.
            mViewAnalytics = new ViewAnalyticsImpl(getViewParams().getViewTraceModel(), this);
        }
        return mViewAnalytics;
    }

    @Override
    public boolean isAnalyseView(){
        return true;
    }

    @CallSuper
    @Override
    public final void initData(Bundle savedInstantState) {
        super.initData(savedInstantState);
        ViewTraceUtils.<TParams>initTrace(this, mViewParamsModel);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Tracing resumes with this page's params and whichever activity ActivityStack reports as
        // the top one.
        ViewTraceUtils.restartTrace(getViewParams(), ActivityStack.getInstance().getTopActivity());
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        // Skipped on the restore path: there the base onCreate never calls initData, so no trace
        // was set up, and the app is being relaunched through ActivityReloading.
        if (!isAppRestarting()) {
            getViewAnalytics().onActivityStart(this, this.getIntent().getExtras());
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        if(!isAppRestarting()){
            getViewAnalytics().onActivityStop(this);
        }
    }

    @Override
    public String getPageTitle(){
        return null;
    }

    @Override
    public String getSpmPage(){
        // Returning null means the base fillTrackParams adds no SPM value for this page.
        return null;
    }

    @Override
    public void putBiEventNames(SparseArray<String> names) {
    }

    @Override
    public void putBiEventNameFixParams(Map<String, Map<String, String>> properties) {
    }

    @Override
    public void putBiEventNameInstantParams(Map<String, Map<String, String>> properties) {
    }
}
