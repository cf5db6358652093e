/*
 * Presenter that fetches the balance and pages of ledger entries from ShopApi and hands the
 * results to the view.
 */
package com.dalnovel.point.ui.account.integral.bill;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.IntegralAmountData;
import com.dalnovel.point.data.account.entity.IntegralBillData;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;

import java.util.List;

/**
 * Loads the points balance and the paged ledger; mPage holds the page last requested, or the one
 * before it once that load-more has failed.
 */
public class PresenterIntegralBill extends BasePresenter2<ViewParamsModel, IntegralBillPresenter, IntegralBillView> implements IntegralBillPresenter {
    private final ShopApi mService;
    private int mPage;

    public PresenterIntegralBill(MvpView<ViewParamsModel, IntegralBillPresenter, IntegralBillView> view) {
        super(view);
        // One API proxy is created per presenter and shared by the balance and ledger requests.
        mService = OkHttpManager.getInstance().create(ShopApi.class);
    }


    private void hideAmountLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideBillLoading() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void refresh() {
        // A refresh always starts from page one, whatever page load-more had reached.
        mPage = 1;
        loadBills();
    }

    @Override
    public void loadUserAmount() {
        RequestParams params = new RequestParams();
        mService.getTotalCoin(RequestBuilder.build(params))
                .compose(RxTransformers.transformer(getView()))
                .doFinally(() -> hideAmountLoading())
                .subscribe(new BaseObserver<NetResponseWithData<IntegralAmountData>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<IntegralAmountData> response) {
                        getView().getSub().showIntegralAmount(response.getData());
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent and is lowered again if it fails, so a
        // retry asks for the same page.
        mPage++;
        loadBills();
    }

    public void loadBills() {
        // The request carries mPage as read at call time, so it must be set before loadBills runs.
        ListRequestParams params = new ListRequestParams(mPage);
        mService.queryUserCoinList(RequestBuilder.build(params))
                .compose(RxTransformers.transformer(getView()))
                .doFinally(() -> hideBillLoading())
                .subscribe(new LocalParamObserver<NetResponseWithData<List<IntegralBillData>>, Integer>(mPage) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page rolls back only if no newer request moved mPage. For example,
                        // if page 3 fails while mPage is still 3, mPage drops to 2; if a refresh
                        // has reset it to 1, it is left alone. Page one never goes below 1.
                        if (getLocalParam() == mPage && mPage > 1) {
                            mPage--;
                        }
                        // A failed load still calls showBillList, with null data, so the spinners
                        // stop and load-more is ended for this attempt.
                        getView().getSub().showBillList(null, getLocalParam() == 1);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<IntegralBillData>> response) {
                        // Only a page-one response replaces the list; any later page is appended.
                        getView().getSub().showBillList(response.getData(), getLocalParam() == 1);
                    }
                });
    }

    @Override
    public IntegralBillPresenter getSub() {
        return this;
    }

}
