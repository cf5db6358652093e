/*
 * Shows the screen that follows a confirmed order: an ad banner and a button that returns to the
 * home screen. It shares the order-check-info presenter and view interface with the confirm
 * screen, but the modify and check-info callbacks do nothing here; only the ad callback is used.
 * initView asks the presenter to load the online-pay ads, and showOnlinePayAds builds the banner.
 * The banner's adapter reports exposures, and its click listener opens the ad's deep link. Both
 * exposures and clicks are tracked under this screen's name.
 */
package com.dalnovel.point.ui.account.order.checkinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ui.account.order.checkinfo.entity.CheckInfoBean;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * ActivityOrderCheckInfo opens this activity with exactly this route string after a successful
 * confirm, so the two must stay equal.
 */
@Route(path = "/ui/account/order/checkinfo/ActivityCheckInfoSucc")
public class ActivityCheckInfoSucc extends ActivityAnalyticsBase<OrderCheckInfoViewParams,OrderCheckInfoPresenter,OrderCheckInfoView> implements OrderCheckInfoView {

    /**
     * Assigned by ActivityCheckInfoSucc_ViewBinding; renaming the field requires changing that
     * class too.
     */
    @BindView(R.id.banner_checkout_succ)
    Banner banner_checkout_succ;

    @BindView(R.id.btn_continue_shopping)
    TextView btnContinueShopping;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_check_info_succ;
    }

    @Override
    public void onModifySucceed() {

    }

    @Override
    public void onModifyFailed() {

    }

    @Override
    public void showCheckInfo(CheckInfoBean checkInfoBean) {

    }

    @Override
    public BasePresenter<OrderCheckInfoViewParams, OrderCheckInfoPresenter, OrderCheckInfoView> createPresenter() {
        // A new presenter tied to this activity; it is the object returned by getPre() and the one
        // that answers with showOnlinePayAds.
        return new OrderCheckInfoPresenterImpl(this);
    }

    @Override
    public OrderCheckInfoView getSub() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Routes taps on the continue button to onViewClick, then starts the ad request whose
        // answer arrives through showOnlinePayAds.
        ViewUtils.setOnClick(this, btnContinueShopping);
        //加载底部banner数据
        getPre().getSub().loadOnlinePayAds();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_continue_shopping) {
            NavigationHelper.openHome(getNavi());
        }
    }

    @Override
    public String getScreenName() {
        return ActivityCheckInfoSucc.class.getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CHECK_INFO_SUCC;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        // Only the status bar is styled; no title text or back listener is set on this screen.
        StatusBarUtils.setLightStatusBar(this);
    }


    @Override
    public void showOnlinePayAds(List<? extends OnlinePayAdBean> onlinePayAds) {
        // A null or empty list leaves the banner without an adapter, so no indicator or click
        // listener is attached either.
        if (onlinePayAds != null && onlinePayAds.size() > 0) {
            // The cast only narrows the wildcard type for the adapter's constructor; generic casts
            // are not checked at run time and do not copy the list.
            setupBanner((List<OnlinePayAdBean>) onlinePayAds);
        }
    }
    private void setupBanner(List<OnlinePayAdBean> onlinePayAds) {
        //set adapter
        AdImageAdapter adImageAdapter = new AdImageAdapter(onlinePayAds);
        // setAdapter returns the banner, so the lifecycle observer and the circle indicator are
        // chained onto the same instance. The observer ties the banner to this activity's
        // lifecycle, and the click listener set afterwards forwards the tapped item and its
        // position to onBannerItemClick.
        banner_checkout_succ.setAdapter(adImageAdapter.setExposureListener(this::onBannerAdExposed))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        //set listeners
        banner_checkout_succ.setOnBannerListener((data, position) -> onBannerItemClick(data, position));
    }

    /**
     * The banner passes its item as Object, and items that are not OnlinePayAdBean are ignored.
     * For an ad, the deep link is opened first with the ad's page URL and display title. A click
     * event then records the position, ad location id, code, title and URL.
     */
    private void onBannerItemClick(Object data, int position) {
        if (data instanceof OnlinePayAdBean) {
            //跳转deep link
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), ((OnlinePayAdBean) data).getPageUrl(), ((OnlinePayAdBean) data).getDisplayTitle());
            AnalyticsEvents.trackCpadClick(getScreenName(), position, "Click", ((OnlinePayAdBean) data).getAdLocId(), ((OnlinePayAdBean) data).getCode(), ((OnlinePayAdBean) data).getDisplayTitle(), ((OnlinePayAdBean) data).getPageUrl());
        }
    }

    /**
     * Called by the adapter's exposure listener; records the same fields as a click except the
     * page URL.
     */
    private void onBannerAdExposed(int position, OnlinePayAdBean adBean) {
        AnalyticsEvents.trackCpadExpose(getScreenName(), position, adBean.getAdLocId(), adBean.getCode(), adBean.getDisplayTitle());
    }

}
