/*
 * Loads coupon pages for two list types and redeems coupon codes, reporting back to the view
 * through CouponView. refreshCoupons resets a type's page counter to 1 and loadMore advances it;
 * both set currentPage and then call fetchCoupons, which sends a 20-item request and passes the
 * page number along with it. Type "0" uses one counter and any other type uses the second. A
 * successful redeem shows a toast when an activity context exists and then calls onRedeemSucceeded
 * on the view.
 */
package com.dalnovel.point.ui.account.coupon;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.cart.params.GetCouponParams;
import com.dalnovel.point.ui.account.coupon.bean.CouponViewParamModel;

import java.util.List;

public class CouponPresenter extends BasePresenter2<CouponViewParamModel, CouponPresenterContract, CouponView>
        implements CouponPresenterContract {
    /**
     * Coupon lists are requested through ShopApi and redeems through CartApi.
     */
    private final ShopApi listService = OkHttpManager.getInstance().createService(ShopApi.class);
    private CartApi redeemService = OkHttpManager.getInstance().createService(CartApi.class);

    // Page being requested; each tab ("0" and the other one) keeps its own page index
    private int currentPage;
    private int firstTabPage;
    private int secondTabPage;

    public CouponPresenter(MvpView<CouponViewParamModel, CouponPresenterContract, CouponView> view) {
        super(view);
    }

    private void fetchCoupons(String type) {
        ListRequestParams couponListRequest = new CouponListRequest(type);
        couponListRequest.setPageIndex(currentPage);
        couponListRequest.setPageSize(20);
        listService.getCouponList(RequestBuilder.toRequestBody(couponListRequest))
                .compose(RxTransformers.applyLoading(getView()))
                .doFinally(() -> hideLoadingAfterFetch())
                .subscribe(new LocalParamObserver<NetResponseWithData<List<CouponBean>>, Integer>(currentPage) {
                    @Override
                    public void onError(Throwable e) {
                        // A page of 1 is reported as a first page, so the view clears its list;
                        // any other page leaves the rows already shown.
                        getView().getSub().showCoupons(null, getLocalParam() == 1);
                        int failedPage = getLocalParam();
                        if (failedPage > 1) {
                            if ("0".equals(type)) {
                                // The counter is rolled back only if no refresh or further load
                                // has moved it since. Example: the first counter is 2, loadMore
                                // raises it to 3 and page 3 fails, so it returns to 2 and the next
                                // loadMore asks for 3 again; if a refresh had set it to 1
                                // meanwhile, nothing changes.
                                if (firstTabPage == failedPage) {
                                    firstTabPage -= 1;
                                }
                            } else if (secondTabPage == failedPage) {
                                secondTabPage -= 1;
                            }
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<CouponBean>> netResponseWithData) {
                        getView().getSub().showCoupons(netResponseWithData.getData(), getLocalParam() == 1);
                    }
                });
    }

    private void hideLoadingAfterFetch() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterRedeem() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void loadMore(String type) {
        if ("0".equals(type)) {
            // The counter goes up before the request and is rolled back if the request fails,
            // so a failed page is requested again on the next load.
            firstTabPage += 1;
            currentPage = firstTabPage;
        } else {
            secondTabPage += 1;
            currentPage = secondTabPage;
        }
        fetchCoupons(type);
    }

    @Override
    public void refreshCoupons(String type) {
        if ("0".equals(type)) {
            firstTabPage = 1;
            currentPage = 1;
        } else {
            secondTabPage = 1;
            currentPage = 1;
        }
        fetchCoupons(type);
    }

    @Override
    public void redeemCoupon(String code) {
        // Loading is shown here and hidden in doFinally whether the request succeeds or fails.
        getView().getMsgBox().showLoading();
        redeemService.getCoupon(RequestBuilder.toRequestBody(new GetCouponParams(code)))
                .compose(RxTransformers.applyLoading(getView()))
                .doFinally(() -> hideLoadingAfterRedeem())
                .subscribe(new BaseObserver<NetResponseWithData<CouponBean.UserCouponBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<CouponBean.UserCouponBean> userCouponBeanNetResponseWithData) {
                        // The toast is skipped when no activity context is available, but the view
                        // callback still runs.
                        if (getView().getActivityCtx() != null) {
                            ToastUtils.showText(getView().getActivityCtx().getResources()
                                    .getString(R.string.coupon_redeem_succeed));
                        }
                        getView().getSub().onRedeemSucceeded();
                    }
                });
    }

    @Override
    public CouponPresenterContract getSub() {
        return this;
    }
}
