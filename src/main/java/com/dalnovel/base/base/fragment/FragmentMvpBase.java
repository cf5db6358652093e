/*
 * Fragment base that ties an MVP presenter, view creation, click handling, activity results and
 * permission callbacks to the Android fragment lifecycle. A PresenterProxy is built at attach
 * time, and most lifecycle callbacks pass their event to it after the super call. The layout comes
 * from a CreateLifecycle helper in onCreateView; onActivityCreated then loads the view params from
 * the argument bundle through initData and finishes setup. Clicks and activity results pass
 * through interceptor and handler objects, created on first use, which decide whether the subclass
 * hook runs. The EventBus registration made in initData is undone in onDestroyView.
 */
package com.dalnovel.base.base.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnovel.base.R;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.widget.message.DefaultMsgBox;
import com.dalnovel.base.widget.message.IMsgBox;
import com.dalnovel.point.ActivityResultHandler;
import com.dalnovel.point.ActivityResultHandlerImpl;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.CreateLifecycle;
import com.dalnovel.point.CreateLifecycleImpl;
import com.dalnovel.point.LogUtil;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.NavigatorImpl;
import com.dalnovel.point.PresenterProxy;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.TrackParamsFiller;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ViewParamsHelper;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.EventBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment的Mvp基类
 *
 */
public abstract class FragmentMvpBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2> extends FragmentRx implements
        MvpView<TParams, TSubPresenter, TSubView>, EasyPermissions.PermissionCallbacks, TrackParamsFiller {
    /**
     * Set in onCreateView; until then it is null, and findView returns null.
     */
    protected View rootView;
    /**
     * Created once in doOnAttachThings; all lifecycle forwarding reaches it through
     * getPresenterProxy.
     */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> presenterProxy;
    protected ClickInterceptor clickerInterceptor;
    /**
     * Loaded from the argument bundle in initData and passed through ViewParamsHelper.ensureParams
     * on each access through getViewParams.
     */
    protected TParams viewParams;
    protected ActivityResultHandler activityResultProxy;
    protected ViewAnalytics viewAnalytics;

    private Navigator navi;

    @Override
    public ViewTraceModel getViewTraceModel() {
        return getViewParams().getViewTraceModel();
    }

    @Override
    public TParams getViewParams() {
        // Runs ensureParams on every call and stores the result back, so callers get whatever
        // params the helper settles on, even if initData left the field null. The cast is
        // unchecked.
        viewParams = (TParams) ViewParamsHelper.ensureParams(this, viewParams, getScreenName());
        return viewParams;
    }

    @Override
    public final <T extends View> T findView(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before onCreateBefore and super.onCreate, so getActivityCtx can return the host
        // from this point on.
        hostActivity = getActivity();
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and receives both the saved state and the fragment arguments.
        getPresenterProxy().onCreate(savedInstanceState, getArguments());
    }

    /**
     * 在Super的onCreate之前调用
     *
     * @param savedInstanceState savedInstanceState
     */
    public void onCreateBefore(Bundle savedInstanceState) {
    }

    protected CreateLifecycle createLifecycle;

    /**
     * Created on first use; onCreateView, onActivityCreated and onDestroyView all share this one
     * instance.
     */
    protected CreateLifecycle getCreateLifecycle() {
        if (createLifecycle == null) {
            createLifecycle = new CreateLifecycleImpl();
        }
        return createLifecycle;
    }

    protected IMsgBox msgBox;

    @Override
    public IMsgBox getMsgBox() {
        if (msgBox == null) {
            // Built from getActivity on first use, so a first call before attach passes a null
            // activity.
            msgBox = new DefaultMsgBox(getActivity());
        }
        return msgBox;
    }

    protected ClickInterceptor getClickerInterceptor() {
        if (clickerInterceptor == null) {
            clickerInterceptor = new ClickInterceptorImpl();
        }
        return clickerInterceptor;
    }

    protected ActivityResultHandler getActivityResultHandler() {
        if (activityResultProxy == null) {
            activityResultProxy = new ActivityResultHandlerImpl();
        }
        return activityResultProxy;
    }

    public final void dispatchActivityResult(ActivityResultModel arm) {
        // The handler decides whether this result belongs to the page. If it does, the subclass
        // hook runs first and the handler is told afterwards. A result the handler rejects is
        // dropped without notice.
        if (getActivityResultHandler().shouldConsumeResult(this, arm)) {
            onActivityResultReceived(arm);
            getActivityResultHandler().onResultReceived(this, arm);
        }
    }

    protected void onActivityResultReceived(ActivityResultModel arm) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Final, so every result takes the dispatch path; subclasses override
        // onActivityResultReceived instead.
        dispatchActivityResult(new ActivityResultModel(requestCode, resultCode, data));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the CreateLifecycle helper, not from createContentView, which is
        // final and returns null. The presenter is told only after rootView is set.
        rootView = getCreateLifecycle().createView(this, inflater, container, savedInstanceState);
        getPresenterProxy().onCreateView();
        return rootView;
    }

    /**
     * 不希望调用该方法
     */
    @Override
    public final View createContentView() {
        return null;
    }

    public Bundle getExtraArgs() {
        return null;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {

    }

    /**
     * 刷新事件，由reload()触发
     */
    protected void onReload() {
    }

    public void reload() {
        onReload();
    }

    protected void onStopTracking() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData loads viewParams from these arguments before the presenter, the spm node and
        // the CreateLifecycle view step run, so the params are in place for all of those later
        // steps.
        Bundle argBundle = ViewParamsHelper.getArgs(this);
        initData(argBundle);
        getPresenterProxy().onActivityCreated();
        ViewTrackUtils.setSpmNode(this, this);
        getCreateLifecycle().onViewCreated(this, savedInstanceState, argBundle);
    }

    /**
     * Despite its name, the parameter receives the argument bundle from onActivityCreated. The
     * EventBus registration made here is undone in onDestroyView.
     */
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // If the bundle has no entry under the key, viewParams becomes null, and validateParams is
        // then called with that null.
        viewParams = savedInstanceState.getParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        ViewParamsHelper.validateParams(viewParams, getScreenName());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public void bindData4NoNet(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        // Each lifecycle override from here on calls super first and then passes the same event to
        // the presenter proxy.
        super.onResume();
        getPresenterProxy().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenterProxy().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenterProxy().onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenterProxy().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenterProxy().onDestroyView();
        // Teardown runs in this order: the presenter, then the CreateLifecycle view, then the
        // EventBus unregistration that matches the register in initData.
        getCreateLifecycle().destroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenterProxy().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getPresenterProxy().onDetach();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Only an accepted click reaches onViewClick and then onIntercepted, while the Sensors
        // click tracking runs for every click. Because this method is final, subclasses handle
        // clicks in onViewClick.
        if (getClickerInterceptor().intercept(this, v)) {
            onViewClick(v);
            getClickerInterceptor().onIntercepted(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 方便子类部分view重写后不用调用getClickerInterceptor()
     *
     * @param v view
     */
    public void onViewClick(View v) {
    }

    /**
     * By default there is no analytics object, the view is not visible and the page is not
     * analysed; FragmentAnalyticsBase overrides all three.
     */
    @Override
    public ViewAnalytics getViewAnalytics() {
        return null;
    }

    @Override
    public boolean isViewVisible() {
        return false;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public void fillTrackParams(final TrackParamsBuilder builder) {
        // An spm is added only when getSpmPage returns non-null. With FragmentAnalyticsBase's
        // default of null, nothing is added unless a subclass returns a value.
        if (getSpmPage() != null) {
            builder.addSpm(getSpmPage());
        }
    }

    @Override
    public BasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        // The presenter is reached through getPresenterProxy, so a call before attach goes through
        // that method's fallback.
        return this.getPresenterProxy().getPresenter();
    }

    @Override
    public boolean isActive() {
        // Active is the negation of ViewParamsHelper.isInactive for this page.
        return !ViewParamsHelper.isInactive(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result is handed to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when at least one denied permission was permanently
        // denied; an ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale(R.string.m_base_permissions_required).setPositiveButton(R.string.m_base_permissions_open_settings).build().show();
        }
    }

    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        // The proxy is normally created at attach. If it was not, LogUtil.throwException reports
        // this, and if that call returns, a proxy is built without the attach() call that
        // doOnAttachThings makes.
        if (presenterProxy == null) {
            LogUtil.throwException(getScreenName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            presenterProxy = new PresenterProxy<>(createPresenter());
        }
        return presenterProxy;
    }

    private Activity hostActivity;

    @Override
    public Context getActivityCtx() {
        // Falls back to getActivity before onCreate has captured the host. The shown code never
        // clears hostActivity.
        return hostActivity == null ? getActivity() : hostActivity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        doOnAttachThings();
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        doOnAttachThings();
    }

    private void doOnAttachThings() {
        // Both onAttach overloads call this, and the androidx onAttach(Context) also calls
        // onAttach(Activity), so one attach can arrive twice. The null check keeps a single proxy
        // and a single attach().
        if (presenterProxy == null) {
            presenterProxy = new PresenterProxy<>(createPresenter());
            presenterProxy.attach();
        }
    }

    @Override
    public Navigator getNavi() {
        // Created once, from getActivity, on the first call.
        if (navi == null) {
            navi = new NavigatorImpl(getActivity());
        }
        return navi;
    }
}
