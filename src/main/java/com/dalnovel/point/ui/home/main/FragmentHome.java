/*
 * Runs the app's home screen: a tab bar and pager of category child pages, a search bar that
 * cycles hot words, message and chat icons, a top banner, a floating ad and a chain of startup
 * popups. bindData asks the presenter for hot words, categories, floating and pay-status ads and
 * update info, and the presenter answers through the HomeView methods here (showCategories,
 * showAppUpdate and so on). Each popup answer decides the next request: update dialog, coupon,
 * newcomer ad, pay ad, then online-pay banner, and several ends post key_home_copy_read.
 * currentHomeCode is kept in step with AppConfig2 by tab, pager and deep-link handlers. Child
 * pages report their scroll offset so the header MotionLayout collapses past half the screen
 * height.
 */
package com.dalnovel.point.ui.home.main;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.home.entity.HomeAdBean;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.bumptech.glide.request.RequestListener;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.home.ad.AdDialogViewParams;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponFragmentDialog;
import com.dalnovel.point.ui.home.coupon.SkyCouponViewParamModel;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.home.main.adapter.SearchBiFlipperAdapter;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;
import com.dalnovel.point.ui.home.main.tangram.FragmentHomeChild;
import com.dalnovel.point.ui.home.search.hot.HotSearchViewParamModel;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.AppVersionUtil;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.utlis.PopUtil;
import com.dalnovel.point.widget.utlis.ToolAnimUtil;
import com.dalnovel.point.widget.utlis.ToolIdfaUtils;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.DateUtils;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/ui/home/main/FragmentHome")
public class FragmentHome extends FragmentAnalyticsBase<HomeViewParams, HomeActions, HomeView> implements HomeView, FragmentHomeChild.ScrollCallback {


    @BindView(R2.id.flSearchMenu)
    RelativeLayout flSearchMenu;

    @BindView(R2.id.viewFlipper)
    AdapterViewFlipper viewFlipper;

    @BindView(R2.id.tvLocation)
    TextView tvLocation;

    @BindView(R2.id.tlHomeCategory)
    TabLayout tlHomeCategory;

    @BindView(R2.id.vpCategoryHome)
    RtlViewPager vpCategoryHome;

    @BindView(R2.id.ivMessage)
    ImageView ivMessage;

    @BindView(R2.id.iv_home_anim)
    ImageView iv_home_anim;

    @BindView(R2.id.rl_floating_layout)
    RelativeLayout rlFloatingLayout;

    @BindView(R2.id.m_l_motion_layout)
    MotionLayout mLMotionLayout;

    @BindView(R2.id.iv_top_custom)
    ImageView ivTopCustom;

    @BindView(R2.id.ivlivechat)
    ImageView ivlivechat;
    @BindView(R2.id.iv_home_anim_close)
    ImageView ivHomeAnimClose;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.iv_hot)
    ImageView ivHot;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * Code of the category being shown; written by switchHomeCategory and handleDeepLink, and
     * compared against the homeCode that child pages report in onScrollChanged.
     */
    private String currentHomeCode;
    /**
     * Categories from the last showCategories call, in tab order; pager position i, tab i and
     * homeCats.get(i) refer to the same category.
     */
    private List<HomeCatBean> homeCats = new ArrayList<>();
    /**
     * Tab titles, index-aligned with childFragments and passed together to the pager adapter.
     */
    private List<String> categoryNames;
    /**
     * One child page per category, in the same order as homeCats; onPageSelected reads
     * scrollOffset from the entry at the new position.
     */
    private List<FragmentHomeChild> childFragments;
    private SearchBiFlipperAdapter hotSearchAdapter;

    /**
     * Set when a coupon was picked while logged out and the login screen opened; checkOnlinePayAd
     * retries the claim on the next resume and then clears it.
     */
    private boolean onlinePayPending;
    /**
     * Gate for showCouponDialog: set true by a non-empty coupon in showCoupon, set false when the
     * coupon is empty or once its dialog is shown.
     */
    private boolean couponDialogAllowed;

    /**
     * Last coupon result from the presenter; null means none loaded yet, which makes
     * showPendingCoupon ask for one.
     */
    private SkyCouponBean coupon;
    /**
     * Code returned by the coupon dialog, used by submitCoupon; an empty value means nothing is
     * claimed.
     */
    private String couponCode;
    //级联滑动
    private int scrollY=0;
    private Map<String,Integer> catIndexMap = new HashMap<>();
    /**
     * True while the header MotionLayout is at its start state; guards transitions so each is
     * triggered once per threshold crossing.
     */
    private boolean motionExpanded = true;

    /**
     * Link and title of the floating ad, read when the floating image is clicked.
     */
    private String floatingAdUrl;
    private String floatingAdTitle;
    /**
     * First online-pay banner shown through showOnlinePayBanners.
     */
    private OnlinePayAdBean pushAd;
    /**
     * First pay-status ad; also checked by the key_home_floating observer before the floating
     * layout is shown again.
     */
    private OnlinePayAdBean floatingAd;
    /**
     * Ad behind the top custom image, opened from its click in onViewClick.
     */
    private OnlinePayAdBean topAd;
    private AdapterViewPagerDefault<FragmentHomeChild> categoryPagerAdapter;

    /**
     * Update text and server version code from showAppUpdate, used by checkAppVersion and the
     * update dialog.
     */
    private String updateTemplate;
    private int androidCode;

    /**
     * Set by a tab's own click listener just before selection so onPageSelected can tell a click
     * from a swipe and log only swipes as "Scroll".
     */
    private boolean tabClicked;

    /**
     * 0 until the 10-second exit timer has finished once, then 1; at 1 startExitTimer and
     * stopExitTimer return at once.
     */
    private int timerState;
    private CountDownTimer exitTimer;
    /**
     * True only until the first onResume ends, so showPendingCoupon runs from the second resume
     * on.
     */
    private boolean firstResume=true;
    /**
     * Suppresses the "Scroll" event for the first page selection, which comes from showCategories
     * restoring the saved category.
     */
    private boolean skipScrollExpose=true;

    /**
     * Sends eventName with an icon_name property; an empty name sends the event with no
     * properties.
     */
    private void trackIconEvent(String eventName, String iconName) {
        if (StringUtils.isEmpty(iconName)){
            SensorsDataAPI.sharedInstance().track(eventName);
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void trackEvent(String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName);
    }

    /**
     * Sends a ModuleSwitch event naming the page, how the switch happened ("Click" or "Scroll")
     * and the category code; any exception is ignored.
     */
    private void trackModuleSwitch(String switchType, String moduleName) {
        JSONObject json = new JSONObject();
        try {
            json.put("current_page", "FragmentHome").put("switch_type", switchType).put("module_name", moduleName);
            SensorsDataAPI.sharedInstance().track("ModuleSwitch", json);
        } catch (Exception e) {
        }
    }


    /**
     * Copies the ad's image link, deep link, title, aspect ratio and code into a HomeAdBean, and
     * lets the navigator build the ad dialog, which is handed back to showAdDialogWithCallback to
     * be shown and tracked.
     */
    private void showAdDialog(OnlinePayAdBean ad) {
        AdDialogViewParams adDialogViewParams = new AdDialogViewParams();
        HomeAdBean homeAdBean = new HomeAdBean();
        homeAdBean.setImageUrl(PriceFormatter.imageUrl(ad.getAdImgUrl()));
        homeAdBean.setDeeplink(ad.getPageUrl());
        homeAdBean.setTitle(ad.getDisplayTitle());
        homeAdBean.setAspectRatio(ad.getAspectRatio());
        homeAdBean.setCode(ad.getCode());
        adDialogViewParams.setHomeAdBean(homeAdBean);
        getNavi().showDialog("/ui/home/ad/FragmentDialog4Ad", adDialogViewParams, callback -> showAdDialogWithCallback(ad, callback));
    }

    /**
     * Shows a message as a popup at the top of the toolbar, logs its exposure, opens its deep link
     * on click and dismisses it after 5 seconds if still open; a null toolbar means nothing is
     * shown.
     */
    private void showTopMessagePopup(MessageListBean message) {
        PopUtil popUtil = new PopUtil(getActivityCtx(), message.getTitle(), message.getContent());

        if (toolbar == null) {
            return;
        }
        popUtil.showAtLocation(toolbar, Gravity.TOP, 0, 0);

        trackEvent("TopMessageExpose");

        popUtil.setOnPopWindowClickListener(view -> onTopMessageClick(message, popUtil, view));

        // Duration and interval are both 5000 ms, so only onFinish does work, closing the popup if
        // the user has not already.
        new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (popUtil != null && popUtil.isShowing()) {
                    popUtil.dismiss();
                }
            }
        }.start();
    }

    /**
     * Tags the view with spm HOME joined to MPOP, opens the message's deep link with that spm,
     * logs the click without an icon name and closes the popup.
     */
    private void onTopMessageClick(MessageListBean message, PopUtil popUtil, View view) {
        ViewTrackUtils.setSpmNode(view, (builder) -> {
            builder.addSpm(SpmUtils.joinSpm("HOME", "MPOP"));
        });
        // The context is cast to ActivityMvpBase, so this needs the fragment to sit in such an
        // activity.
        DeepLinkManager.getInstance().processDeepLink4AppInner((ActivityMvpBase) getContext(), message.getDeepLink(), message.getDisplayTitle(), ViewTrackUtils.getSpm(view));
        trackIconEvent("TopMessageClick", "");
        popUtil.dismiss();
    }


    /**
     * Opens the coupon dialog only while the home tab (index 0) of ActivityMain is active and a
     * coupon is waiting; the built dialog goes to showCouponDialogForResult.
     */
    private void showCouponDialog(SkyCouponBean bean) {
        if (!isMainTabActive() || !couponDialogAllowed) {
            return;
        }
        getNavi().showDialog("/ui/home/coupon/SkyCouponFragmentDialog", new SkyCouponViewParamModel(bean), callback -> showCouponDialogForResult(callback));
    }

    /**
     * Decides the first popup. Example: the server reports androidCode 120, the installed build is
     * 110 and storage holds 0, so 120 is stored and the update dialog opens; with 120 already
     * stored, the flow goes to the coupon or dialog branch instead, so each server version prompts
     * once.
     */
    private void checkAppVersion() {
        int lastAppVersionCode = SPUtils.getInstance().getInt("androidCode");
        int nowAppVersionCode = AppVersionUtil.getVersionCode(getActivityCtx());

        if (nowAppVersionCode < androidCode && lastAppVersionCode != androidCode) {
            //无视上次弹窗行为，重新弹窗
            SPUtils.getInstance().put("androidCode", androidCode);
            showUpdateDialog();
        } else {
            // A new day asks for the coupon; otherwise the "show_dialog" flag picks
            // checkHomeDialogs (true) or the newcomer dialog (false).
            if (isNewDay()) {
                getPre().getSub().loadSkyCoupon();
            } else {
                Boolean flag = SPUtils.getInstance().getBoolean("show_dialog");
                if (flag) {
                    checkHomeDialogs();
                } else {
                    getPre().getSub().loadNewcomerDialog();
                }
            }
        }
    }

    /**
     * Update dialog: cancel just closes it, the positive button opens the app market, and closing
     * it in any way runs the same coupon-or-dialog choice as checkAppVersion's else branch, so the
     * popup chain continues.
     */
    private void showUpdateDialog() {
        FragmentDialogV2Custom.newInstance()
                .setTitle(getString(R.string.txt_find_new_version))
                .setMessage(updateTemplate)
                .setNegativeButtonText(getString(R.string.txt_cancel))
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        AppSettingsHelper.openAppMarket(requireActivity());
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButtonText(getString(R.string.txt_go_setting))
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (isNewDay()) {
                            getPre().getSub().loadSkyCoupon();
                        } else {
                            Boolean flag = SPUtils.getInstance().getBoolean("show_dialog");
                            if (flag) {
                                checkHomeDialogs();
                            } else {
                                getPre().getSub().loadNewcomerDialog();
                            }
                        }
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * Sends eventName with the ad's page link and title; a null ad sends nothing.
     */
    private void trackAdExpose(String eventName, OnlinePayAdBean ad) {
        if (ad != null) {
            try {
                JSONObject adJo = new JSONObject();
                adJo.put("ad_push_url", ad.getPageUrl());
                adJo.put("ad_push_title", ad.getTitle());
                SensorsDataAPI.sharedInstance().track(eventName, adJo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Makes a category current in memory and in AppConfig2, storing it as both the saved code
     * (applied) and the pending code.
     */
    private void switchHomeCategory(String childHomeCode) {
        //设置当前请求的homecode
        currentHomeCode = childHomeCode;
        AppConfig2.getInstance().setHomeCatCode(childHomeCode).apply();
        //记录当前tab所在的homeCode
        AppConfig2.getInstance().setPendingHomeCatCode(currentHomeCode);
    }

    /**
     * Runs on every resume: if the coupon dialog left a login pending and the user is now logged
     * in, claims the coupon again without sending them to login; the flag is cleared either way,
     * so only one retry is made.
     */
    private void checkOnlinePayAd() {
        if (onlinePayPending) {
            if (UserManager.getInstance().isLoggedIn()) {
                //如果优惠券还没有领，要进行重领
                submitCoupon(false);
            }
        }
        onlinePayPending = false;
    }

    /**
     * On a later resume during a new day, reloads the coupon if none is held, or shows the held
     * one if it has entries; it stops if no coupon is waiting to be shown.
     */
    private void showPendingCoupon() {
        //对于新的一天，对于优惠券，尝试进行展示
        if (!isNewDay() || !couponDialogAllowed) {
            return;
        }

        if (coupon == null) {
            getPre().getSub().loadSkyCoupon();
            return;
        }

        if (ListUtils.isNotEmpty(coupon.getCouponInfoList())) {
            loadCouponImage(coupon);
        }
    }

    /**
     * Returns the hint of the hot-word view showing in the flipper, passed to the search screen;
     * null when no view or text field is present.
     */
    private String getSearchHint() {
        View view = viewFlipper.getCurrentView();
        return view != null && view.findViewById(R.id.tv_prize_info) != null ? ((TextView) view.findViewById(R.id.tv_prize_info)).getHint().toString() : null;
    }

    private void initFlipper() {
        hotSearchAdapter = new SearchBiFlipperAdapter(requireActivity());
        viewFlipper.setAdapter(hotSearchAdapter);
    }

    /**
     * True only when the host is ActivityMain and its current tab index is 0.
     */
    private boolean isMainTabActive() {
        return getActivity() != null && getActivity() instanceof ActivityMain
                && ((ActivityMain) getActivity()).getCurrentTabIndex() == 0;
    }

    /**
     * A new day means the stored coupon time and now fall on different calendar days per
     * DateUtils.isSameDay; a stored 0 counts as a past day there unless DateUtils treats it
     * otherwise.
     */
    private boolean isNewDay() {
        long lastNewDay = AppConfig.getInstance().getSkyCouponTime();
        long now = System.currentTimeMillis();
        return !DateUtils.isSameDay(lastNewDay, now);
    }

    private void onNewDialogEvent(Object x) {
        getPre().getSub().loadNewcomerDialog();
    }

    /**
     * Bus values 0, 1 and 2 expand, collapse or fade the floating ad; other values, or a floating
     * layout that is not visible, change nothing.
     */
    private void onScrollStateEvent(Object x) {
        int state = (int) x;
        if (rlFloatingLayout.getVisibility() != View.VISIBLE) return;
        if (state == 0) {
            ToolAnimUtil.expand(rlFloatingLayout, getContext());
        } else if (state == 1) {
            ToolAnimUtil.collapse(rlFloatingLayout, getContext());
        } else if (state == 2) {
            ToolAnimUtil.transparent(rlFloatingLayout, getContext());
        }
    }

    //处理延迟的deeplink
    private void handleDeepLink(PushDeepLinkEventBean bean) {
        // A null bean is the cleared sticky value, so nothing is done.
        if (bean == null) {
            return;
        }
        // handled once: the sticky value is cleared, so a later home tab does not open it again
        LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).post(null);
        // Reads the homeCode query parameter of the deep link; when present it becomes the saved
        // category and, if it differs from the current one, the pager moves to it.
        String catIndex = BusinessDeepLinkUri.queryValueFromDeepLink(BusinessDeepLinkUri.createUri(bean.getDeepLink()),
                "homeCode");
        if (StringUtils.isNotEmpty(catIndex)) {
            AppConfig2.getInstance().setHomeCatCode(catIndex).apply();
            if (!catIndex.equals(currentHomeCode)) {
                currentHomeCode = catIndex;
                AppConfig2.getInstance().setPendingHomeCatCode(currentHomeCode);
                // Every matching index calls setCurrentItem, so the last match wins; the pager's
                // onPageSelected then updates tabs and stored codes as well.
                for (int i = 0; i < homeCats.size(); i++) {
                    if (homeCats.get(i).getHomeCatCode().equals(currentHomeCode)) {
                        vpCategoryHome.setCurrentItem(i);
                    }
                }
            }
        }
        String place;
        // Chooses the tracking source: 1 is ONELINK, 2 is PUSH joined with the task id, 3 is OPAD
        // and any other type sends an empty place.
        switch (bean.getType()) {
            case 1:
                place = "ONELINK";
                break;
            case 2:
                place = SpmUtils.joinSpm("PUSH", bean.getTaskId());
                break;
            case 3:
                place = "OPAD";
                break;
            default:
                place = "";
        }
        DeepLinkManager.getInstance().processDeepLink4AppInner(this, bean.getDeepLink(), "", place);
    }

    /**
     * Logs the ad exposure, shows the dialog with request code 1017 and, on its result, logs the
     * click type (Close when no data comes back) and posts key_home_copy_read.
     */
    private void showNewcomerAdDialog(OnlinePayAdBean ad, FragmentDialogMvpBase dialog) {
        AnalyticsEvents.trackCpadExpose(getScreenName(), 0, ad.getAdLocId(), ad.getCode(),
                ad.getDisplayTitle());
        dialog.showForResult(getChildFragmentManager(), (requestCode, resultCode, data) -> {
            AnalyticsEvents.trackCpadClick(getScreenName(), 0, data != null ? data.getStringExtra("clickType") : "Close",
                    ad.getAdLocId(), ad.getCode(), ad.getDisplayTitle(), ad.getPageUrl(), SpmUtils.joinSpm("HOME", "MAD" + ad.getCode()));
            LiveEventBus.get("key_home_copy_read").post(null);
        }, (short) 1017);
    }

    /**
     * Shows only the first pay ad and stores today's date; an empty or null list moves on to the
     * default popup check.
     */
    @Override
    public void showPayAds(List<OnlinePayAdBean> ads) {
        if (ads != null && ads.size() > 0) {
            showAdDialog(ads.get(0));
            AppConfig.getInstance().setPayAdShownDate(DateUtils.getTodayDate()).apply();
        } else {
            checkDefaultPopup();
        }
    }

    /**
     * Keeps the coupon even when empty; an empty one continues the popup chain and blocks the
     * coupon dialog, while a coupon with entries allows the dialog and preloads its image.
     */
    @Override
    public void showCoupon(SkyCouponBean bean) {
        coupon = bean;
        if (bean == null || !ListUtils.isNotEmpty(bean.getCouponInfoList())) {
            checkCouponOrDefault();
            couponDialogAllowed = false;
            return;
        }
        couponDialogAllowed = true;
        loadCouponImage(bean);
    }


    @Override
    public void showBadgeCount(int badgeCount) {
        ivMessage.setImageResource(badgeCount > 0 ? R.mipmap.top_ic_msg_selected : R.mipmap.top_ic_msg);
    }

    /**
     * Empty or null lists keep the current words; otherwise they feed the flipper adapter and show
     * the hot icon.
     */
    @Override
    public void showHotSearch(List<HotSearchBean> hotSearchBeans) {
        if (!ListUtils.isNotEmpty(hotSearchBeans)) {
            return;
        }

        if (hotSearchAdapter != null) {
            hotSearchAdapter.setHotWords(hotSearchBeans);
            ViewUtils.setVisible(ivHot);
        }
    }

    /**
     * Each time the page is shown the exit timer starts or restarts, unless it has already
     * finished once.
     */
    @Override
    protected void onPageShown() {
        startExitTimer();
    }

    /**
     * Shows the top message popup only if the stored last-message date is not today, then stores
     * today's date.
     */
    @Override
    public void showMessages(MessageListBean data) {
        if (data != null) {
            String info = AppConfig.getInstance().getLastMessageDate();
            if (!DateUtils.getTodayDate().equalsIgnoreCase(info)) {
                showTopMessagePopup(data);
                AppConfig.getInstance().setMessageShownDate(DateUtils.getTodayDate()).apply();
            }
        }
    }

    /**
     * No bean or no images sends the chain to checkHomeDialogs; otherwise only the first entry
     * becomes an ad dialog, built the same way as showAdDialog.
     */
    @Override
    public void showNewcomerDialog(NewcomerListDialogBean bean) {
        if (bean == null || ListUtils.isEmpty(bean.getAdImgUrlList())) {
            checkHomeDialogs();
            return;
        }
        OnlinePayAdBean ad = bean.getAdImgUrlList().get(0);
        AdDialogViewParams adDialogViewParams = new AdDialogViewParams();
        HomeAdBean homeAdBean = new HomeAdBean();
        homeAdBean.setImageUrl(PriceFormatter.imageUrl(ad.getAdImgUrl()));
        homeAdBean.setDeeplink(ad.getPageUrl());
        homeAdBean.setTitle(ad.getDisplayTitle());
        homeAdBean.setAspectRatio(ad.getAspectRatio());
        homeAdBean.setCode(ad.getCode());
        adDialogViewParams.setHomeAdBean(homeAdBean);
        getNavi().showDialog("/ui/home/ad/FragmentDialog4Ad", adDialogViewParams, callback -> showNewcomerAdDialog(ad, callback));
        // Marks that a home dialog was shown, which later decides between checkHomeDialogs and
        // loadNewcomerDialog.
        SPUtils.getInstance().put("show_dialog", true);


    }

    /**
     * Same flow as showNewcomerAdDialog, with a debug log of the ad's location, code and title on
     * each result.
     */
    private void showAdDialogWithCallback(OnlinePayAdBean ad, FragmentDialogMvpBase dialog) {
        AnalyticsEvents.trackCpadExpose(getScreenName(), 0, ad.getAdLocId(), ad.getCode(),
                ad.getDisplayTitle());
        dialog.showForResult(getChildFragmentManager(),
                (requestCode, resultCode, data) -> {
                    Logger.d("onDialogCallback: " + ad.getAdLocId() + "  " + ad.getCode() + "  " + ad.getDisplayTitle());
                    AnalyticsEvents.trackCpadClick(getScreenName(),
                            0, data != null ? data.getStringExtra("clickType") : "Close",
                            ad.getAdLocId(), ad.getCode(), ad.getDisplayTitle(),
                            ad.getPageUrl(), SpmUtils.joinSpm("HOME", "MAD" + ad.getCode()));
                    LiveEventBus.get("key_home_copy_read").post(null);
                },
                (short) 1017);
    }


    /**
     * The floating layout is hidden for an empty list; otherwise it becomes visible only when the
     * first ad's image loads and is hidden if loading fails.
     */
    @Override
    public void showPayStatusAds(List<OnlinePayAdBean> ads) {
        if (ads == null || ads.size() == 0) {
            ViewUtils.setGone(rlFloatingLayout);
        } else {
            floatingAd = ads.get(0);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(floatingAd.getAdImgUrl()))
                    .context(getActivityCtx())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ViewUtils.setVisible(rlFloatingLayout);
                            // Returning false in both callbacks lets the image loader still put
                            // the image into the view or handle the failure itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ViewUtils.setGone(rlFloatingLayout);
                            return false;
                        }
                    })
                    .centerCrop()
                    .into(iv_home_anim);
            // Link, title and exposure event are set as soon as the load starts, before the image
            // is known to load.
            floatingAdUrl = floatingAd.getPageUrl();
            floatingAdTitle = floatingAd.getDisplayTitle();
            trackAdExpose("HomeHPADExpose", floatingAd);
        }
    }

    @Override
    public void showAppUpdate(AppUpDataBean data) {
        if (data != null) {
            updateTemplate = data.getUpdateTemplate();
            androidCode = data.getAndroidCode();
            // The server's version code is also written to the "chicpoint" preferences file, apart
            // from the default file used by checkAppVersion.
            SPUtils.getInstance("chicpoint").put("latest_app_version_code", data.getAndroidCode());
            checkAppVersion();
        } else {
            // No update data still moves the popup chain on: coupon on a new day, otherwise the
            // newcomer or home dialogs via checkCouponOrDefault.
            if (isNewDay()) {
                getPre().getSub().loadSkyCoupon();
            } else {
                checkCouponOrDefault();
            }
        }
    }



    /**
     * Rebuilds tabs, child pages and pager from the list and reopens the category whose code
     * matches the saved one, or the first one when none matches.
     */
    @Override
    public void showCategories(List<HomeCatBean> categories) {
        homeCats.clear();
        homeCats.addAll(categories);

        //cat,homeCode,cats,index,这4个量在这里统一，并且绑定
        String lastHomeCode = AppConfig2.getInstance().getHomeCatCode();
        int index = 0;
        for (int i = 0; i < homeCats.size(); i++) {
            if (TextUtils.equals(lastHomeCode, homeCats.get(i).getHomeCatCode())) {
                index = i;
                break;
            }
        }


        categoryNames = new ArrayList<>();
        childFragments = new ArrayList<>();

        // More than 4 categories make the tab bar scroll; 4 or fewer share its width.
        if (homeCats.size() > 4) {
            tlHomeCategory.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tlHomeCategory.setTabMode(TabLayout.MODE_FIXED);
        }

        for (int i = 0; i < homeCats.size(); i++) {
            categoryNames.add(homeCats.get(i).getHomeCatName());
            // Each child page gets home type 0 and its category code, and reports scrolling back
            // through onScrollChanged.
            HomeViewParams params = new HomeViewParams("");
            params.setHomeType(0);
            params.setSelectCode(homeCats.get(i).getHomeCatCode());
            FragmentHomeChild child =
                    (FragmentHomeChild) getNavi().createFragment("/ui/home/main/tangram/FragmentHomeChild", params);
            child.setScrollCallback(FragmentHome.this);
            childFragments.add(child);
            TabLayout.Tab tab = tlHomeCategory.newTab().setText(homeCats.get(i).getHomeCatName());
            tab.setTag(homeCats.get(i).getHomeCatCode());
            // The click listener on the tab's own view sets tabClicked before the selection is
            // handled, so that page change is not logged as a swipe.
            tab.view.setOnClickListener(v -> onTabClick(tab, v));
            tlHomeCategory.addTab(tab);
        }

        // Added after the tabs, so the automatic selection made while adding them does not reach
        // the listener.
        tlHomeCategory.addOnTabSelectedListener(tabSelectedListener);
        categoryPagerAdapter = new AdapterViewPagerDefault<>(getChildFragmentManager(), childFragments, categoryNames);
        vpCategoryHome.setAdapter(categoryPagerAdapter);
        // Keeping as many pages alive as there are categories lets onPageSelected read each
        // child's scrollOffset.
        vpCategoryHome.setOffscreenPageLimit(categoryNames.size());

        vpCategoryHome.setCurrentItem(index, true);
    }

    /**
     * Flags the coming page change as a tab click and logs ModuleSwitch with the tab's category
     * code.
     */
    @SensorsDataInstrumented
    private void onTabClick(TabLayout.Tab tab, View v) {
        tabClicked = true;
        trackModuleSwitch("Click", (String) tab.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only the first banner is shown, and today's date is stored; an empty or null list does
     * nothing.
     */
    @Override
    public void showOnlinePayBanners(List<OnlinePayAdBean> banners) {
        if (banners == null || banners.size() == 0) {
            return;
        }

        pushAd = banners.get(0);
        showAdDialog(pushAd);

        AppConfig.getInstance().setPayBannerShownDate(DateUtils.getTodayDate()).apply();

    }

    /**
     * Sends the first ad on key_home_push_dialog_ad_data for another screen to show, and logs the
     * push alert exposure with the first-run flag.
     */
    @Override
    public void showPayAdList(List<OnlinePayAdBean> payAds) {
        if (CollectionUtils.isNotEmpty(payAds)) {
            OnlinePayAdBean payAd = payAds.get(0);
            LiveEventBus.get("key_home_push_dialog_ad_data", OnlinePayAdBean.class).post(payAd);
            AnalyticsEvents.trackPushAlertExpose("Home", "",
                    AppInfoHolder.getInstance().getAppInfo().isFirstRun());
        }
    }

    /**
     * The first ad is used only when its image link is non-empty; otherwise the top image is
     * hidden.
     */
    @Override
    public void showFloatingPayAds(List<OnlinePayAdBean> ads) {
        if (ListUtils.isNotEmpty(ads) && StringUtils.isNotEmpty(ads.get(0).getAdImgUrl())) {
            topAd = ads.get(0);
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(topAd.getAdImgUrl())).context(requireActivity())
                    .placeholder(R.mipmap.bg_default_drawable)
                    .error(R.mipmap.bg_default_drawable)
                    .centerCrop()
                    .into(ivTopCustom);
            ViewUtils.setVisible(ivTopCustom);
        } else {
            ViewUtils.setGone(ivTopCustom);
        }
    }

    @Override
    public void initListener(@Nullable Bundle savedInstanceState) {
        // Registers clicks for the six views; the second and later calls register some of the same
        // views again.
        ViewUtils.setOnClick(this, new View[]{flSearchMenu, ivlivechat, ivMessage, iv_home_anim, ivHomeAnimClose, ivTopCustom});
        ViewUtils.setOnClick(this,new View[]{flSearchMenu,ivlivechat});

        // Reads the saved category before any page change so onResume and onPageSelected start
        // from it.
        currentHomeCode = AppConfig2.getInstance().getHomeCatCode();
        AppConfig2.getInstance().setPendingHomeCatCode(currentHomeCode);
        ViewUtils.setOnClick(this, flSearchMenu);
        vpCategoryHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Logs a swipe only when the change did not come from a tab click and is not the
                // first selection; both flags are then cleared.
                if (!tabClicked && !skipScrollExpose) {
                    trackModuleSwitch("Scroll", currentHomeCode);
                }
                tabClicked = false;
                skipScrollExpose = false;
                // A page change updates the stored category and the tab, then brings the header in
                // line with the new page's own scroll offset.
                switchHomeCategory(homeCats.get(position).getHomeCatCode());
                tlHomeCategory.selectTab(tlHomeCategory.getTabAt(position));
                scrollY = childFragments.get(position).scrollOffset;
                updateMotionLayout();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pending deep links are observed only inside ActivityMain, forever and sticky, so a link
        // posted before this page existed is still handled; the observer is removed in
        // onDestroyView.
        if (getActivityCtx() instanceof ActivityMain) {
            LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).observeStickyForever(deepLinkObserver);
        }
    }

    @Override
    public void initVariable(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Sets up the flipper and lifecycle-bound bus observers for the newcomer dialog, floating ad
     * and scroll state.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initFlipper();
        LiveEventBus.get("key_new_dialog").observe(this, this::onNewDialogEvent);
        LiveEventBus.get("key_home_floating").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (floatingAd == null) {
                    return;
                }
                // The floating layout comes back only if a floating ad was loaded.
                rlFloatingLayout.setVisibility(View.VISIBLE);
            }
        });
        LiveEventBus.get("key_home_fragment_scroll_state").observe(this, this::onScrollStateEvent);
        // Fetches the advertising id only while the stored state is 0; a non-empty id is uploaded
        // and the state set to 1, so it is not fetched again.
        if (AppConfig.getInstance().getIdfaState() == 0) {
            ToolIdfaUtils toolIdfaUtils = new ToolIdfaUtils();
            toolIdfaUtils.setOnIdfaListener(new ToolIdfaUtils.OnIdfaListener() {

                @Override
                public void onIdfaData(String str) {
                    Log.e("zoule", "走了3");
                    if (!TextUtils.isEmpty(str)) {
                        Log.e("zoule", "走了4");
                        getPre().getSub().uploadIdfa(str);
                        AppConfig.getInstance().setIdfaState(1).apply();
                    }
                }
            });
            toolIdfaUtils.getIDFAString(getContext());
        }
    }

    /**
     * Stopping tracking also cancels the exit timer, like onPause.
     */
    @Override
    protected void onStopTracking() {
        super.onStopTracking();
        stopExitTimer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.trackEnterHomePage();
    }

    /**
     * A selected tab makes its category current and moves the pager without animation; the pager's
     * onPageSelected then runs for the same position.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        @SensorsDataInstrumented
        public void onTabSelected(TabLayout.Tab tab) {
            switchHomeCategory(homeCats.get(tab.getPosition()).getHomeCatCode());
            vpCategoryHome.setCurrentItem(tab.getPosition(), false);
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Kept in a field so onDestroyView can remove the same instance registered with
     * observeStickyForever.
     */
    Observer<PushDeepLinkEventBean> deepLinkObserver = pushDeepLinkEventBean -> handleDeepLink(pushDeepLinkEventBean);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).removeObserver(deepLinkObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopExitTimer();
    }

    /**
     * On each resume the current category is stored again, data refreshed, the location label
     * updated, the exit timer started and a pending coupon claim retried.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (currentHomeCode != null) {
            switchHomeCategory(currentHomeCode);
        }


        getPre().getSub().onRefresh();
        if (tvLocation != null) {
            tvLocation.setText(AppConfig2.getInstance().getCountryName());
        }
        startExitTimer();
        checkOnlinePayAd();
        if (!firstResume) {
            showPendingCoupon();
        }
        firstResume = false;
    }

    /**
     * Once the 10-second timer has finished, timerState stays 1 and both start and stop do
     * nothing, so loadLuckyMessages runs at most once.
     */
    private void stopExitTimer() {
        if (timerState == 1) {
            return;
        }
        // Cancelling drops the timer, so the next start builds a fresh one that waits the full 10
        // seconds.
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
    }

    /**
     * A kept timer is restarted from the full 10 seconds; otherwise a new one is built and
     * started.
     */
    private void startExitTimer() {
        if (timerState == 1) {
            return;
        }
        if (exitTimer != null) {
            exitTimer.start();
        } else {
            exitTimer = new CountDownTimer(10000, 10000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // After 10 seconds without being stopped, lucky messages load and timerState
                    // becomes 1, blocking all later starts and stops.
                    getPre().getSub().loadLuckyMessages();
                    timerState = 1;
                }
            }.start();
        }
    }

    @Override
    public void onViewClick(@Nullable View v) {
        // Dispatches by view id; ids with no case, including a null-safe default, do nothing.
        switch (v.getId()) {
            case R.id.iv_top_custom:
                OnlinePayAdBean topAdBean = topAd;
                // The top ad opens only when it exists and has a page link, tagged with spm
                // MADVERT.
                if (topAdBean != null && StringUtils.isNotEmpty(topAdBean.getPageUrl())) {
                    AnalyticsEvents.trackHomeNavBtnClick("advert");
                    ViewTrackUtils.setSpmNode(v, (builder) -> {
                        builder.addSpm("MADVERT");
                    });
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this, topAd.getPageUrl(), topAd.getTitle(), ViewTrackUtils.getSpm(v));
                }
                break;
            case R.id.iv_live_chat:
                // Livechat switch 2 opens the live chat screen; any other value opens the customer
                // service screen.
                if (AppConfig.getInstance().getLivechatSwitch() == 2) {
                    getNavi().showFragment("/ui/account/livechat/LiveChatActivity", null);
                } else {
                    getNavi().showFragment("/ui/account/customerservice/ActivityCustomerService", null);
                }
                AnalyticsEvents.trackHomeNavBtnClick("livechat");

                break;
            case R.id.iv_home_anim_close:
                rlFloatingLayout.setVisibility(View.GONE);
                break;

            case R.id.iv_message:
                ViewTrackUtils.setSpmNode(v, (builder) -> {
                    builder.addSpm("MPUSH");
                });
                getNavi().showFragment("/ui/account/message/ActivityMessage", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(v)));
                AnalyticsEvents.trackHomeNavBtnClick("message");
                break;
            case R.id.iv_home_anim:
                // The floating ad opens only with a stored link; the click event uses the stored
                // floatingAd.
                if (StringUtils.isNotEmpty(floatingAdUrl)) {
                    trackAdExpose("HomeHPADClick", floatingAd);
                    ViewTrackUtils.setSpmNode(v, (builder) -> {
                        builder.addSpm("MFL");
                    });
                    DeepLinkManager.getInstance().processDeepLink4AppInner(this, floatingAdUrl, floatingAdTitle, ViewTrackUtils.getSpm(v));
                }
                break;
            case R.id.fl_search_menu:
                ViewTrackUtils.setSpmNode(v, (builder) -> {
                    builder.addSpm("MSRCH");
                });

                // The search screen gets the current hot-word hint and spm MSRCH; the search event
                // joins the page's own spm with that of the view.
                getNavi().showFragment("/ui/home/search/hot/ActivityHotSearch", new HotSearchViewParamModel(getSearchHint()).setSpm(ViewTrackUtils.getSpm(v)));
                AnalyticsEvents.trackSearchClick("FragmentHome", SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(v)));
                break;
        }
    }

    //如果没有下载图片成功，直接展示弹窗，如果有图片，显示对应的图片
    private void loadCouponImage(SkyCouponBean bean) {
        // Loads the coupon image before the dialog so it can show with the image ready; a failed
        // load still shows the dialog.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(bean.getAdImgUrl()))
                .context(requireActivity())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        //当优惠券图片下载失败，也要show
                        showCouponDialog(bean);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        showCouponDialog(bean);
                    }
                });
    }

    //根据是否展示过首页弹窗决定后续流程
    private void checkCouponOrDefault() {
        // A "show_dialog" flag of false leads to the newcomer dialog, and true to the home dialog
        // date check.
        Boolean flag = SPUtils.getInstance().getBoolean("show_dialog");
        if (flag == false) {
            getPre().getSub().loadNewcomerDialog();
        } else {
            checkHomeDialogs();
        }
    }

    /**
     * Blocks further coupon dialogs and shows this one with request code 1026 on the parent
     * fragment manager.
     */
    private void showCouponDialogForResult(FragmentDialogMvpBase dialog) {
        couponDialogAllowed = false;

        dialog.showForResult(getParentFragmentManager(),

                (requestCode, resultCode, data) -> {
                    // A returned coupon code is claimed at once when logged in; otherwise login
                    // opens, onlinePayPending is set for checkOnlinePayAd and a login click is
                    // logged.
                    if (data != null && data.getStringExtra("couponCode") != null) {
                        couponCode = data.getStringExtra("couponCode");
                        if (UserManager.getInstance().isLoggedIn()) {
                            submitCoupon(true);
                        } else {
                            getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
                            onlinePayPending = true;
                            getPre().getSub().trackSkyCouponClick(coupon, SkyCouponFragmentDialog.login);
                        }
                    }
                    couponDialogAllowed = false;
                },
                (short) 1026);
    }

    @Override
    public void showTitle(@Nullable Bundle savedInstanceState) {
        // Outside ActivityMain the back button is shown and finishes the activity.
        if (!(getActivityCtx() instanceof ActivityMain)) {
            ViewUtils.setVisible(ivBack);
            ivBack.setOnClickListener(this::onBackClick);
        }

    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        getNavi().finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.ac_main_home;
    }

    @Override
    public String getScreenName() {
        return "HomePage";
    }

    @Override
    public String getSpmPage() {
        return "HOME";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.HOME;
    }

    @Override
    public BasePresenter<HomeViewParams, HomeActions, HomeView> createPresenter() {
        // The presenter gets this view; getPre().getSub() calls in this class go through it.
        return new HomePresenter(this);
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        // Starts the home load: each request answers through a HomeView method, and checkAppUpdate
        // leads into the popup chain.
        getPre().getSub().loadHotSearch();
        getPre().getSub().loadHomeCategories();
        getPre().getSub().loadFloatingAds();
        getPre().getSub().loadPayStatusAds();
        getPre().getSub().checkAppUpdate();

        /**
         * 开关通知的AB实验（大于7天请求一次）：分a、b两组
         * a组展示开关弹窗，b组不展示
         */
        boolean areNotificationEnabled = androidx.core.app.NotificationManagerCompat.from(getActivityCtx()).areNotificationsEnabled(); //是否开启通知
        // The authorize ad is loaded only when notifications are off, the A/B value is "a" and no
        // first-open date is stored or it is more than 7 days away; the date is then set to today.
        if (!areNotificationEnabled
                && "a".equals(AppConfig.getInstance().getHomePushDialogAbValue())
                && (TextUtils.isEmpty(AppConfig.getInstance().getFirstOpenDate()) || DateUtils.daysBetween(DateUtils.getTodayDate(), AppConfig.getInstance().getFirstOpenDate()) > 7)) { //再次打开时间隔大于7天，再读取弹窗配置
            AppConfig.getInstance().setFirstOpenDate(DateUtils.getTodayDate()).apply();
            getPre().getSub().loadAuthorizeAds();
        }
    }

    /**
     * Asks the presenter to claim the coupon with the returned code; with an empty code nothing is
     * sent.
     */
    private void submitCoupon(boolean showLogin) {
        if (StringUtils.isNotEmpty(couponCode)) {
            getPre().getSub().receiveSkyCoupon(coupon, couponCode, showLogin);
        }
    }


    /**
     * No stored popup date, or one a day or more old, leads to loadPayAds; a popup already today
     * falls through to the default popup check.
     */
    private void checkHomeDialogs() {
        String date = AppConfig.getInstance().getLastPopupDate();
        if (StringUtils.isEmpty(date)) {
            getPre().getSub().loadPayAds();
        } else {
            // Example: a stored date of yesterday gives 1 day and loads pay ads again; today's
            // date gives 0 and goes to checkDefaultPopup.
            long days = DateUtils.daysBetween(DateUtils.getTodayDate(), date);
            if (days >= 1) {
                getPre().getSub().loadPayAds();
            } else {
                checkDefaultPopup();
            }
        }
    }

    /**
     * Loads online-pay banners unless the stored default-popup date is today; otherwise the chain
     * ends by posting key_home_copy_read.
     */
    private void checkDefaultPopup() {
        String defaultDate = AppConfig.getInstance().getLastDefaultPopupDate();
        String today = DateUtils.getTodayDate();
        if (!TextUtils.equals(today, defaultDate)) {
            getPre().getSub().loadOnlinePayBanners();
        } else {
            LiveEventBus.get("key_home_copy_read").post(null);
        }
    }

    @Override
    public void showHomeData(String json) {

    }

    @Override
    public void onCardsLoaded(JSONArray cards, Card reqCard, AsyncLoader.LoadedCallback cb) {

    }

    @Override
    public void onCardDataLoaded(JSONArray dataList, Card reqCard, AsyncLoader.LoadedCallback cb) {

    }

    @Override
    public void onRecommendResult(AsyncPageLoader.LoadedCallback cb, JSONArray cards) {

    }


    @Override
    public void bindData4NoNet(@Nullable Bundle savedInstanceState) {


    }

    @Override
    public HomeView getSub() {
        // The fragment is itself the HomeView the presenter calls back.
        return this;
    }


    /**
     * Brings the header in line with scrollY after a page change. Example: a screen height of 2400
     * px gives a threshold of 1200; scrollY 1500 collapses an expanded header, scrollY 300 expands
     * a collapsed one.
     */
    private void updateMotionLayout() {
        if (scrollY >= (ScreenUtils.getScreenHeight(requireActivity()) / 2) && motionExpanded) {
            mLMotionLayout.transitionToEnd();
            motionExpanded = false;
        }
        if (scrollY < (ScreenUtils.getScreenHeight(requireActivity()) / 2) && !motionExpanded) {
            mLMotionLayout.transitionToStart();
            motionExpanded = true;
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean scrollUp, String homeCode) {
        // The offset is stored before the zero and category checks, so it may come from a page
        // that is not current.
        this.scrollY = scrollY;
        // An offset of 0 changes nothing in the header.
        if (scrollY == 0) {
            return;
        }

        //只处理当前选中分类的滑动
        if (Objects.equals(currentHomeCode, homeCode)) {

            //仅在MotionLayout处于对应的初始状态时切换
            if (scrollY >= (ScreenUtils.getScreenHeight(requireActivity()) / 2) && motionExpanded && scrollUp && mLMotionLayout.getProgress() == 0) {
                mLMotionLayout.transitionToEnd();
                motionExpanded = false;
            }
            if (scrollY < (ScreenUtils.getScreenHeight(requireActivity()) / 2) && !motionExpanded && !scrollUp && mLMotionLayout.getProgress() == 1) {
                mLMotionLayout.transitionToStart();
                motionExpanded = true;
            }
        }
    }
}
