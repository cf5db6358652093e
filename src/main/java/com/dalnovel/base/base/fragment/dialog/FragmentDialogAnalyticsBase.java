/*
 * Adds page analytics on top of the MVP dialog base. It supplies the analytics object, default
 * values for the tracking hooks, and a start step that styles the dialog window. The analytics
 * object is built lazily from the trace model in the view params, and onStart reports the fragment
 * start to it after the parent classes have started.
 */
package com.dalnovel.base.base.fragment.dialog;

import android.util.SparseArray;
import android.view.WindowManager;

import com.dalnovel.base.R;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.ViewAnalyticsImpl;
import com.dalnovel.point.AnalyticsPage;
import java.util.Optional;

import java.util.Map;

/**
 * MVP模式的对话框片段
 *
 * 已经实现 MVP 和 埋点。
 * <br><br>
 * 继承此类时，<br>
 * 可赋值泛型占位符<br>
 * <ol>
 *  <li> TParams，表示配置参数类型; </li>
 *  <li> TSubPresenter，表示控制逻辑回调接口; </li>
 *  <li> TSubView，表示UI展示回调接口。</li>
 * </ol>
 * <p>
 * P层创建{@link BasePresenter}<br>
 */

public abstract class FragmentDialogAnalyticsBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2> extends FragmentDialogMvpBase<TParams, TSubPresenter, TSubView> implements AnalyticsPage {

    /**
     * Stays null until the first getViewAnalytics call and is reused after that, so read it
     * through that getter.
     */
    protected ViewAnalytics mViewAnalytics;

    @Override
    public String getSpmPage() {
        // Null means the parent's fillTrackParams adds no spm entry; override this to give the
        // dialog a page code.
        return null;
    }

    @Override
    public ViewAnalytics getViewAnalytics() {
        if (mViewAnalytics == null) {
            mViewAnalytics = new ViewAnalyticsImpl(getViewParams().getViewTraceModel(), this);
        }
        return mViewAnalytics;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    /**
     * Left empty, so no event names are registered unless a subclass overrides it.
     */
    @Override
    public void putBiEventNames(SparseArray<String> biEventNames) {

    }

    @Override
    public void putBiEventNameFixParams(Map<String, Map<String, String>> biEventNameFixParams) {

    }

    @Override
    public void putBiEventNameInstantParams(Map<String, Map<String, String>> biEventNameInstantParams) {

    }

    @Override
    public abstract BasePresenter<TParams, TSubPresenter, TSubView> createPresenter();

    @Override
    public abstract int getContentViewResId();

    @Override
    public abstract TSubView getSub();

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment runs without a dialog, and then the window changes
        // are skipped. They run after super.onStart has started the presenter, and set a 0.8 dim
        // behind the dialog plus the shared open/exit animation.
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = 0.8f;
            layoutParams.windowAnimations = R.style.regular_dialog_open_and_exit;
            dialog.getWindow().setAttributes(layoutParams);
        });

        getViewAnalytics().onFragmentStart(this, getArguments());
    }

}
