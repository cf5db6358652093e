/*
 * Shows the signed-in user's points balance, its currency value or exchange rate, a list of task
 * images and one rule image, all fetched through IntegralMainPresenterImpl. bindData asks for the
 * task and rule data once. onResume asks for the balance each time the user is logged in, then
 * sets which views show for the login state. The presenter answers through onIntegralAmountLoaded
 * and onIntegralMainLoaded, which fill the views. taskImages is one list shared by reference with
 * taskAdapter, and taps on its items and on the rule image open page URLs through DeepLinkManager.
 */
package com.dalnovel.point.ui.account.integral;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralMainBean;
import com.dalnovel.point.data.account.entity.IntegralTaskImage;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.integral.adapter.AdapterIntegralTaskImage;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ViewCodes;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, which is the key used to open the screen by route.
 */
@Route(path = "/app/ui/integral/ActivityIntegralMain")
public class ActivityIntegralMain extends ActivityAnalyticsBase<ViewParamsModel, IntegralMainPresenter, IntegralMainView> implements IntegralMainView {

    /**
     * Login prompt, visible only while logged out; onViewClick opens the login route when it is
     * tapped.
     */
    @BindView(R.id.tv_integral_loging)
    TextView tvIntegralLoging;
    @BindView(R.id.tv_integral_amount)
    TextView tvIntegralAmount;
    /**
     * Single-line value or rate text, used for every language id except 5.
     */
    @BindView(R.id.tv_integral_turn_money)
    TextView tvIntegralTurnMoney;
    @BindView(R.id.tv_integral_bill)
    TextView tvIntegralBill;
    @BindView(R.id.ll_integral_task_list)
    LinearLayout llIntegralTaskList;
    @BindView(R.id.rv_integral_task)
    RecyclerView rv_integral_task;
    @BindView(R.id.iv_integral_rule)
    ImageView iv_integral_rule;
    @BindView(R.id.tv_integral_not_task)
    TextView tv_integral_not_task;
    /**
     * Split row holding the three iw texts, used instead of tvIntegralTurnMoney when the language
     * id is 5.
     */
    @BindView(R.id.ll_integral_iw)
    LinearLayout ll_integral_iw;
    @BindView(R.id.tv_text_integral_iw_1)
    TextView tv_text_integral_iw_1;
    @BindView(R.id.tv_text_integral_iw_2)
    TextView tv_text_integral_iw_2;
    @BindView(R.id.tv_text_integral_iw_3)
    TextView tv_text_integral_iw_3;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_integral_main;
    }

    @Override
    public int getViewCode() {
        return ViewCodes.INTEGRAL_MAIN;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    private AdapterIntegralTaskImage taskAdapter;
    /**
     * Handed to taskAdapter by reference in initListener and changed in place by showIntegralMain,
     * so replacing this list object would leave the adapter showing the old one.
     */
    private List<IntegralTaskImage> taskImages = new ArrayList<>();

    @Override
    public void showTitle(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.color_f5);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, getString(R.string.text_integral));
        TitleBarHelper.initTitleBar(this);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {

    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Registers the only two views that onViewClick's switch handles.
        ViewUtils.setOnClick(this, tvIntegralLoging, tvIntegralBill);

        // 初始化任务列表
        rv_integral_task.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        taskAdapter = new AdapterIntegralTaskImage(getActivityCtx(), taskImages);
        rv_integral_task.setAdapter(taskAdapter);
        // Stops the list from taking part in nested scrolling with a parent.
        rv_integral_task.setNestedScrollingEnabled(false);
        // The adapter position goes to onTaskImageClick, which checks it against taskImages before
        // use.
        taskAdapter.setOnItemClickListener((view, position) -> onTaskImageClick(view, position));
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        super.onActivityResultInner(model);
        if (model.getRequestCode() == 2001) {
            model.getResultCode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refetched on every resume, but only when logged in, so coming back from
        // the login screen loads it; the visibility update runs in both states.
        if (UserManager.getInstance().isLoggedIn()) {
            getPre().getSub().loadIntegralAmount();
        }
        updateIntegralViews();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_integral_bill:
                getNavi().showFragment("/app/ui/integral/bill/ActivityIntegralBill", null);
                break;
            case R.id.tv_integral_loging:
                getNavi().showFragment("/app/ui/login/main/ActivityLogin", null);
                break;
        }

    }

    private void onTaskNavigationDone() {
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Task and rule data load once here, not on resume, unlike the balance.
        getPre().getSub().loadIntegralMain();
    }

    /**
     * Returning this makes the presenter's getView().getSub() calls land on this activity's
     * callbacks.
     */
    @Override
    public IntegralMainView getSub() {
        return this;
    }

    @Override
    public void onIntegralAmountLoaded(IntegralAmountData data) {
        // A null payload leaves the balance views as they were.
        if (data == null) {
            return;
        }
        showIntegralAmount(data);
    }

    /**
     * Sets visibility only from login state and language id; the texts themselves are filled by
     * showIntegralAmount.
     */
    private void updateIntegralViews() {
        if (UserManager.getInstance().isLoggedIn()) {
            ViewUtils.setGone(tvIntegralLoging);
            ViewUtils.setVisible(tvIntegralAmount, tvIntegralBill);
            if (LanguageManager.getInstance().getLanguageId() == 5){
                ViewUtils.setVisible(ll_integral_iw);
            }else {
                ViewUtils.setVisible(tvIntegralTurnMoney);
            }
        } else {
            ViewUtils.setVisible(tvIntegralLoging);
            ViewUtils.setGone(tvIntegralAmount, tvIntegralTurnMoney,ll_integral_iw);
            if (tvIntegralBill != null) {
                // INVISIBLE rather than GONE keeps the bill link's space in the layout while
                // logged out.
                tvIntegralBill.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The balance is shown as is; a zero balance shows the exchange rate and a non-zero one shows
     * the estimated value. For example, with rate 100 and currency USD, a zero balance outside
     * language 5 reads "100 " + points label + "≈ 1USD", and a coin price of 2.5 reads "≈2.5USD".
     */
    private void showIntegralAmount(IntegralAmountData data) {
        tvIntegralAmount.setText(data.getUserCoin() + "");
        if (data.getUserCoin() == 0) {
            if (LanguageManager.getInstance().getLanguageId() == 5) {
                // Each branch hides one presentation and shows the other, because the visibility
                // set by updateIntegralViews can differ from what the data needs.
                ViewUtils.setGone(tvIntegralTurnMoney);
                ViewUtils.setVisible(ll_integral_iw);
                // The split row shows rate plus label, " ≈ " and "1" plus currency across its
                // three texts.
                tv_text_integral_iw_1.setText(data.getCoinRate() + getString(R.string.text_integral));
                tv_text_integral_iw_2.setText(" ≈ ");
                tv_text_integral_iw_3.setText("1" + data.getCurrency());
            }else {
                ViewUtils.setGone(ll_integral_iw);
                ViewUtils.setVisible(tvIntegralTurnMoney);
                tvIntegralTurnMoney.setText(data.getCoinRate() + " " + getString(R.string.text_integral) + "≈ 1" + data.getCurrency());
            }
        } else {
            // Language type 5 shows the estimated value in the split row, others in the single text.
            if (LanguageManager.getInstance().getLanguageId() == 5) {
                ViewUtils.setGone(tvIntegralTurnMoney);
                ViewUtils.setVisible(ll_integral_iw);
                // Here the three texts instead hold "≈", the coin price and the currency.
                tv_text_integral_iw_1.setText("≈");
                tv_text_integral_iw_2.setText(data.getCoinPrice() + "");
                tv_text_integral_iw_3.setText(data.getCurrency());
            } else {
                ViewUtils.setGone(ll_integral_iw);
                ViewUtils.setVisible(tvIntegralTurnMoney);
                tvIntegralTurnMoney.setText("≈" + data.getCoinPrice() + data.getCurrency());
            }
        }
    }

    @Override
    public void onIntegralMainLoaded(IntegralMainBean data) {
        // Null also comes from the presenter when the request fails, so an error shows the no-task
        // text in place of the list.
        if (data == null) {
            ViewUtils.setGone(llIntegralTaskList);
            ViewUtils.setVisible(tv_integral_not_task);
            return;
        }
        showIntegralMain(data);
    }

    private void showIntegralMain(IntegralMainBean data) {
        // The list is cleared first, so an empty or null adList leaves no stale rows.
        taskImages.clear();
        List<IntegralTaskImage> imageItems = data.getAdList();
        List<IntegralTaskImage> ruleImages = data.getRuleList();
        // Only adList decides whether the list or the no-task text shows; ruleList is handled on
        // its own below.
        if (imageItems != null && imageItems.size() != 0) {
            taskImages.addAll(imageItems);
            ViewUtils.setVisible(llIntegralTaskList);
            ViewUtils.setGone(tv_integral_not_task);
        } else {
            ViewUtils.setGone(llIntegralTaskList);
            ViewUtils.setVisible(tv_integral_not_task);
        }
        // Called in every case, because the adapter reads the same list that was just cleared and
        // refilled.
        taskAdapter.notifyDataSetChanged();
        if (ruleImages != null && ruleImages.size() != 0) {
            ViewUtils.setVisible(iv_integral_rule);
            // Only the first rule entry is used; its URL passes through PriceFormatter.imageUrl
            // and a placeholder shows while it loads.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(ruleImages.get(0).getAdImgUrl())).context(getActivityCtx()).placeholder(R.drawable.img_goods_place_holder).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // 计算出当前drawable的宽高比例
                    int intrinsicWidth = resource.getIntrinsicWidth();
                    int intrinsicHeight = resource.getIntrinsicHeight();
                    ViewGroup.LayoutParams params = iv_integral_rule.getLayoutParams();
                    // Scales the height to the screen width while keeping the image's aspect
                    // ratio; a 750x300 image on a 1080-pixel-wide screen gets 1080*300/750 = 432.
                    params.height = ScreenUtils.getScreenWidth(getActivityCtx()) * intrinsicHeight / intrinsicWidth;
                    iv_integral_rule.setLayoutParams(params);
                    iv_integral_rule.setImageDrawable(resource);
                }
            });
            // The lambda keeps this load's ruleImages, so a later reload installs a new listener
            // with the new list.
            iv_integral_rule.setOnClickListener(view -> onRuleImageClick(ruleImages, view));
        } else {
            ViewUtils.setGone(iv_integral_rule);
        }

    }

    private void onTaskImageClick(View view, int position) {
        // Ignores positions that are no longer in taskImages, such as taps that arrive after a
        // reload shrank the list.
        if (taskImages.size() > position) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), taskImages.get(position).getPageUrl(), taskImages.get(position).getDisplayTitle());
            onTaskNavigationDone();
        }
    }

    @SensorsDataInstrumented
    private void onRuleImageClick(List<IntegralTaskImage> ruleImages, View view) {
        // Opens a deep link only when the first rule entry has a page URL; the click is tracked
        // either way.
        if (StringUtils.isNotEmpty(ruleImages.get(0).getPageUrl())) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(getPre().getView(), ruleImages.get(0).getPageUrl(), ruleImages.get(0).getDisplayTitle());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public BasePresenter<ViewParamsModel, IntegralMainPresenter, IntegralMainView> createPresenter() {
        // The presenter receives this activity as its view.
        return new IntegralMainPresenterImpl(this);
    }
}
