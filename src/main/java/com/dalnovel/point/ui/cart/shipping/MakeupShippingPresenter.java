/*
 * Drives the makeup-shipping screen: it pages a goods list and fetches the cart, an ad and two
 * category lists, passing each result to the view's show methods. The sort, price range, category
 * filter and page index live in fields. changeSort, filterGoods and refresh reset the page to 1,
 * onLoadMore advances it, and then requestGoods builds the request body from the current fields.
 * Every request is composed with RxTransformers.bindToView before it is subscribed.
 */
package com.dalnovel.point.ui.cart.shipping;

import com.blankj.utilcode.util.StringUtils;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.data.cart.entity.CartListResponse;
import com.dalnovel.point.data.cart.entity.CategoryByProductBean;
import com.dalnovel.point.data.cart.entity.MakeUpCategoryBean;
import com.dalnovel.point.data.cart.params.GetAllCategoryByProductParams;
import com.dalnovel.point.data.cart.params.GetCartListParams;
import com.dalnovel.point.data.cart.params.GetMakeupShippingListParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.cart.shipping.model.MakeupShippingViewParams;
import com.dalnovel.point.ApiService2;

import java.util.ArrayList;
import java.util.List;

public class MakeupShippingPresenter extends BasePresenter2<MakeupShippingViewParams,
        MakeupShippingPresenterApi, MakeupShippingView> implements MakeupShippingPresenterApi {

    // 分页
    private int pageIndex;
    // 排序规则
    private int orderBy;
    // 排序类型
    private int sort;
    // 价格区间
    private double maxMoney;
    /**
     * A price bound of 0 means no bound; buildParams sends null for any non-positive value.
     */
    private double minMoney;
    // 分类
    private List<Long> navCatIds = new ArrayList<>();

    /**
     * Both service interfaces are created once for each presenter and reused by every request.
     */
    private final CartApi shippingApi = OkHttpManager.getInstance().createServiceInterface(CartApi.class);
    private final ApiService2 payApi = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);

    public MakeupShippingPresenter(MvpView<MakeupShippingViewParams, MakeupShippingPresenterApi, MakeupShippingView> view) {
        super(view);
    }

    /**
     * Takes a snapshot of the current filter and paging state, so it must run after the fields
     * have been updated for the request.
     */
    private GetMakeupShippingListParams buildParams() {
        GetMakeupShippingListParams params = new GetMakeupShippingListParams();
        params.setProductIds(getView().getViewParams().getProductIds());
        params.setNavCatIds(navCatIds);
        params.setOrderBy(orderBy);
        params.setSort(sort);
        params.setPageIndex(pageIndex);
        // For example, filterGoods(null, 50.0, ids) stores min 0 and max 50, which is sent as min
        // null and max 50.0.
        params.setMaxMoney(maxMoney > 0 ? maxMoney : null);
        params.setMinMoney(minMoney > 0 ? minMoney : null);
        params.setPageSize(60);
        params.setSource(4);
        params.setEdtionId(getView().getViewParams().getEdtionId());
        params.setNetwork(ActivityUtils.getNetworkType());

        // The spm is only attached when getSpm2 returns a non-empty value, and it is truncated
        // before it is sent.
        if (!StringUtils.isEmpty(SpmUtils.getSpm2(getView()))) {
            params.setSpm(SpmUtils.truncateSpm(SpmUtils.getSpm2(getView())));
        }

        return params;
    }

    /**
     * The page number is captured as the observer's local parameter when the request is made, so
     * the callbacks see the page that was requested even if pageIndex changes while the request is
     * running.
     */
    private void requestGoods() {
        shippingApi.getMakeupShippingList(RequestBuilder.buildBody(buildParams()))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(pageIndex) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page is only rolled back for a later page that is still current. For
                        // example, if load-more moves the page from 2 to 3 and the request fails,
                        // the page returns to 2. If refresh has reset the page to 1 in the
                        // meantime, it is left alone.
                        if (getLocalParam() > 1 && pageIndex == getLocalParam()) {
                            pageIndex--;
                        }
                        // isInit is true only for a page-1 result; on failure the view receives a
                        // null list.
                        getView().getSub().showGoods(null, getLocalParam() == 1);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<GoodsBean>> data) {
                        // A response without data is reported exactly like a failure: a null list.
                        if (data.getData() == null) {
                            getView().getSub().showGoods(null, getLocalParam() == 1);
                        } else {
                            getView().getSub().showGoods(data.getData(), getLocalParam() == 1);
                        }
                    }
                });
    }

    /**
     * Returns 0.0 rather than null when no maximum is set.
     */
    @Override
    public Double getMaxMoney() {
        return maxMoney;
    }

    @Override
    public Double getMinMoney() {
        return minMoney;
    }

    @Override
    public MakeupShippingPresenterApi getSub() {
        return this;
    }

    @Override
    public void loadCart() {
        GetCartListParams params;
        // Under the "b" variant, the request carries the ids from UserManager's goods list
        // followed by its selected ids; any other value sends params with no ids.
        if ("b".equals(AppConfig.getInstance().getCartEditModeAb())) {
            List<Long> originCarts = new ArrayList<>();
            originCarts.addAll(UserManager.getInstance().getGoodsIds());
            originCarts.addAll(UserManager.getInstance().getSelectedIds());

            params = new GetCartListParams(originCarts);
        } else {
            params = new GetCartListParams();
        }
        shippingApi.getCartList(RequestBuilder.buildBody(params))
                .compose(RxTransformers.bindToView(getView()))
                .doFinally(() -> hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<CartListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showCart(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<CartListResponse> data) {
                        getView().getSub().showCart(data.getData());
                    }
                });
    }

    @Override
    public void loadAd() {
        // There is no onError override, so a failed ad request leaves the view unchanged.
        payApi.getAdByCode(RequestBuilder.buildBody(new OnlinePayRequestParams("ADDMAD")))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        getView().getSub().showAd(data.getData());
                    }
                });
    }

    private void hideLoading() {
        getView().getMsgBox().hideLoading();
    }

    @Override
    public void changeSort(int sortType, int orderType) {
        // A new sort always restarts from the first page, so the view replaces its list instead of
        // appending to it.
        this.pageIndex = 1;
        this.sort = sortType;
        this.orderBy = orderType;
        getView().getMsgBox().showLoading();
        requestGoods();
    }

    @Override
    public void filterGoods(Double minMoney, Double maxMoney, List<Long> catIds) {
        this.pageIndex = 1;
        // A null bound is stored as 0, which buildParams treats as no bound.
        this.maxMoney = maxMoney == null ? 0 : maxMoney;
        this.minMoney = minMoney == null ? 0 : minMoney;
        // The list is stored as given, replacing the initial empty list, and it is sent with every
        // later page request.
        this.navCatIds = catIds;
        getView().getMsgBox().showLoading();
        requestGoods();
    }

    @Override
    public void loadCategoryByProduct() {
        // Asks for the categories of the product ids in the view params; failures are not reported
        // to the view.
        shippingApi.getCategoryByProduct(RequestBuilder.buildBody(new GetAllCategoryByProductParams(getView().getViewParams().getProductIds())))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<CategoryByProductBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<CategoryByProductBean>> data) {
                        getView().getSub().showCategoryByProduct(data.getData());
                    }
                });
    }

    @Override
    public void loadMakeupCategories() {
        shippingApi.getMakeUpCategories(RequestBuilder.buildBody(new RequestParams()))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<MakeUpCategoryBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike the product-category request, a failure here still calls the
                        // view, with null.
                        getView().getSub().showMakeUpCategories(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<MakeUpCategoryBean>> data) {
                        getView().getSub().showMakeUpCategories(data.getData());
                    }
                });
    }

    @Override
    public void refresh() {
        // Unlike changeSort and filterGoods, refresh does not show the loading indicator.
        pageIndex = 1;
        requestGoods();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        pageIndex++;
        requestGoods();
    }
}
