/*
 * Routes a deep link to an in-app page. Entry points parse the link with BusinessDeepLinkUri,
 * store pageTitle and spm in this singleton, and then call analysisDeepLink. That method picks a
 * parser: DefaultParser for http(s) schemes, otherwise one looked up by authority through
 * DeepLinkProcessHelper. The parser then either switches the home container, or supplies view
 * params, tagged with spm, to the view's navigator. When no parser is found, a dialog may prompt
 * an update if a newer app version code has been stored.
 */
package com.dalnovel.point.ui.others.deeplink;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.dalnovel.base.base.activity.ActivityRx;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentRx;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogRx;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.DeepLinkAnalysisCallback;
import com.dalnovel.point.DeepLinkSpmFilter;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.others.deeplink.model.DeepLinkModel;
import com.dalnovel.point.ui.others.deeplink.parser.BaseDeepLinkParser;
import com.dalnovel.point.ui.others.deeplink.parser.DefaultParser;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.dalnovel.point.R;

@SuppressWarnings({"WeakerAccess", "unused"})
public class DeepLinkManager {
    // Created lazily in getInstance with no synchronization.
    private static DeepLinkManager mInstance;
    // Shared by all calls: each entry point sets it and the next analysisDeepLink reads it.
    // processDeepLink4Outer always sets it to "ONELINK".
    private String spm;
    // Set only by the four-argument inner entry point, so outer links reuse whatever title the
    // last inner call stored.
    private String pageTitle;

    public static DeepLinkManager getInstance() {
        if (mInstance == null) {
            mInstance = new DeepLinkManager();
            // The helper is built only here, so every instance method relies on getInstance having
            // run first.
            mDeepLinkProcessHelper = new DeepLinkProcessHelper();
        }
        return mInstance;
    }

    private static DeepLinkProcessHelper mDeepLinkProcessHelper;

    private void analysisDeepLink(MvpView baseView, Uri uri, boolean isInner) {
        DeepLinkModel deepLinkModel = new DeepLinkModel(baseView, uri, isInner);
        analysisDeepLink(deepLinkModel);
    }

    private void analysisDeepLink(DeepLinkModel deepLinkModel) {
        MvpView baseView = deepLinkModel.getBaseView();
        // Stops when the helper rejects the model or when the view is no longer active.
        if (verifyDeepLinkModelExceptionally(deepLinkModel) || !baseView.isActive()) {
            return;
        }
        Uri uri = deepLinkModel.getDeepLinkUri();
        String hostPath = uri.getAuthority();
        BaseDeepLinkParser deepLinkParser;
        String id = BusinessDeepLinkUri.getDeepLinkIdVal(uri);
        final boolean isActivity;
        Context context = null;
        // baseView must be an ActivityRx, FragmentRx or FragmentDialogRx, since every other type
        // falls to the FragmentDialogRx cast. The context is used only for the update dialog.
        if (baseView instanceof ActivityRx) {
            isActivity = true;
            context = (ActivityRx) baseView;
        } else if (baseView instanceof FragmentRx) {
            isActivity = false;
            context = ((FragmentRx) baseView).getContext();
        } else {
            isActivity = false;
            context = ((FragmentDialogRx) baseView).getContext();
        }
        if (TextUtils.isEmpty(hostPath)) {
            return;
        }

        String scheme = uri.getScheme();
        if (StringUtils.isEmpty(scheme)) {
            return;
        }
        // Any scheme containing "http", such as https, goes to DefaultParser and skips the lookup
        // by authority.
        if (scheme.contains("http")) {
            deepLinkParser = new DefaultParser(pageTitle);
        } else {
            deepLinkParser = mDeepLinkProcessHelper.getParseHelperNew(hostPath, pageTitle);
        }

        if (deepLinkParser == null) {
            // No parser for this link: show a dialog when the stored latest version code is newer than the installed one
            long codeSP = SPUtils.getInstance("chicpoint").getInt("latest_app_version_code", AppUtils.getAppVersionCode());
            // The stored code defaults to the installed one, so with nothing stored no dialog
            // appears. For example, stored 120 against installed 115 shows it.
            if (codeSP > AppUtils.getAppVersionCode() && context != null) {
                final Context finalContext = context;
                FragmentDialogMvpBase fd = FragmentDialogV2Custom.newInstance()
                        .setMessage(context.getString(R.string.link_needs_update))
                        .setNegativeButtonListener((dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setNegativeButtonText(context.getString(R.string.dialog_cancel))
                        .setPositiveButtonListener((dialog, which) -> {
                            dialog.dismiss();
                            AppSettingsHelper.openAppMarket(finalContext);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                        .setPositiveButtonText(context.getString(R.string.dialog_go));
                // The dialog is shown only from an activity or a FragmentRx. From a
                // FragmentDialogRx it is built but never shown.
                if (isActivity) {
                    fd.show(((ActivityRx) baseView).getSupportFragmentManager());
                } else {
                    if (baseView instanceof FragmentRx) {
                        fd.show(((FragmentRx) baseView).getChildFragmentManager());
                    }
                }
            }
            return;
        }

        // Home-container pages go to the helper and skip the view-params and spm step.
        if (deepLinkParser.isFragmentInHomeContainer()) {
            mDeepLinkProcessHelper.jumpToHomeContainer(baseView, deepLinkParser);
        } else {
            ViewParamsModel viewParamsModel = deepLinkParser.getViewParams(uri);
            // A blank spm leaves the params untouched. "ONELINK" is filtered through
            // DeepLinkAnalysisListener, and any other value through a callback that returns the
            // spm unchanged.
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(spm)) {
                Logger.d("analysisDeepLink: spm: " + spm + "    deeplink: " + uri);
                DeepLinkAnalysisCallback analysisCallback = "ONELINK".equals(spm) ?
                        DeepLinkAnalysisListener.INSTANCE : (spmValue, deepLinkUri) -> spmValue;
                DeepLinkSpmFilter spmParamsBuilder = new DeepLinkSpmFilter(analysisCallback);
                viewParamsModel.setSpm(spmParamsBuilder.filter(spm, uri));
            }
            baseView.getNavi().showFragment(deepLinkParser.getTargetPagePath(), viewParamsModel);
        }
    }

    /**
     * Called by DeepLinkAnalysisListener for each ONELINK spm it resolves.
     */
    static void onLinkAnalysed(String spm, Uri uri) {
        Logger.d("onLinkAnalysed: spm: " + spm + "    deeplink: " + uri);
    }

    private boolean verifyDeepLinkModelExceptionally(DeepLinkModel deepLinkModel) {
        return mDeepLinkProcessHelper.verifyDeepLinkModelExceptionally(deepLinkModel);
    }

    /**
     * APP内部DeepLink跳转
     */
    public void processDeepLink4AppInner(MvpView baseView, String deepLink) {
        processDeepLink4AppInner(baseView, deepLink, null, null);
    }

    /**
     * 外部跳转
     */
    public void processDeepLink4Outer(MvpView baseView, Object obj) {
        // Only Uri or String inputs are accepted. Any other object, or a string createUri cannot
        // turn into a Uri, is ignored.
        Uri uri = null;
        if (obj instanceof Uri) {
            uri = (Uri) obj;
        } else if (obj instanceof String) {
            uri = BusinessDeepLinkUri.createUri((String) obj);
        }
        if (uri == null) {
            return;
        }
        this.spm = "ONELINK";
        analysisDeepLink4Outer(baseView, uri);
    }

    public boolean verifyLinkIsValid(String deepLink) {
        Uri uri = BusinessDeepLinkUri.createUri(deepLink);
        if (uri == null) {
            return false;
        } else {
            // A parsed link counts as valid when the helper sees it either as http or as a deep
            // link.
            return mDeepLinkProcessHelper.verifyLinkIsHttp(uri) || mDeepLinkProcessHelper.verifyLinkIsDeepLink(uri);
        }
    }

    /**
     * APP内跳转，带title参数跳转
     */
    public void processDeepLink4AppInner(MvpView baseView, String deepLink, String title) {
        processDeepLink4AppInner(baseView, deepLink, title, null);
    }

    // Both fields are overwritten on every call, so the shorter overloads clear spm, and the
    // one-argument form also clears pageTitle.
    public void processDeepLink4AppInner(MvpView baseView, String deepLink, String pageTitle, String spm) {
        if (TextUtils.isEmpty(deepLink)) return;
        Uri uri = BusinessDeepLinkUri.createUri(deepLink);
        if (uri == null) {
            return;
        }
        this.pageTitle = pageTitle;
        this.spm = spm;
        processDeepLink4AppInner(baseView, uri);
    }

    private void processDeepLink4AppInner(MvpView baseView, Uri uri) {
        analysisDeepLink(baseView, uri, true);
    }

    private void analysisDeepLink4Outer(MvpView baseView, Uri uri) {
        analysisDeepLink(baseView, uri, false);
    }
}
