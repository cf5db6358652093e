/*
 * Hosts the My Orders screen: a tab strip over a pager of order-list pages plus a refund-list
 * page, and one banner slot above them. After the base class binds data, the presenter fetches an
 * order notice and calls back showOrderNotice. That method stores the text and picks one banner by
 * priority: the server notice, else a WhatsApp contact tip, else a push-permission tip. The banner
 * is chosen again on resume and after either tip's buttons are used, so stored dates and the
 * current notification setting take effect without a new request.
 */
package com.dalnovel.point.ui.account.order.container;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.fragment.FragmentLazyBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.NotificationHelper;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.account.order.fragment.model.OrderListViewParams;
import com.dalnovel.point.widget.dialog.share.WhatsAppShareUtils;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.point.widget.viewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/ui/account/order/container/ActivityOrderContainer", extras = 3)
public class ActivityOrderContainer extends ActivityAnalyticsBase<OrderContainerViewParams,
        OrderContainerPresenterApi, OrderContainerView> implements OrderContainerView {

    @BindView(R.id.tl_order_container)
    TabLayout tlOrderContainer;
    @BindView(R.id.vp_order_details)
    RtlViewPager vpOrderDetails;

    @BindView(R.id.ll_order_notice)
    LinearLayout ll_order_notice;
    @BindView(R.id.iv_order_notice)
    ImageView iv_order_notice;
    @BindView(R.id.tv_order_notice)
    TextView tv_order_notice;
    @BindView(R.id.orderNotificationTipLayout)
    ConstraintLayout orderNotificationTipLayout;
    @BindView(R.id.orderNotificationTipCloseIv)
    ImageView orderNotificationTipCloseIv;
    @BindView(R.id.orderNotificationAllowTv)
    TextView orderNotificationAllowTv;
    @BindView(R.id.orderNotificationTipTv)
    TextView orderNotificationTipTv;

    /**
     * Set once the presenter has answered; until then onResume must not choose a banner, because
     * noticeContent is still null.
     */
    private boolean noticeLoaded = false;

    /**
     * Last notice text from the presenter, empty when the request failed or returned no data;
     * reused each time the banner is chosen again.
     */
    private String noticeContent;
    // 1 = order notice, 2 = WhatsApp tip, 3 = push permission tip
    private int noticeType;

    /**
     * These flags keep each tip's exposure event to once per activity instance, however often
     * showNotice runs again.
     */
    private boolean waTipShown = false;
    private boolean pushTipShown = false;

    @NonNull
    @Override
    public OrderContainerView getSub() {
        // The presenter reaches this activity's OrderContainerView methods through this reference.
        return this;
    }

    @NonNull
    @Override
    public BasePresenter<OrderContainerViewParams, OrderContainerPresenterApi, OrderContainerView> createPresenter() {
        return new OrderContainerPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.ac_order_container;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ORDER_CONTAINER;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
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
    public String getSpmPage() {
        return "ODL";
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.darkGray_323232);
        StatusBarUtils.setLightStatusBar(ActivityOrderContainer.this);
        TitleBarHelper.initTitleBar(this);
        TitleBarHelper.setTitle(this, R.string.my_orders);
        // The title bar's right-hand action acts as back, routed through onBackClick so the click
        // is also tracked.
        TitleBarHelper.setRightClick(this, view -> onBackClick(view));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        List<FragmentLazyBase> fragments = new ArrayList<>();

        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.order_detail_tab_name));

        // Page 0 is an order list built with parameter 6, apart from the indexed lists below.
        fragments.add((FragmentLazyBase) getNavi().createFragment("/ui/account/order/fragment/FragmentOrderList", new OrderListViewParams(6)));

        // Fills the middle pages with order lists whose parameter is the page index minus one. For
        // a title array of 5 entries, i runs from 1 to 3 and gives parameters 0, 1 and 2, so with
        // the first and last pages there are 5 fragments, one per title.
        for (int i = 1; i < ListUtils.size(titles) - 1; i++) {
            fragments.add((FragmentLazyBase) getNavi().createFragment("/ui/account/order/fragment/FragmentOrderList", new OrderListViewParams(i - 1)));
        }

        // The final page is the refund list, which takes no view params.
        fragments.add((FragmentLazyBase) getNavi().createFragment("/ui/account/order/refund/list/FragmentRefundList", null));

        AdapterViewPagerDefault adapter = new AdapterViewPagerDefault(getSupportFragmentManager(), fragments, titles);
        vpOrderDetails.setAdapter(adapter);
        tlOrderContainer.setupWithViewPager(vpOrderDetails);
        // The offscreen limit equals the page count, so each page is kept once created instead of
        // being rebuilt on swipe.
        vpOrderDetails.setOffscreenPageLimit(ListUtils.size(fragments));
        // Opens on the tab given in the caller's view params; this runs after setupWithViewPager
        // so the tab strip follows the pager.
        vpOrderDetails.setCurrentItem(getViewParams().getTabPosition());
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Both tip buttons are dispatched to onViewClick.
        ViewUtils.setOnClick(this, orderNotificationTipCloseIv, orderNotificationAllowTv);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.orderNotificationTipCloseIv:
                // noticeType tells which tip the shared layout is showing; the type 1 notice uses
                // a different view, so only 2 and 3 are handled here.
                switch (noticeType) {
                    case 2:
                        AnalyticsEvents.trackPushAlertClick(false, "OrderList", "Close", "wa");
                        // Stores today's date, then chooses the banner again from the stored
                        // notice text.
                        AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                        showNotice(noticeContent);
                        break;
                    case 3:
                        AnalyticsEvents.trackPushAlertClick(false, "OrderList", "Close", "push");
                        // The push branch of showNotice skips the tip while this stored close date
                        // is today, so it stays hidden until a later day.
                        AppConfig.getInstance().setOrderNotificationTipCloseTime(DateUtils.getTodayDate()).apply();
                        ViewUtils.setGone(orderNotificationTipLayout);
                        break;
                }
                break;
            case R.id.orderNotificationAllowTv:
                switch (noticeType) {
                    case 2:
                        AppConfig.getInstance().setWhatsappNoticeOperationTime(DateUtils.getTodayDate()).apply();
                        // Opens WhatsApp with the configured account and message; the date is
                        // stored before this call, so it is kept even if the share leaves the app.
                        WhatsAppShareUtils.getInstance(getActivityCtx()).shareToWhatsApp(AppConfig2.getInstance().getWaAccount(),
                                AppConfig2.getInstance().getWaSendMessage());
                        showNotice(noticeContent);
                        AnalyticsEvents.trackPushAlertClick(false, "OrderList", "Allow", "wa");
                        break;
                    case 3:
                        // The tip is not hidden here: onResume runs showNotice again on return
                        // from settings, and the push branch no longer matches once notifications
                        // are enabled.
                        NotificationHelper.openNotificationSettings(getBaseContext());
                        AnalyticsEvents.trackPushAlertClick(false, "OrderList", "Allow", "push");
                        break;
                }
                break;
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Requests the notice after base data binding; the presenter answers through
        // showOrderNotice in every case, with an empty string on failure.
        getPre().getSub().fetchOrderNotice();
    }

    /**
     * The annotation together with trackViewOnClick reports this title-bar click to Sensors
     * analytics.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onBackPressed() {
        // Replaces the default finish: back presses and the title-bar action both go through
        // NavigationHelper.backToMain with the account page route.
        NavigationHelper.backToMain(getNavi(), "/ui/account/main/FragmentNewAccount");
    }


    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        int resultCode = resultModel.getResultCode();
        // Only a result with code 2018 can carry a tab to return to; an intent without the extra
        // yields -1, and the current page is left unchanged.
        if (resultCode == 2018) {
            Intent intent = resultModel.getResultIntent();
            int backIndex = intent.getIntExtra("key_back_order_list_position", -1);
            if (backIndex != -1) {
                vpOrderDetails.setCurrentItem(backIndex);
            }
        }
    }

    @Override
    public void showOrderNotice(String notice) {
        // Marking the notice as loaded first lets onResume choose the banner from now on.
        noticeLoaded = true;
        this.noticeContent = notice;

        showNotice(notice);
    }


    private void showNotice(String notice) {
        // Both banner views are hidden first, so at most one is visible, and none when no branch
        // matches; noticeType keeps its previous value in that case.
        ViewUtils.setGone(ll_order_notice, orderNotificationTipLayout);
        if (StringUtils.isNotEmpty(notice)) {
            tv_order_notice.setText(notice);
            ViewUtils.setVisible(ll_order_notice);
            noticeType = 1;
        } else if (AppUtils.isAppInstalled("com.whatsapp") && AppConfig2.getInstance().getWaNoticeFlag() && !DateUtils.isToday(AppConfig.getInstance().getWhatsappNoticeTime())) {
            orderNotificationTipTv.setText(AppConfig2.getInstance().getWaAccountAlt());
            ViewUtils.setVisible(orderNotificationTipLayout);
            noticeType = 2;
            if (!waTipShown) {
                logNoticeShown("wa");
                waTipShown = true;
            }
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && (TextUtils.isEmpty(AppConfig.getInstance().getOrderNotificationTipCloseTime()) || !DateUtils.isToday(AppConfig.getInstance().getOrderNotificationTipCloseTime()))) {
            orderNotificationTipTv.setText(R.string.account_message_push_tip2);
            ViewUtils.setVisible(orderNotificationTipLayout);
            noticeType = 3;
            if (!pushTipShown) {
                logNoticeShown("push");
                pushTipShown = true;
            }
        }
    }

    private static void logNoticeShown(String category) {
        AnalyticsEvents.trackPushAlertExpose("OrderList", category);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first response noticeContent is null, so the banner is chosen only after
        // showOrderNotice. Later resumes pick up changed notification settings or stored dates.
        if (noticeLoaded) {
            showNotice(noticeContent);
        }
    }
}
