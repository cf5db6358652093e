/*
 * Fetches returned orders page by page and hands each page to the view's showRefundList. pageIndex
 * is the only state: it starts at 1, reloadRefunds resets it to 1, and each successful response
 * advances it by one, so consecutive loadMoreRefunds calls request pages 1, 2, 3 and so on.
 */
package com.dalnovel.point.ui.account.order.refund.list;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.account.entity.RefundListResponse;
import com.dalnovel.point.data.account.params.GetRefundListParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;

public class RefundListPresenter extends BasePresenter2<ViewParamsModel, RefundListSub, RefundListView> implements RefundListSub {

    private int pageIndex = 1;
    private ShopApi refundApi = OkHttpManager.getInstance().create(ShopApi.class);

    public RefundListPresenter(MvpView<ViewParamsModel, RefundListSub, RefundListView> view) {
        super(view);
    }

    @Override
    public void reloadRefunds() {
        pageIndex = 1;
        loadMoreRefunds();
    }

    @Override
    public void loadMoreRefunds() {
      refundApi.getReturnedOrderList(RequestBuilder.buildBody(new GetRefundListParams(pageIndex)))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<RefundListResponse>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<RefundListResponse> data) {

                        // The reload flag is read before the increment, so the page 1 response
                        // clears the list and later pages append. pageIndex moves only here, so a
                        // request that never reaches onSucceed is repeated at the same page next
                        // time.
                        getView().getSub().showRefundList(data.getData().getOrderInfoList(), pageIndex == 1);
                        pageIndex++;
                    }
                });
    }

    @Override
    public RefundListSub getSub() {
        return this;
    }
}
