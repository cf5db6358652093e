/*
 * Hosts the app's main screen: a bottom navigation bar whose tabs each map to a fragment, swapped
 * inside one container as tabs are picked. Tab models are built in initVariable and then drawn and
 * given their first fragment in initView, so initVariable must run first. Tab changes come through
 * tabSelectedListener, which asks MainTabHelper for the target fragment and hands it to
 * switchFragment, and currentFragment is the state that back handling, analytics and activity
 * results all read. At startup the screen also decides on a notification prompt, sets the home
 * category code, and reports install and profile data to SensorsData. Bus events drive the cart
 * badge, a full relaunch, and a delayed clipboard scan for share codes that can open a game invite
 * dialog.
 */
package com.dalnovel.point.ui.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.FragmentResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.FragmentMvpBase;
import com.dalnovel.base.base.fragment.FragmentNavigator;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.home.entity.GameShareCodeBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.InputValidator;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ViewTraceUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.ViewAnalyticsImpl;
import com.dalnovel.point.ui.main.model.BottomBarFragmentModel;
import com.dalnovel.point.ui.main.model.BottomBarModel;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewAnalytics;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.point.widget.bottom.BottomNavigationTab;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.utlis.ToolIdfaUtils;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ActivityUtil;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached by route path, and is also its own MainView through getSub, so the presenter talks back
 * to this activity.
 */
@Route(path = "/ui/main/ActivityMain")
public class ActivityMain extends ActivityAnalyticsBase<ViewParamsModel, MainPresenterContract, MainView>
        implements MainView, FragmentNavigator {
    @BindView(R.id.bnvMainBar)
    BottomNavigationBar bnvMainBar;
    /**
     * The fragment now shown in flMainContainer. It is set by addFragment and switchFragment, and
     * is null until initView adds the first one.
     */
    private FragmentAnalyticsBase currentFragment;
    /**
     * The last tab picked, written by initView and the tab listener. It can differ from the bar's
     * own selection, which getSelectedTabPosition reads.
     */
    private int currentTabPosition;
    /**
     * Tab models keyed by tab position. Each model holds its view path, its fragment or null, and
     * the tab to return to on back.
     */
    private SparseArray<BottomBarFragmentModel> tabModels;
    private MainTabHelper fragmentHelper;
    private int resumeCount; // 返回主页时的计数器
    /**
     * View params taken from the current fragment just before an activity result is passed to it.
     * getViewParams prefers them until onRestart clears them.
     */
    private ViewParamsModel cachedViewParams;
    /**
     * Set when the notification dialog sends the user to system settings. The next onResume then
     * posts the new-dialog event once.
     */
    private boolean pendingDialogRefresh = false;

    /**
     * Created lazily, so the helper is there even for calls that come before initVariable.
     */
    private MainTabHelper getFragmentHelper() {
        if (fragmentHelper == null) {
            fragmentHelper = new MainTabHelper();
        }
        return fragmentHelper;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel activityResultModel) {
        // Params are captured before dispatch, since the fragment may change its own params while
        // handling the result.
        if (currentFragment != null && currentFragment.isActive()) {
            cachedViewParams = currentFragment.getViewParams();
            currentFragment.dispatchActivityResult(activityResultModel);
        }
        // Result code 2001 with a key_back_2_main_path extra asks the activity to jump to the tab
        // whose view path matches, for example the cart tab after a child screen closes. Any other
        // result, or a path no tab has, changes no tab.
        if (activityResultModel.getResultCode() == 2001 && activityResultModel.getResultIntent() != null) {
            String viewPath = activityResultModel.getResultIntent().getStringExtra("key_back_2_main_path");
            Optional.ofNullable(getFragmentHelper().findBarFragmentModel(tabModels, t -> t.getViewPath().equals(viewPath)))
                    .ifPresent(t -> selectTabModel(t));
        }
    }

    public int getCurrentTabIndex() {
        return currentTabPosition;
    }

    /**
     * The second argument is true here, unlike initView's call with false, so picking a tab this
     * way goes through tabSelectedListener.
     */
    private void selectTabModel(BottomBarFragmentModel t) {
        bnvMainBar.selectTab(t.getTabPosition(), true);
    }

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        // Nulling the saved fragment state stops the fragment manager from restoring old tab
        // fragments, which would otherwise sit in the container beside the ones initView creates
        // afresh.
        if (savedInstanceState != null) {  // 不恢复已保存的 fragment 状态
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        //状态栏透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // From API 23 (M) the light status bar flag is added as well, to give dark status icons
        // over the transparent bar. Below that only the fullscreen layout flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public MainView getSub() {
        return this;
    }

    @Override
    public BasePresenter<ViewParamsModel, MainPresenterContract, MainView> createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public ViewAnalytics getViewAnalytics() {
        // The analytics object is rebuilt whenever the trace model from getViewParams no longer
        // equals the one it was made with. Since getViewParams follows the current tab, a tab
        // switch leads to a fresh instance.
        if (mViewAnalytics == null || !mViewAnalytics.getViewTraceModel().equals(getViewParams().getViewTraceModel())) {
            mViewAnalytics = new ViewAnalyticsImpl(getViewParams().getViewTraceModel(), this);
        }
        return mViewAnalytics;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isAnalyseView() {
        return false;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.MAIN;
    }

    @Override
    public ViewParamsModel getViewParams() {
        // Delegates to the helper with the cached params and the current fragment, so the activity
        // reports the shown tab's params and not only its own.
        return getFragmentHelper().resolveViewParams(cachedViewParams, currentFragment);
    }

    @Override
    public String getScreenName() {
        return "MainPage";
    }

    /**
     * Reference comparison: only the fragment held in currentFragment counts as visible, and
     * hidden tab fragments do not.
     */
    @Override
    public boolean isFragmentVisible(FragmentMvpBase fragment) {
        return currentFragment == fragment;
    }

    @Override
    public void selectTabByPath(String viewPath) {
        // Ignored when the activity is not active. A path that matches no tab leaves the selection
        // as it is.
        if (isActive()) {
            BottomBarFragmentModel model = getFragmentHelper()
                    .findBarFragmentModel(tabModels, t -> TextUtils.equals(viewPath, t.getViewPath()));
            if (model != null) {
                bnvMainBar.selectTab(model.getTabPosition());
            }
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The bus observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        bnvMainBar.setTabSelectedListener(tabSelectedListener);

        // 购物车角标
        LiveEventBus.get("key_live_cart_count_changed", Integer.class)
                .observe(this, t -> updateCartCount(t));
        LiveEventBus.get("key_new_style_state")
                .observe(this, t -> onNewStyleState(t));

        LiveEventBus.get("key_language_refresh_state")
                .observe(this, t -> onLanguageRefresh(t));
        LiveEventBus.get("key_home_copy_read")
                .observe(this, t -> {
                    onHomeCopyRead(t);
                });
    }

    /**
     * The payload is ignored, and any value posted on this key relaunches the main screen.
     */
    private void onNewStyleState(Object t) {
        handleLiveDeeplink();
    }

    private void onLanguageRefresh(Object t) {
        handleLiveDeeplink();
    }


    private void onHomeCopyRead(Object t) {
        checkCopyRead();
    }

    /**
     * Only runs when the stored copy-dialog date differs from today. The scan then waits one
     * second before it reads the clipboard.
     */
    private void checkCopyRead() {
        String lastDate = AppConfig.getInstance().getCopyDialogTime();
        String today = DateUtils.getTodayDate();
        if (!TextUtils.equals(today, lastDate)) {
            new Handler().postDelayed(() -> checkClipboardCode(), 1000L);
        }

    }

    /**
     * The delayed deep-link event is posted with no payload before a new main screen is opened and
     * this one is finished, so the screen is rebuilt with the new style or language.
     */
    private void handleLiveDeeplink() {
        // 重新打开主页
        LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class)
                .post(null);
        getNavi().showFragment("/ui/main/ActivityMain", null);
        finish();
    }

    /**
     * The cart tab is found by its view path, not by position. If no tab has that path, no badge
     * is shown.
     */
    private void updateCartCount(int t) {
        Optional.ofNullable(getFragmentHelper()
                .findBarFragmentModel(tabModels, i -> TextUtils.equals(i.getViewPath(), "/ui/cart/main/FragmentCart")))
                .ifPresent(i -> showCartBadge(t, i));
    }

    private void showCartBadge(int t, BottomBarFragmentModel b) {
        // getTabList is indexed by the model's tab position, which relies on populateBottomBar
        // adding the tabs in that same order.
        BottomNavigationTab itemArray = bnvMainBar.getTabList().get(b.getTabPosition());
        itemArray.showNumViewContent(t);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // The notification prompt shows only when notifications are off and the A/B value is "b".
        // In every other case the new-dialog event is posted right away, so the next home dialog
        // is not held back.
        final boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled || !"b".equals(AppConfig.getInstance().getHomePushDialogAbValue())) {
            clearNewDialogState();
        } else {
            if (!TextUtils.isEmpty(AppConfig.getInstance().getNotificationDescriptionTime())) {
                // A stored date that daysBetween puts at 7 or less days from today skips the
                // prompt. A longer gap, or no stored date at all, saves today and shows the
                // dialog.
                long days = DateUtils.daysBetween(DateUtils.getTodayDate(), AppConfig.getInstance().getNotificationDescriptionTime());
                if (days <= 7L) {
                    // 如果小于七天，则不弹
                    clearNewDialogState();
                } else {
                    AppConfig.getInstance().setNotificationDescriptionTime(DateUtils.getTodayDate()).apply();
                    getNavi().showDialog("/ui/main/notification/FragmentDialogNotificationDescription", null, t -> showNotificationDialog(t));
                }
            } else {
                AppConfig.getInstance().setNotificationDescriptionTime(DateUtils.getTodayDate()).apply();
                getNavi().showDialog("/ui/main/notification/FragmentDialogNotificationDescription", null, t -> showNotificationDialog(t));
            }


        }

        // 上传idfa
        if (AppInfoHolder.getInstance().getAppInfo().isFirstRun()) {
            trackIdfa();
        }

        // 如果当前版本号大于已经保存的版本号
        if (AppUtils.getAppVersionCode() > AppInfoHolder.getInstance().getAppInfo().getSavedVersionCode() && !AppInfoHolder.getInstance().getAppInfo().isFirstRun()) {
            if (!StringUtils.isEmpty(AppConfig.getInstance().getServerHomeCatCode())) {
                AppConfig2.getInstance().setHomeCatCode(AppConfig.getInstance().getServerHomeCatCode());
                UserManager.getInstance().setUserPreference(AppConfig.getInstance().getServerHomeCatCode());
            }
        } else {
            // Otherwise the user's saved preference wins. Failing that, the first entry of the
            // stored category list is used, and an empty or unparsable list leaves the code unset.
            if (StringUtils.isNotEmpty(UserManager.getInstance().getUserPreference())) {
                AppConfig2.getInstance().setHomeCatCode(UserManager.getInstance().getUserPreference());
            } else {
                String currentCategory = AppConfig2.getInstance().getHomeCatData();
                // The stored category list is parsed only when one is stored; otherwise no home
                // category code is set here.
                if (StringUtils.isNotEmpty(currentCategory)) {
                    List<HomeCatBean> homeCatBeanList = JsonUtils.parseList(currentCategory, HomeCatBean.class);
                    if (ListUtils.isNotEmpty(homeCatBeanList)) {
                        AppConfig2.getInstance().setHomeCatCode(homeCatBeanList.get(0).getHomeCatCode());
                    }
                }
            }
        }
        // The saved version code is updated after the check above, so an upgrade is detected on
        // one launch only.
        if (AppUtils.getAppVersionCode() != AppInfoHolder.getInstance().getAppInfo().getSavedVersionCode()) {
            AppInfoHolder.getInstance().getAppInfo().setSavedVersionCode(AppUtils.getAppVersionCode()).apply();
        }

        // The models are made and bound to their bar entries here. initView needs them already
        // built for populateBottomBar and tabModels.get.
        tabModels = getFragmentHelper().createBarFragments();
        List<BottomBarModel> bottomBarModels = getFragmentHelper().createBottomBarModels(this);
        getFragmentHelper().bindBarModels(tabModels, bottomBarModels);

        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);

        // The token comes back asynchronously, and only a successful, non-empty result is stored.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(t -> {
                    if (t.isSuccessful() && t.getResult() != null) {
                        String token = t.getResult();
                        if (!TextUtils.isEmpty(token)) {
                            AppConfig.getInstance().setFcmToken(token);
                        }
                    }
                });

    }

    private void clearNewDialogState() {
        LiveEventBus.get("key_new_dialog")
                .post(null);
    }

    private void showNotificationDialog(FragmentDialogMvpBase t) {
        // Result 2035 opens the system notification settings and delays the new-dialog event until
        // the user comes back (see onResume). Any other result posts it at once. The request code
        // is 1021.
        t.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int dialogTag, int dialogResult, Intent data) {
                if (dialogResult == 2035) {
                    NotificationHelper.openNotificationSettings(ActivityMain.this);
                    pendingDialogRefresh = true;
                } else {
                    clearNewDialogState();
                }
            }
        }, (short) 1021);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bnvMainBar.setMode(1);
        bnvMainBar.setBackgroundStyle(1);
        getFragmentHelper().populateBottomBar(bnvMainBar, tabModels);
        // Extra selectBottom 5 opens the Account tab at index 4, and any other value, or none,
        // opens tab 0. For example selectBottom=5 gives initialPosition 4 and tabModels.get(4).
        int intExtra = getIntent().getIntExtra("selectBottom", 0);
        int initialPosition = intExtra == 5 ? 4 : 0;
        // The initial tab is selected without firing the listener, and its click is tracked by
        // hand below.
        bnvMainBar.selectTab(initialPosition, false);
        currentTabPosition = initialPosition;

        // selectTab with false does not call tabSelectedListener, so this tab click is sent by
        // hand.
        trackTabClick(initialPosition);
        UserManager userinfo = UserManager.getInstance();
        updateCartCount(userinfo.getCartCount());

        BottomBarFragmentModel bottomBarFragmentModel;
        // 直接更改到 我的页面
        if (intExtra == 5) {
            bottomBarFragmentModel = tabModels.get(4);
        } else {
            bottomBarFragmentModel = tabModels.get(0);
        }
        // Only the first tab's fragment is made here. Other tabs get theirs the first time they
        // are picked.
        FragmentAnalyticsBase initialFragment = getFragmentHelper().createFragment(getNavi(), bottomBarFragmentModel, mViewParamsModel);
        bottomBarFragmentModel.setFragment(initialFragment);
        addFragment(initialFragment);

        trackUserProfile();
    }

    private void trackIdfa() {
        ToolIdfaUtils toolIdfaUtils = new ToolIdfaUtils();
        toolIdfaUtils.setOnIdfaListener(new ToolIdfaUtils.OnIdfaListener() {
            @Override
            public void onIdfaData(String idfa) {
                // An empty or null id still sends the install event, but without the $gaid
                // property.
                if (!TextUtils.isEmpty(idfa)) {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("$gaid", idfa);
                        properties.put("DownloadChannel", "GooglePlay");
                        SensorsDataAPI.sharedInstance().trackAppInstall(properties);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("DownloadChannel", "GooglePlay");
                        SensorsDataAPI.sharedInstance().trackAppInstall(properties);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        });
        toolIdfaUtils.getIDFAString(this);
    }

    /**
     * Maps the tab position to the tab_name sent with TabClick. Tab 2's label comes from
     * getHomeBottomThree: 1 and 5 both give "New", 2 gives "11.11", and so on. A value outside 1
     * to 7, or a position outside 0 to 4, sends an empty name. A failure to build or send the
     * event is ignored.
     */
    private void trackTabClick(int position) {
        String tabName = "";
        switch (position) {
            case 0:
                tabName = "Home";
                break;
            case 1:
                tabName = "Category";
                break;
            case 2:
                switch (AppConfig2.getInstance().getHomeBottomThree()) {
                    case 1:
                    case 5:
                        tabName = "New";
                        break;
                    case 2:
                        tabName = "11.11";
                        break;
                    case 3:
                        tabName = "Black Friday";
                        break;
                    case 4:
                        tabName = "Flash Sale";
                        break;
                    case 6:
                        tabName = "Ramadan";
                        break;
                    case 7:
                        tabName = "Eid Sale";
                        break;
                }
                break;
            case 3:
                tabName = "Cart";
                break;
            case 4:
                tabName = "Account";
                break;
        }

        JSONObject params = new JSONObject();
        try {
            params.put("tab_name", tabName);
            SensorsDataAPI.sharedInstance().track("TabClick", params);
        } catch (Exception e) {
        }
    }

    //设置登录用户信息
    private void trackUserProfile() {
        // Only runs for a logged-in user. The SensorsData login is skipped when the user id is 0,
        // but the profile is still set. Phone, country and preference are added only when they are
        // non-empty.
        if (UserManager.getInstance().isLoggedIn()) {
            if (UserManager.getInstance().getUserId() != 0) {
                SensorsDataAPI.sharedInstance().login(UserManager.getInstance().getUserId() + "");
            }
            try {
                JSONObject profile = new JSONObject();
                UserManager userproil = UserManager.getInstance();
                if (StringUtils.isNotEmpty(userproil.getMobile())) {
                    profile.put("user_phone_number", UserManager.getInstance().getMobile());
                }
                profile.put("cp_userId", userproil.getUserId());
                profile.put("gender", userproil.getGender());
                if (StringUtils.isNotEmpty(AppConfig2.getInstance().getCountryCode())) {
                    profile.put("current_country", AppConfig2.getInstance().getCountryCode());
                }
                if (!StringUtils.isEmpty(UserManager.getInstance().getUserPreference())) {
                    profile.put("preference", UserManager.getInstance().getUserPreference());
                }
                SensorsDataAPI.sharedInstance().profileSet(profile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkClipboardCode() {
        checkClipboardText(this);
    }


    /**
     * Runs for each selection, and also when a tab is picked again. The tab-click event is sent
     * before checking that the position has data or the activity is active.
     */
    BottomNavigationBar.SimpleOnTabSelectedListener tabSelectedListener = new BottomNavigationBar.SimpleOnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            currentTabPosition = position;
            trackTabClick(position);
            if (getFragmentHelper().hasPositionData2(tabModels, position)) {
                if (!isActive()) {
                    return;
                }
                BottomBarFragmentModel bottomBarFragmentModel = tabModels.get(position);
                FragmentAnalyticsBase fragmentBase = bottomBarFragmentModel.getFragment();
                boolean fragmentIsEmpty = fragmentBase == null;
                // No switch happens when ensureFragment yields the fragment already shown, so
                // picking the current tab again does nothing more.
                if (getFragmentHelper().ensureFragment(getNavi(), fragmentIsEmpty, bottomBarFragmentModel) != currentFragment) {
                    // Records on the target model which tab the user came from. Back handling in
                    // onKeyDown reads it.
                    getFragmentHelper().updatePreviousTabPosition(tabModels, currentFragment, bottomBarFragmentModel);
                    // Tabs flagged to recreate on click get a new fragment even if they already
                    // hold one. An empty tab gets one made in either case.
                    boolean forceRecreate = bottomBarFragmentModel.isReCreateFragmentWhenTabClick() && !fragmentIsEmpty;
                    FragmentAnalyticsBase toFragment = getFragmentHelper().ensureFragment(getNavi(), forceRecreate, bottomBarFragmentModel);
                    // The outgoing fragment's view params are changed using the target's
                    // arguments, so ensureArguments must run first to give those arguments a
                    // value.
                    getFragmentHelper().ensureArguments(toFragment);
                    getFragmentHelper().changeViewParams(currentFragment, toFragment.getArguments());
                    // The outgoing fragment's extra args are read before the switch. They reach
                    // the target only when it was already in the fragment manager, since a newly
                    // added fragment has no state to refresh yet.
                    Bundle saved = currentFragment.getExtraArgs();
                    boolean added = getFragmentHelper().isFragmentAdded(getSupportFragmentManager(), toFragment);
                    switchFragment(currentFragment, toFragment, added);
                    if (added) {
                        toFragment.deliverResult(new FragmentResultModel(saved));
                    }
                }
            }
        }
    };

    /**
     * The fragment is tagged with its view code as a string, the same tagging used in
     * switchFragment.
     */
    private void addFragment(FragmentAnalyticsBase initialFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flMainContainer, initialFragment, initialFragment.getViewCode() + "");
        transaction.commit();
        currentFragment = initialFragment;
    }

    private void switchFragment(FragmentAnalyticsBase e, FragmentAnalyticsBase f, boolean isAlreadyInAdded) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A tab above position 0 is removed and its model's fragment is cleared, so it is rebuilt
        // the next time it is picked. At position 0 the fragment is only hidden, which keeps that
        // tab's state.
        int indexOfPosition = getFragmentHelper().getTabPositionOf(tabModels, currentFragment);
        if (indexOfPosition > 0) {
            currentFragment.stopTracking();
            transaction.remove(currentFragment);
            tabModels.get(indexOfPosition).setFragment(null);

            if (isAlreadyInAdded) {
                transaction.show(f).commit();

            } else {
                transaction.add(R.id.flMainContainer, f, f.getViewCode() + "");
                transaction.commit();
            }

        } else {
            // A fragment that is not yet in the manager is added before it is shown. forceVisible
            // is called on it before the transaction commits.
            if (!isAlreadyInAdded) {
                transaction.add(R.id.flMainContainer, f, f.getViewCode() + "");
            }
            f.forceVisible();
            transaction.hide(e).show(f).commit();
        }
        // Tracking stops on the outgoing fragment in both branches. currentFragment moves to the
        // new one only after the transaction has been committed.
        e.stopTracking();
        currentFragment = f;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The trace restarts with getViewParams while any cached params are still set, and they
        // are cleared only afterwards. Swapping these two lines would lose the tab params captured
        // at the last activity result.
        ViewTraceUtils.restartTrace(getViewParams(), ActivityStack.getInstance().getTopActivity());
        cachedViewParams = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first run the counter counts each resume. Otherwise it is reset to 1 each time.
        if (AppInfoHolder.getInstance().getAppInfo().isFirstRun()) {
            resumeCount++;
        } else {
            resumeCount = 1;
        }
        getPre().getSub().updatePushNotificationState();
        // With notifications on, the home push-dialog visibility event is posted, for example
        // after the user turns them on in settings.
        if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
            LiveEventBus.get("key_home_push_dialog_visibility")
                    .post(null);
        }

        if (pendingDialogRefresh) {
            pendingDialogRefresh = false;
            clearNewDialogState();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the activity or the current fragment is no longer active, any key schedules
        // ActivityLoading to start after 500 ms, calls killAfter(0L), and consumes the event.
        if (!isActive() || currentFragment == null || !currentFragment.isActive()) {
            AppInfoHolder.getInstance().startDelayed(ActivityLoading.class, 500L);
            ActivityUtil.killAfter(0L);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back on any tab other than 0 returns to the previous tab stored on the current
                // fragment's model, or to tab 0 if no model holds that fragment. This selectTab
                // call goes through tabSelectedListener. Back on tab 0 shows the exit hint.
                if (bnvMainBar.getCurrentSelectedPosition() > 0) {
                    BottomBarFragmentModel selectedTab = getFragmentHelper().findBarFragmentModel(tabModels, t -> isTabCurrentFragment(t));
                    int previousTabPosition;
                    if (selectedTab != null) {
                        previousTabPosition = selectedTab.getPreviousTabPosition();
                    } else {
                        previousTabPosition = 0;
                    }
                    bnvMainBar.selectTab(previousTabPosition);
                    return true;
                } else {
                    getFragmentHelper().showExitHint(this, getMsgBox());
                }
        }
        return false;
    }

    /**
     * 判断tab是否是当前tab
     *
     * @param t bottom tab model
     * @return 是否为当前 fragment
     * @throws Exception
     */
    private boolean isTabCurrentFragment(BottomBarFragmentModel t) throws Exception {
        return t.getFragment() == currentFragment;
    }

    /**
     * Reads the bar itself and gives 0 before the view is bound, unlike getCurrentTabIndex, which
     * returns the stored field.
     */
    public int getSelectedTabPosition() {
        return bnvMainBar == null ? 0 : bnvMainBar.getCurrentSelectedPosition();
    }

    /**
     * Static and uses the application-level holder as its context, so it can be called without an
     * activity. Failures are printed and ignored.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard =
                (ClipboardManager) AppInfoHolder.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 查询分享码，符合条件时弹出游戏对话框
     *
     * @param code 分享码
     */
    private void requestGameShareCode(String code) {
        OkHttpManager.getInstance()
                .createServiceInterface(ShopApi.class)
                .checkShareCode(RequestBuilder.build(new GameShareCodeRequest(code)))
                .compose(RxTransformers.bindView(getPre().getView()))
                .doFinally(() -> hideLoadingDialog())
                .subscribe(new BaseObserver<NetResponseWithData<GameShareCodeBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<GameShareCodeBean> data) {
                        // The invite dialog opens only when data is present, codeType is 1 and
                        // bindType is 0. Any other response has no visible effect, and the loading
                        // dialog is hidden in doFinally either way.
                        GameShareCodeBean nonNullData = data.getData();
                        if (nonNullData != null) {
                            String codeNo = nonNullData.getBindCode();
                            int bindType = nonNullData.getBindType();
                            if (nonNullData.getCodeType() == 1 && bindType == 0) {
                                showGameShareDialog(codeNo);
                            }
                        }
                    }
                });
    }

    private void hideLoadingDialog() throws Exception {
        getMsgBox().hideLoading();
    }


    /**
     * The text is read twice: once to give up on blank content, then again after checking that the
     * clip is plain text.
     */
    public void checkClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClipDescription() != null) {
            if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(ClipboardUtils.getText().toString())) {
                return;
            }
            if (cm.hasPrimaryClip() &&
                    cm.getPrimaryClipDescription() != null &&
                    cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                // 获取剪贴板的内容
                String getCopy = ClipboardUtils.getText().toString();
                if (StringUtils.isNotEmpty(getCopy)) {
                    Logger.d("getCopy: " + getCopy);
                    if (getCopy.contains("#")) {
                        // Limit -1 keeps empty leading and trailing segments, so "#A1B2C3#" splits
                        // into ["", "A1B2C3", ""] and has length 3. At least two '#' are needed.
                        String split[] = getCopy.split("#", -1);
                        Logger.d("split.length: " + split.length);
                        if (split.length >= 3) {
                            //第一个和最后一个必须隔离
                            String copyLieBian = "";
                            // Only segments between the first and the last are checked. The first
                            // one that is exactly six letters and digits, and not all letters or
                            // all digits, is used. "A1B2C3" matches, while "ABCDEF" and "123456"
                            // do not.
                            for (int x = 1; x < split.length - 1; x++) {
                                if (InputValidator.matchesRegex(split[x], "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6}$")) {
                                    copyLieBian = split[x];
                                    break;
                                }
                            }
                            Logger.d("copyLieBian: " + copyLieBian);
                            // The clipboard is cleared once a code has been sent, so the same
                            // copied text does not fire the request again on the next scan.
                            if (StringUtils.isNotEmpty(copyLieBian)) {
                                requestGameShareCode(copyLieBian);
                                clearClipboard();
                            }
                        } else {
                            Logger.d("getCopy: 只有一个#");
                        }
                    } else {
                        Logger.d("getCopy: 不包含#");
                    }
                }
            }
        }
    }

    private void showGameShareDialog(String bindCode) {
        FragmentDialogV2Custom
                .newInstance()
                .setMessage(getString(R.string.main_game_invite_message))
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButtonText(getString(R.string.dialog_no))
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        WebViewBlindBoxParams webViewParams = new WebViewBlindBoxParams();
                        // The game code is the fixed value "100". The share code is set only when
                        // the server gave a non-empty bind code.
                        webViewParams.setGameCode("100");
                        if (StringUtils.isNotEmpty(bindCode)) {
                            webViewParams.setShareCode(bindCode);
                        }
                        getNavi().showFragment("/ui/others/webview/game/ActivityGameWebView", webViewParams);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.dialog_sure))
                .show(getSupportFragmentManager());


        // Today's date is saved as soon as the dialog is shown, whichever button the user later
        // taps.
        AppConfig.getInstance().setShowDialogTime(DateUtils.getTodayDate()).apply();

    }

}
