/*
 * Launch screen that loads startup data, then routes to the main screen, a category picker or a
 * start ad. bindData asks the presenter for server config and the public key and starts a
 * countdown. The presenter answers through the LoadingView callbacks: onServerConfigLoaded
 * requests home categories, and onCategoriesLoaded picks the next screen. If the countdown
 * completes before categories arrive, the first startup request still missing is reported as
 * failed. onResume separately forwards push-notification deep links through an event bus.
 */
package com.dalnovel.point.ui.others.loading;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.Disposable;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.LogManager;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.Observable;
import com.dalnovel.point.PageManager;
import com.dalnovel.point.PageNames;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.others.ads.AdsOpenFragment;
import com.dalnovel.point.ui.others.ads.AdsViewParamsModel;
import com.dalnovel.point.ui.others.choosecat.ChooseCatViewParams;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.data.other.entity.LanguageBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Route(path = "/app/ui/loading/ActivityLoading")
public class ActivityLoading extends ActivityAnalyticsBase<ViewParamsModel, LoadingPresenterView, LoadingView> implements LoadingView {
    /**
     * Active countdown from startCountdown; cancelCountdown clears it once categories arrive or
     * the activity is destroyed.
     */
    private Disposable countdownDisposable = null;
    /**
     * Names passed to onConfigLoaded; created in initView and read by loadPendingConfig.
     */
    private List<String> loadedConfigs;

    private void cancelCountdown() {
        // Disposes only a live subscription, so repeated calls from onCategoriesLoaded and
        // onDestroy do nothing extra.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void startCountdown(int startTime, int countdownTime) {
        // The mapped value counts down from countdownTime, giving 5 then 4 for ticks 0 and 1.
        // subscribe() takes no consumer, so only completion matters: it runs loadPendingConfig on
        // the main-thread scheduler unless the subscription was disposed first.
        countdownDisposable = Observable.interval(startTime, TimeUnit.SECONDS)
                .take(countdownTime)
                .map(aLong -> String.valueOf(countdownTime - aLong))
                .observeOn(MainThreadScheduler.mainThread())
                .doOnComplete(() ->
                        loadPendingConfig()
                ).subscribe();
    }

    private void gotoMain() {
        getNavi().showFragment("/ui/main/ActivityMain", null);
        finish();
    }

    private void gotoChooseCat(List<HomeCatBean> catBeans) {
        getNavi().showFragment("/ui/others/choosecat/ActivityChooseCat", new ChooseCatViewParams(catBeans));
        finish();
    }

    /**
     * An ad without an image URL goes straight to main; otherwise this activity stays open beneath
     * the ad fragment.
     */
    private void showAdOrMain(OnlinePayAdBean onlinePayAdBean) {
        if (TextUtils.isEmpty(onlinePayAdBean.getAdImgUrl())) {
            gotoMain();
        } else {
            showAdFragment(onlinePayAdBean);
        }
    }

    private void showAdFragment(OnlinePayAdBean onlinePayAdBean) {
        AdsViewParamsModel paramsModel = new AdsViewParamsModel();
        paramsModel.setDeepLink(onlinePayAdBean.getPageUrl());
        paramsModel.setImageUrl(onlinePayAdBean.getAdImgUrl());
        paramsModel.setTitle(onlinePayAdBean.getDisplayTitle());
        paramsModel.setAdLocId(onlinePayAdBean.getAdLocId());

        AdsOpenFragment adsOpenFragment = (AdsOpenFragment) getNavi().createFragment("/ui/others/ads/AdsOpenFragment", paramsModel);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Adds the ad over the lv_layer container, tagged with its view code as a string.
        fragmentTransaction.add(R.id.lv_layer, adsOpenFragment, String.valueOf(adsOpenFragment.getViewCode()));
        fragmentTransaction.commit();
    }

    /**
     * Checks names in a fixed order and reports only the first missing one. With only initConfig
     * loaded, countryConfig is reported; with all three loaded, nothing is sent.
     */
    private void loadPendingConfig() {
        String pendingConfig = "";
        if (!loadedConfigs.contains("initConfig")) {
            pendingConfig = "initConfig";
        } else if (!loadedConfigs.contains("countryConfig")) {
            pendingConfig = "countryConfig";
        } else if (!loadedConfigs.contains("homeCatList")) {
            pendingConfig = "homeCatList";
        }
        if (StringUtils.isNotEmpty(pendingConfig)) {
            AnalyticsEvents.trackLaunchRequestFail(pendingConfig);
        }
    }

    @Override
    public void onPublicKeyLoaded(PublicKeyBean bean) {
        if (bean != null) {
            AppConfig.getInstance().setAppPublicKeyInfo(bean.getPublicKey()).apply();
        }
    }

    @Override
    public void recordLaunchStatus(String status) {
        //记录请求开始时间
        RequestLogger.INSTANCE.setStartTime(System.currentTimeMillis());
        RequestLogger.INSTANCE.startRequest(status);
    }

    @Override
    public void onAdsLoaded(List<OnlinePayAdBean> ads) {
        // Only the first ad in the list is considered; an empty list goes to main.
        if (!ListUtils.isEmpty(ads)) {
            showAdOrMain(ads.get(0));
        } else {
            gotoMain();
        }
    }

    @Override
    public void onCategoriesLoaded(List<HomeCatBean> catBeans) {
        // Cancels first, so the missing-config report is suppressed even when catBeans is null and
        // nothing else happens.
        cancelCountdown();
        if (catBeans == null) {
            return;
        }
        String homeCatCode = AppConfig2.getInstance().getHomeCatCode();
        // The category counts as changed when no code is saved or the saved code matches no entry;
        // a saved "A" against codes ["B", "C"] gives true.
        boolean isCatChanged = true;
        if (StringUtils.isNotEmpty(homeCatCode)) {
            for (int i = 0; i < catBeans.size(); i++) {
                if (homeCatCode.equals(catBeans.get(i).getHomeCatCode())) {
                    isCatChanged = false;
                    break;
                }
            }
        }
        String homeCatList = JsonUtils.toJsonString(catBeans);
        AppConfig2.getInstance().setHomeCatData(homeCatList);
        // Collects the language ids from the saved language-list JSON so the current id can be
        // checked against them.
        List<Integer> singeLanguageIdList = ListStream.of(JsonUtils.parseList(AppConfig2.getInstance().getLanguageList(), LanguageBean.class))
                .map(LanguageBean::getLanguageId)
                .toList();
        int currentLanguageId = LanguageManager.getInstance().getLanguageId();
        if (!singeLanguageIdList.contains(currentLanguageId)) {
            //非支持语言，置为默认语言
            LanguageManager.getInstance().setLanguageId(2);
            LanguageManager.getInstance().setLanguageId(2);
        }
        // When the category changed and getShowHomeCat returns 1, the picker opens after 100 ms.
        if (isCatChanged && AppConfig2.getInstance().getShowHomeCat() == 1) {
            LogManager.getInstance().postDelayed(() -> gotoChooseCat(catBeans), 100L);
        } else {
            // Otherwise a changed category defaults to the first entry in the list; an empty list
            // leaves the saved code as it was.
            if (isCatChanged && !catBeans.isEmpty()) {
                AppConfig2.getInstance().setHomeCatCode(catBeans.get(0).getHomeCatCode());
            }
            boolean sameDay = DateUtils.isSameDay(AppConfig.getInstance().getOpenAdsTime(), System.currentTimeMillis());
            // Logged-in users, and launches on the same day as the saved open-ads time, skip the
            // start ad. Others request it, and the answer arrives in onAdsLoaded.
            if (UserManager.getInstance().isLoggedIn() || sameDay) {
                gotoMain();
            } else {
                getPre().getSub().loadStartAd();
            }
        }
    }

    @Override
    public void onConfigLoaded(String name) {
        // Guard because the list exists only after initView.
        if (loadedConfigs != null) {
            loadedConfigs.add(name);
        }
    }

    @Override
    public void bindData(Bundle bundle) {
        getPre().getSub().loadServerConfig();
        getPre().getSub().loadPublicKey();
        // The countdown runs in parallel with both requests; only onCategoriesLoaded or onDestroy
        // stops it.
        startCountdown(1, 5);
    }

    @Override
    public void bindData4NoNet(Bundle bundle) {
        ToastUtils.showMessage(R.string.app_tip_netError, android.widget.Toast.LENGTH_SHORT);
        // Shows the network warning, then runs the normal startup anyway.
        bindData(bundle);
    }

    @Override
    public BasePresenter<ViewParamsModel, LoadingPresenterView, LoadingView> createPresenter() {
        return new LoadingPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.LOADING;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        PageManager.getInstance().setPage(PageNames.getLoadingPage());
        loadedConfigs = new ArrayList<>();
    }

    @Override
    public void onServerConfigLoaded() {
        getPre().getSub().loadHomeCategories();
    }

    @Override
    public LoadingView getSub() {
        return this;
    }

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        // Immersive fullscreen flags hide the navigation bar and lay content out under the system
        // bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected boolean isLauncherView() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.app_layout_loading_activity;
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending countdown from reporting after the screen is gone.
        super.onDestroy();
        cancelCountdown();
    }

    @Override
    public String getScreenName() {
        return "LaunchPage";
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String redirPageUrl = bundle.getString("deepLink");
            // A non-empty google.message_id extra marks a launch from a push message. It is
            // tracked as PushClick with fields from the intent extras, and title and content are
            // sent empty.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(bundle.getString("google.message_id"))) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("push_title", "")
                            .put("push_content", "")
                            .put("page_redirect", redirPageUrl)
                            .put("msg_config_id", bundle.getString("google.message_id"))
                            .put("push_extra", bundle.getString("clickParam"))
                            .put("task_id", bundle.getString("pushLabel"));
                    SensorsDataAPI.sharedInstance().track("PushClick", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(redirPageUrl)) {
                //避免重复处理同一个深链接
                getIntent().removeExtra("deepLink");
                // The second argument joins pushLabel and clickParam around the literal
                // PUSHJOINER; a missing extra appears as the text null.
                LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).post(new PushDeepLinkEventBean(redirPageUrl, bundle.getString("pushLabel") + "PUSHJOINER" + bundle.getString("clickParam")));
            }
        }
    }
}
