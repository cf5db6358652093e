/*
 * Wires a dialog fragment into the MVP setup. It holds a presenter proxy, the view parameter
 * model, a click interceptor, a view creation lifecycle, a message box and a navigator, and all
 * except the parameter model are created lazily. The presenter is built on attach and then
 * receives each lifecycle callback after the framework's own. View creation is handed to the
 * CreateLifecycle helper, and data setup runs in onActivityCreated from the fragment arguments.
 * Results go back through a callback and request code stored by showForResult, and permission
 * results are routed through EasyPermissions back to this class.
 */
package com.dalnovel.base.base.fragment.dialog;

import android.util.Log;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.dalnovel.base.R;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.widget.message.DefaultMsgBox;
import com.dalnovel.base.widget.message.IMsgBox;
import com.dalnovel.point.EventBus;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.PresenterProxy;
import com.dalnovel.point.TrackParamsFiller;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.CreateLifecycleImpl;
import com.dalnovel.point.CreateLifecycle;
import com.dalnovel.point.ViewParamsHelper;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.AppVersionUtil;
import com.dalnovel.point.NavigatorImpl;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * MVP模式的对话框Fragment基类
 *
 * @param <TParams>         视图参数类。
 *                          <br>
 *                          一般将入参或界面数据全部放进TParams，以避免太多零散变量需要管理。
 * @param <TSubPresenter>   业务回调接口
 * @param <TSubView>        视图层回调接口
 */
public abstract class FragmentDialogMvpBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2>
        extends FragmentDialogRx
        implements MvpView<TParams, TSubPresenter, TSubView>
        , IDialogCallback, EasyPermissions.PermissionCallbacks, TrackParamsFiller {

    /**
     * Root view returned by the creation lifecycle. findView searches only inside it, so lookups
     * return null before onCreateView or if no view was returned.
     */
    protected View mFragmentView;
    /**
     * 此Fragment的视图唯一码。
     */
    private String mViewUniqueId;

    /**
     * 触发对话框的请求码
     */
    protected short mRequestCode;
    /**
     * 返回调用对话框的那个对象
     */
    private IDialogCallback mCallback;

    protected ClickInterceptor mClickerInterceptor;
    protected CreateLifecycle mCreateLifecycle;

    /**
     * Read from the argument bundle in initData. getViewParams may replace it with whatever
     * ensureParams returns, so read it through that getter.
     */
    protected TParams mViewParamsModel;
    protected PresenterProxy<TParams, TSubPresenter, TSubView> mPresenterProxy;
    protected IMsgBox mMsgIndicator;
    private Navigator mNavigator;

    /**
     * Called from onActivityCreated with the argument bundle, not the saved state, despite the
     * parameter name. It registers this fragment on the event bus, which onDestroy undoes, and
     * gives the view a new unique id each time it runs.
     */
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewUniqueId = AppVersionUtil.generateUuid();

        // 提取参数模型
        mViewParamsModel = (TParams) savedInstanceState.getParcelable("view_params_model");
        // 绑定到缓存层
        ViewParamsHelper.validateParams(mViewParamsModel, getScreenName());
    }

    protected ClickInterceptor getClickerInterceptor() {
        if (mClickerInterceptor == null) {
            mClickerInterceptor = new ClickInterceptorImpl();
        }
        return mClickerInterceptor;
    }

    /**
     * 向外分发声明周期
     */
    protected CreateLifecycle getCreateLifecycle() {
        if (mCreateLifecycle == null) {
            mCreateLifecycle = new CreateLifecycleImpl();
        }
        return mCreateLifecycle;
    }

    public String getViewUniqueId() {
        return mViewUniqueId;
    }

    /**
     * 初始化P层
     */
    @Override
    public abstract BasePresenter<TParams, TSubPresenter, TSubView> createPresenter();


    /**
     * 初始化View视图，仅一条语句：
     * <p>
     * <code>getCreateLifecycle().createView(this, inflater, container, savedInstanceState);</code>
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The same CreateLifecycle instance later receives onViewCreated and destroyView, so the
        // view must be created through getCreateLifecycle and not a new helper.
        mFragmentView = getCreateLifecycle().createView(this, inflater, container, savedInstanceState);

        return mFragmentView;
    }

    /*=============================*/

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 获取Arguments数据模型
        Bundle vData = ViewParamsHelper.getArgs(this);
        // 移交子类更多的初始化工作
        initData(vData);

        // The spm node and the helper's onViewCreated come after initData, so both run with the
        // parameter model and the event bus registration already in place.
        ViewTrackUtils.setSpmNode(this, this);

        getCreateLifecycle().onViewCreated(this, savedInstanceState, vData);
    }

    /**
     * The current model is passed to ensureParams and the result is stored back. Each call may
     * therefore fill in or replace the model before returning it, and getViewTraceModel and the
     * analytics subclass depend on this.
     */
    @Override
    public TParams getViewParams() {
        // 懒执行
        mViewParamsModel = (TParams) ViewParamsHelper.ensureParams(this, mViewParamsModel, getScreenName());

        return mViewParamsModel;
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return getViewParams().getViewTraceModel();
    }

    /**
     * Uses getScreenName as the fragment tag, which by default is the fully qualified class name.
     */
    public void show(FragmentManager manager) {
        show(manager, getScreenName());
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Stores the callback and request code right after show. dismissForResult later hands both
     * back, so request code 3 with result code -1 reaches onDialogCallback(3, -1, data).
     */
    public void showForResult(FragmentManager manager, IDialogCallback callback, short requestCode) {
        show(manager);
        this.mCallback = callback;
        this.mRequestCode = requestCode;
    }

    /**
     * Empty hook called from onCreate just after super.onCreate, so a subclass can set the dialog
     * style before the dialog itself is created.
     */
    protected void setDialogStyle() {
    }

    @Override
    public BasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    @Override
    public boolean isActive() {
        return !ViewParamsHelper.isInactive(this);
    }

    @Override
    public Context getActivityCtx() {
        return getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        doOnAttachThings();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        doOnAttachThings();
    }

    /**
     * onAttach(Context) and onAttach(Activity) can both run for one attach. The null check keeps a
     * single presenter that is created and attached once.
     */
    private void doOnAttachThings() {
        if (mPresenterProxy == null) {
            mPresenterProxy = new PresenterProxy<>(createPresenter());
            mPresenterProxy.attach();
        }
    }

    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        if (mPresenterProxy == null) {
            Log.w(getScreenName(), "mPresenterProxy值==null,理论上不会出现该问题。");

            mPresenterProxy = new PresenterProxy<>(createPresenter());
        }
        return mPresenterProxy;
    }

    /**
     * onCreateBefore runs ahead of super.onCreate so a subclass can act before the framework's
     * create step. The presenter then gets onCreate with both the saved state and the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 向外分发声明周期
        onCreateBefore(savedInstanceState);

        super.onCreate(savedInstanceState);
        setDialogStyle();
        getPresenterProxy().onCreate(savedInstanceState, getArguments());
    }
    public void onCreateBefore(Bundle savedInstanceState) {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the register made in initData. The presenter is told only after the framework and
        // the Rx base have handled destroy.
        EventBus.getDefault().unregister(this);
        getPresenterProxy().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        getPresenterProxy().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        getPresenterProxy().onDestroyView();
        getCreateLifecycle().destroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenterProxy().onResume();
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

    /**
     * 释放点击效果：OnClickListener
     */
    @Override
    @SensorsDataInstrumented
    final public void onClick(View v) {
        // A true result from intercept lets the click through, and then onViewClick runs followed
        // by onIntercepted. The click is reported to Sensors Data tracking whether or not it was
        // let through.
        if (getClickerInterceptor().intercept(this, v)) {
            onViewClick(v);
            getClickerInterceptor().onIntercepted(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 点击拦截器放行后回调
     *
     * @param v 当前被点击的View对象
     */
    public void onViewClick(View v) {

    }

    @Override
    public final <T extends View> T findView(int id) {
        if (mFragmentView == null) {
            return null;
        }
        return mFragmentView.findViewById(id);
    }

    /**
     * The result is sent before dismissing, so the caller's onDialogCallback runs while this
     * dialog is still attached.
     */
    public void dismissForResult(int resultCode, Intent data) {
        callback(resultCode, data);
        dismiss();
    }

    /**
     * If showForResult never set a callback, the result is dropped and only a warning is logged.
     */
    protected void callback(int resultCode, Intent data) {
        if (mCallback != null) {
            mCallback.onDialogCallback(mRequestCode, resultCode, data);
        } else {
            Log.w(this.getClass().getSimpleName(), "mCallback is null！可以尝试使用show(XX)调起对话框，可解决该问题。");
        }
    }

    @Override
    public final void dismiss() {
        // dismissAllowingStateLoss is used whether or not the activity is destroyed, so closing
        // after state is saved (a stopped activity too) does not throw.
        super.dismissAllowingStateLoss();
    }

    /**
     * 权限申请处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public IMsgBox getMsgBox() {
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgBox(getActivity());
        }
        return mMsgIndicator;
    }

    @Override
    public Navigator getNavi() {
        if (mNavigator == null) {
            mNavigator = new NavigatorImpl(getActivity());
        }
        return mNavigator;
    }

    /** Result of a dialog this one opened for a result; nothing unless a dialog overrides it. */
    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A dialog leading to the app settings opens only when at least one denied permission is
        // marked never-ask-again. A plain denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.m_base_permissions_required)
                    .setPositiveButton(R.string.m_base_permissions_open_settings)
                    .build().show();
        }
    }

    public boolean isContainerView() {
        return false;
    }

    @Override
    public void showTitle(Bundle bundle) {

    }

    @Override
    public View createContentView() {
        return null;
    }

    /**
     * 设置页面标记，默认返回类名
     *
     * @return 返回此Fragment页面标记
     */

    @Override
    public String getScreenName() {

        // Logs a warning on every call and returns the fully qualified class name, which show and
        // the parameter helpers then use.
        Log.w(this.getClass().getSimpleName(), "getScreenName()错误！应该继承FragmentDialogAnalyticsBase。");

        return this.getClass().getName();
    }

    @Override
    public void fillTrackParams(TrackParamsBuilder builder) {
        // getSpmPage returns null in the analytics subclass unless overridden, so by default no
        // spm is added.
        if (getSpmPage() != null) {
            builder.addSpm(getSpmPage());
        }
    }

    @Override
    public int getViewCode() {

        Log.w(this.getClass().getSimpleName(), "调用getViewCode()错误！应该继承FragmentDialogAnalyticsBase。");

        return 0;
    }

    @Override
    public void bindData4NoNet(Bundle savedInstanceState) {

    }

    @Override
    public abstract int getContentViewResId();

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
    public boolean isViewVisible() {
        return false;
    }

    @Override
    public abstract String getPageTitle();

    @Override
    public abstract String getSpmPage();

    @Override
    public abstract ViewAnalytics getViewAnalytics();

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    /**
     * 获取二层View数据接收方，即实现子类;
     *
     * @return 返回子View数据接收方
     */
    @Override
    public abstract TSubView getSub();



}
