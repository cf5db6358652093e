/*
 * Template base for MVP screens. The final onCreate runs a fixed order: the pre-create hook,
 * removal of saved fragment state, and then, on a fresh start, TimeProvider setup, initData,
 * presenter onCreate, SPM binding and the create-lifecycle callback. When the system recreates the
 * activity from saved state, it instead sets mIsAppRestarting and schedules ActivityReloading.
 * Most later lifecycle forwards to the presenter proxy check that flag and are skipped. Clicks,
 * activity results and permission results pass through lazily created interceptor and handler
 * objects before reaching the subclass hooks.
 */
package com.dalnovel.base.base.activity;

import android.util.Log;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.dalnovel.base.R;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.widget.message.DefaultMsgBox;
import com.dalnovel.base.widget.message.IMsgBox;
import com.dalnovel.point.ActivityCreateLifecycle;
import com.dalnovel.point.ActivityCreateLifecycleImpl;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.EventBus;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.NavigatorImpl;
import com.dalnovel.point.PresenterProxy;
import com.dalnovel.point.ActivityResultHandler;
import com.dalnovel.point.ActivityResultHandlerImpl;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TimeProvider;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.TrackParamsFiller;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ViewTrackUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class ActivityMvpBase<
        TParams extends ViewParamsModel,
        TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2>
        extends ActivityRx

        /** 实现页面数据协议, Presenter的代理对象 */
        implements MvpView<TParams, TSubPresenter, TSubView>
        /** 实现权限回调 */
        , EasyPermissions.PermissionCallbacks
        , TrackParamsFiller
{

    /**
     * Set in initData from the "view_params_model" parcelable in the intent extras. It stays null
     * when that is missing, except on launcher screens.
     */
    protected TParams mViewParamsModel;

    /** -----------------------资源周转区域--------------------------------------------- */
    /** Presenter的代理 */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> mPresenterProxy;
    /** app内部页面还原机制 */
    private boolean mIsAppRestarting;
    /** 视图是否可见 */
    private boolean mIsVisible;
    /* Utils */
    private Navigator mNavigator;
    /**
     * While true, onCreate installs tap-to-hide-keyboard listeners on the content tree. Calling
     * setKeyboardIsOpen(false) in onCreateBefore turns this off before onCreate reaches that step.
     */
    private boolean isKeyboard =true;


    /** ＭＶＰ父类机制(优先)调用 */
    @Override
    public final <T extends View> T findView(@IdRes int viewId) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned, not here.
        return (T) findViewById(viewId);
    }


    @Override
    public BasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    @Override
    public TParams getViewParams() {
        // Reached when params are read before initData or on the restore path, where initData is
        // never called. TimeProvider.ensure supplies a model in that case.
        if (null == mViewParamsModel) {
            Log.w(getScreenName(), "getViewParams()为空，理论上不会出现该问题。");
            mViewParamsModel = (TParams) TimeProvider.ensure(mViewParamsModel);
        }
        return mViewParamsModel;
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return getViewParams().getViewTraceModel();
    }

    @Override
    public Context getActivityCtx() {
        return this;
    }

    @Override
    public boolean isViewVisible() {
        return mIsVisible;
    }

    @Override
    public boolean isActive() {
        // Active means StatusBarUtils does not consider this activity destroyed.
        return !StatusBarUtils.isActivityDestroyed(this);
    }

    @Override
    public Navigator getNavi() {
        if (null == mNavigator) {
            mNavigator = new NavigatorImpl(this);
        }
        return mNavigator;
    }

    @Override
    public IMsgBox getMsgBox() {
        if (null == mMsgIndicator) {
            mMsgIndicator = new DefaultMsgBox(this);
        }
        return mMsgIndicator;
    }

    public void setKeyboardIsOpen(boolean isKeyboard) {
        this.isKeyboard = isKeyboard;
    }


    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Walks the view tree depth-first, giving every non-EditText view a listener that hides the
     * keyboard. Text fields are left alone so that tapping them keeps the keyboard open. The
     * listener returns false, so the touch still reaches the view's normal handling.
     */
    public void setupUI(View view) {
        if (view == null) return;
        if (!isKeyboard) return;
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(ActivityMvpBase.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LanguageManager before the platform attaches it, so
        // resources resolve with the app-chosen language.
        super.attachBaseContext(LanguageManager.getInstance().wrapContext(newBase));
        LanguageManager.getInstance().bind(this);
    }

    protected PresenterProxy<TParams, TSubPresenter, TSubView>
    getPresenterProxy() {
        // Normally created in initData. This fallback covers the restore path, where
        // onSaveInstanceState and onRestart still reach the proxy but initData never ran.
        if (null == mPresenterProxy) {
            Log.w(getScreenName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            mPresenterProxy = new PresenterProxy<>(createPresenter());
        }
        return mPresenterProxy;
    }

    @Override
    public void fillTrackParams(TrackParamsBuilder trackParamsBuilder) {
        if (getSpmPage() != null) {
            trackParamsBuilder.addSpm(getSpmPage());
        }
    }

    /** 顺序加载流程 */
    @CallSuper
    public void initData(Bundle bundleData) {
        // Registration happens only on a fresh start, because initData runs only then; onDestroy
        // unregisters under the same not-restarting condition, keeping the two paired.
        EventBus.getDefault().register(this);
        mPresenterProxy = new PresenterProxy<>(createPresenter());
        // bundleData comes from the intent extras; a launcher start has none.
        mViewParamsModel = bundleData == null ? null : bundleData.getParcelable("view_params_model");
        // Launcher screens receive no view params from a caller, so a new model is created for
        // them.
        if ((null == mViewParamsModel) && isLauncherView()) {
            mViewParamsModel = (TParams) TimeProvider.create();
        }
    }

    protected boolean isLauncherView() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenterProxy().onSaveInstanceState(outState);
    }

    /**
     * Runs before the platform onCreate, so no content view or restored state exists yet.
     */
    public void onCreateBefore(Bundle savedInstantState) {
    }


    protected void onDestroyBefore() {

    }

    protected void onDestroyAfter() {
    }

    /** 视图点击 */
    public void onViewClick(View view) {
    }

    protected void onActivityResultInner(ActivityResultModel activityResultModel){

    }


    @Override
    public final void onCreate(Bundle savedInstantState) {
        onCreateBefore(savedInstantState);
        // Removing the fragment entry before the platform onCreate restores state keeps the
        // fragment manager from recreating old fragments.
        if (savedInstantState != null) {
            // Drop the retained fragments state, which the fragment manager keeps in the saved
            // state registry's bundle, to prevent them from being recreated.
            Bundle registryState = savedInstantState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registryState != null) {
                registryState.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstantState);
        if (savedInstantState != null) {
            // From here on the flag makes onStart, onStop, onPause, onResume,
            // onRestoreInstanceState and onDestroy skip their presenter and hook calls.
            mIsAppRestarting = true;
            // Show the splash screen after some delay
            AppInfoHolder.getInstance().startDelayed(ActivityReloading.class, 50L);
        } else {
            TimeProvider.init(this, isLauncherView(), getScreenName());
            Bundle bundleData = getIntent().getExtras();
            initData(bundleData);
            // savedInstantState is always null in this branch, so the presenter starts with only
            // the intent extras.
            getPresenterProxy().onCreate(savedInstantState, bundleData);
            // 初始化绑定
            ViewTrackUtils.setSpmNode(this, this);
            getActivityCreateLifecycle().onActivityCreate(this, bundleData, savedInstantState);
        }
        if(isKeyboard) {
            // The first child of the content frame is the subclass's root layout; setupUI returns
            // at once if no layout was set.
            setupUI(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        }
    }


    @Override
    protected void onDestroy() {
        // onDestroyBefore runs before the platform destroy, and therefore before ActivityRx emits
        // DESTROY; onDestroyAfter and the presenter teardown run after it.
        if (!mIsAppRestarting) onDestroyBefore();
        super.onDestroy();
        if (!mIsAppRestarting) {
            onDestroyAfter();
            getPresenterProxy().onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultModel activityResultModel = new ActivityResultModel(requestCode, resultCode, data);
        // The subclass hook and onResultReceived run only when the handler agrees to consume the
        // result. The method is final, so subclasses react through onActivityResultInner.
        if (getResultInterceptor().shouldConsumeResult(this, activityResultModel)) {
            onActivityResultInner(activityResultModel);
            getResultInterceptor().onResultReceived(this, activityResultModel);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the navigator instead of the platform default, so finishing is
        // handled in one place.
        getNavi().finishActivity();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // onViewClick runs only when the interceptor lets the click through. Sensors click
        // tracking is recorded in every case.
        if (getClickerInterceptor().intercept(this, v)) {
            /* 用于模版方法的钩点 */
            onViewClick(v);
            getClickerInterceptor().onIntercepted(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!mIsAppRestarting) {
            getPresenterProxy().onPause();
        }
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(
                            R.string.m_base_permissions_required)
                    .setTitle(R.string
                            .m_base_permissions_open_settings)
                    .build().show();
        }
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        // Unlike the other forwards, this one also runs on the restore path, through the
        // getPresenterProxy fallback.
        getPresenterProxy().onRestart();
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (!mIsAppRestarting) {
            getPresenterProxy().onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsAppRestarting) {
            getPresenterProxy().onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mIsAppRestarting) {
            // mIsVisible is true only between onStart and onStop of a fresh start, and stays false
            // throughout the restore path.
            mIsVisible = true;
            getPresenterProxy().onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!mIsAppRestarting) {
            getPresenterProxy().onStop();
            mIsVisible = false;
        }
    }

    public final boolean isAppRestarting() {
        return mIsAppRestarting;
    }


    /**
     * Created lazily by getResultInterceptor; a subclass may assign its own handler before the
     * first result arrives.
     */
    protected ActivityResultHandler mResultInterceptor;

    protected ActivityResultHandler getResultInterceptor() {
        if (null == mResultInterceptor) {
            mResultInterceptor = new ActivityResultHandlerImpl();
        }
        return mResultInterceptor;
    }

    /**
     * Created lazily on the first click; ActivityAnalyticsBase overrides the getter.
     */
    protected ClickInterceptor mClickerInterceptor;

    protected ClickInterceptor getClickerInterceptor() {
        if (null == mClickerInterceptor) {
            mClickerInterceptor = new ClickInterceptorImpl();
        }
        return mClickerInterceptor;
    }

    /**
     * Used once, at the end of a fresh onCreate.
     */
    protected ActivityCreateLifecycle mActivityCreateLifecycle;

    protected ActivityCreateLifecycle getActivityCreateLifecycle() {
        if (null == mActivityCreateLifecycle) {
            mActivityCreateLifecycle = new ActivityCreateLifecycleImpl();
        }
        return mActivityCreateLifecycle;
    }

    protected ViewAnalytics mViewAnalytics;

    @Override
    public ViewAnalytics getViewAnalytics() {
        // No analytics at this level; ActivityAnalyticsBase overrides this getter to build one.
        return null;
    }

    /**
     * Filled lazily by getMsgBox with a DefaultMsgBox bound to this activity.
     */
    protected IMsgBox mMsgIndicator;

    @Override
    public void bindData(Bundle bundle) {
    }

    @Override
    public void bindData4NoNet(Bundle bundle) {
    }

    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        // 0 means no layout resource is declared here.
        return 0;
    }

    @Override
    public void initAdapter(Bundle bundle) {
    }

    @Override
    public void initListener(Bundle bundle) {
    }

    @Override
    public void initVariable(Bundle bundle) {
    }

    @Override
    public void initView(Bundle bundle) {
    }

    @Override
    public boolean isAnalyseView() {
        // ActivityAnalyticsBase returns true.
        return false;
    }

    public boolean isContainerView() {
        return false;
    }

    @Override
    public void showTitle(Bundle bundle) {
    }

}
