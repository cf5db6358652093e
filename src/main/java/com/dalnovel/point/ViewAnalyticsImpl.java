/*
 * Sends page and event analytics to Firebase Analytics. The activity start and fragment start and
 * result callbacks require an analysed MvpView (and, for fragments, a visible one) with a
 * ViewTraceModel, then set Firebase's current screen to its view name. The stop callbacks only
 * validate. Views that fail validation are passed to LogUtil.throwException with the callback's
 * name. logEvent and trackEvent turn a string map into a Bundle and log it, while onResultCode
 * hands the code to a BiEventTracker built from the AnalyticsPage.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.os.Bundle;

import com.dalnovel.base.analytics.model.ViewTraceModel;
import com.alibaba.android.arouter.utils.MapUtils;
import com.dalnovel.base.base.entity.model.FragmentResultModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class ViewAnalyticsImpl implements ViewAnalytics {

    private ViewTraceModel viewTraceModel;
    /**
     * Shared by all instances: the first construction that finds it null fills it from
     * AppVersionUtil.generateUuid, and later instances keep that value.
     */
    public static String currentPageName;
    private final BiEventTracker pageMonitor;

    public ViewAnalyticsImpl(ViewTraceModel viewTraceModel, AnalyticsPage analyticsPage) {
        this.viewTraceModel = viewTraceModel;
        this.pageMonitor = new BiEventTracker(analyticsPage);
        if (currentPageName == null) {
            currentPageName = AppVersionUtil.generateUuid();
        }
    }

    private void setCurrentScreen(Activity activity, ViewTraceModel viewTraceModel) {
        // Passes the view name as both the screen name and the class override.
        FirebaseAnalytics.getInstance(AppInfoHolder.getInstance()).setCurrentScreen(activity, viewTraceModel.getViewName(), viewTraceModel.getViewName());
    }

    private void sendFragmentPv(MvpView view, String apiName) {
        if (view.isAnalyseView() && view.isViewVisible()) {
            if (hasValidViewParams(view)) {
                ViewTraceModel pageModel = view.getViewParams().getViewTraceModel();
                // Casts the view's activity context, so that context must be an Activity.
                setCurrentScreen((Activity) view.getActivityCtx(), pageModel);
            } else {
                LogUtil.throwException("sendFragmentStartPv()", "参数不正确，需要解决！" + "pvType:" + apiName);
            }
        }
    }

    /**
     * A null map is replaced by an empty one, while a non-null map receives the view_name entry
     * directly, which overwrites any value already under that key. Null values are skipped, and
     * every other value is stored in the Bundle through toString.
     */
    private void reportEvent(String eventName, Map<String, String> param, ViewTraceModel viewTraceModel) {
        if (param == null) {
            param = new HashMap<>(4);
        }

        if (viewTraceModel != null) {
            param.put("view_name", viewTraceModel.getViewName());
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppInfoHolder.getInstance());
        Bundle bundle = new Bundle();
        if (MapUtils.isNotEmpty(param)) {
            for (String key : param.keySet()) {
                Object keyValue = param.get(key);
                if (keyValue != null) {
                    bundle.putString(key, keyValue.toString());
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Requires all three: the view is analysed, it has view params, and those params hold a
     * ViewTraceModel.
     */
    private boolean hasValidViewParams(MvpView view) {
        return view.isAnalyseView() && view.getViewParams() != null && view.getViewParams().getViewTraceModel() != null;
    }

    public void trackEvent(String eventName, Map<String, String> logMap, ViewTraceModel viewTraceModel) {
        reportEvent(eventName, logMap, viewTraceModel);
    }

    @Override
    public void onResultCode(int code) {
        pageMonitor.report(this, code);
    }

    @Override
    public void onFragmentStart(MvpView view, Bundle savedInstanceState) {
        sendFragmentPv(view, "start");
    }

    @Override
    public void onFragmentResult(MvpView view, FragmentResultModel model) {
        sendFragmentPv(view, "result");
    }

    @Override
    public void onActivityStop(MvpView view) {
        if (view.isAnalyseView()) {
            if (hasValidViewParams(view)) {
                ViewTraceModel pageModel = view.getViewParams().getViewTraceModel();
            } else {
                LogUtil.throwException("sendActivityStopPv()", "参数不正确，需要解决！");
            }
        }
    }

    @Override
    public void logEvent(String eventName, Map<String, String> logMap) {
        // Tags the event with the model given at construction, not one taken from any view.
        trackEvent(eventName, logMap, viewTraceModel);
    }

    @Override
    public void onFragmentStop(MvpView view) {
        if (view.isAnalyseView() && view.isViewVisible()) {
            if (hasValidViewParams(view)) {
                ViewTraceModel pageModel = view.getViewParams().getViewTraceModel();
            } else {
                LogUtil.throwException("sendFragmentStopPv()", "参数不正确，需要解决！");
            }
        }
    }

    @Override
    public void onActivityStart(MvpView view, Bundle savedInstanceState) {
        if (view.isAnalyseView()) {
            if (hasValidViewParams(view)) {
                ViewTraceModel pageModel = view.getViewParams().getViewTraceModel();
                // Casts the view itself to Activity, while the fragment path casts the view's
                // activity context instead.
                setCurrentScreen((Activity) view, pageModel);
            } else {
                LogUtil.throwException("sendActivityStartPv()", "参数不正确，需要解决！");
            }
        }
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return viewTraceModel;
    }
}
