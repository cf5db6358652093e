package com.dalnovel.point.ui.recharge.pay;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;

/**
 * View of the top-up goods page.
 */
public interface SelectRechargeGoodsView extends MvpView.BaseView2 {
    /**
     * The category with its goods; null when the reply has no data.
     */
    void showGoods(RechargeGoodsBean category);
}
