/*
 * Shows the account balance, its currency and a paged list of balance records, with
 * pull-to-refresh, load-more and a rule dialog. bindData and each pull refresh call loadData,
 * which asks the presenter for the balance, the ad and page 1 of the records. The presenter
 * answers through showBalance, showAdInfo and showRecords. The first ad's title and image URL are
 * kept in fields and read later when the rule icon is tapped. The callbacks check a bound view for
 * null first, so a reply that arrives after the views are cleared does nothing.
 */
package com.dalnovel.point.ui.account.wallet.balance;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.base.widget.recycler.RecyclerViewLoadMoreWithBottomView;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.bumptech.glide.request.transition.Transition;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.BalanceRecordData;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.wallet.balance.adapter.BalanceRecordAdapter;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.balance.DialogBalanceRuleViewParams;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人账户余额
 */
@Route(path = "/ui/account/wallet/balance/BalanceFragment", extras = 2)
public class BalanceFragment extends FragmentAnalyticsBase<ViewParamsModel, BalancePresenterContract, BalanceView> implements BalanceView {

    @BindView(R.id.tv_balance_type)
    TextView tv_balance_type;
    @BindView(R.id.tv_balance_amount)
    TextView tv_balance_amount;
    @BindView(R.id.iv_balance_rule)
    ImageView iv_balance_rule;
    @BindView(R.id.ll_balance_head_type)
    LinearLayout ll_balance_head_type;
    @BindView(R.id.rv_balance_record)
    RecyclerViewLoadMoreWithBottomView rv_balance_record;
    @BindView(R.id.srl_balance)
    SmartRefreshLayout srl_balance;
    @BindView(R.id.rtv_balance_user_it)
    RoundTextView rtv_balance_user_it;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.clRecycleEmpty)
    ConstraintLayout clRecycleEmpty;

    /**
     * Created in initAdapter; its list is the only store of the shown records, and showRecords
     * changes it in place.
     */
    private BalanceRecordAdapter recordAdapter;

    /** 广告标题 */
    private String adTitle;
    /** 广告图片链接 */
    private String adImageUrl;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_balance;
    }

    @Override
    public String getScreenName() {
        return "BalanceFragment";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.BALANCE;
    }

    @Override
    public BalanceView getSub() {
        // Returning this lets the presenter reach showBalance, showAdInfo and showRecords through
        // getView().getSub().
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The empty-state content is set once here; showRecords only switches clRecycleEmpty's
        // visibility.
        iv_empty.setImageResource(R.drawable.ic_empty_integral_bill);
        tv_empty.setText(getString(R.string.balance_empty));
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Starts the first fetch after the base class has bound its data.
        loadData();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        rv_balance_record.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        // showRecords clears and appends through recordAdapter.getList(), so the list given here
        // must be mutable, which an ArrayList is.
        recordAdapter = new BalanceRecordAdapter(getActivityCtx(), new ArrayList<>());
        rv_balance_record.setAdapter(recordAdapter);
        //加载更多
        rv_balance_record.setOnLoadMoreListener(this::requestLoadMore);
        //刷新
        srl_balance.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // Both views share onViewClick, which tells them apart by view id.
        ViewUtils.setOnClick(this, rtv_balance_user_it, iv_balance_rule);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_balance_user_it:
                MainTabViewParams mainTabViewParams = new MainTabViewParams();
                mainTabViewParams.setFromPage("MyBalance");
                mainTabViewParams.setFromPageType("OTHER");
                // Opens the cart main screen, tagged with the "MyBalance" page and the "OTHER"
                // page type.
                getNavi().showFragment("/ui/cart/main/activity/ActivityCart", mainTabViewParams);
                break;
            case R.id.iv_balance_rule:
                // adImageUrl stays null until showAdInfo receives a non-empty list, so until then
                // tapping the rule icon does nothing.
                if (StringUtils.isNotEmpty(adImageUrl)) {
                    //加载图片
                    loadRuleImage();
                }
                break;
        }
    }

    /**
     * 显示余额
     * @param amountBean 余额实体
     */
    @Override
    public void showBalance(BalanceAmountBean amountBean) {
        // 视图是否已解绑
        if (tv_balance_type == null) {
            return;
        }
        // A null bean leaves the currency, the amount and the button as they were.
        if (amountBean != null) {
            // 余额和货币符号
            if (StringUtils.equals("MAD", amountBean.getCurrency())) {
                // MAD 显示为 DH
                tv_balance_type.setText(String.format(getString(R.string.balance_currency), "DH"));
            } else {
                // An empty currency shows "--" in place of a symbol.
                tv_balance_type.setText(String.format(getString(R.string.balance_currency),
                        StringUtils.isNotEmpty(amountBean.getCurrency()) ? PriceFormatter.getCurrencySymbol(amountBean.getCurrency()) : "--"));
            }
            // Only the exact string "0" is rewritten to "0.00"; any other value, such as "12.5",
            // is shown as received.
            tv_balance_amount.setText("0".equals(amountBean.getUserBalance()) ? "0.00" : amountBean.getUserBalance());

            // 余额为0时隐藏使用按钮
            if ("0".equals(amountBean.getUserBalance())) {
                // This compares the raw string, so only "0" hides the button.
                rtv_balance_user_it.setVisibility(View.GONE);
            } else {
                rtv_balance_user_it.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 展示广告
     * @param onlinePayAdBeans 广告实体集合
     */
    @Override
    public void showAdInfo(List<OnlinePayAdBean> onlinePayAdBeans) {
        // A null or empty list keeps the earlier ad values; otherwise only the first entry is
        // used.
        if (onlinePayAdBeans == null || onlinePayAdBeans.size() == 0) {
            return;
        }
        OnlinePayAdBean onlinePayAdBean = onlinePayAdBeans.get(0);
        adTitle = onlinePayAdBean.getDisplayTitle();
        adImageUrl = onlinePayAdBean.getAdImgUrl();
    }

    /**
     * 展示余额记录
     * @param records 记录集合
     * @param bReset 是否重置(true是刷新 false是加载更多)
     */
    @Override
    public void showRecords(List<BalanceRecordData> records, boolean bReset) {
        // 视图是否已解绑
        if (srl_balance == null) {
            return;
        }

        // Stops the refresh indicator for both kinds of reply. loadMoreFinish gets false when the
        // page is null or empty.
        srl_balance.finishRefresh();
        rv_balance_record.loadMoreFinish(ListUtils.isNotEmpty(records));

        // A reset reply replaces the list and a load-more reply appends to it. On error the
        // presenter passes null, so a failed reset empties the list and a failed load-more leaves
        // it unchanged.
        if (bReset) {
            recordAdapter.getList().clear();
        }
        if (ListUtils.isNotEmpty(records)) {
            recordAdapter.getList().addAll(records);
        }
        recordAdapter.notifyDataSetChanged();

        // The empty view follows the merged list, not just this page.
        if (recordAdapter.getList().size() <= 0) {
            clRecycleEmpty.setVisibility(View.VISIBLE);
        } else {
            clRecycleEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 请求网络数据
     */
    public void loadData() {
        // 查询账户余额和充值中心广告
        getPre().getSub().loadBalanceAndAd();
        // 重置余额记录
        getPre().getSub().reloadRecords();
    }

    /**
     * 刷新回调
     * @param event 刷新事件
     */
    private void onRefresh(RefreshLayout event) {
        // A pull refresh reloads the balance and the ad as well as resetting the records to page
        // 1.
        loadData();
    }

    /**
     * 加载更多回调
     */
    private void requestLoadMore() {
        // The presenter raises its page counter and fetches the next page; the reply arrives in
        // showRecords with reset false.
        getPre().getSub().onLoadMore();
    }

    /**
     * 显示余额规则弹窗
     */
    private void showRuleDialog() {
        DialogBalanceRuleViewParams params = new DialogBalanceRuleViewParams();
        params.setTitle(adTitle);
        params.setImg(adImageUrl);
        // The dialog receives the title and image URL stored by showAdInfo.
        getNavi().showDialog("/widget/dialog/balance/DialogBalanceRule", params, null);
    }

    private void loadRuleImage() {
        // The dialog opens only after the image load ends, and it opens both on success and on
        // failure.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(adImageUrl))
                .context(getActivityCtx())
                .placeholder(R.drawable.ic_image_placeholder)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        showRuleDialog();
                    }

                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> transition) {
                        showRuleDialog();
                    }
                });
    }

    @Override
    public BasePresenter<ViewParamsModel, BalancePresenterContract, BalanceView> createPresenter() {
        // The presenter holds this fragment as its view and calls back into it.
        return new BalancePresenter(this);
    }
}
