/*
 * Shows the About screen: the installed version label, a version row that leads to an update
 * check, and rows that open policy pages. It is created with an AccountPresenter and implements
 * AccountView, so it receives every account callback, but only showAppUpdate acts on its data and
 * the rest are empty. When update data arrives, showAppUpdate stores the server's version code and
 * name, and checkAppUpdate compares them with the installed build to choose between an update
 * prompt and a latest-version notice. Clicks are registered through ViewUtils.setOnClick and
 * handled in onViewClick.
 */
package com.dalnovel.point.ui.account.about;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ActivityUtil;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.AppSettingsHelper;
import com.dalnovel.point.AppVersionUtil;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.OrderCountBean;
import com.dalnovel.point.data.account.entity.UserCapitalInfo;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.account.main.AccountPresenter;
import com.dalnovel.point.ui.account.main.AccountSecondaryView;
import com.dalnovel.point.ui.account.main.AccountView;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;

import java.util.List;

/**
 * 关于
 */
@Route(path = "/ui/account/about/ActivityAbout", extras = 2)
public class ActivityAbout extends ActivityAnalyticsBase<ViewParamsModel, AccountSecondaryView, AccountView> implements AccountView {

    @BindView(R.id.rl_about_version)
    RelativeLayout rl_about_version;
    @BindView(R.id.rl_about_private_policy)
    RelativeLayout rl_about_private_policy;
    @BindView(R.id.rl_about_terms)
    RelativeLayout rl_about_terms;
    @BindView(R.id.rl_about_property_rights)
    RelativeLayout rl_about_property_rights;
    @BindView(R.id.rl_about_whats_app)
    RelativeLayout rl_about_whats_app;
    @BindView(R.id.tv_about_version_content)
    TextView tv_about_version_content;

    private String updateTemplate;
    /**
     * Version code the server reports for the Android build. It stays 0 until showAppUpdate
     * receives data, and checkAppUpdate compares it against the installed version code.
     */
    private int androidCode;
    /**
     * Server-side version name, inserted into the update prompt text.
     */
    private String appVersion;

    private void showTipDialog() {
        FragmentDialogV2Custom.newInstance()
                .setMessage(getString(R.string.about_latest_version_message))
                .setPositiveButtonListener((dialog, which) -> dialog.dismiss())
                .setPositiveButtonText(getString(R.string.button_ok))
                .show(getSupportFragmentManager());
    }

    /**
     * Example: installed code 41 against server code 42 shows the update dialog, while installed
     * 42 or higher against 42 shows the latest-version notice. Before any update data arrives,
     * androidCode is 0, so any installed build counts as current.
     */
    private void checkAppUpdate() {
        if (AppVersionUtil.getVersionCode(getActivityCtx()) < androidCode) {
            showUpdateDialog();
        } else {
            showTipDialog();
        }
    }

    private void showUpdateDialog() {
        // The about_update_message string receives appVersion through String.format. Cancel only
        // dismisses the dialog, while the go button dismisses it first and then opens the app
        // market through AppSettingsHelper.
        FragmentDialogV2Custom.newInstance().setMessage(
                String.format(
                        getString(R.string.about_update_message), this.appVersion
                )
        )
                .setNegativeButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButtonText(getString(R.string.dialog_cancel))
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppSettingsHelper.openAppMarket(getActivityCtx());
                    }
                })
                .setPositiveButtonText(getString(R.string.dialog_go))
                .show(getSupportFragmentManager());
    }

    /**
     * This and the other empty AccountView callbacks exist only to satisfy the interface. This
     * screen ignores their data.
     */
    @Override
    public void showCountries(List<CountryConfigBean> list) {

    }

    @Override
    public void showUserCapital(UserCapitalInfo userCapitalInfoBean) {

    }

    @Override
    public void showRecommendGoods(List<RecommendWithAdBeanV3> recommendWithAdBeanList, boolean isGet) {

    }

    @Override
    public void showServiceAds(List<OnlinePayAdBean> recommendWithAdBeanList) {
    }

    @Override
    public void showAppUpdate(AppUpDataBean bean) {
        // A null bean leaves the stored values unchanged and shows no dialog.
        if (bean != null) {
            updateTemplate = bean.getUpdateTemplate();
            androidCode = bean.getAndroidCode();
            appVersion = bean.getAppVersion();
            checkAppUpdate();
        }
    }

    @Override
    public void onCountryChanged() {

    }

    @Override
    public void showOrderCount(OrderCountBean orderCountBean) {

    }

    @Override
    public void showUnreadMessageCount(int count) {

    }

    /**
     * Returns this activity so the presenter can reach it as its AccountView.
     */
    @Override
    public AccountView getSub() {
        return this;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel resultModel) {
        super.onActivityResultInner(resultModel);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_about;
    }

    @Override
    public BasePresenter<ViewParamsModel, AccountSecondaryView, AccountView> createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ABOUT;
    }

    @Override
    public void onAccountDeleted(boolean deleted) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Registers all five rows in one call. Each click lands in onViewClick, which tells the
        // rows apart by view id.
        ViewUtils.setOnClick(this, rl_about_version, rl_about_private_policy,
                rl_about_terms, rl_about_property_rights, rl_about_whats_app);
    }

    @Override
    public void initView(Bundle bundle) {
        // The label comes from the installed build, not the server; for example, version name
        // 1.2.3 is shown as V1.2.3.
        tv_about_version_content.setText("V" + ActivityUtil.getVersionName(AppInfoHolder.getInstance()));
    }

    @Override
    public void showTitle(Bundle bundle) {
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.about_us));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void onLanguageChanged() {

    }

    @Override
    public String getScreenName() {
        return "activityAbout";
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_about_version:
                // Goes through the presenter's sub, typed AccountSecondaryView, rather than this
                // class's private checkAppUpdate. The local comparison runs only after update data
                // comes back through showAppUpdate.
                getPre().getSub().checkAppUpdate();
                break;
            case R.id.rl_about_private_policy:
                // All four policy rows open the same ActivityPolicy route. Only the
                // PolicyViewParams differ: a numeric first argument plus a localized string.
                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(4, getString(R.string.privacy_policy))
                );
                break;
            case R.id.rl_about_terms:
                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(6, getString(R.string.terms_of_use))
                );
                break;
            case R.id.rl_about_property_rights:
                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(8, getString(R.string.about_property_rights))
                );
                break;
            case R.id.rl_about_whats_app:
                getNavi().showFragment(
                        "/ui/account/policy/ActivityPolicy",
                        new PolicyViewParams(0, getString(R.string.about_whatsapp))
                );
                break;
        }
    }
}
