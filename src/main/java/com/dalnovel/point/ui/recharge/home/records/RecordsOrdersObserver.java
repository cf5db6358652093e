/*
 * Reports the result of one recharge-orders request for a single page back to the records view.
 * The page number is stored as the observer's local parameter, and both callbacks read it from
 * there so the view knows which page the result belongs to. A failure sends a null list after the
 * base error handling runs, and a success sends the order list, or null when the response or its
 * data is missing.
 */
package com.dalnovel.point.ui.recharge.home.records;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.ui.recharge.bean.RechargeOrderBean;

import java.util.List;

public final class RecordsOrdersObserver extends LocalParamObserver<NetResponseWithData<RechargeOrderBean>, Integer> {
    final RecordsPresenter presenter;
    final int page;

    RecordsOrdersObserver(RecordsPresenter presenter, int page) {
        super(page);
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        super.onError(e);
        RecordsView view = this.presenter.getView().getSub();
        Object localParam = this.getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        view.showOrders(null, ((Number) localParam).intValue());
    }

    @Override
    protected void onSucceed(NetResponseWithData<RechargeOrderBean> data) {
        RecordsView view = this.presenter.getView().getSub();
        List<RechargeOrderBean.OrderBean> orders = null;
        if (data != null) {
            RechargeOrderBean orderBean = data.getData();
            if (orderBean != null) {
                orders = orderBean.getOrderList();
            }
        }

        Object localParam = this.getLocalParam();
        Intrinsics.checkNotNullExpressionValue(localParam, "localParam");
        view.showOrders(orders, ((Number) localParam).intValue());
    }
}
