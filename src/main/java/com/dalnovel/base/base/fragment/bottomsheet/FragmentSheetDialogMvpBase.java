/*
 * Base for bottom-sheet dialog fragments that routes each Android lifecycle callback to a
 * PresenterProxy and builds the content view through a CreateLifecycle helper. It also provides
 * result callbacks, click filtering, message boxes, navigation and permission handling. The proxy
 * is created on attach. onActivityCreated reads the view params from the arguments, registers on
 * the EventBus and finishes view setup; the matching unregister happens in onDestroyView. When
 * shown, the sheet opens fully expanded. showForResult stores a callback and request code, and
 * dismissForResult reports to that callback before dismissing.
 */
package com.dalnovel.base.base.fragment.bottomsheet;

import android.util.Log;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dalnovel.base.R;
import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.widget.message.DefaultMsgBox;
import com.dalnovel.base.widget.message.IMsgBox;
import com.dalnovel.point.AppVersionUtil;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ClickInterceptor;
import com.dalnovel.point.ClickInterceptorImpl;
import com.dalnovel.point.CreateLifecycle;
import com.dalnovel.point.CreateLifecycleImpl;
import com.dalnovel.point.EventBus;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.NavigatorImpl;
import com.dalnovel.point.PresenterProxy;
import com.dalnovel.point.TrackParamsBuilder;
import com.dalnovel.point.TrackParamsFiller;
import com.dalnovel.point.ViewParamsHelper;
import com.dalnovel.point.ViewTrackUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description   : Fragment的MVP基类，复写了常用的方法，并提供了大量便捷方法。
 */

public abstract class FragmentSheetDialogMvpBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2> extends FragmentSheetDialogRx implements MvpView<TParams, TSubPresenter, TSubView>, IDialogCallback,
        EasyPermissions.PermissionCallbacks, TrackParamsFiller {
    /**
     * Set to a fresh UUID on every initData call, and null before the first one.
     */
    private String mViewUniqueId;
    protected View mFragmentView;
    protected PresenterProxy<TParams, TSubPresenter, TSubView> mPresenterProxy;
    protected IMsgBox mMsgIndicator;
    protected TParams mViewParamsModel;
    private Navigator mNavigator;
    protected CreateLifecycle mCreateLifecycle;
    protected ClickInterceptor mClickerInterceptor;
    /**
     * Assigned only in showForResult, so a dialog opened with show() keeps it null and callback()
     * only logs.
     */
    private IDialogCallback mCallback;
    protected short mRequestCode;

    /**
     * Sends the stored mRequestCode with the given result to the callback; if no callback was set,
     * the result is dropped and an error is logged.
     */
    protected void callback(int resultCode, Intent intent) {
        if (mCallback != null) {
            mCallback.onDialogCallback(mRequestCode, resultCode, intent);
        } else {
            Log.e(getClass().getSimpleName(), "mCallback is null！可以尝试使用show(XX)调起对话框，可解决该问题。");
        }
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // onViewClick and then onIntercepted run only when the interceptor returns true, while the
        // Sensors click tracking below runs for every click. This method is final, so subclasses
        // handle clicks in onViewClick.
        if (getClickerInterceptor().intercept(this, v)) {
            onViewClick(v);
            getClickerInterceptor().onIntercepted(this, v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onViewClick(View v) {
    }

    /**
     * Builds the default interceptor on first use; a subclass can assign mClickerInterceptor
     * before the first click to use another one.
     */
    protected ClickInterceptor getClickerInterceptor() {
        if (mClickerInterceptor == null) {
            mClickerInterceptor = new ClickInterceptorImpl();
        }
        return mClickerInterceptor;
    }

    protected CreateLifecycle getCreateLifecycle() {
        if (mCreateLifecycle == null) {
            mCreateLifecycle = new CreateLifecycleImpl();
        }
        return mCreateLifecycle;
    }

    @Override
    public TParams getViewParams() {
        // The result is written back into the field, so the ensured params are cached and reused
        // by later calls.
        return mViewParamsModel = ViewParamsHelper.ensureParams(this, mViewParamsModel, getScreenName());
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return getViewParams().getViewTraceModel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public BasePresenter<TParams, TSubPresenter, TSubView> getPre() {
        return getPresenterProxy().getPresenter();
    }

    /**
     * Normally already set in onAttach; this fallback creates one on demand but, unlike
     * doOnAttachThings, never calls attach() on it.
     */
    protected PresenterProxy<TParams, TSubPresenter, TSubView> getPresenterProxy() {
        if (mPresenterProxy == null) {
            Log.e(getScreenName(), "mPresenterProxy值==null,理论上不会出现该问题。");
            mPresenterProxy = new PresenterProxy<>(createPresenter());
        }
        return mPresenterProxy;
    }

    public String getViewUniqueId() {
        return mViewUniqueId;
    }

    @Override
    public int getViewCode() {
        // Default that logs an error and returns 0 unless a subclass overrides it.
        Log.e(this.getClass().getSimpleName(), "调用getViewCode()错误！应该继承FragmentDialogAnalyticsBase。");
        return 0;
    }

    @Override
    public String getScreenName() {
        Log.e(this.getClass().getSimpleName(), "getScreenName()错误！应该继承FragmentDialogAnalyticsBase。");
        // Falls back to the full class name, which also becomes the fragment tag when
        // show(FragmentManager) is used.
        return this.getClass().getName();
    }

    /**
     * Hook run in onCreate right after super.onCreate and before the presenter's onCreate; empty
     * by default.
     */
    protected void setDialogStyle() {
    }

    /**
     * 初始化界面传递过来的数据
     *
     * @param bundle 参数
     */
    @CallSuper
    public void initData(Bundle bundle) {
        // Paired with the unregister in onDestroyView; each call registers again, so calling
        // initData twice registers twice.
        EventBus.getDefault().register(this);
        this.mViewUniqueId = AppVersionUtil.generateUuid();
        // Reads the params parcel under the fixed key view_params_model; a null bundle makes this
        // line throw.
        this.mViewParamsModel = bundle.getParcelable("view_params_model");
        ViewParamsHelper.validateParams(this.mViewParamsModel, getScreenName());
    }

    @Override
    public boolean isActive() {
        return !ViewParamsHelper.isInactive(this);
    }

    @Override
    public Context getActivityCtx() {
        return getActivity();
    }

    public void onCreateBefore(Bundle bundle) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass acts before the fragment creates itself and
        // before the Rx CREATE event is emitted.
        onCreateBefore(savedInstanceState);
        super.onCreate(savedInstanceState);
        setDialogStyle();
        // The presenter receives both the saved state and the original fragment arguments.
        getPresenterProxy().onCreate(savedInstanceState, getArguments());
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Looks up the sheet container by the material library's id once the dialog is
                // showing; if it is missing, the default sheet behaviour is kept.
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }
                // 显示时直接完全展开，跳过折叠状态
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so findView can search it; it stays null if createView returns null.
        mFragmentView = getCreateLifecycle().createView(this, inflater, container, savedInstanceState);
        return mFragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = ViewParamsHelper.getArgs(this);

        // initData runs before the SPM node is set and before onViewCreated, so the params and
        // unique id exist by the time views are set up.
        initData(bundle);

        ViewTrackUtils.setSpmNode(this, this);

        getCreateLifecycle().onViewCreated(this, savedInstanceState, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, which has already emitted DESTROY_VIEW to Rx subscribers; it undoes
        // the register made in initData.
        EventBus.getDefault().unregister(this);
        getPresenterProxy().onDestroyView();
        getCreateLifecycle().destroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenterProxy().onDestroy();
    }

    @Nullable
    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {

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
    public void bindData(@Nullable Bundle bundle) {
    }

    @Override
    public void bindData4NoNet(@Nullable Bundle bundle) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends View> T findView(int id) {
        // Returns null when no view has been stored yet, instead of throwing.
        View v = mFragmentView;
        if (v == null) {
            return null;
        }
        return (T) v.findViewById(id);
    }


    public boolean isContainerView() {
        return false;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public boolean isViewVisible() {
        return false;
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
     * The null check means that if both onAttach overloads run, the proxy is still created and
     * attached only once.
     */
    private void doOnAttachThings() {
        if (mPresenterProxy == null) {
            mPresenterProxy = new PresenterProxy<>(createPresenter());
            mPresenterProxy.attach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // getPresenterProxy() recreates the proxy here if it is missing, so this call never hits a
        // null field.
        getPresenterProxy().onDetach();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        getPresenterProxy().onStart();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        getPresenterProxy().onResume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        getPresenterProxy().onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        getPresenterProxy().onStop();
    }

    /**
     * The callback is notified first and the dialog is dismissed afterwards.
     */
    public void dismissForResult(int resultCode, Intent intent) {
        callback(resultCode, intent);
        dismiss();
    }

    /**
     * Stores the callback and request code that callback() later uses; the dialog is tagged with
     * getScreenName().
     */
    public void showForResult(FragmentManager manager, IDialogCallback callback, short mRequestCode) {
        show(manager);
        this.mCallback = callback;
        this.mRequestCode = mRequestCode;
    }

    public void show(FragmentManager fragment) {
        show(fragment, getScreenName());
    }

    @CallSuper
    @Override
    public final void dismiss() {
        // When the host activity is destroyed, dismissAllowingStateLoss avoids the exception that
        // dismiss can throw after state is saved; otherwise the normal dismiss runs.
        if (StatusBarUtils.isActivityDestroyed(getActivity())) {
            super.dismissAllowingStateLoss();
            return;
        }
        super.dismiss();
    }

    @Override
    public IMsgBox getMsgBox() {
        // Built once with the activity current at the first call and reused afterwards.
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgBox(getActivity());
        }
        return mMsgIndicator;
    }

    @Override
    public Navigator getNavi() {
        // Created lazily like the message box and bound to the activity of the first call.
        if (mNavigator == null) {
            mNavigator = new NavigatorImpl(getActivity());
        }
        return mNavigator;
    }

    @Override
    public void fillTrackParams(TrackParamsBuilder params) {
        // Adds the SPM page only when it is non-null; the analytics subclass returns null by
        // default, so nothing is added there.
        if (getSpmPage() != null) {
            params.addSpm(getSpmPage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when some permission is permanently denied; an
        // ordinary denial does nothing here.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.m_base_permissions_required)
                    .setPositiveButton(R.string.m_base_permissions_open_settings)
                    .build()
                    .show();
        }
    }

    /** Result of a dialog this one opened for a result; nothing unless a dialog overrides it. */
    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Final, so every show path, including show(FragmentManager), reaches the superclass
        // unchanged.
        super.show(manager, tag);
    }
}
