/*
 * Page analytics layered on the MVP bottom-sheet base. A ViewAnalytics is built lazily from the
 * view params' trace model. On each start the dialog window is dimmed and given its open/exit
 * animation, and the start is then reported to that analytics object. The title, SPM page and BI
 * event hooks return null or do nothing until a subclass overrides them.
 */
package com.dalnovel.base.base.fragment.bottomsheet;

import android.util.SparseArray;
import android.view.WindowManager;

import com.dalnovel.base.R;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ViewAnalyticsImpl;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.AnalyticsPage;
import java.util.Optional;

import java.util.Map;

/**
 * Description   : DialogFragment的基类
 */

public abstract class BottomSheetFragmentDialogAnalyticsBase<TParams extends ViewParamsModel, TSubPresenter extends BasePresenter.PresenterContract, TSubView extends MvpView.BaseView2> extends FragmentSheetDialogMvpBase<TParams, TSubPresenter, TSubView> implements AnalyticsPage {

    protected ViewAnalytics mViewAnalytics;

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public ViewAnalytics getViewAnalytics() {
        // Created on first use and then reused, so getViewParams() must already resolve to params
        // with a trace model when this first runs.
        if (mViewAnalytics == null) {
            mViewAnalytics = new ViewAnalyticsImpl(getViewParams().getViewTraceModel(), this);
        }
        return mViewAnalytics;
    }

    @Override
    public void putBiEventNameFixParams(Map<String, Map<String, String>> params) {

    }

    @Override
    public void putBiEventNameInstantParams(Map<String, Map<String, String>> params) {

    }

    @Override
    public void putBiEventNames(SparseArray<String> biEventNames) {

    }

    @Override
    public String getSpmPage() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may be null, so the window is styled only when a dialog exists; dimAmount
        // 0.8 darkens what lies behind the sheet to 0.8 of full dim.
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.dimAmount = 0.8f;
            params.windowAnimations = R.style.bottom_dialog_open_and_exit;
            dialog.getWindow().setAttributes(params);
        });
        // Runs after super.onStart(), so the parent has already emitted the Rx START event and
        // started the presenter proxy.
        getViewAnalytics().onFragmentStart(this, getArguments());
    }


    @Override
    public boolean isAnalyseView() {
        return false;
    }
}
