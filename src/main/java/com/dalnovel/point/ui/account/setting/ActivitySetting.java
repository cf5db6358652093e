/*
 * Screen that reuses AccountPresenter and the AccountView contract but acts only on two taps,
 * found by view id in onViewClick. Delete asks the presenter's sub to deleteUser and waits for
 * onAccountDeleted. Logout runs logOut directly. Both paths end in the same logOut sequence, which
 * updates the user state, posts two LiveEventBus events and opens home. The other AccountView
 * callbacks are empty, so anything the presenter sends through them has no effect here.
 */
package com.dalnovel.point.ui.account.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.dalnovel.point.ui.account.main.AccountPresenter;
import com.dalnovel.point.ui.account.main.AccountSecondaryView;
import com.dalnovel.point.ui.account.main.AccountView;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * Settings, opened by the account centre's settings icon and the "setting" deep link: delete the account
 * (AccountPresenter's deleteUser call; its answer, or code 8129, comes back through onAccountDeleted) and
 * log out (as the web bridge's toLogout does).
 */
@Route(path = "/ui/account/setting/ActivitySetting")
public class ActivitySetting extends ActivityAnalyticsBase<ViewParamsModel, AccountSecondaryView, AccountView> implements AccountView {

    /**
     * Runs its steps in a fixed order: UserManager.onChanged(true) first, then the events, then
     * NavigationHelper.openHome with this screen's navigator. A tapped logout and a successful
     * delete both go through here.
     */
    private void logOut() {
        UserManager.getInstance().onChanged(true);
        // Posting null on each key notifies any observer of that key; the value carries nothing,
        // so observers must reload what they need.
        LiveEventBus.get("key_user_info_changed").post(null);
        LiveEventBus.get("key_live_refresh_wishlist").post(null);
        // Navigation comes last, after the user state and event updates have been issued.
        NavigationHelper.openHome(getNavi());
    }

    @Override
    public void onAccountDeleted(boolean deleted) {
        // With false nothing happens, so the user stays on this screen and signed in.
        if (deleted) {
            logOut();
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Registers this activity as the click handler for both views; onViewClick then dispatches
        // by id.
        ViewUtils.setOnClick(this, findViewById(R.id.rl_delete_account), findViewById(R.id.tv_logout));
    }

    @Override
    public void onViewClick(View v) {
        // Delete does not log out here; logout waits for the presenter to report success through
        // onAccountDeleted.
        if (v.getId() == R.id.rl_delete_account) {
            getPre().getSub().deleteUser();
        } else if (v.getId() == R.id.tv_logout) {
            logOut();
        }
    }

    @Override
    public void showTitle(Bundle bundle) {
        // Sets the status bar and the title text before initTitleBar runs.
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.setting_title));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_setting;
    }

    /**
     * Built on AccountPresenter with this activity, so getPre().getSub() reaches its deleteUser
     * method.
     */
    @Override
    public BasePresenter<ViewParamsModel, AccountSecondaryView, AccountView> createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public AccountView getSub() {
        return this;
    }

    /**
     * Returns a fixed true and getViewCode a fixed ViewCodes.SETTING, values this screen hands to
     * its base class.
     */
    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SETTING;
    }

    @Override
    public String getScreenName() {
        return "activitySetting";
    }

    /**
     * This and the callbacks below do nothing on this screen, so data the presenter delivers
     * through them is dropped.
     */
    @Override
    public void showUserCapital(UserCapitalInfo userCapitalInfo) {
    }

    @Override
    public void showUnreadMessageCount(int count) {
    }

    @Override
    public void showAppUpdate(AppUpDataBean appUpDataBean) {
    }

    @Override
    public void showCountries(List<CountryConfigBean> list) {
    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {
    }

    @Override
    public void showRecommendGoods(List<RecommendWithAdBeanV3> list, boolean loadMore) {
    }

    @Override
    public void onLanguageChanged() {
    }

    @Override
    public void onCountryChanged() {
    }

    @Override
    public void showServiceAds(List<OnlinePayAdBean> list) {
    }
}
