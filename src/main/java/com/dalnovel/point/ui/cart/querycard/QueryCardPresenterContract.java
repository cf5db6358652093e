/*
 * Lists the requests the query-card screen asks its presenter for: staging plans for an amount and
 * provider, direct card payment, listing and deleting saved cards, and cancelling an order.
 */
package com.dalnovel.point.ui.cart.querycard;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.cart.params.OnlinePayParams;

public interface QueryCardPresenterContract extends BasePresenter.PresenterContract {
    /**
     * 加载dlocal分期数据
     */
    void loadDlocalStaging(String cardAmount, String paymentProvider);


    /**
     * 卡直接支付方法
     */
    void  payOnline(OnlinePayParams params);



    /**
     * 查询卡列表方法
     */
    void loadCards();

    /**
     * 删除卡片
     */
    void deleteCard(String cardToken);
    /**
     * 取消订单
     */
    void cancelOrder(long orderId);

}
