/*
 * Lists the goods of one top-up category. bindData takes the icon from the view params and asks
 * the presenter for the category. showGoods then fills the adapter and, where the params left them
 * empty, sets the title and icon from the reply. A tap builds PaymentViewParamModel from the goods
 * and the current icon and opens the payment sheet.
 */
package com.dalnovel.point.ui.recharge.pay;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.recharge.bean.PaymentViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeCategoryViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;

/**
 * Goods of one top-up category (route of the top-up home's and child sheet's leaf categories and of
 * the vrdetail deep link): lists the category's goods from the server; a tapped goods opens the
 * recharge payment sheet with it and the category's icon.
 */
@Route(path = "/ui/recharge/pay/SelectRechargeGoodsActivity")
public class SelectRechargeGoodsActivity extends ActivityAnalyticsBase<RechargeCategoryViewParamModel, SelectRechargeGoodsContract, SelectRechargeGoodsView>
        implements SelectRechargeGoodsView {

    private BaseQuickAdapter<RechargeGoodsBean.GoodsBean, BaseViewHolder> adapter;
    /**
     * The icon from the view params, replaced by the category's icon when it is empty. It is read
     * at tap time, so a tap after the reply carries the fallback.
     */
    private String iconUrl;

    @Override
    public BasePresenter<RechargeCategoryViewParamModel, SelectRechargeGoodsContract, SelectRechargeGoodsView> createPresenter() {
        return new SelectRechargeGoodsPresenter(this);
    }

    @Override
    public SelectRechargeGoodsView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_select_recharge_goods;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Each row binds the goods description and the sell price formatted by PriceFormatter.
        adapter = new BaseQuickAdapter<RechargeGoodsBean.GoodsBean, BaseViewHolder>(R.layout.item_recharge_goods) {
            @Override
            protected void convert(BaseViewHolder holder, RechargeGoodsBean.GoodsBean item) {
                holder.setText(R.id.tv_goods_name, item.getGoodsDescription());
                holder.setText(R.id.tv_price, PriceFormatter.formatPrice(item.getSellPrice()));
            }
        };
        // The tapped position is mapped back to the adapter's item, so the sheet receives the
        // exact goods bean that the row shows.
        adapter.setOnItemClickListener((a, view, position) -> openPayment(adapter.getItem(position)));
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The icon is taken before the request goes out, so showGoods compares against the param
        // value when deciding whether to use the category's icon.
        iconUrl = getViewParams().getIconUrl();
        getPre().getSub().loadGoods(getViewParams().getCatId());
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        // An empty title param gives the generic recharge title for now; showGoods may replace it
        // with the category name.
        TitleBarHelper.setTitle(this, StringUtils.isEmpty(getViewParams().getTitle()) ? getString(R.string.recharge_title) : getViewParams().getTitle());
        TitleBarHelper.initTitleBar(this);
    }

    /** The category's name titles the page when the link gave none; its icon stands in for a missing one. */
    @Override
    public void showGoods(RechargeGoodsBean category) {
        if (category == null) {
            return;
        }
        // This is the same emptiness test as showTitle, so a title from the link is never
        // overwritten.
        if (StringUtils.isEmpty(getViewParams().getTitle())) {
            TitleBarHelper.setTitle(this, category.getCatName());
        }
        if (StringUtils.isEmpty(iconUrl)) {
            iconUrl = category.getCatIcon();
        }
        adapter.setNewInstance(category.getGoodsList());
    }

    private void openPayment(RechargeGoodsBean.GoodsBean goods) {
        PaymentViewParamModel params = new PaymentViewParamModel();
        params.setGoodsBean(goods);
        params.setIconUrl(iconUrl);
        // No order id or currency is set here. Unlike the records page's pay-now action, the sheet
        // starts from the goods alone.
        getNavi().showSheetDialog("/ui/recharge/pay/payment/RechargePaymentFragmentDialog", params, null);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        // Shares the recharge home's view code.
        return ViewCodes.RECHARGE_HOME;
    }
}
