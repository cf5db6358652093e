/*
 * Lists the operations the return page asks of its presenter: load an order's refundable goods,
 * upload one picture tied to its data bean, and submit the chosen goods with reasons for an order.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean;

import java.util.List;

/**
 * 退货申请页面的presenter接口
 *
 */
public interface OrderReturnPresenter extends BasePresenter.PresenterContract {

    void submitReturnRequest(List<RefundableGoodsBean> list, String orderSn);

    void uploadPicture(String path, PictureDataBean pictureDataBean);

    void loadRefundableGoods(String orderId);
}
