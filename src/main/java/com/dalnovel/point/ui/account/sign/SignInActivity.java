/*
 * Runs a check-in screen. Its main list holds a header with the coin balance, reminder switch and
 * ad banner, then a sign-in calendar, a lucky-draw grid, task rows and coupon rows; a two-column
 * recommended-goods list sits below it. bindData and initAdapter ask the presenter, reached
 * through getPre().getSub(), for configuration, tasks, coupons and goods. Results come back
 * through the SignInView show* callbacks, which fill signAdapter or remove its two placeholder
 * rows. Actions that need a logged-in user store an action code in pendingLoginAction, open login,
 * and are replayed from onResume or from showLuckyConfig. The user's coin total decides whether
 * the draw view is clickable, and analytics events report sign, draw, task, exchange, exposure and
 * click outcomes.
 */
package com.dalnovel.point.ui.account.sign;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.dalnovel.base.tracker.builder.UserBehaviorBean;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.R;
import com.dalnovel.point.SignListAdapter;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.CommonRecommendGoodsAdapter;
import com.dalnovel.point.ui.account.sign.bean.CommonTitleBean;
import com.dalnovel.point.ui.account.sign.bean.DefinitionBean;
import com.dalnovel.point.ui.account.sign.bean.LuckySignConfigVOListBean;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyConfigBean;
import com.dalnovel.point.ui.account.sign.bean.SignLuckyFlipperBean;
import com.dalnovel.point.ui.account.sign.dialog.LuckyPrizeDialog;
import com.dalnovel.point.ui.account.sign.dialog.SignInDialog;
import com.dalnovel.point.ui.account.sign.dialog.listener.OnLuckyClickListener;
import com.dalnovel.point.ui.account.sign.dialog.listener.SetOnCloseListener;
import com.dalnovel.point.ui.account.sign.model.LuckyDataBean;
import com.dalnovel.point.ui.account.sign.model.SignDataBean;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.exposure.ExposureManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import kotlin.collections.IndexedValue;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.widget.view.WrapContentStaggeredGridLayoutManager;
import com.dalnovel.point.widget.view.lucy.LuckyDrawView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalnovel.point.FavoriteHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到页
 */
@Route(path = "/ui/account/sign/SignInActivity", extras = 2)
public class SignInActivity extends ActivityAnalyticsBase<SignInViewParamModel, SignInPresenterContract, SignInView> implements SignInView, View.OnClickListener {

    /**
     * Loading cover over the page. showLuckyConfig hides it on every result, including a null
     * configuration.
     */
    @BindView(R.id.group_loading)
    FrameLayout frameLayoutLoading;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeftBackIcon)
    TextView tvLeftBackIcon;
    @BindView(R.id.mBaseFlTitleRight)
    FrameLayout mBaseFlTitleRight;
    /**
     * Right-hand title text. showTitle gives it the bill label, and onViewClick routes its id to
     * the bill page.
     */
    @BindView(R.id.mBaseTvTitleRight)
    TextView mBaseTvTitleRight;
    /**
     * Main list driven by signAdapter. Its adapter positions count the header view added in
     * initHeaderView, so data indexes differ from layout positions by one.
     */
    @BindView(R.id.rv_sign_in)
    RecyclerView rvSignIn;
    /**
     * Recommended-goods list. Its load-more callback asks the presenter for the next page, and
     * showRecommendGoods appends or replaces its rows.
     */
    @BindView(R.id.rv_you_like)
    RecyclerViewLoadMoreWithBottomView rvYouLike;
    /**
     * The offset listener added in initAdapterListeners copies this bar's current vertical offset
     * into appBarOffset.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Last vertical offset reported by the app bar, zero when fully expanded and negative as it
     * collapses. showSignDialog uses its absolute value so the nested pre-scroll only covers the
     * distance not already scrolled.
     */
    private int appBarOffset;

    private int pageSize = 30;
    /**
     * 签到列表占位数据
     */
    private SignDataBean placeholderSignData;
    /**
     * 抽奖数据状态等
     */
    private LuckyDataBean placeholderLuckyData;
    /**
     * Title row placed ahead of the task rows in showSignTasks. It is built once in initAdapter,
     * so every full task load reuses the same instance.
     */
    private CommonTitleBean signTitleBean;

    /**
     * Configuration from the most recent showLuckyConfig call, null until one arrives. doSignIn,
     * startLuckyDraw, updateRemindView, getSignedDay and onResume read it.
     */
    private SignLuckyConfigBean signConfig;
    /**
     * 是否首次onResume
     */
    private boolean firstResume = true;
    /**
     * Vertical manager of rvSignIn. When the prize dialog closes, showPrizeDialog scrolls it so
     * adapter position 2 sits at the top.
     */
    private LinearLayoutManager signLayoutManager;
    //签到
    private final int actionSignIn = 1;
    //抽奖
    private final int actionLuckyDraw = 2;
    //兑换优惠券
    private final int actionShare = 3;
    //做任务
    private final int actionDoTask = 4;
    //登录后待继续的操作
    private int pendingLoginAction;
    //从通知设置返回后待开启的提醒
    private boolean pendingRemindSwitch;
    //正在做签到任务的item position
    private int taskItemPosition;
    //兑换的优惠券ID
    private String pendingExchangeId;
    //兑换的优惠券所在位置
    private int pendingExchangeCount;


    /**
     * Adapter of the goods list. Its list and youLikeGoods are cleared and appended together in
     * showRecommendGoods.
     */
    private CommonRecommendGoodsAdapter youLikeAdapter;
    /**
     * Multi-type adapter of the main list. Its data mixes the placeholder beans, CommonTitleBean
     * rows, task beans, coupon beans and an Integer 8 appended after each task or coupon block.
     */
    private SignListAdapter signAdapter;

    /**
     * Coin cost of one draw, taken from the active draw activity in showLuckyConfig. It is zero
     * until then, so any non-negative balance enables the draw view before a draw activity
     * arrives.
     */
    private int luckyCharge;
    /**
     * Share-type task that was clicked last. The share dialog callback reads its prize for the
     * success toast.
     */
    private SignDoTaskCoinBean pendingTaskBean;

    /**
     * Ad banner inside the header view. loadBanner resizes its height to match the first ad
     * image's aspect ratio.
     */
    Banner<OnlinePayAdBean, AdImageAdapter> bannerView;
    /**
     * Coin balance text in the header. Its paint is set to underline, and updateCoinInfo fills it.
     */
    TextView coinCountView;
    /**
     * Text showing the coins' money value, prefixed with "= " and formatted by PriceFormatter.
     */
    TextView coinPriceView;
    private View headerView;
    /**
     * Reminder switch in the header. Clicks on siv_is_remind_me read its current checked state to
     * choose between turning reminders off or on.
     */
    private SwitchCompat remindSwitch;
    /**
     * Reminder controls. They are shown only to logged-in users, and only when the configuration
     * has a non-empty sign calendar.
     */
    private Group remindGroup;
    private DialogShareMain shareDialog;
    /**
     * Keeps the goods end footer from being added more than once. resetSignList clears it together
     * with removing all footers, so the next non-empty goods page adds a fresh one.
     */
    private boolean footerAdded;

    /**
     * Only the ad list drives the banner; the string argument is not used.
     */
    @Override
    public void showAdData(List<OnlinePayAdBean> list, String str) {
        loadBanner(list);
    }

    /**
     * Does nothing once the activity is no longer active. The close listener ignores both flags
     * and always scrolls the main list to adapter position 2.
     */
    private void showPrizeDialog(PrizeBean prizeBean) {
        if (!isActive()) {
            return;
        }
        new LuckyPrizeDialog().showDialog(prizeBean, getSupportFragmentManager(), new SetOnCloseListener() {
            @Override
            public void onClose(boolean isActive, boolean isSave) {
                signLayoutManager.scrollToPositionWithOffset(2, 0);
            }
        });
    }

    /**
     * Handles both the first page and later pages. A first page empties both lists before adding,
     * while later pages are appended and announced as an inserted range.
     */
    @Override
    public void showRecommendGoods(List<GoodsBean> goods, boolean isFirst) {
        // The old count is taken before any clearing, so the refresh step below can tell the
        // appended rows from the existing ones.
        int size = com.blankj.utilcode.util.CollectionUtils.size(youLikeAdapter.getList());

        if (isFirst) {
            youLikeAdapter.clear();
            youLikeGoods.clear();
        }

        // Passing false for an empty page tells the list that no more data follows.
        rvYouLike.loadMoreFinish(ListUtils.isNotEmpty(goods));

        // The end footer goes on signAdapter, not the goods adapter, and is added only for the
        // first non-empty page after a reset.
        if (ListUtils.isNotEmpty(goods)) {
            if (!footerAdded) {
                addYouLikeEmptyFooter();
                footerAdded = true;
            }
            // Each page gets one newly generated id, which GoodsBeanMapper receives while mapping
            // every bean of that page.
            String requestId = IdGenerator.generateId();
            goods = ListStream.of(goods).map(new GoodsBeanMapper(requestId)).toList();
            // The mapped goods go into the adapter's own list and into youLikeGoods, keeping the
            // two copies in step.
            youLikeAdapter.getList().addAll(goods);
            youLikeGoods.addAll(goods);
        }

        // rv更新数据
        int newSize = com.blankj.utilcode.util.CollectionUtils.size(youLikeAdapter.getList());
        // A full refresh is used after a first page or when the list was empty, because there are
        // no existing rows to keep in place.
        if (isFirst || size == 0) {
            // 第一页或者空数据更新则全部更新
            youLikeAdapter.notifyDataSetChanged();
        } else {
            // Only the rows after the old count are inserted. For example, 30 goods before and 60
            // after notifies 30 rows starting at position 30.
            youLikeAdapter.notifyItemRangeInserted(size, newSize - size);
        }
    }

    /**
     * 商品没有reqId时补上本次请求的reqId
     */
    static GoodsBean fillReqId(String reqId, GoodsBean bean) {
        // Returns the same bean instance. Only an empty reqId is replaced, so a bean arriving with
        // "a" keeps "a", while one with an empty id gets reqId.
        if (StringUtils.isEmpty(bean.getReqId())) {
            bean.setReqId(reqId);
        }
        return bean;
    }

    /**
     * Works in two modes. With both recId and dataPosition it replaces matching rows in place,
     * which the share callback uses. Otherwise it appends a whole task block. An empty list
     * returns at once, so in targeted mode the old row stays as it was.
     */
    @Override
    public void showSignTasks(List<SignDoTaskCoinBean> list, Integer recId, Integer dataPosition) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        if (recId != null && dataPosition != null) {
            // 只刷新对应的任务
            for (SignDoTaskCoinBean bean : list) {
                // Each bean whose definition recId matches overwrites the same dataPosition, so
                // the last match in the list wins.
                if (recId.equals(bean.getDefinition().getRecId())) {
                    signAdapter.setData(dataPosition, bean);
                }
            }
            return;
        }

        // The block is appended after whatever the adapter holds. refreshSignList adds the
        // placeholders first, so tasks land after the calendar and draw rows.
        List<Object> signItems = new ArrayList<>();
        signItems.add(signTitleBean);
        signItems.addAll(list);
        signItems.add(8);
        signAdapter.addData(signItems);
    }

    /**
     * Sets the switch to the state the presenter reports after a reminder change.
     */
    @Override
    public void showRemindResult(boolean z) {
        remindSwitch.setChecked(z);
    }

    /**
     * The animation starts only when the draw view exists and a prize came back; prizeSort is
     * passed as the target cell. Otherwise a failure is tracked. When the animation finishes,
     * luckyClickListener.onAnimEnd runs.
     */
    @Override
    public void showPrizeResult(PrizeBean prizeBean, boolean fromLoginAction) {
        //抽奖
        if (signAdapter.getLuckyProvider().getDrawView() != null && prizeBean != null) {
            signAdapter.getLuckyProvider().getDrawView().setStartAnim(prizeBean, prizeBean.getPrizeSort());
            AnalyticsEvents.trackCheckInDrawClick(fromLoginAction ? "Success_AfterLogin" : "Success");
        } else {
            AnalyticsEvents.trackCheckInDrawClick(fromLoginAction ? "Fail_AfterLogin" : "Fail");
        }

    }

    /**
     * Central handler for the configuration. When config is supported, it fills or removes the
     * calendar and draw rows, resumes a draw left pending by login, shows the sign dialog,
     * refreshes coins and the reminder, and loads ads. When unsupported, it drops both rows and
     * loads the coin total on its own.
     */
    @Override
    public void showLuckyConfig(SignLuckyConfigBean signLuckyConfigBean, boolean isSignIn, boolean fromLoginAction) {
        frameLayoutLoading.setVisibility(View.GONE);
        // Stored before any branch, even when null, so later reads by doSignIn or startLuckyDraw
        // see this result.
        signConfig = signLuckyConfigBean;
        if (signLuckyConfigBean != null && signLuckyConfigBean.isSupportConfig()) {
            if (!ListUtils.isEmpty(signLuckyConfigBean.getLuckySignConfigList())) {
                //签到
                signAdapter.getSignProvider().updateSignList(signLuckyConfigBean.getLuckySignConfigList(), signLuckyConfigBean.isSignSuccess());
            } else {
                // With no calendar entries, the calendar placeholder row is removed.
                // getCurrentSignPosition then falls back to the draw row.
                signAdapter.remove(placeholderSignData);
            }

            //抽奖
            if (signLuckyConfigBean.getLuckyDrawActivity() != null && signLuckyConfigBean.getLuckyDrawActivity().isActive()) {
                // The cost is stored before the grid is set and before coins are compared below,
                // so the clickable check uses the new charge.
                luckyCharge = signLuckyConfigBean.getLuckyDrawActivity().getCharge();
                signAdapter.getLuckyProvider().setPrizeGrid(signLuckyConfigBean.getLuckyDrawActivity().getPrizeGrid(), luckyCharge);
                //获取弹幕
                getPre().getSub().loadLuckyFlippers();
                /**
                 * 如果之前在登陆状态没完成的抽奖动画,登陆后继续抽奖动画
                 */
                resumeLuckyDrawAfterLogin();
            } else {
                // No active draw activity removes the draw placeholder row.
                signAdapter.remove(placeholderLuckyData);
            }
            //签到成功时弹出签到弹框
            showPendingSignDialog();

            //优先提示用户金币数 再显示抽奖点击状态
            if (signLuckyConfigBean.getUserLuckyPrize() != null) {
                signLuckyConfigBean.getUserLuckyPrize().setUserCoinTotal(signLuckyConfigBean.getUserCoinTotal());
            } else {
                updateCoinInfo(signLuckyConfigBean.getUserCoinTotal());
            }
            updateLuckyDrawClickable(signLuckyConfigBean.getUserLuckyPrize());
            updateRemindView();
            getPre().getSub().loadAdData("CIAD");
        } else {
            signAdapter.remove(placeholderSignData);
            signAdapter.remove(placeholderLuckyData);
            // An unsupported configuration still loads the coin total, so the header balance is
            // filled.
            getPre().getSub().loadIntegralAmount(false);
        }

        // Runs in both branches; reportSignResult decides whether anything is tracked.
        reportSignResult(signLuckyConfigBean, isSignIn, fromLoginAction);
    }

    /**
     * Registers child-click ids on the outer adapter and on the nested calendar adapter, both
     * routed to itemChildClickListener. onItemChildClick therefore receives either adapter. This
     * needs signAdapter to exist, which initAdapter guarantees by creating it first.
     */
    public void initAdapterListeners() {
        //任务,签到
        signAdapter.addChildClickViewIds(R.id.tv_right_item_sign_do_task_coin, R.id.m_sign_empty_view, R.id.tv_button);
        signAdapter.setOnItemChildClickListener(itemChildClickListener);
        //签到日历
        if (signAdapter.getSignProvider() != null && signAdapter.getSignProvider().getSignAdapter() != null) {
            signAdapter.getSignProvider().getSignAdapter().addChildClickViewIds(R.id.cstLuckyContainer);
            signAdapter.getSignProvider().getSignAdapter().setOnItemChildClickListener(itemChildClickListener);
        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
    }

    /**
     * A null argument leaves the texts unchanged. The draw view is enabled when the balance covers
     * luckyCharge: 50 coins against a charge of 20 enables it, and 10 coins disables it.
     */
    private void updateCoinInfo(IntegralAmountData integralAmountData) {
        if (integralAmountData != null) {
            coinCountView.setText(String.valueOf(integralAmountData.getUserCoin()));
            coinPriceView.setText("= " + PriceFormatter.formatPrice(String.valueOf(integralAmountData.getCoinPrice())));
        }

        //金币足够时才可点击抽奖
        if (integralAmountData != null && signAdapter != null && signAdapter.getLuckyProvider() != null && signAdapter.getLuckyProvider().getDrawView() != null) {
            signAdapter.getLuckyProvider().getDrawView().setClickEnable(integralAmountData.getUserCoin() >= luckyCharge);
        }
    }

    /**
     * A null prize returns without changes. Otherwise its coin total goes to updateCoinInfo, which
     * does nothing when that total is null.
     */
    private void updateLuckyDrawClickable(PrizeBean bean) {
        if (bean == null) {
            return;
        }
        updateCoinInfo(bean.getUserCoinTotal());
        //更新抽奖状态
        if (bean.getUserCoinTotal() != null) {
            LuckyDrawView drawView = signAdapter.getLuckyProvider().getDrawView();
            // Skipped if the draw view is missing, as updateCoinInfo does.
            if (drawView != null) {
                drawView.setClickEnable(bean.getUserCoinTotal().getUserCoin() >= luckyCharge);
            }
        }
    }

    /**
     * Empties the main list and rebuilds it: placeholders are added, tasks and coupons requested,
     * footers removed, config reloaded and the first goods page requested. The first config flag
     * is isReset; the second is true here, while doSignIn passes true, false and bindData passes
     * false, false.
     */
    private void resetSignList(boolean isReset) {
        if (signAdapter != null) {
            signAdapter.setList(new ArrayList<>());
        }
        refreshSignList();
        footerAdded = false;
        signAdapter.removeAllFooterView();
        getPre().getSub().loadLuckyConfig(isReset, true);
        getPre().getSub().loadRecommendGoods("HOMCAT0", true);
    }

    /**
     * Placeholders go in first so that tasks append after them and coupons insert right after
     * them. The null arguments and -1 ask for full loads, which reach the full-block branches of
     * showSignTasks and showCoupons.
     */
    private void refreshSignList() {
        signAdapter.addData(placeholderSignData);
        signAdapter.addData(placeholderLuckyData);
        getPre().getSub().loadSignTasks(null, null);
        getPre().getSub().loadCoupons(null, -1);
    }

    /**
     * The action code is kept until onResume or showLuckyConfig replays it. The bill entry passes
     * 0, which no replay branch handles.
     */
    private void requireLogin(int action) {
        pendingLoginAction = action;
        getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
    }

    /**
     * Changes nothing unless config is supported and has calendar entries. The switch then takes
     * the server's remind flag.
     */
    private void updateRemindView() {
        if (signConfig != null && signConfig.isSupportConfig() && ListUtils.isNotEmpty(signConfig.getLuckySignConfigList())) {
            remindGroup.setVisibility(UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
            remindSwitch.setChecked(signConfig.getRemindMe());
        }
    }

    /**
     * Posts the page's task type on the key_do_task_success channel, but only when the view params
     * carry a non-empty task type. The instanceof test also rejects null params.
     */
    private void notifyDoTaskSuccess() {
        if (getViewParams() instanceof SignInViewParamModel
                && !TextUtils.isEmpty(getViewParams().getTaskType())) {
            LiveEventBus.get("key_do_task_success")
                    .post(getViewParams().getTaskType());
        }
    }

    /**
     * An empty or null list hides the banner. Otherwise every ad goes into the banner, and only
     * the first image is loaded to size it.
     */
    private void loadBanner(List<OnlinePayAdBean> list) {
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
            ImageLoader.getInstance()
                    .load(PriceFormatter.imageUrl(list.get(0).getAdImgUrl()))
                    .context(this)
                    .placeholder(R.drawable.app_default_image)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            //按图片比例设置广告位高度
                            int width = resource.getIntrinsicWidth();
                            int height = resource.getIntrinsicHeight();
                            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                            // Height is screen width times image height over width, multiplied
                            // first so integer division loses less. For example, a 1080 wide
                            // screen and a 750x300 image give 1080*300/750 = 432.
                            layoutParams.height = (ScreenUtils.getScreenWidth(getActivityCtx())) * height / width;
                            bannerView.setLayoutParams(layoutParams);
                        }
                    });
            bannerView.setAdapter(new AdImageAdapter(list))
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
            bannerView.setOnBannerListener((data, position) -> {
                onBannerClick((OnlinePayAdBean) data, position);
            });
            ViewUtils.setVisible(bannerView);
        } else {
            //隐藏banner
            ViewUtils.setGone(bannerView);
        }
    }

    /**
     * Called from onResume only for a logged-in user after the first resume. Each handled case
     * resets the code to 0 so it is not replayed on later resumes. Action 2 has no case here;
     * resumeLuckyDrawAfterLogin consumes it when showLuckyConfig next runs.
     */
    private void handlePendingLoginAction() {
        switch (pendingLoginAction) {
            case actionSignIn:
                signInIfPending();
                pendingLoginAction = 0;
                break;
            // After a task login, the whole list is rebuilt so task states match the new user.
            case actionDoTask:
                resetSignList(false);
                pendingLoginAction = 0;
                break;
            // After a coupon login, the list is rebuilt and the stored exchange is retried with
            // true as its last argument.
            case actionShare:
                resetSignList(false);
                if (StringUtils.isNotEmpty(pendingExchangeId)) {
                    //继续兑换优惠券
                    getPre().getSub().exchangeCoupon(pendingExchangeId, pendingExchangeCount, true);
                }
                pendingLoginAction = 0;
                break;
        }
    }

    /**
     * 登陆后,如果在登录前点击签到,登陆后立即签到
     */
    private void signInIfPending() {
        // With no configuration yet, or one already signed, nothing is reloaded, yet
        // handlePendingLoginAction still clears the pending code.
        if (signConfig != null && !signConfig.isSignSuccess()) {
            resetSignList(true);
        }
    }

    /**
     * 登陆后,需要继续抽奖动画
     */
    private void resumeLuckyDrawAfterLogin() {
        // 2 is the value of actionLuckyDraw.
        if (2 == pendingLoginAction) {
            startLuckyDraw(true);
            pendingLoginAction = 0;
        }
    }

    /**
     * Tracks only for sign requests. Success needs both a sign prize and the success flag. A
     * config marked successful but without a prize matches neither branch and tracks nothing.
     */
    private void reportSignResult(SignLuckyConfigBean signLuckyConfigBean, boolean isSignIn, boolean fromLoginAction) {
        //埋点
        if (isSignIn) {
            if (signLuckyConfigBean != null && signLuckyConfigBean.getUserLuckyPrize() != null && signLuckyConfigBean.isSignSuccess()) {
                AnalyticsEvents.trackCheckInSignClick(fromLoginAction ? "Success_AfterLogin" : "Success", getSignedDay());
            } else if (signLuckyConfigBean == null || !signLuckyConfigBean.isSignSuccess()) {
                AnalyticsEvents.trackCheckInSignClick(fromLoginAction ? "Fail_AfterLogin" : "Fail", 0);
            }
        }
    }

    /**
     * Logged-out users are sent to login with the sign action saved. Logged-in users reload config
     * with the sign flag only if not yet signed, so a repeat tap after success does nothing.
     */
    private void doSignIn() {
        if (!UserManager.getInstance().isLoggedIn()) {
            //跳转登陆
            requireLogin(actionSignIn);
        } else if (signConfig != null && !signConfig.isSignSuccess()) {
            getPre().getSub().loadLuckyConfig(true, false);
        }
    }

    /**
     * Shows the sign dialog only for a successful sign that came with a prize, and then announces
     * task completion through notifyDoTaskSuccess.
     */
    private void showPendingSignDialog() {
        if (signConfig != null && signConfig.getUserLuckyPrize() != null && signConfig.isSignSuccess()) {
            showSignDialog(signConfig.getUserLuckyPrize(), signConfig.getNextPrize(), signConfig.isFirstRound());
            //通知任务完成
            notifyDoTaskSuccess();
        }
    }

    /**
     * A true first close flag starts a draw at once. Otherwise a true second flag scrolls the app
     * bar until the draw row reaches the top.
     */
    private void showSignDialog(PrizeBean prizeBean, PrizeBean nextPrize, boolean isFirstRound) {
        if (!isActive()) {
            return;
        }
        new SignInDialog().showDialog(prizeBean, nextPrize, isFirstRound, getSupportFragmentManager(), new SetOnCloseListener() {
            @Override
            public void onClose(boolean isDo, boolean isActive) {
                if (isDo) {
                    // 立即翻卡
                    startLuckyDraw(false);
                } else if (isActive) {
                    if (rvSignIn.getLayoutManager() != null) {
                        // The data index gets +1 for the header, because the layout manager counts
                        // the header as position 0.
                        int index = signAdapter.getItemPosition(placeholderLuckyData);
                        if (signAdapter.hasHeaderLayout()) {
                            index = index + 1;
                        }
                        View view = rvSignIn.getLayoutManager().findViewByPosition(index);
                        int top = view.getTop();
                        // For example, with the row's top at 300 and an offset of -100, the
                        // behavior pre-scrolls by 200 to collapse the rest of the bar.
                        if (top > 0) {
                            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior().onNestedPreScroll(coordinatorLayout,
                                    appBarLayout, rvSignIn, 0,
                                    top - Math.abs(appBarOffset), new int[2], 0);
                        }

                    }
                }
            }
        });
    }

    /**
     * Needs a configuration with a draw activity and a prize grid. Without them the tap does
     * nothing, and no prize or failure is reported.
     */
    private void startLuckyDraw(boolean fromLoginAction) {
        if (signConfig != null && signConfig.getLuckyDrawActivity() != null && signConfig.getLuckyDrawActivity().getPrizeGrid() != null) {
            getPre().getSub().clickPrize(signConfig.getLuckyDrawActivity().getPrizeGrid(), fromLoginAction);
        }
    }

    /**
     * Page-visit tasks remember their row position for the commit_task listener and open the task
     * page. Other tasks request share data for that row. pendingTaskBean is set even when no share
     * type exists.
     */
    private void handleTaskClick(SignDoTaskCoinBean taskCoinBean, int position) {
        if (taskCoinBean.getDefinition() == null) {
            return;
        }
        if ("PageVisit".equals(taskCoinBean.getDefinition().getMissionType())) {
            //页面跳转任务
            taskItemPosition = position;
            jumpToDefinitionPage(taskCoinBean.getDefinition());
        } else {
            //分享任务
            if (taskCoinBean.getDefinition() != null && taskCoinBean.getDefinition().getShareType() != null) {
                getPre().getSub().loadShareData(taskCoinBean.getDefinition().getShareType(), String.valueOf(taskCoinBean.getDefinition().getRecId()), position);
            }
            pendingTaskBean = taskCoinBean;
        }
    }

    private void jumpToDefinitionPage(DefinitionBean definitionBean) {
        String url = "chicpoint://" + definitionBean.getPageCode() + "?type=1&time=" + definitionBean.getDuration() + "&recId=" + definitionBean.getRecId();
        DeepLinkManager.getInstance().processDeepLink4AppInner(this, url, null, SpmUtils.joinSpm(getSpmPage(), "M" + definitionBean.getRecId()));
    }

    /**
     * Enables the reminder only if notifications are now allowed. The flag is cleared either way,
     * so leaving settings without granting drops the request.
     */
    private void handlePendingRemindSwitch() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            getPre().getSub().remindMe(true);
        }
        pendingRemindSwitch = false;
    }

    /**
     * Must run after signAdapter exists, since the header is attached to it. Header texts start at
     * "0" and a formatted zero price until updateCoinInfo fills them.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.view_sign_in_header, null);
        coinCountView = headerView.findViewById(R.id.sub_coin_count);
        coinPriceView = headerView.findViewById(R.id.sub_coin_price);
        bannerView = headerView.findViewById(R.id.banner_view);
        coinCountView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        coinCountView.getPaint().setAntiAlias(true);
        signAdapter.addHeaderView(headerView);
        View historyView = headerView.findViewById(R.id.tv_go_bill);
        remindGroup = headerView.findViewById(R.id.group_remind);
        remindSwitch = headerView.findViewById(R.id.switch_remind_me);
        ViewUtils.setOnClick(this, headerView.findViewById(R.id.siv_is_remind_me), historyView);
        ViewUtils.setText(coinCountView, "0");
        ViewUtils.setText(coinPriceView, new StringBuilder().append("= ").append(PriceFormatter.formatPrice("0")));
    }

    /**
     * The load-more listener always asks for the next page with false, unlike the first-page loads
     * in bindData and resetSignList.
     */
    private void initYouLikeLoadMore() {
        initYouLikeList();
        rvYouLike.setOnLoadMoreListener(new RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getPre().getSub().loadRecommendGoods("HOMCAT0", false);
            }
        });
    }

    private void initYouLikeList() {
        youLikeAdapter = new CommonRecommendGoodsAdapter(getActivityCtx(), new ArrayList<>(), this::onViewClick, getScreenName());
        youLikeAdapter.setOnItemClickListener((view, position) -> onYouLikeItemClick(view, position));
        youLikeAdapter.setOnItemClickListener((itemView, view, position) -> onYouLikeChildClick(itemView, view, position));
        // The two-column staggered grid lets goods cards of different heights pack together.
        WrapContentStaggeredGridLayoutManager layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvYouLike.setAdapter(youLikeAdapter);
        ViewTrackUtils.setSpmNode(rvYouLike, builder -> builder.addSpm("MREC"));
        rvYouLike.setLayoutManager(layoutManager);
        // The exposure manager reports visibility changes of goods rows to onYouLikeItemExpose.
        new ExposureManager().bind(rvYouLike, (view, state, position) -> onYouLikeItemExpose(view, state, position));
    }

    /**
     * Positions are made relative to the first GoodsBean in the list. For example, with goods
     * starting at index 0 and position 4, the spm gets "L5" and the click is reported as position
     * 4, which trackItemClick records as number 5.
     */
    private void onYouLikeChildClick(View itemView, View view, int position) {
        GoodsBean data = (GoodsBean) youLikeAdapter.getList().get(position);
        // When the list holds no GoodsBean, first() gives null and nothing is tracked or opened.
        IndexedValue<Object> stickiness = ListStream.of(youLikeAdapter.getList())
                .filterIndexed((index, o) -> o instanceof GoodsBean)
                .first();
        if (stickiness != null) {
            switch (view.getId()) {
                case R.id.sds_item_cover:
                    ViewTrackUtils.setSpmNode(itemView, builder -> builder.addSpm("L" + (position - stickiness.getIndex() + 1)).put("scm", data.getScm()).put("productId", data.getProductId()).put("reqId", data.getReqId()));
                    // 打开商品详情
                    NavigationHelper.openGoodsDetailsDefault(getNavi(), data.getProductId(), "SignInActivity", "", 1, data.getReqId(), null, ViewTrackUtils.getSpm(view), data.getScm());
                    reportYouLikeClick(position - stickiness.getIndex(), data, ViewTrackUtils.getSpm(view));
                    ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
                    break;
                case R.id.tv_like_item_favorite:
                    // 点击喜欢/取消喜欢
                    ViewTrackUtils.setSpmNode(itemView, builder -> builder.addSpm("L" + (position - stickiness.getIndex() + 1)).put("scm", data.getScm()).put("productId", data.getProductId()).put("reqId", data.getReqId()));
                    FavoriteHelper.toggleFavorite(data, view, this, "SignInActivity", "", data.getProductName(), new UserBehaviorBean.Builder("favorite", SpmUtils.joinSpm(getViewParams().getSpm(), ViewTrackUtils.getSpm(view))).scm(data.getScm()).productId(data.getProductId()).reqId(data.getReqId()).build());
                    break;
            }
        }
    }

    /**
     * 上报你可能感兴趣的商品曝光
     */
    private void onYouLikeItemExpose(View view, boolean state, int position) {
        if (youLikeAdapter.getList() == null || position >= ListUtils.size(youLikeAdapter.getList()) || !(youLikeAdapter.getList().get(position) instanceof GoodsBean)) {
            return;
        }

        GoodsBean itemDetailEntity = (GoodsBean) youLikeAdapter.getList().get(position);
        if (itemDetailEntity.getExposureFlag() != 0 || !state) {
            return;
        }

        itemDetailEntity.setExposureFlag(1);
        IndexedValue<Object> stickiness = ListStream.of(youLikeAdapter.getList())
                .filterIndexed((index, o) -> o instanceof GoodsBean)
                .first();
        if (stickiness != null) {
            ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - stickiness.getIndex() + 1)).put("scm", itemDetailEntity.getScm()).put("productId", itemDetailEntity.getProductId()).put("reqId", itemDetailEntity.getReqId()));
            trackYouLikeExpose(position - stickiness.getIndex(), itemDetailEntity, ViewTrackUtils.getSpm(view));
            ViewTrackUtils.trackEvent(view, "exposure");
        }
    }

    /**
     * 点击你可能感兴趣的商品
     */
    private void onYouLikeItemClick(View view, int position) {
        if (!(youLikeAdapter.getList().get(position) instanceof GoodsBean)) {
            return;
        }
        GoodsBean goodItemBean = (GoodsBean) youLikeAdapter.getList().get(position);
        IndexedValue<Object> stickiness = ListStream.of(youLikeAdapter.getList())
                .filterIndexed((index, o) -> o instanceof GoodsBean)
                .first();
        if (stickiness != null) {
            ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position - stickiness.getIndex() + 1)).put("scm", goodItemBean.getScm()).put("productId", goodItemBean.getProductId()).put("reqId", goodItemBean.getReqId()));
            // 打开商品详情
            NavigationHelper.openGoodsDetailsDefault(getNavi(), goodItemBean.getProductId(), "SignInActivity", "", 1, goodItemBean.getReqId(), null, ViewTrackUtils.getSpm(view), goodItemBean.getScm());
            // 上报商品点击事件
            reportYouLikeClick(position - stickiness.getIndex(), goodItemBean, ViewTrackUtils.getSpm(view));
            ViewTrackUtils.trackEvent(view, "click", getViewParams().getSpm());
        }
    }

    /**
     * Forwards to trackItemClick with the arguments reordered.
     */
    private void reportYouLikeClick(int position, GoodsBean goodsBean, String spm) {
        trackItemClick(goodsBean, position, spm);
    }

    private void trackYouLikeExpose(int position, GoodsBean goodsBean, String spm) {
        trackItemExpose(position, goodsBean, spm);
    }

    /**
     * position_number is one-based. discount_percent is 1 - discount/100, so a discount of 30
     * gives 0.7. The spm is added only when non-empty, and a JSONException is printed so the event
     * is dropped.
     */
    private void trackItemExpose(int position, GoodsBean goodsBean, String spm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_page", getScreenName())
                    .put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0);
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemExpose", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as the exposure event plus page_source from the previous view. current_page is
     * the literal class name here, not getScreenName.
     */
    private void trackItemClick(GoodsBean goodsBean, int position, String spm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("current_page", "SignInActivity")
                    .put("is_maybeyoulike", 1)
                    .put("position_number", position + 1)
                    .put("item_id", "" + goodsBean.getProductId())
                    .put("item_name", goodsBean.getProductName())
                    .put("original_price", goodsBean.getShopPrice())
                    .put("now_price", goodsBean.getPromotePrice())
                    .put("discount_percent", 1.0 - goodsBean.getDiscount() / 100.0)
                    .put("page_source", getViewTraceModel().getPreviousViewName());
            properties.put("arithmetic_parameter", AppConfig.getInstance().getRecommendGoodsAb())
                    .put("detail_arithmetic_parameter", AppConfig.getInstance().getGoodsDetailRecommendAb());
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(spm)) {
                properties.put("spm", SpmUtils.truncateSpm(spm));
            }
            SensorsDataAPI.sharedInstance().track("ItemClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the data index just after the draw placeholder, or after the calendar placeholder if
     * the draw row was removed. With placeholders at 0 and 1 it returns 2. With both removed, -1 +
     * 1 gives 0, so coupons go to the top.
     */
    private int getCurrentSignPosition() {
        int index = signAdapter.getItemPosition(placeholderLuckyData);
        if (index == -1) {
            index = signAdapter.getItemPosition(placeholderSignData);
        }
        return index + 1;
    }

    /**
     * The last signed entry in list order sets the result, and 0 means nothing signed or no
     * calendar.
     */
    private int getSignedDay() {
        int signedDay = 0;
        if (signConfig != null && signConfig.getLuckySignConfigList() != null) {
            for (LuckySignConfigVOListBean configBean : signConfig.getLuckySignConfigList()) {
                if (configBean.isSigned()) {
                    signedDay = configBean.getDay();
                }
            }
        }
        return signedDay;
    }

    /**
     * The adapter may be the main list or the nested calendar adapter, and position is relative to
     * that adapter. Completed tasks are ignored. The task click is tracked before the login check.
     * The coupon case reads its bean from the view tag, not from the adapter.
     */
    private void onItemChildClick(BaseQuickAdapter lucky, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_right_item_sign_do_task_coin:
                if (lucky.getItem(position) != null && lucky.getItem(position) instanceof SignDoTaskCoinBean) {
                    SignDoTaskCoinBean signDoTaskCoinBean = (SignDoTaskCoinBean) lucky.getItem(position);
                    if (signDoTaskCoinBean.isComplete()) {
                        //已经完成了的任务,不能再做
                        return;
                    }
                    if (signDoTaskCoinBean.getDefinition() != null) {
                        AnalyticsEvents.trackCheckInTaskClick("Click", signDoTaskCoinBean.getDefinition().getRecId().toString());
                    }

                    if (!UserManager.getInstance().isLoggedIn()) {
                        requireLogin(actionDoTask);
                        return;
                    }

                    handleTaskClick((SignDoTaskCoinBean) lucky.getItem(position), position);
                }
                break;
            case R.id.tv_button:
                if (view.getTag() != null && view.getTag() instanceof HomeCouponBean) {
                    handleCouponClick((HomeCouponBean) view.getTag(), position);
                }
                break;
            case R.id.m_sign_empty_view:
            // Both the empty calendar view and a calendar cell trigger a sign attempt, and both
            // track "Login" with day 0 whatever doSignIn does.
            case R.id.cstLuckyContainer:
                doSignIn();
                AnalyticsEvents.trackCheckInSignClick("Login", 0);
                break;
        }
    }

    private void handleCouponClick(HomeCouponBean couponBean, int position) {
        // Status 4 opens the cart page. Other statuses ask for confirmation, and only when code
        // info exists; without it the tap does nothing.
        if (couponBean.getCouponStatus() == 4) {
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
        } else {
            // 先弹出二次确认
            if (couponBean.getCouponCodeInfo() != null) {
                showCouponConfirm(couponBean.getCouponCodeInfo().getCouponCode(), couponBean.getNeedCoin().toString(), position);
            }
        }
    }

    /**
     * The message shows the coin amount str. The positive button hands the exchange to
     * onExchangeConfirm, and the negative one only dismisses and tracks.
     */
    private void showCouponConfirm(String exchangeId, String str, int dataPosition) {
        FragmentDialogV2Custom.newInstance()
                .setTitle(getString(R.string.text_exchange_with_coins))
                .setMessage(String.format(getString(R.string.text_exchange_confirm), str))
                .setPositiveButtonText(getString(R.string.text_finish_task))
                .setNegativeButtonText(getString(R.string.cancel))
                .setNegativeButtonListener((dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setPositiveButtonListener((dialog, which) -> onExchangeConfirm(exchangeId, dataPosition, dialog, which))
                .show(getSupportFragmentManager());
    }

    @SensorsDataInstrumented
    private void onExchangeConfirm(String str, int dataPosition, DialogInterface dialogInterface, int which) {
        // The id and row are stored before the login check, so a login detour can retry the same
        // exchange from handlePendingLoginAction.
        pendingExchangeId = str;
        pendingExchangeCount = dataPosition;
        if (!UserManager.getInstance().isLoggedIn()) {
            requireLogin(actionShare);
            AnalyticsEvents.trackCheckInExchangeClick("Login", str);
        } else {
            getPre().getSub().exchangeCoupon(str, dataPosition, false);
        }
        dialogInterface.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface,which);
    }

    /**
     * A null argument returns. The share type is set before the navigator builds the dialog, which
     * comes back to showShareCallback.
     */
    private void showShareDialog(ShareMainViewParams shareMainViewParams, int dataPosition) {
        if (shareMainViewParams == null) {
            return;
        }
        shareMainViewParams.setShareType("SignInActivity");
        getNavi().showDialog("/widget/dialog/share/DialogShareMain", shareMainViewParams, o -> {
            showShareCallback(shareMainViewParams, dataPosition, (FragmentDialogMvpBase) o);
        });
    }

    private void showShareCallback(ShareMainViewParams shareMainViewParams, int dataPosition, FragmentDialogMvpBase fragmentDialogMvpBase) {
        shareDialog = (DialogShareMain) fragmentDialogMvpBase;
        // The callback ignores its result code and data. It toasts, reloads coins and refreshes
        // the one task row only when a share task is pending. The shareId must parse as an integer
        // to be passed as recId. The dialog is shown with the short request code 1018.
        fragmentDialogMvpBase.showForResult(getSupportFragmentManager(), new IDialogCallback() {
            @Override
            public void onDialogCallback(int i, int i2, Intent intent) {
                if (pendingTaskBean != null && pendingTaskBean.getDefinition() != null) {
                    String result = String.format(getString(R.string.toast_task_success),
                            String.valueOf(pendingTaskBean.getDefinition().getPrize()));
                    ToastUtils.showText(String.format("%s%s", getResources().getString(R.string.text_success), result));
                    //更新任务列表和积分流水
                    getPre().getSub().loadIntegralAmount(false);
                    if (!TextUtils.isEmpty(shareMainViewParams.getShareId())) {
                        //单独刷新某个任务的状态
                        getPre().getSub().loadSignTasks(Integer.valueOf(shareMainViewParams.getShareId()), dataPosition);
                        AnalyticsEvents.trackCheckInTaskClick("Success", shareMainViewParams.getShareId());
                    }
                }
            }
        }, (short) 1018);
    }

    /**
     * Ads with an empty page url do nothing when clicked.
     */
    private void onBannerClick(OnlinePayAdBean bean, int position) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(bean.getPageUrl())) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), bean.getPageUrl(), bean.getDisplayTitle());
        }
    }

    /**
     * Any running draw animation is cancelled when the page pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (signAdapter != null && signAdapter.getLuckyProvider() != null && signAdapter.getLuckyProvider().getDrawView() != null) {
            signAdapter.getLuckyProvider().getDrawView().cancelAnim();
        }
    }

    /**
     * 登陆后，关闭弹框，需要自动刷新数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn() && !firstResume) {
            getPre().getSub().loadIntegralAmount(false);
            handlePendingLoginAction();
        }
        if (pendingRemindSwitch) {
            handlePendingRemindSwitch();
        }
        if (remindGroup != null && signConfig != null && ListUtils.isNotEmpty(signConfig.getLuckySignConfigList())) {
            remindGroup.setVisibility(UserManager.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
        }
        firstResume = false;
    }

    /**
     * Copy of the shown goods, filled and cleared together with youLikeAdapter's list.
     */
    private List<GoodsBean> youLikeGoods = new ArrayList<>();


    /**
     * Requests the configuration with both flags false and the first goods page.
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        getPre().getSub().loadLuckyConfig(false, false);
        getPre().getSub().loadRecommendGoods("HOMCAT0", true);
    }

    @Override
    public BasePresenter<SignInViewParamModel, SignInPresenterContract, SignInView> createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getSpmPage() {
        // Page spm used as the prefix when jumpToDefinitionPage joins the task spm.
        return "PUNCH";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SIGN_IN;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sign_in;
    }

    /**
     * Order matters. signAdapter must exist before initHeaderView attaches the header and
     * initAdapterListeners registers clicks. The placeholders and title must exist before
     * refreshSignList adds them.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        signAdapter = new SignListAdapter(this, luckyClickListener);
        initYouLikeLoadMore();
        initHeaderView();
        rvSignIn.setAdapter(signAdapter);
        signLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSignIn.setLayoutManager(signLayoutManager);
        placeholderSignData = new SignDataBean();
        placeholderLuckyData = new LuckyDataBean();
        signTitleBean = new CommonTitleBean(getString(R.string.text_tasks_complete), 1);
        initAdapterListeners();
        refreshSignList();
    }

    /**
     * onAnimEnd treats prize type 1 as a sign reward: it stamps luckyCharge on it and opens the
     * sign dialog. Other prizes get the prize dialog, and the draw view's clickable state is then
     * refreshed from the prize's coin total. onClick sends logged-out users to login, draws when
     * enabled, and otherwise toasts that coins are short.
     */
    private OnLuckyClickListener luckyClickListener = new OnLuckyClickListener() {
        @Override
        public void onAnimEnd(PrizeBean t) {
            if (t != null && t.getPrizeType() != null && t.getPrizeType() == 1) {
                //签到成功
                t.setCharge(luckyCharge);
                showSignDialog(t, null, false);
            } else {
                showPrizeDialog(t);
            }
            updateLuckyDrawClickable(t);
        }

        @Override
        public void onClick(boolean clickEnable) {
            if (!UserManager.getInstance().isLoggedIn()) {
                requireLogin(actionLuckyDraw);
                AnalyticsEvents.trackCheckInDrawClick("Login");
            } else if (clickEnable) {
                startLuckyDraw(false);
            } else {
                ToastUtils.showText(getString(R.string.toast_coins_not_enough));
            }
        }
    };

    /**
     * Shared by the main adapter and the nested calendar adapter, so both reach onItemChildClick.
     */
    private OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> onItemChildClick(adapter, view, position);

    /**
     * The footer text is set here. The footer is attached to signAdapter only when that adapter
     * exists.
     */
    private void addYouLikeEmptyFooter() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_you_like_end_footer, null);
        //见底逻辑
        TextView tvFooter = (TextView) footerView.findViewById(R.id.tv_like_footer);
        tvFooter.setText(getString(R.string.text_like_list_footer));
        if (signAdapter != null) {
            signAdapter.addFooterView(footerView);
        }
    }

    /**
     * Each commit_task event marks the row at taskItemPosition complete if it still holds a task,
     * toasts its prize when set, and then reloads coins in every case. taskItemPosition is the row
     * saved by the last page-visit task click.
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        LiveEventBus.get("commit_task")
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        if (signAdapter.getData().get(taskItemPosition) instanceof SignDoTaskCoinBean) {
                            if (signAdapter.getData().get(taskItemPosition) instanceof SignDoTaskCoinBean) {
                                SignDoTaskCoinBean taskBean = (SignDoTaskCoinBean) signAdapter.getData().get(taskItemPosition);
                                //任务完成
                                taskBean.setComplete(true);
                                signAdapter.setData(taskItemPosition, taskBean);
                                if (taskBean.getDefinition().getPrize() != null) {
                                    String result = String.format(getString(R.string.toast_task_success),
                                            String.valueOf(taskBean.getDefinition().getPrize()));
                                    ToastUtils.showText(String.format("%s%s", getResources().getString(R.string.text_success), result));
                                }
                            }
                        }
                        //刷新积分
                        getPre().getSub().loadIntegralAmount(false);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void showLuckyFlippers(List<SignLuckyFlipperBean> luckyFlippers) {
        // Passes the flipper messages loaded after an active draw configuration to the draw
        // provider.
        signAdapter.getLuckyProvider().setFlippers(luckyFlippers);
    }

    /**
     * 显示分享
     */
    @Override
    public void showShareData(ShareMainViewParams shareMainViewParams, Integer dataPosition) {
        // Null params are ignored, and dataPosition is unboxed into showShareDialog.
        if (shareMainViewParams != null) {
            showShareDialog(shareMainViewParams, dataPosition);
        }

    }

    @Override
    public void showIntegralAmount(IntegralAmountData integralAmountData, boolean isSign) {
        // The isSign flag is not used; only the coin data is applied.
        updateCoinInfo(integralAmountData);
    }

    /**
     * With a code and a real position, only the first coupon matching that code replaces the row
     * at dataPosition. Otherwise a coupon title, the coupons and an 8 are inserted after the
     * placeholders, ahead of task rows appended earlier. An empty list changes nothing.
     */
    @Override
    public void showCoupons(List<HomeCouponBean> list, String str, int dataPosition) {
        if (ListUtils.isNotEmpty(list)) {
            if (StringUtils.isNotEmpty(str) && dataPosition != -1) {
                //单独更新优惠券的状态
                for (HomeCouponBean bean : list) {
                    if (bean.getCouponCodeInfo() != null && str.equals(bean.getCouponCodeInfo().getCouponCode())) {
                        signAdapter.setData(dataPosition, bean);
                        return;
                    }
                }
            } else {
                List<Object> signItems = new ArrayList<>();
                signItems.add(new CommonTitleBean(getString(R.string.text_coupon_title), 3));
                signItems.addAll(list);
                signItems.add(8);
                signAdapter.addData(getCurrentSignPosition(), signItems);
            }
        }
    }

    /**
     * The title button and the header bill link open the bill page, or login with action 0, which
     * is not replayed. The privacy title opens the coin rules page through a deep link.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.base_tv_title_right:
            case R.id.tv_go_bill:
                //账单
                if (UserManager.getInstance().isLoggedIn()) {
                    getNavi().showFragment("/app/ui/integral/bill/ActivityIntegralBill", null);
                } else {
                    requireLogin(0);
                }
                break;
            case R.id.siv_is_remind_me:
                onRemindSwitchClick();
                break;
            case R.id.ll_us_privacy_title:
                String url = "chicpoint://game?gameCode=ED_11111&title=" + getString(R.string.text_coin_rules);
                DeepLinkManager.getInstance().processDeepLink4AppInner(this, url);
                break;
        }
    }

    /**
     * A checked switch turns reminders off. Otherwise reminders turn on if notifications are
     * allowed. If not, notification settings open and pendingRemindSwitch makes onResume retry.
     */
    private void onRemindSwitchClick() {
        if (remindSwitch.isChecked()) {
            getPre().getSub().remindMe(false);
        } else {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                getPre().getSub().remindMe(true);
            } else {
                //去开启通知权限
                NotificationHelper.openNotificationSettings(getBaseContext());
                pendingRemindSwitch = true;
            }
        }
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        // The status bar is white with dark icons to match the white title bar.
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.text_title_sign_in));
        tvTitle.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.primaryTextColor));
        TitleBarHelper.initTitleBar(this);
        mBaseTvTitleRight.setText(getString(R.string.text_bill));
        mBaseTvTitleRight.setOnClickListener(this);
        mBaseTvTitleRight.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.primaryTextColor));
    }

    @Override
    public SignInView getSub() {
        // The activity itself is the view the presenter reports to.
        return this;
    }
}
