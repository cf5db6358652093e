/*
 * Receives the pay-result query response for PaymentStatuePresenter and turns each outcome into
 * exactly one showPayResult call on the presenter's view. The int passed to the constructor is
 * handed to the superclass as its local param. Each callback reads it back and forwards it to the
 * view as the error code. A success code passes the server bean through. Any other code passes a
 * placeholder bean plus the server message. A thrown error passes a null bean and a null message.
 */
package com.dalnovel.point.ui.recharge.pay.statue;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.ui.recharge.bean.RechargePayResultBean;

public final class PayResultSubscriber extends LocalParamObserver<NetResponseWithData<RechargePayResultBean>, Integer> {
    final PaymentStatuePresenter presenter;
    final int errorCode;

    PayResultSubscriber(PaymentStatuePresenter presenter, int i) {
        super(i);
        this.presenter = presenter;
        this.errorCode = i;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onError(e);
        PaymentStatueView paymentStatueView = this.presenter.getView().getSub();
        Object localParam = getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        paymentStatueView.showPayResult(null, null, ((Number) localParam).intValue());
    }

    @Override
    public void onNext(NetResponseWithData<RechargePayResultBean> response) {
        Intrinsics.checkNotNullParameter(response, "t");
        if (response.getCode() == NetResponse.CODE_SUCCESS) {
            onSucceed(response);
            return;
        }
        // Non-success responses still give the view a bean, built with fixed order, pay and sale
        // status values, so the view receives an object next to the server message instead of
        // null.
        RechargePayResultBean rechargePayResultBean = new RechargePayResultBean();
        rechargePayResultBean.setOrderStatus(1);
        rechargePayResultBean.setPayStatus(3);
        rechargePayResultBean.setSaleType(1);
        PaymentStatueView paymentStatueView = this.presenter.getView().getSub();
        String message = response.getMessage();
        Object localParam = getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        paymentStatueView.showPayResult(rechargePayResultBean, message, ((Number) localParam).intValue());
    }

    @Override
    protected void onSucceed(NetResponseWithData<RechargePayResultBean> data) {
        PaymentStatueView paymentStatueView = this.presenter.getView().getSub();
        RechargePayResultBean data2 = data == null ? null : data.getData();
        Object localParam = getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        paymentStatueView.showPayResult(data2, null, ((Number) localParam).intValue());
    }
}
