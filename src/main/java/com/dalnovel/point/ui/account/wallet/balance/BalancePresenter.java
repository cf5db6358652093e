/*
 * Loads the balance, the first ad and paged balance records, and passes each result to the view
 * through getView().getSub(). The page field is state shared by reloadRecords, onLoadMore and
 * loadRecords. Each record request takes the page as it was when the request was sent, so its
 * callback knows which page it answers even if page changes meanwhile. A reply for page 1 resets
 * the list and any later page is appended.
 */
package com.dalnovel.point.ui.account.wallet.balance;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.BalanceAmountBean;
import com.dalnovel.point.data.account.entity.BalanceRecordData;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ApiService2;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;

import java.util.List;

/**
 * 个人账户余额Presenter
 */
public class BalancePresenter extends BasePresenter2<ViewParamsModel, BalancePresenterContract, BalanceView> implements BalancePresenterContract {

    /**
     * shopApi serves both the balance total and the record list; apiService2 serves the ad lookup.
     */
    private ShopApi shopApi = OkHttpManager.getInstance().create(ShopApi.class);
    private final ApiService2 apiService2 = OkHttpManager.getInstance().create(ApiService2.class);

    private final GoodsApi goodsApi = OkHttpManager.getInstance().create(GoodsApi.class);

    /** 加载记录的页码 */
    private int page;

    public BalancePresenter(MvpView<ViewParamsModel, BalancePresenterContract, BalanceView> view) {
        super(view);
    }

    /**
     * 隐藏加载框
     */
    private void hideLoading() throws Exception {
        // Runs from doFinally on the balance request only.
        getView().getMsgBox().hideLoading();
    }

    /**
     * 请求余额和广告
     */
    @Override
    public void loadBalanceAndAd() {
        // The balance and ad requests are sent independently, so their callbacks can arrive in
        // either order.
        shopApi.getTotalBalance(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.bindView(getView()))
                .doFinally(this::hideLoading)
                .subscribe(new BaseObserver<NetResponseWithData<BalanceAmountBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<BalanceAmountBean> responseWithData) {
                        // The data may be null, and showBalance then leaves the screen unchanged.
                        getView().getSub().showBalance(responseWithData.getData());
                    }
                });

        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("BR")))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> responseWithData) {
                        List<OnlinePayAdBean> data = responseWithData.getData();
                        getView().getSub().showAdInfo(data);
                    }
                });
    }

    /**
     * 重新加载记录
     */
    @Override
    public void reloadRecords() {
        // Page 1 is what makes showRecords treat the reply as a reset.
        page = 1;
        loadRecords();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request and rolled back if that request fails, so the
        // next try asks for the same page again.
        page++;
        loadRecords();
    }

    /**
     * 加载记录
     */
    public void loadRecords() {
        // Builds the request from the current page value.
        ListRequestParams params = new ListRequestParams(page);

        shopApi.queryUserBalanceList(RequestBuilder.build(params))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<BalanceRecordData>>, Integer>(page) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Rolls back only when a page after the first failed and no newer request
                        // has moved page since. For example, if page 3 fails while page is still
                        // 3, page becomes 2. If a refresh has set page to 1 meanwhile, it stays 1.
                        if (getLocalParam() > 1 && page == getLocalParam()) {
                            page--;
                        }
                        // A failed page 1 passes reset true with null records, which empties the
                        // list; a failed later page appends nothing.
                        getView().getSub().showRecords(null, getLocalParam() == 1);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<BalanceRecordData>> responseWithData) {
                        // A page 1 reply replaces the list and later pages are appended.
                        getView().getSub().showRecords(responseWithData.getData(), getLocalParam() == 1);
                    }
                });
    }

    @Override
    public BalancePresenterContract getSub() {
        // The fragment reaches the methods below through getPre().getSub().
        return this;
    }
}
