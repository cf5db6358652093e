/*
 * Drives the shopping app's account tab. It shows the user header, order badges, coins, balance
 * and coupons, a grid of service shortcuts and an ad banner. It also shows a two-tab strip of
 * wishlist and browsing history, and a two-column recommendation feed with load-more and exposure
 * tracking. The fragment requests data through getPre().getSub() and receives it back through its
 * AccountView callbacks (showGoods, showRecommendGoods, showWishlistHistory and the rest). Those
 * callbacks fill adapters and cache the wishlist and history lists, which tab switches and height
 * rules read later. Touch, app-bar offset and scroll listeners share isScrollingDown and
 * totalScrollY to decide app-bar dragging and the jump-to-top button.
 */
package com.dalnovel.point.ui.account.main;

import com.dalnovel.point.R;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.base.fragment.FragmentNavigator;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.dalnovel.point.data.account.entity.WishlistAndHistoryBean;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.account.main.adapter.AdapterAccountMoreServiceImage;
import com.dalnovel.point.ui.account.main.adapter.WishlistHistoryAdapter;
import com.dalnovel.point.ui.account.member.bean.MemberLeveUpViewParamModel;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.goods.recommendv3.adapter.RecommendV3Adapter;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.FavoriteHelper;
import java.util.Optional;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.livechatinc.inappchat.ChatWindowConfiguration;
import com.livechatinc.inappchat.ChatWindowErrorType;
import com.livechatinc.inappchat.ChatWindowView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the fragment with the router under this path, so other screens can open it by that
 * string.
 */
@Route(path = "/ui/account/main/FragmentNewAccount")
public class FragmentNewAccount extends FragmentAnalyticsBase<ViewParamsModel, AccountSecondaryView, AccountView> implements AccountView {
    /**
     * Backs rv_goods_details. After a refresh with results, its list holds a String header at
     * index 0 followed by RecommendWithAdBeanV3 items, which is why every click and exposure
     * handler checks the element type before casting.
     */
    private RecommendV3Adapter recommendAdapter;
    /**
     * Built over the same serviceItems list instance, so showServiceAds must clear and refill that
     * list in place rather than assign a new one, or the adapter would keep showing the old items.
     */
    private AdapterAccountMoreServiceImage serviceAdapter;
    private List<OnlinePayAdBean> serviceItems = new ArrayList<>();
    /**
     * Written by the coordinator touch listener on every move and read by the app-bar offset
     * listener, which re-enables dragging only while the finger is moving down.
     */
    private boolean isScrollingDown = false;

    /**
     * The clickable header and order views below are registered in initListener and dispatched by
     * id in onViewClick.
     */
    @BindView(R.id.cl_user_info)
    ConstraintLayout clUserInfo;
    @BindView(R.id.cl_orders)
    ConstraintLayout clOrders;
    @BindView(R.id.cl_unpaid)
    ConstraintLayout clUnpaid;
    @BindView(R.id.cl_preparing)
    ConstraintLayout clPreparing;
    @BindView(R.id.cl_shipped)
    ConstraintLayout clShipped;
    @BindView(R.id.cl_integral)
    ConstraintLayout clIntegral;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.cl_balance)
    ConstraintLayout clBalance;
    @BindView(R.id.cl_refund)
    ConstraintLayout clRefund;
    @BindView(R.id.cl_review)
    ConstraintLayout cl_review;
    @BindView(R.id.iv_user_profile)
    ImageView ivUserProfile;
    /**
     * Recommendation feed; its load-more callback calls onLoadMoreRecommend, and
     * showRecommendGoods reports through loadMoreFinish whether the last page had items.
     */
    @BindView(R.id.rv_goods_details)
    RecyclerViewLoadMoreWithBottomView rv_goods_details;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.rv_fragment_account_service)
    RecyclerView rv_fragment_account_service;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_coupon_count)
    TextView tvCoupon;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_review_count)
    TextView tv_review_count;

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Order badges, set through setBadgeCount from showOrderCount and hidden outright in initView
     * when logged out.
     */
    @BindView(R.id.tv_unpaid_count)
    TextView tvUnpaidCount;
    @BindView(R.id.tv_preparing_count)
    TextView tvPreparingCount;
    @BindView(R.id.tv_shipped_count)
    TextView tvShippedCount;
    /**
     * Receives the raw touch listener that tracks finger direction for the app-bar drag logic.
     */
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;
    /**
     * Jump-to-top button, shown and hidden by the feed scroll listener from totalScrollY and
     * cleared by its own click in onViewClick.
     */
    @BindView(R.id.fl_jump_top)
    FrameLayout flJumpTop;
    @BindView(R.id.tl_wishlist_history)
    TabLayout tlWishlistHistory;
    @BindView(R.id.rv_wishlist_history)
    RecyclerView rvWishlistHistory;
    /**
     * Ad banner whose height showAdBanner recomputes from the first ad image's aspect ratio.
     */
    @BindView(R.id.banner_account_ad)
    Banner<OnlinePayAdBean, AdImageAdapter> bannerAccountAd;
    @BindView(R.id.tv_login_hint)
    AppCompatTextView tvLoginHint;
    /**
     * Whole "more services" section; showServiceAds hides it when the service list is null or
     * empty.
     */
    @BindView(R.id.ll_account_more_service)
    LinearLayout llAccountMoreService;
    /**
     * One adapter serves both tabs; setListType switches it between 0 for wishlist and 1 for
     * history before new data is set.
     */
    private WishlistHistoryAdapter wishlistAdapter;
    /**
     * Last wishlist received, replaced by reference in showGoods and showWishlistHistory;
     * updateWishlistHeight and the first tab selection read it instead of reloading.
     */
    private List<GoodsBean> wishlistGoods = new ArrayList<>();
    /**
     * Last browsing history received, replaced by reference in showHistoryGoods and
     * showWishlistHistory, and read the same way as wishlistGoods.
     */
    private List<GoodsBean> historyGoods = new ArrayList<>();
    /**
     * True after initView. The first tab selection shows the cached list for that tab and flips
     * this to false; every later selection asks the presenter to reload instead.
     */
    private boolean isFirstTabLoad = true;
    /**
     * Running sum of the feed's vertical scroll deltas in pixels; it is only a relative count, so
     * the jump-to-top click resets it to 0.
     */
    private int totalScrollY = 0;

    /**
     * Set only once a level-up check has been requested while logged in, so a logged-out call does
     * not use up the single check this fragment instance makes.
     */
    private boolean hasCheckedMemberLevelUp;

    /**
     * Kept in a field so the same observer instance is registered for the refresh-wishlist event
     * in initListener. An event reloads the wishlist only when tab 0 is selected. With the history
     * tab selected the event is dropped, and the wishlist is next reloaded by a tab switch or by
     * loadWishlistAndHistory.
     */
    private Observer<Object> refreshWishlistObserver = new Observer<Object>() {
        @Override
        public void onChanged(Object value) {
            if (tlWishlistHistory.getSelectedTabPosition() == 0) {
                getPre().getSub().loadWishlist();
            }
        }
    };

    private ChatWindowConfiguration chatWindowConfiguration = new ChatWindowConfiguration("LIVECHAT_LICENCE_NUMBER",
            "group_id", "Guest", "visitor@shop.example", null);

    private ChatWindowView.ChatWindowEventsListener chatWindowEventsListener = new ChatWindowView.ChatWindowEventsListener() {
        @Override
        public void onChatWindowVisibilityChanged(boolean visible) {
        }

        @Override
        public boolean handleUri(Uri uri) {
            return false;
        }

        @Override
        public boolean onError(ChatWindowErrorType errorType, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void onNewMessage(NewMessageModel message, boolean windowVisible) {
        }

        @Override
        public void onStartFilePickerActivity(Intent intent, int requestCode) {
        }
    };

    /**
     * Mirrors the goods added to recommendAdapter, without the String header; showRecommendGoods
     * clears and appends it in step with the adapter list.
     */
    private List<RecommendWithAdBeanV3> recommendItems = new ArrayList<>();

    /**
     * Shows the dialog on the child fragment manager with request code 1017 cast to short; the
     * callback body is empty, so the dialog's result is not acted on here.
     */
    private void showDialogForResult(FragmentDialogMvpBase fragmentDialog) {
        fragmentDialog.showForResult(getChildFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int requestCode, int resultCode, Intent data) {
            }
        }, (short) 1017);
    }

    /**
     * Called from both bindData and onResume, so a user who logs in after the first bind still
     * gets one check on the next resume.
     */
    private void checkMemberLevelUpOnceLoggedIn() {
        if (UserManager.getInstance().isLoggedIn() && !hasCheckedMemberLevelUp) {
            getPre().getSub().checkMemberLevelUp();
            hasCheckedMemberLevelUp = true;
        }
    }

    /**
     * Inside ActivityMain it switches to the home tab through the FragmentNavigator cast; any
     * other host opens home through NavigationHelper. The click is tracked afterwards in both
     * cases.
     */
    @SensorsDataInstrumented
    private void onHomeClick(View v) {
        if (getActivity() instanceof ActivityMain) {
            ((FragmentNavigator) getActivity()).selectTabByPath("/ui/home/main/FragmentHome");
        } else {
            NavigationHelper.openHome(getNavi());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the two tabs each time initView runs, including the rerun triggered by a user-info
     * change.
     */
    private void initTabs() {
        // reset the tab layout before the tabs are added again
        tlWishlistHistory.removeAllTabs();
        // Clearing listeners before adding the new one stops repeated initTabs calls from stacking
        // several listeners that would each trigger a reload.
        tlWishlistHistory.clearOnTabSelectedListeners();
        TabLayout.Tab wishlistTab = tlWishlistHistory.newTab().setText(R.string.account_tab_wishlist);
        TabLayout.Tab historyTab = tlWishlistHistory.newTab().setText(R.string.account_tab_history);
        tlWishlistHistory.addTab(wishlistTab);
        tlWishlistHistory.addTab(historyTab);
        // The listener is attached after both tabs are added, so TabLayout's automatic selection
        // of the first added tab does not reach it. The first call here comes from a tap or from
        // showWishlistHistory switching tabs.
        tlWishlistHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is the wishlist. The SPM node is tagged "MWISH" before data arrives, so
                // items rendered afterwards carry the wishlist module.
                if (tab.getPosition() == 0) {
                    ViewTrackUtils.setSpmNode(rvWishlistHistory, builder -> builder.addSpm("MWISH"));
                    wishlistAdapter.setListType(0);
                    if (isFirstTabLoad) {
                        updateWishlistAdapter(wishlistGoods);
                        isFirstTabLoad = false;
                    } else {
                        AnalyticsEvents.trackAccountPageClick("ToWishList");
                        // The reloaded wishlist comes back through showGoods, which caches it in
                        // wishlistGoods and redisplays it.
                        getPre().getSub().loadWishlist();
                    }
                } else if (tab.getPosition() == 1) {
                    // Tab 1 is history, tagged "MHIS"; a reload here comes back through
                    // showHistoryGoods.
                    ViewTrackUtils.setSpmNode(rvWishlistHistory, builder -> builder.addSpm("MHIS"));
                    wishlistAdapter.setListType(1);
                    if (isFirstTabLoad) {
                        updateWishlistAdapter(historyGoods);
                        isFirstTabLoad = false;
                    } else {
                        AnalyticsEvents.trackAccountPageClick("ToRecentlyViewed");
                        getPre().getSub().loadBrowseHistory();
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Only the first ad's image is loaded, and only to size the banner. For example, with a 1080
     * px screen width, 32 dp = 96 px at density 3, and a 750 x 300 image, the height is (1080 -
     * 96) * 300 / 750 = 393 px. The banner adapter itself gets every ad in the list.
     */
    private void showAdBanner(List<OnlinePayAdBean> adBeans) {
        if (CollectionUtils.isNotEmpty(adBeans)) {
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(adBeans.get(0).getAdImgUrl()))
                    .context(requireContext())
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            int imgWidth = resource.getIntrinsicWidth();
                            int imgHeight = resource.getIntrinsicHeight();
                            ViewGroup.LayoutParams adParams = bannerAccountAd.getLayoutParams();
                            // Integer arithmetic multiplies before dividing, so the ratio is not
                            // truncated to 0 as imgHeight / imgWidth alone would be for a wide
                            // image.
                            adParams.height = (ScreenUtils.getScreenWidth(getActivityCtx()) - SizeUtils.dp2px(32.0F)) * imgHeight / imgWidth;
                            bannerAccountAd.setLayoutParams(adParams);
                        }
                    });
            // Each ad reports its exposure with its index and ad fields. The banner is tied to
            // this fragment's lifecycle, and circle indicators are added.
            bannerAccountAd.setAdapter(new AdImageAdapter(adBeans)
                    .setExposureListener((index, bean) -> AnalyticsEvents.trackCpadExpose("FragmentNewAccount", index, bean.getAdLocId(), bean.getCode(), bean.getDisplayTitle())))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(requireContext()));
            // Clicks are passed to onAdBannerClick with the ad and its zero-based position.
            bannerAccountAd.setOnBannerListener((data, position) -> onAdBannerClick(data, position));
            ViewUtils.setVisible(bannerAccountAd);
        } else {
            // A null or empty ad list hides the banner without touching its adapter.
            ViewUtils.setGone(bannerAccountAd);
        }
    }

    /**
     * Shows the count as text and switches to the long background above 9, since two or more
     * digits need more room. For example, 12 gives "12" on the long background; 0 hides the badge;
     * any other value is shown.
     */
    private void setBadgeCount(TextView tvCount, int count) {
        tvCount.setText(String.valueOf(count));
        tvCount.setBackgroundResource(count > 9 ? R.drawable.bg_cart_long_num : R.drawable.bg_cart_num);
        tvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Acts only when the tapped position is inside the list and holds a type-1
     * RecommendWithAdBeanV3 with a product. The header string and other types are ignored.
     * firstAreaData is the first RecommendWithAdBeanV3 in the list, and the goods position is
     * counted from it. For example, with the header at 0 and the first bean at 1, tapping position
     * 4 gives offset 3, SPM "L4" and position_number 4.
     */
    private void onRecommendChildClick(View view, View childV, int position) {
        if (ListUtils.isNotEmpty(recommendAdapter.getList()) && position < ListUtils.size(recommendAdapter.getList()) && recommendAdapter.getList().get(position) instanceof RecommendWithAdBeanV3 && ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getType() == 1 && ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct() != null) {
            GoodsBean goodsBean = ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct();
            IndexedValue firstAreaData = ListStream.of(recommendAdapter.getList())
                    .filterIndexed((index, item) -> item instanceof RecommendWithAdBeanV3)
                    .first();
            if (firstAreaData != null) {
                switch (childV.getId()) {
                    // The SPM node is set on the item view before ViewTrackUtils.getSpm is read
                    // for the tapped child, both for navigation and for tracking.
                    case R.id.tv_jzvd_click: // goods detail
                        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - firstAreaData.getIndex() + 1))
                                .put("scm", goodsBean.getScm())
                                .put("productId", goodsBean.getProductId())
                                .put("reqId", goodsBean.getReqId()));
                        // Opens goods details with this page as source and flag 1; the wishlist
                        // path passes 0 in that slot.
                        NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "FragmentNewAccount", "", 1, goodsBean.getReqId(), null, ViewTrackUtils.getSpm(childV), goodsBean.getScm());
                        trackRecommendItemClick(position - firstAreaData.getIndex(), goodsBean, ViewTrackUtils.getSpm(childV));
                        ViewTrackUtils.trackEvent(childV, "click");
                        break;
                    case R.id.tv_like: // favorite
                        ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - firstAreaData.getIndex() + 1))
                                .put("scm", goodsBean.getScm())
                                .put("productId", goodsBean.getProductId())
                                .put("reqId", goodsBean.getReqId()));
                        // Toggles the favorite state and passes a behavior record whose SPM joins
                        // this page's view-params SPM with the tapped child's SPM.
                        FavoriteHelper.toggleFavorite(
                                goodsBean,
                                childV,
                                this,
                                "FragmentNewAccount",
                                "",
                                goodsBean.getProductName(),
                                new UserBehaviorBean
                                        .Builder("favorite",
                                        SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(childV)))
                                        .scm(goodsBean.getScm())
                                        .productId(goodsBean.getProductId())
                                        .reqId(goodsBean.getReqId())
                                        .build()
                        );
                        break;
                }
            }
        }
    }

    /**
     * Sends an AccountPageClick analytics event carrying the icon name. Any exception from
     * building or sending it is swallowed, so the click handling that called it continues.
     */
    private void trackAccountClick(String iconName) {
        JSONObject data = new JSONObject();
        try {
            data.put("icon_name", iconName);
            SensorsDataAPI.sharedInstance().track("AccountPageClick", data);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the ItemClick payload for a recommended item, with is_maybeyoulike 1 and a one-based
     * position. discount_percent is 1 - discount / 100.0; for example, a discount of 30 gives 0.7.
     */
    private void trackMaybeYouLikeItemClick(GoodsBean goodsBean, int i, String spmValue) {
        try {
            JSONObject data = new JSONObject();
            data.put("current_page", "FragmentNewAccount")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", i + 1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0);
            // page_source is added only when the activity returned by ActivityStack for an
            // always-true predicate exists and is not ActivityMain.
            final Activity currentActivity = (Activity) ActivityStack.getInstance().findActivityBefore(candidate -> true).get();
            if (currentActivity != null && !(currentActivity instanceof ActivityMain)) {
                data.put("page_source", getViewTraceModel().getPreviousViewName());
            }
            // Both recommendation A/B parameters from AppConfig go into every click payload.
            data.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            // The SPM is added only when com.blankj.utilcode.util.StringUtils.isEmpty returns false for it.
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spmValue)) {
                data.put("spm", SpmUtils.truncateSpm(spmValue));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the height and empty view for the current tab, then installs the list. Beans
     * lacking a reqId get one id generated per call; the beans are changed in place, so the cached
     * lists also keep that reqId. For example, 6 goods become 7 rows, the last a blank GoodsBean.
     */
    private void updateWishlistAdapter(List<GoodsBean> list) {
        updateWishlistHeight();
        showEmptyWishlistView();
        if (!CollectionUtils.isEmpty(list)) {
            // A list with more than four goods gets one extra blank GoodsBean at the end. It is
            // added to a copy, so wishlistGoods and historyGoods keep their own size.
            list = new ArrayList<>(list);
            if (ListUtils.size(list) > 4) {
                list.add(new GoodsBean());
            }
        }
        // One id per call, so every item stamped in the same batch shares the same reqId.
        String tag = IdGenerator.generateId();
        wishlistAdapter.setNewInstance(ListStream.of(list)
                .map(bean -> {
                    if (StringUtils.isEmpty(bean.getReqId())) {
                        bean.setReqId(tag);
                    }
                    return bean;
                })
                .toList());
    }

    /**
     * Passes the ad bean and this page's SPM root to the level-up dialog. The navigator hands back
     * the created dialog fragment, which is then shown for result through showDialogForResult.
     */
    private void showMemberLevelUpDialog(OnlinePayAdBean bean) {
        MemberLeveUpViewParamModel viewParams = new MemberLeveUpViewParamModel();
        viewParams.setBean(bean);
        viewParams.setSpm(getSpmPage());
        getNavi().showDialog("/ui/account/member/dialog/MemberLeveUpDialog", viewParams, fragment -> showDialogForResult(fragment));
    }

    /**
     * Positions beyond serviceItems are ignored. The item title is tracked first. The fixed rating
     * link opens login when logged out and the review sheet when logged in. Every other page URL
     * goes to the deep-link manager with the item's display title and the tapped view's SPM.
     */
    private void onServiceItemClick(View v, int position) {
        if (serviceItems.size() > position) {
            trackAccountClick(serviceItems.get(position).getTitle());
            if (com.blankj.utilcode.util.StringUtils.equals(serviceItems.get(position).getPageUrl(), "chicpoint://rate")) {
                if (!UserManager.getInstance().isLoggedIn()) {
                    getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
                } else {
                    getNavi().showSheetDialog("/ui/account/feedback/ReviewDialogFragment", null, null);
                }
            } else {
                DeepLinkManager
                        .getInstance()
                        .processDeepLink4AppInner(getPre().getView(), serviceItems.get(position).getPageUrl(), serviceItems.get(position).getDisplayTitle(), ViewTrackUtils.getSpm(v));
            }
        }
    }

    /**
     * Thin wrapper over trackMaybeYouLikeItemClick with the arguments reordered.
     */
    private void trackRecommendItemClick(int i, GoodsBean goodsBean, String spm) {
        trackMaybeYouLikeItemClick(goodsBean, i, spm);
    }

    /**
     * The row's GoodsBean opens goods details with flag 0. Tracking joins the view-params SPM with
     * the row's SPM, and a "click-other" event is recorded with the view-params SPM.
     */
    private void onWishlistItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
        NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "FragmentNewAccount", "", 0, goodsBean.getReqId(), null, ViewTrackUtils.getSpm(view), goodsBean.getScm());
        trackWishlistItemClick(position, goodsBean, SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view)));
        ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
    }

    /**
     * Same payload as the recommended-item click, except is_maybeyoulike is 0. item_list_title is
     * "Wishlist" for tab 0 and "History" for any other selected position.
     */
    private void trackWishlistItemClick(int i, GoodsBean goodsBean, String spm) {
        try {
            JSONObject data = new JSONObject();
            data.put("current_page", "FragmentNewAccount")
                    .put("is_maybeyoulike", 0)
                    .put("position_number", i + 1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0)
                    .put("item_list_title", tlWishlistHistory.getSelectedTabPosition() == 0 ? "Wishlist" : "History");
            final Activity currentActivity = (Activity) ActivityStack.getInstance().findActivityBefore(candidate -> true).get();
            if (currentActivity != null && !(currentActivity instanceof ActivityMain)) {
                data.put("page_source", getViewTraceModel().getPreviousViewName());
            }
            data.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                data.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin wrapper over trackItemExpose with the same arguments.
     */
    private void trackItemExposure(int i, GoodsBean goodsBean, String spm) {
        trackItemExpose(i, goodsBean, spm);
    }

    /**
     * Only the two child ids registered in initAdapter reach this method. Add-to-cart opens the
     * SKU dialog with the product and a map of scm, reqId and the button's SPM. The view-all row
     * opens the full wishlist or history screen for the selected tab.
     */
    private void onWishlistChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_add_to_cart: // item details
                GoodsBean goodsBean = (GoodsBean) adapter.getData().get(position);
                Map<String, String> customParams = new HashMap<>();
                customParams.put("scm", goodsBean.getScm());
                customParams.put("reqId", goodsBean.getReqId());
                customParams.put("spm", ViewTrackUtils.getSpm(view));
                // The numeric arguments are passed through unchanged to NavigationHelper; this
                // page is the source, and the previous view name comes from the trace model.
                NavigationHelper.openSkuDialogDefaultSource(
                        getNavi(),
                        goodsBean.getProductId(), 1, 0L,
                        0L, goodsBean.getProductName(),
                        "FragmentNewAccount", getViewTraceModel().getPreviousViewName(), "", customParams, null
                );
                break;
            case R.id.cl_view_all: // see all
                if (tlWishlistHistory.getSelectedTabPosition() == 0) {
                    getNavi().showFragment("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(view)));
                    AnalyticsEvents.trackAccountPageClick("WishList");
                } else if (tlWishlistHistory.getSelectedTabPosition() == 1) {
                    getNavi().showFragment("/ui/account/history/ActivityHistory", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(view)));
                    AnalyticsEvents.trackAccountPageClick("History");
                }
                break;
        }
    }

    /**
     * Builds the ItemExpose payload for a recommended item, with is_maybeyoulike 1. It leaves out
     * page_source, which the click payloads add.
     */
    private void trackItemExpose(int i, GoodsBean goodsBean, String spm) {
        try {
            JSONObject data = new JSONObject();
            data.put("current_page", "FragmentNewAccount")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", i + 1)
                    .put("item_id", goodsBean.getProductId() + "")
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1 - goodsBean.getDiscount() / 100.0);
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                data.put("spm", SpmUtils.truncateSpm(spm));
            }
            data.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            SensorsDataAPI.sharedInstance().track("ItemExpose", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a fresh empty view with no parent on each call and installs it as the adapter's
     * empty view, which appears while the adapter has no data. Tab 0 shows the favorite icon and
     * tips with the wishlist hint. Tab 1 hides them and shows the history text. With no tab
     * selected, the layout's defaults remain.
     */
    private void showEmptyWishlistView() {
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_account_favorite_empty, null);
        if (tlWishlistHistory.getSelectedTabPosition() == 0) {
            ViewUtils.setVisible(emptyView.findViewById(R.id.iv_favorite), emptyView.findViewById(R.id.tv_favorite_tips));
            ((TextView) emptyView.findViewById(R.id.tv_click)).setText(R.string.account_empty_wishlist_hint);
        } else if (tlWishlistHistory.getSelectedTabPosition() == 1) {
            ViewUtils.setGone(emptyView.findViewById(R.id.iv_favorite), emptyView.findViewById(R.id.tv_favorite_tips));
            ((TextView) emptyView.findViewById(R.id.tv_click)).setText(R.string.account_empty_history);
        }
        // The start-shopping button reuses onHomeClick, so it switches to the home tab inside
        // ActivityMain.
        emptyView.findViewById(R.id.tv_start_shopping).setOnClickListener(v -> onHomeClick(v));
        wishlistAdapter.setEmptyView(emptyView);
    }

    /**
     * When both cached lists are empty, the strip gets a fixed 98 dp so the empty view has room;
     * otherwise it wraps its content.
     */
    private void updateWishlistHeight() {
        if (CollectionUtils.isEmpty(wishlistGoods) && CollectionUtils.isEmpty(historyGoods)) {
            rvWishlistHistory.getLayoutParams().height = SizeUtils.dp2px(98.0F);
        } else {
            rvWishlistHistory.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Each wishlist refresh re-enables app-bar dragging, undoing any freeze set by the offset
        // listener.
        setAppBarDragEnabled(true);
    }

    /**
     * Same guard and position arithmetic as onRecommendChildClick, taking only its goods-detail
     * path for a tap on the whole item.
     */
    private void onRecommendItemClick(View v, int position) {
        if (ListUtils.isNotEmpty(recommendAdapter.getList()) && position < ListUtils.size(recommendAdapter.getList()) && recommendAdapter.getList().get(position) instanceof RecommendWithAdBeanV3 && ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getType() == 1 && ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct() != null) {
            GoodsBean goodsBean = ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct();
            IndexedValue firstAreaData = ListStream.of(recommendAdapter.getList())
                    .filterIndexed((index, item) -> item instanceof RecommendWithAdBeanV3)
                    .first();
            if (firstAreaData != null) {
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("L" + (position - firstAreaData.getIndex() + 1))
                        .put("scm", goodsBean.getScm())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId()));
                NavigationHelper.openGoodsDetailsDefault(getNavi(), goodsBean.getProductId(), "FragmentNewAccount", "", 1, goodsBean.getReqId(), null, ViewTrackUtils.getSpm(v), goodsBean.getScm());
                trackRecommendItemClick(position - firstAreaData.getIndex(), goodsBean, ViewTrackUtils.getSpm(v));
                ViewTrackUtils.trackEvent(v, "click");
            }
        }
    }

    /**
     * Runs on every user-info event. It rebuilds the header and tabs through initView with an
     * empty Bundle, which also resets isFirstTabLoad. It then reloads services, the ad banner and
     * the recommendation feed from the first page.
     */
    private void onUserInfoChanged(UserBean userBean) {
        //刷新页面
        initView(new Bundle());
        getPre().getSub().loadServiceAds();
        // The ad key follows the A/B flag: "a" selects ACCADA and any other value ACCADB;
        // showAdsWithTitle accepts both.
        getPre().getSub().loadAds("a".equals(AppConfig.getInstance().getMyAdverbAb()) ? "ACCADA" : "ACCADB");
        getPre().getSub().loadRecommendGoods(true);
    }

    /**
     * A null country event is ignored entirely.
     */
    private void onCountryConfigChanged(CountryConfigBean countryConfigBean) {
        if (countryConfigBean != null) {
            // The country is reset only when it differs from the stored country code. The service
            // ads and recommendations are reloaded in either case.
            if (!countryConfigBean.getCountryCode().equals(AppConfig2.getInstance().getCountryCode())) {
                getPre().getSub().resetCountry(countryConfigBean);
            }
            getPre().getSub().loadServiceAds();
            getPre().getSub().loadRecommendGoods(true);
        }
    }

    /**
     * Passes false so the presenter fetches the next page; showRecommendGoods appends it rather
     * than clearing.
     */
    private void onLoadMoreRecommend() {
        getPre().getSub().loadRecommendGoods(false);
    }

    /**
     * Returns early for positions outside the list, non-bean rows, types other than 1 and rows
     * without a product.
     */
    private void onRecommendExposed(View view, boolean expose, int position) {
        if (recommendAdapter.getList() == null || position >= ListUtils.size(recommendAdapter.getList()) || !(recommendAdapter.getList().get(position) instanceof RecommendWithAdBeanV3) || ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getType() != 1 || ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct() == null) {
            return;
        }
        GoodsBean goodsBean = ((RecommendWithAdBeanV3) recommendAdapter.getList().get(position)).getProduct();
        // The exposure flag lives on the GoodsBean, so each bean is reported once even when it
        // scrolls out and back in; hide events, where expose is false, are ignored.
        if (goodsBean.getExposureFlag() == 0 && expose) {
            goodsBean.setExposureFlag(1);
            // Position is counted from the first RecommendWithAdBeanV3, as in the click handlers,
            // so exposure and click report the same L index for an item.
            IndexedValue firstAreaData = ListStream.of(recommendAdapter.getList())
                    .filterIndexed((index, item) -> item instanceof RecommendWithAdBeanV3)
                    .first();
            if (firstAreaData != null) {
                ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - firstAreaData.getIndex() + 1))
                        .put("scm", goodsBean.getScm())
                        .put("productId", goodsBean.getProductId())
                        .put("reqId", goodsBean.getReqId()));
                trackItemExposure(position - firstAreaData.getIndex(), goodsBean, ViewTrackUtils.getSpm(view));
                ViewTrackUtils.trackEvent(view, "exposure");
            }
        }
    }

    /**
     * The SPM joins the page root "ACC", "MAD" plus the ad code, and "L" plus the one-based
     * position; for example, code 7 at position 0 gives the parts ACC, MAD7 and L1. The deep link
     * is followed only when the page URL is not empty, but the click is tracked either way.
     */
    private void onAdBannerClick(OnlinePayAdBean data, int pos) {
        String spm = SpmUtils.joinSpm(getSpmPage(), "MAD" + data.getCode(), "L" + (pos + 1));
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(data.getPageUrl())) {
            DeepLinkManager
                    .getInstance()
                    .processDeepLink4AppInner(getPre().getView(), data.getPageUrl(), data.getDisplayTitle(), spm);
        }
        AnalyticsEvents.trackCpadClick("FragmentNewAccount", pos, "Click", data.getAdLocId(), data.getCode(), data.getDisplayTitle(), data.getPageUrl(), SpmUtils.joinSpm(getViewParams().getSpm(), spm));
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ACCOUNT;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_new_account;
    }

    /**
     * Root SPM for this page, used by showMemberLevelUpDialog and onAdBannerClick.
     */
    @Override
    public String getSpmPage() {
        return "ACC";
    }

    /**
     * Returns this fragment as the AccountView that the base class and the presenter call back
     * into.
     */
    @Override
    public AccountView getSub() {
        return this;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

    }

    /**
     * The presenter receives this fragment; its load methods deliver results through the
     * AccountView callbacks below.
     */
    @Override
    public BasePresenter<ViewParamsModel, AccountSecondaryView, AccountView> createPresenter() {
        return new AccountPresenter(this);
    }


    /**
     * Wishlist result from a tab switch: the cache is replaced by reference, then displayed.
     */
    @Override
    public void showGoods(List<GoodsBean> list) {
        wishlistGoods = list;
        updateWishlistAdapter(list);
    }

    @Override
    public void onAccountDeleted(boolean deleted) {

    }

    @Override
    public void onCountryChanged() {

    }

    @Override
    public void showCountries(List<CountryConfigBean> countryBeans) {

    }

    /**
     * Returns when tvIntegral is not bound, since the views may not exist when the result arrives.
     * Coins above 999 show "999+"; for example, 1000 gives "999+" and 999 gives "999". The coin
     * total is also written to the analytics user profile, with errors swallowed.
     */
    @Override
    public void showUserCapital(UserCapitalInfo info) {
        if (tvIntegral == null) return;
        if (info != null) {
            if (info.getUserCoinTotalInfo() != null) {
                int userCoin = info.getUserCoinTotalInfo().getUserCoin();
                if (userCoin > 999) {
                    tvIntegral.setText("999+");
                } else {
                    tvIntegral.setText(userCoin + "");
                }
                try {
                    JSONObject data = new JSONObject();
                    data.put("coins_number", userCoin);
                    SensorsDataAPI.sharedInstance().profileSet(data);
                } catch (Exception e) {
                }
            }
            // Only a strictly positive balance is formatted. Below 10000 it is shown with its
            // currency symbol, 10000 or more shows "9999+" with the symbol, and a missing or
            // non-positive balance shows "0.00".
            if (info.getUserBalanceTotalInfo() != null && !(info.getUserBalanceTotalInfo().getUserBalance() <= 0.0)) {
                if (info.getUserBalanceTotalInfo().getUserBalance() < 10000) {
                    tvBalance.setText(PriceFormatter.formatPrice(info.getUserBalanceTotalInfo().getUserBalance(), PriceFormatter.getCurrencySymbol(info.getUserBalanceTotalInfo().getCurrency())));
                } else {
                    tvBalance.setText(PriceFormatter.formatPrice("9999+", PriceFormatter.getCurrencySymbol(info.getUserBalanceTotalInfo().getCurrency())));
                }
            } else {
                tvBalance.setText("0.00");
            }
            // The coupon count is converted with NumberUtils2.toInt before display.
            tvCoupon.setText(NumberUtils2.toInt(info.getUserCouponNum()) + "");
        }
    }

    /**
     * Any count above 0 switches to the unread icon; the number itself is not shown.
     */
    @Override
    public void showUnreadMessageCount(int count) {
        ivMessage.setImageResource(count > 0 ? R.drawable.ic_message_unread : R.drawable.ic_message_default);
    }

    /**
     * Returns when the section is not bound. serviceItems is cleared first in both branches. On
     * the empty branch the section is hidden and the adapter is not notified; otherwise the list
     * is refilled and the adapter redrawn.
     */
    @Override
    public void showServiceAds(List<OnlinePayAdBean> list) {
        if (llAccountMoreService == null) return;
        serviceItems.clear();
        if (list == null || list.size() == 0) {
            llAccountMoreService.setVisibility(View.GONE);
        } else {
            llAccountMoreService.setVisibility(View.VISIBLE);
            serviceItems.addAll(list);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the vertical-offset flag from the app bar's behavior; when the behavior is missing or
     * not an AppBarLayout.Behavior, it reports true.
     */
    public boolean isAppBarDragEnabled() {
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            return appBarLayoutBehavior.isVerticalOffsetEnabled();
        }
        return true;
    }

    /**
     * With the flag off, the behavior stops applying new vertical offsets, so the app bar stays
     * where it is until the flag is turned back on.
     */
    public void setAppBarDragEnabled(boolean enabled) {
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setVerticalOffsetEnabled(enabled);
        }
    }

    /**
     * Only the two account banner keys are shown; any other title is ignored.
     */
    @Override
    public void showAdsWithTitle(List<OnlinePayAdBean> list, String adTitle) {
        switch (adTitle) {
            case "ACCADA":
            case "ACCADB":
                showAdBanner(list);
                break;
        }
    }

    /**
     * lastSize is read before any change so the final notify can insert just the new rows. For
     * example, a list of 21 (header plus 20 goods) and a page of 10 with 8 allowed types gives
     * currentSize 29 and notifyItemRangeInserted(21, 8).
     */
    @Override
    public void showRecommendGoods(List<RecommendWithAdBeanV3> list, boolean isRefresh) {
        int lastSize = CollectionUtils.size(recommendAdapter.getList());
        if (isRefresh) {
            // A refresh clears both the adapter list and recommendItems, then adds the header
            // string only if the new page has items.
            recommendAdapter.getList().clear();
            recommendItems.clear();
            if (ListUtils.isNotEmpty(list)) {
                recommendAdapter.getList().add(getString(R.string.account_recommend_empty));
                setAppBarDragEnabled(true);
            }
        }
        // Passes whether this page had any items to the load-more view.
        rv_goods_details.loadMoreFinish(ListUtils.isNotEmpty(list));
        if (list != null) {
            String tag = IdGenerator.generateId();
            // Keeps types 1, 2 and 3 only. currentPosition is the index within this filtered page,
            // so it restarts at 0 on each call. Products without a reqId get this call's generated
            // id.
            List<RecommendWithAdBeanV3> filteredList = ListStream.of(list)
                    .filter(v -> v.getType() == 1 || v.getType() == 2 ||
                            v.getType() == 3)
                    .mapIndexed((index, item) -> {
                        if (item.getProduct() != null && StringUtils.isEmpty(item.getProduct().getReqId())) {
                            item.getProduct().setReqId(tag);
                        }
                        item.setCurrentPosition(index);
                        return item;
                    })
                    .toList();
            recommendAdapter.getList().addAll(filteredList);
            recommendItems.addAll(filteredList);
        }
        rv_goods_details.setVisibility(View.VISIBLE);
        // A refresh that returns no items hides the feed; a load-more page with no items leaves it
        // visible.
        if (isRefresh && (list == null || list.size() <= 0)) {
            rv_goods_details.setVisibility(View.GONE);
        }
        int currentSize = CollectionUtils.size(recommendAdapter.getList());
        // A full redraw is used on refresh or when the list was empty before, since no earlier
        // range exists to insert after.
        if (isRefresh || lastSize == 0) {
            recommendAdapter.notifyDataSetChanged();
        } else {
            recommendAdapter.notifyItemRangeInserted(lastSize, currentSize - lastSize);
        }
    }

    /**
     * Maps the four counts onto the badges: unpaid, unshipped to preparing, shipping to shipped,
     * and unreviewed to review.
     */
    @Override
    public void showOrderCount(OrderCountBean bean) {
        setBadgeCount(tvUnpaidCount, bean.getUnPaidCount());
        setBadgeCount(tvPreparingCount, bean.getUnshippedCount());
        setBadgeCount(tvShippedCount, bean.getShippingCount());
        setBadgeCount(tv_review_count, bean.getUnReviewedCount());
    }

    @Override
    public void showAppUpdate(AppUpDataBean data) {

    }

    /**
     * The first ad in the list opens the member level-up dialog; an empty list does nothing.
     */
    @Override
    public void showBannerAds(List<OnlinePayAdBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            showMemberLevelUpDialog(list.get(0));
        }
    }

    /**
     * Caches both lists, then picks what to show. If both are empty, the empty view shows and the
     * adapter is cleared. If the selected tab's list is empty but the other is not, the other tab
     * is selected, which runs onTabSelected. For example, with the wishlist tab selected, no
     * wishlist and 3 history items, tab 1 is selected and, on first load, shows historyGoods.
     */
    @Override
    public void showWishlistHistory(WishlistAndHistoryBean bean) {
        wishlistGoods = bean.getWishlistBeans();
        historyGoods = bean.getHistoryBeans();
        updateWishlistHeight();
        if (CollectionUtils.isEmpty(wishlistGoods) && CollectionUtils.isEmpty(historyGoods)) {
            showEmptyWishlistView();
            // Clearing the data lets the adapter show the empty view set just above.
            wishlistAdapter.setList(null);
        } else {
            if (tlWishlistHistory.getSelectedTabPosition() == 0 && CollectionUtils.isEmpty(wishlistGoods)) {
                tlWishlistHistory.selectTab(tlWishlistHistory.getTabAt(1));
            } else if (tlWishlistHistory.getSelectedTabPosition() == 1 && CollectionUtils.isEmpty(historyGoods)) {
                tlWishlistHistory.selectTab(tlWishlistHistory.getTabAt(0));
            } else {
                if (tlWishlistHistory.getSelectedTabPosition() == 0) {
                    ViewTrackUtils.setSpmNode(rvWishlistHistory, builder -> builder.addSpm("MWISH"));
                    updateWishlistAdapter(wishlistGoods);
                } else {
                    ViewTrackUtils.setSpmNode(rvWishlistHistory, builder -> builder.addSpm("MHIS"));
                    updateWishlistAdapter(historyGoods);
                }
            }
        }
    }

    /**
     * First data load: services, the feed from page one and the A/B-chosen ad banner, followed by
     * the one-time level-up check.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        getPre().getSub().loadServiceAds();
        getPre().getSub().loadRecommendGoods(true);
        getPre().getSub().loadAds("a".equals(AppConfig.getInstance().getMyAdverbAb()) ? "ACCADA" : "ACCADB");
        checkMemberLevelUpOnceLoggedIn();
    }

    @Override
    public void onLanguageChanged() {

    }

    /**
     * History result from a tab switch: the cache is replaced by reference, then displayed.
     */
    @Override
    public void showHistoryGoods(List<GoodsBean> list) {
        historyGoods = list;
        updateWishlistAdapter(list);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Wires the three lists. Header clicks on the recommend adapter go to onViewClick. The feed
     * uses two staggered vertical columns. The service grid has four columns over the shared
     * serviceItems list. The wishlist strip scrolls horizontally.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        recommendAdapter = new RecommendV3Adapter(getActivityCtx(), this, new ArrayList<>(), v -> onViewClick(v), "FragmentNewAccount");
        recommendAdapter.setOnItemClickListener((view, position) -> onRecommendItemClick(view, position));
        recommendAdapter.setGoodsClickListener((view, childV, position) -> onRecommendChildClick(view, childV, position));
        WrapContentStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_goods_details.setAdapter(recommendAdapter);
        ViewTrackUtils.setSpmNode(rv_goods_details, builder -> builder.addSpm("MREC"));
        rv_goods_details.setLayoutManager(staggeredGridLayoutManager);
        rv_fragment_account_service.setLayoutManager(new GridLayoutManager(getActivityCtx(), 4));
        serviceAdapter = new AdapterAccountMoreServiceImage(getActivityCtx(), serviceItems);
        ViewTrackUtils.setSpmNode(rv_fragment_account_service, builder -> builder.addSpm("MMS"));
        rv_fragment_account_service.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((view, position) -> onServiceItemClick(view, position));

        rvWishlistHistory.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        wishlistAdapter = new WishlistHistoryAdapter(this);
        wishlistAdapter.setListType(0);
        // Only these child ids are delivered to onWishlistChildClick; taps elsewhere on a row go
        // to onWishlistItemClick.
        wishlistAdapter.addChildClickViewIds(R.id.cl_view_all, R.id.tv_add_to_cart);
        wishlistAdapter.setOnItemClickListener((adapter, view, position) -> onWishlistItemClick(adapter, view, position));
        wishlistAdapter.setOnItemChildClickListener((adapter, view, position) -> onWishlistChildClick(adapter, view, position));
        // Adds a 12 dp leading gap to the first item and a trailing gap to the last, with the
        // sides swapped in right-to-left layouts. A single item gets both gaps, since position 0
        // is also the last position.
        rvWishlistHistory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    if (LanguageManager.getInstance().isRtl()) {
                        outRect.right = SizeUtils.dp2px(12.0F);
                    } else {
                        outRect.left = SizeUtils.dp2px(12.0F);
                    }
                }
                // The last-item check is skipped when the RecyclerView has no adapter.
                Optional.ofNullable(parent.getAdapter())
                        .ifPresent(adapter -> {
                            if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                                if (LanguageManager.getInstance().isRtl()) {
                                    outRect.left = SizeUtils.dp2px(12.0F);
                                } else {
                                    outRect.right = SizeUtils.dp2px(12.0F);
                                }
                            }
                        });
            }
        });
        rvWishlistHistory.setAdapter(wishlistAdapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Every listed view routes its click to onViewClick on this fragment.
        ViewUtils.setOnClick(this,
                ivSettings,
                clOrders,
                clUnpaid,
                clPreparing,
                clShipped,
                clRefund,
                ivMessage,
                clCoupon,
                ivUserProfile,
                clIntegral,
                tvLoginHint,
                cl_review,
                clBalance,
                flJumpTop
        );
        // Both bus observers are bound to this fragment's lifecycle, so events reach
        // onUserInfoChanged and onCountryConfigChanged only while the lifecycle is active.
        LiveEventBus.get("key_user_info_changed", UserBean.class)
                .observe(this, this::onUserInfoChanged);
        LiveEventBus.get("key_user_login_country", CountryConfigBean.class)
                .observe(this, this::onCountryConfigChanged);
        // Records the direction of the most recent move step: downY is updated on every move, so
        // direction reflects the last step, not the whole gesture. For example, down at 500 and a
        // move to 520 gives +20 and true; a move to 515 next gives -5 and false. It returns false
        // so the coordinator still handles the touch itself.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        isScrollingDown = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isScrollingDown = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveY = event.getY();
                        float diffY = moveY - downY;
                        Logger.d("onTouch: " + diffY);
                        if (diffY > 0) {
                            isScrollingDown = true; // 手指向下滑动
                        } else {
                            isScrollingDown = false; // 手指向上滑动
                        }
                        downY = moveY;  // 更新上一次触摸的Y坐标
                        break;
                }
                return false;
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int lastOffset = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Does nothing while recommendations exist or before the adapter is built.
                if (recommendAdapter == null || !CollectionUtils.isEmpty(recommendAdapter.getList())) {
                    return;
                }
                // This guard runs only when the recommend list is empty, as checked above. It
                // applies while the value from com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() is smaller
                // than the app bar's total scroll range.
                if (com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() < appBarLayout.getTotalScrollRange()) {
                    // The offset runs from 0 down to minus the scroll range. For example, with a
                    // screen height of 2000, a range of 2600 and 150 dp = 450 px, the threshold is
                    // -1050. Offsets above it, such as -800, are only recorded. Below it, a
                    // falling offset freezes the app bar, and it is released once the finger moves
                    // down while frozen and the offset did not fall.
                    if (verticalOffset > com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() - appBarLayout.getTotalScrollRange() - SizeUtils.dp2px(150.0F)) {
                        lastOffset = verticalOffset;
                        return;
                    }
                    if (verticalOffset < lastOffset) {
                        setAppBarDragEnabled(false);
                    } else if (isScrollingDown && !isAppBarDragEnabled() && verticalOffset >= lastOffset) {
                        setAppBarDragEnabled(true);
                    }
                    lastOffset = verticalOffset;
                }
            }
        });
        // Load-more requests fetch the next page through onLoadMoreRecommend.
        rv_goods_details.setOnLoadMoreListener(() -> onLoadMoreRecommend());
        // The exposure manager reports each feed row's visibility changes to onRecommendExposed.
        new ExposureManager()
                .bind(rv_goods_details, (view, exposeState, position) -> {
                    onRecommendExposed(view, exposeState, position);
                });
        // Refresh-wishlist events reuse the observer field, so its tab-0 check applies.
        LiveEventBus.get("key_live_refresh_wishlist")
                .observe(this, refreshWishlistObserver);
        // 滚动监听
        rv_goods_details.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each scroll delta in pixels; app-bar movement is not counted. For example,
                // after 1200 px of downward scrolling on a 2000 px screen, the 1000 px threshold
                // is passed.
                totalScrollY += dy;
                // The jump-to-top button appears once the list has scrolled past half of the value
                // returned by com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight(), and only while scrolling
                // down. The visibility check stops the fade-in animation from restarting on every
                // scroll event.
                if (dy > 0 && (totalScrollY > (com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() * 0.5)) && flJumpTop.getVisibility() == View.GONE) {
                    ViewUtils.setVisible(flJumpTop);
                    // Fades the button in to full opacity over 500 ms after making it visible.
                    flJumpTop.animate().alpha(1f).setDuration(500).start();
                } else if (dy < 0 && totalScrollY < (com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight() * 0.5) && flJumpTop.getVisibility() == View.VISIBLE) {
                    ViewUtils.setGone(flJumpTop);
                }
            }
        });
    }

    /**
     * A logged-in user sees the user name, or the email when the name is blank, and a
     * circle-cropped avatar with a default image as placeholder and error. A logged-out user gets
     * the login hint, the default avatar, hidden order badges and zeroed coin, balance and coupon
     * texts.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (UserManager.getInstance().isLoggedIn()) {
            tvLoginHint.setText(!StringUtils.isBlank(UserManager.getInstance().getUserName()) ? UserManager.getInstance().getUserName() : UserManager.getInstance().getEmail());
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(UserManager.getInstance().getUserAvatar()))
                    .context(getActivityCtx())
                    .circleCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .into(ivUserProfile);
        } else {
            tvLoginHint.setText(R.string.account_login_hint);
            ivUserProfile.setImageResource(R.drawable.ic_avatar);
            ViewUtils.setGone(tvUnpaidCount, tvPreparingCount, tvShippedCount, tv_review_count);
            tvIntegral.setText("0");
            tvBalance.setText("0.00");
            tvCoupon.setText("0");
        }
        // Reset before initTabs so the next tab selection shows the cached lists instead of
        // reloading.
        isFirstTabLoad = true;
        initTabs();
    }

    /**
     * When the fragment becomes visible again after being hidden, it reloads both lists, which
     * arrive through showWishlistHistory.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPre().getSub().loadWishlistAndHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn()) {
            getPre().getSub().loadOrderCount();
            getPre().getSub().loadUserCapital();
        }
        // The message count and the wishlist/history section refresh on every resume. The order
        // count and the user capital only refresh when logged in.
        getPre().getSub().loadMessageCount();
        getPre().getSub().loadWishlistAndHistory();
        // Retries the one-time level-up check, which only fires once the user is logged in.
        checkMemberLevelUpOnceLoggedIn();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        // Most branches set the view's SPM node before reading getSpm for navigation, so the
        // target screen receives the new module. The order entries pass container indices 0 to 5
        // to match their "L" suffixes. Settings, profile and jump-to-top set no node, and coins
        // sends no account-click event.
        switch (v.getId()) {
            case R.id.iv_message: // message
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MPUSH"));
                getNavi().showFragment("/ui/account/message/ActivityMessage", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(v)));
                trackAccountClick("Message");
                break;
            case R.id.cl_unpaid: // unpaid
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm(SpmUtils.joinSpm("MORDER", "L" + 1)));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 1, ViewTrackUtils.getSpm(v));
                trackAccountClick("Unpaid");
                break;
            case R.id.cl_preparing: // preparing
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm(SpmUtils.joinSpm("MORDER", "L" + 2)));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 2, ViewTrackUtils.getSpm(v));
                trackAccountClick("Preparing");
                break;
            case R.id.cl_shipped: // shipped
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm(SpmUtils.joinSpm("MORDER", "L" + 3)));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 3, ViewTrackUtils.getSpm(v));
                trackAccountClick("Shipped");
                break;
            case R.id.cl_review: // unreviewed
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm(SpmUtils.joinSpm("MORDER", "L" + 4)));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 4, ViewTrackUtils.getSpm(v));
                trackAccountClick("Unreviewed");
                break;
            case R.id.cl_refund: // returns
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm(SpmUtils.joinSpm("MORDER", "L" + 5)));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 5, ViewTrackUtils.getSpm(v));
                trackAccountClick("Returns");
                break;
            case R.id.cl_coupon: // coupon
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MCOU"));
                getNavi().showFragment("/ui/account/coupon/ActivityCoupon", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(v)));
                trackAccountClick("Coupon");
                break;
            case R.id.iv_settings: // settings
                getNavi().showFragment("/ui/account/setting/ActivitySetting", null);
                trackAccountClick("Setting");
                break;
            case R.id.iv_user_profile: // user profile
            case R.id.tv_login_hint: // login hint
                getNavi().showFragment("/ui/account/user/ActivityUserInfo", null);
                trackAccountClick("My Info");
                break;
            case R.id.fl_jump_top: // jump to top
                // The app bar is expanded and any fling stopped before the jump, so the list does
                // not keep moving after scrollToPosition.
                appBarLayout.setExpanded(true);
                rv_goods_details.stopScroll();
                rv_goods_details.scrollToPosition(0);
                // scrollToPosition does not report the distance jumped through onScrolled deltas,
                // so the running total is reset by hand.
                totalScrollY = 0;
                ViewUtils.setGone(flJumpTop);
                break;
            case R.id.cl_integral: // coins
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MCOIN"));
                getNavi().showFragment("/ui/account/sign/SignInActivity", new SignInViewParamModel().setSpm(ViewTrackUtils.getSpm(v)));
                break;
            case R.id.cl_balance: // balance
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MWAL"));
                getNavi().showFragment("/ui/account/wallet/ActivityWallet", new ViewParamsModel().setSpm(ViewTrackUtils.getSpm(v)));
                trackAccountClick("Wallet");
                break;
            case R.id.cl_orders: // all orders
                ViewTrackUtils.setSpmNode(v, builder -> builder.addSpm("MORDER"));
                NavigationHelper.openOrderContainerWithSpm(getNavi(), 0, ViewTrackUtils.getSpm(v));
                trackAccountClick("All Orders");
                break;
        }
        // Records the click for analytics after any branch, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
