/*
 * Loads recharge order records page by page for the records screen. The service is created on
 * first use through a Kotlin lazy holder and the same instance is reused for later requests. Each
 * loadOrders call builds a request for the page, ties the stream to the view's lifecycle and hands
 * results to a new RecordsOrdersObserver, which passes them to the view's showOrders.
 */
package com.dalnovel.point.ui.recharge.home.records;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter2;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ui.recharge.bean.RecordsBeanParam;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecordsPresenter extends BasePresenter2<ViewParamsModel, RecordsPresenterContract, RecordsView> implements RecordsPresenterContract {
    private final Lazy serviceLazy = LazyKt.lazy(RechargeServiceFactory.INSTANCE);

    private final RechargeService getRechargeService() {
        Object value = this.serviceLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-rechargeService>(...)");
        return (RechargeService) value;
    }

    @Override
    public void loadOrders(int currentPage) {
        // A new observer for each call carries its own page, so requests that overlap still report
        // the page they were made for.
        this.getRechargeService().getRechargeOrders(RequestBuilder.build(new RecordsBeanParam(currentPage))).compose(RxTransformers.bindToLifecycle(this.getView())).subscribe(new RecordsOrdersObserver(this, currentPage));
    }

    public RecordsPresenter(MvpView<ViewParamsModel, RecordsPresenterContract, RecordsView> baseView) {
        super(baseView);
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    @Override
    public RecordsPresenterContract getSub() {
        return this;
    }
}
