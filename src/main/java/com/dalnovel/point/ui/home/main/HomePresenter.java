/*
 * Presenter for the home screen: each action method sends one Retrofit request, composes it with
 * RxTransformers.bindView on the current view, and on success hands the response data to the
 * view's sub-interface through a matching show method. Several loaders also report failure to the
 * view by passing null, so the view can take its empty path. loadFlashSaleCard and loadEditionCard
 * go further and turn product lists into Tangram JSON: a header entry plus a horizontal scroll
 * container of item models. They return that JSON through the view together with the async loader
 * callback they were given. The only shared mutable state is homeType and recommendLocalModel, and
 * loadHomeData resets both on each call.
 */
package com.dalnovel.point.ui.home.main;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.RetryWithDelay;
import com.dalnovel.base.net.retrofit.RetrofitManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.R;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.goods.entity.BaseGoodsBean;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetEditionListParams;
import com.dalnovel.point.data.goods.params.GetHomeDataParams;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.data.home.entity.FlashSaleGoodsBean;
import com.dalnovel.point.data.home.entity.HomeFlashSaleResponse;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.data.home.params.GetCouponParams;
import com.dalnovel.point.data.home.params.UpIdfaParams;
import com.dalnovel.point.data.message.entity.MessageListBean;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.CartCountPresenter;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.IdGenerator;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayRequestParams;
import com.dalnovel.point.ui.home.coupon.SkyCouponBean;
import com.dalnovel.point.ui.home.coupon.SkyCouponFragmentDialog;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.home.main.model.AppUpDataBean;
import com.dalnovel.point.ui.home.main.model.HomeHotSearchParamBean;
import com.dalnovel.point.ui.home.main.model.HomeRecommendLocalModel;
import com.dalnovel.point.ui.home.main.model.HomeRecommendRespParams;
import com.dalnovel.point.ui.home.main.model.NewcomerListDialogBean;
import com.dalnovel.point.ui.others.deeplink.BusinessDeepLinkUri;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ApiService;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.support.async.AsyncLoader;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the presenter and the HomeActions implementation. getSub returns this instance, so
 * the view calls these action methods directly on the presenter.
 */
public class HomePresenter
        extends CartCountPresenter<HomeViewParams, HomeActions, HomeView>
        implements HomeActions {

    /**
     * Passes the view to CartCountPresenter. Every callback below reaches the view through
     * getView(), so this wiring must exist before any load method runs.
     */
    public HomePresenter(MvpView<HomeViewParams, HomeActions, HomeView> view) {
        super(view);
    }

    /**
     * Each presenter instance creates its service proxies once from the shared RetrofitManager
     * instance. Each method then uses whichever proxy declares its endpoint.
     */
    private final ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
    private final GoodsApi goodsApi = RetrofitManager.getInstance().create(GoodsApi.class);
    private final CartApi cartApi = RetrofitManager.getInstance().create(CartApi.class);
    private final ApiService2 apiService2 = RetrofitManager.getInstance().create(ApiService2.class);
    private final ShopApi shopApi = RetrofitManager.getInstance().create(ShopApi.class);
    /**
     * Written only by loadHomeData. It holds the view params' home type, or 1 when the view params
     * are not a HomeViewParams.
     */
    private int homeType;
    /**
     * Set back to null at the start of every loadHomeData call.
     */
    private HomeRecommendLocalModel recommendLocalModel;

    /**
     * Returns this presenter as the HomeActions interface the view talks to.
     */
    @Override
    public HomeActions getSub() {
        return this;
    }

    /**
     * Asks for the hot-word list, with the parameter bean built from 2, and shows the list in the
     * view. There is no onError override, so a failure only reaches BaseObserver's own handling
     * and the view is not told.
     */
    @Override
    public void loadHotSearch() {
        apiService.hotWordList(RequestBuilder.build(new HomeHotSearchParamBean(2)))
                .compose(RxTransformers.bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<HotSearchBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<HotSearchBean>> netResponse) {
                        getView().getSub().showHotSearch(netResponse.getData());
                    }
                });
    }

    /**
     * On refresh, this presenter only fetches the message count; the integer in the response
     * becomes the view's badge count.
     */
    @Override
    public void onRefresh() {
        shopApi.getMessageCount(RequestBuilder.build(new RequestParams())).compose(RxTransformers.<NetResponseWithData<Integer>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<Integer>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<Integer> data) {
                        getView().getSub().showBadgeCount(data.getData());
                    }
                });
    }

    /**
     * Loads the latest messages and hands the MessageListBean to the view.
     */
    @Override
    public void loadLuckyMessages() {
        //获取最新消息
        apiService2.getLuckyMessages(RequestBuilder.build(new RequestParams())).compose(RxTransformers.<NetResponseWithData<MessageListBean>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<MessageListBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<MessageListBean> netResponse) {
                        getView().getSub().showMessages(netResponse.getData());
                    }
                });
    }

    /**
     * The ad loaders below share one endpoint, getAdByCode. They differ only in the code string
     * given to OnlinePayRequestParams and in the view method that receives the list.
     */
    @Override
    public void loadPayAds() {
        // Ads for code "CGPOP" go to showPayAds. The data is passed through unchecked, so the view
        // may receive null.
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("CGPOP"))).compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        List<OnlinePayAdBean> list = data.getData();
                        getView().getSub().showPayAds(list);
                    }
                });
    }

    @Override
    public void loadOnlinePayBanners() {
        // Ads for code "HFAD" go to showOnlinePayBanners.
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("HFAD"))).compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        List<OnlinePayAdBean> list = data.getData();
                        getView().getSub().showOnlinePayBanners(list);
                    }
                });
    }

    /**
     * Ads for code "homeicon". Unlike the two loaders above, a failure also notifies the view by
     * passing null to showFloatingPayAds.
     */
    @Override
    public void loadFloatingAds() {
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("homeicon"))).compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    // Calls super.onError first so the base error handling still runs, then clears
                    // the floating ads with null.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().getSub().showFloatingPayAds(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        List<OnlinePayAdBean> list = data.getData();
                        getView().getSub().showFloatingPayAds(list);

                    }
                });
    }

    /**
     * Fetches the coupon bean. Both the error path and a response with no data end up calling
     * showCoupon with null.
     */
    @Override
    public void loadSkyCoupon() {
        apiService.getLuckyCouponList(RequestBuilder.build(new RequestParams())).compose(RxTransformers.<NetResponseWithData<SkyCouponBean>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<SkyCouponBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().getSub().showCoupon(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<SkyCouponBean> netResponse) {
                        getView().getSub().showCoupon(netResponse.getData());
                    }
                });
    }

    /**
     * Sends the coupon analytics event with the bean's ad code, ad location id and the given spm.
     * A null bean sends nothing. receiveSkyCoupon calls this method on both its success and its
     * failure paths.
     */
    @Override
    public void trackSkyCouponClick(final SkyCouponBean bean, final String spm) {
        if (bean != null)
            AnalyticsEvents.trackSqClick(bean.getAdCode(),bean.getAdLocId(),spm);
    }


    /**
     * Sends the update-check request and passes the AppUpDataBean, which may be null, to
     * showAppUpdate. Deciding whether to prompt the user is left to the view.
     */
    @Override
    public void checkAppUpdate() {
        apiService.appUpdate(RequestBuilder.build(new RequestParams())).compose(RxTransformers.<NetResponseWithData<AppUpDataBean>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<AppUpDataBean>>() {

                    @Override
                    protected void onSucceed(NetResponseWithData<AppUpDataBean> netResponse) {
                        getView().getSub().showAppUpdate(netResponse.getData());
                    }
                });
    }

    @Override
    public void loadAuthorizeAds() {
        // Ads for code "AUTHORIZE". This is the only ad loader that checks the response wrapper
        // itself for null before reading its data.
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("AUTHORIZE"))).compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        if (data != null) {
                            List<OnlinePayAdBean> list = data.getData();
                            getView().getSub().showPayAdList(list);
                        }
                    }
                });
    }

    /**
     * Loads the main list with fixed parameters, type 0 and an empty code. The raw string data
     * goes to the same showHomeData as loadHomeData, and failure passes null.
     */
    @Override
    public void loadMainData() {
        GetHomeDataParams params = new GetHomeDataParams(0, "");
        apiService.getMainList(RequestBuilder.build(params))
                .compose(RxTransformers.<NetResponseWithData<String>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        getView().getSub().showHomeData(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> response) {
                        getView().getSub().showHomeData(response.getData());
                    }
                });
    }

    /**
     * Requests one page of recommendations using the given page, page size and category code, with
     * spm2 taken from the view. The first parameter is fixed at 1. RecommendCallback receives this
     * presenter plus the Tangram page callback paired with the category code. That pairing lets
     * the response be routed back to the right category's loader.
     */
    @Override
    public void loadRecommendPage(Card card, AsyncPageLoader.LoadedCallback callback, int page, String catCode, int pageSize) {
        GetRecommendListParams params = new GetRecommendListParams(1, page, pageSize, catCode, SpmUtils.getSpm2(getView()));
        goodsApi.getYouMayLikeRecommend(RequestBuilder.build(params))
                .compose(RxTransformers.<NetResponseWithData<List<RecommendWithAdBeanV3>>>bindView(getView()))
                .subscribe(new RecommendCallback(this, new HomeRecommendRespParams(callback, catCode)));
    }

    /**
     * Fetches the home categories. retryWhen with RetryWithDelay re-subscribes to the request
     * after errors, as that handler decides, before any error reaches the observer.
     */
    @Override
    public void loadHomeCategories() {
        apiService2.getHomeCatList(RequestBuilder.build(new RequestParams()))
                .retryWhen(new RetryWithDelay(5))
                .compose(RxTransformers.<NetResponseWithData<List<HomeCatBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<HomeCatBean>>>() {
                    // This override only defers to super, so once retries are used up the view is
                    // not told and no categories are shown.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<HomeCatBean>> data) {
                        getView().getSub().showCategories(data.getData());
                    }
                });
    }

    /**
     * Ads for code "HPAD". Null data is passed on as an explicit null, so showPayStatusAds
     * receives either the list or null.
     */
    @Override
    public void loadPayStatusAds() {
        apiService2.getAdByCode(RequestBuilder.build(new OnlinePayRequestParams("HPAD"))).compose(RxTransformers.<NetResponseWithData<List<OnlinePayAdBean>>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<OnlinePayAdBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<OnlinePayAdBean>> data) {
                        if (data.getData() != null && data.getData() instanceof List) {
                            List<OnlinePayAdBean> list = data.getData();
                            getView().getSub().showPayStatusAds(list);
                        } else {
                            getView().getSub().showPayStatusAds(null);
                        }
                    }
                });
    }

    /**
     * Loads the home layout for the given code. It first clears recommendLocalModel, then takes
     * homeType from the view params.
     */
    @Override
    public void loadHomeData(String code) {
        recommendLocalModel = null;
        // A null view params object also fails this instanceof test. For example, a view without
        // HomeViewParams sends homeType 1 together with the code.
        if (getView().getViewParams() instanceof HomeViewParams) {
            homeType = getView().getViewParams().getHomeType();
        } else {
            homeType = 1;
        }
        GetHomeDataParams params = new GetHomeDataParams(homeType, code);
        apiService.getHomeList(RequestBuilder.build(params))
                .compose(RxTransformers.<NetResponseWithData<String>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failure passes null to showHomeData so the view takes its empty path; success
                        // passes the raw string data.
                        getView().getSub().showHomeData(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> response) {
                        getView().getSub().showHomeData(response.getData());
                    }
                });
    }

    /**
     * Builds the flash-sale card. A request error or empty data calls cb.fail(true) and builds
     * nothing. Otherwise a two-entry array, a header and a scroll container, goes to onCardsLoaded
     * with the same cb.
     */
    @Override
    public void loadFlashSaleCard(final Card card, final AsyncLoader.LoadedCallback cb) {
        apiService.getHomeFlashList(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.<NetResponseWithData<HomeFlashSaleResponse>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<HomeFlashSaleResponse>>() {

                    // super.onError is not called here, so the loader callback is the only place
                    // that hears about the failure.
                    @Override
                    public void onError(Throwable t) {
                        cb.fail(true);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<HomeFlashSaleResponse> response) {
                        if (response.getData() == null) {
                            cb.fail(true);
                            return;
                        }
                        JSONArray array = new JSONArray();
                        try {
                            // The header is parsed from a string that splices in the raw time and
                            // flashsaleStatus values. Both values must print as valid JSON
                            // literals, otherwise a JSONException is thrown and the catch below
                            // leaves the array empty.
                            JSONObject tabModel = new JSONObject(
                                    "{" +
                                            "        \"type\":\"flashDealHeader\"," +
                                            "        \"time\":" + response.getData().getTime() +
                                            "        ,\"flashsaleStatus\":" + response.getData().getFlashsaleStatus() +
                                            "      }");
                            // The header and every item carry card.id as recId, the home category
                            // code as tabCate_var, and code "1". This tagging lets clicks inside
                            // the card be tied back to this card.
                            tabModel.put("recId", card.id);
                            tabModel.put("homeModuleName", "Flash Sale");
                            tabModel.put("code", "1");
                            tabModel.put("tabCate_var", card.optStringParam("homeCatCode"));


                            JSONArray itemsArray = new JSONArray();
                            // A single style object is shared by every product item and by the
                            // more button.
                            JSONObject styleModel = new JSONObject();
                            styleModel.put("margin", "[6,4,6,4]");
                            // One request id is generated per load and written onto every product
                            // before serialization. Any reqId a product already had is
                            // overwritten.
                            String reqId=IdGenerator.generateId();
                            // ListUtils.size is used for the bound, so the loop simply does not
                            // run when the product list is empty. The card then holds only the
                            // more button.
                            for (int i = 0; i < ListUtils.size(response.getData().getProductList()); i++) {
                                FlashSaleGoodsBean goods = response.getData().getProductList().get(i);
                                goods.setReqId(reqId);
                                // Each product is serialized to JSON and extended with view
                                // fields. flowID_var is its 1-based position: the first product
                                // gets "1", the third gets "3".
                                JSONObject itemModel = new JSONObject(JsonUtils.toJsonString(goods));
                                itemModel.put("type", "goodsSpan"); //设置商品的type值为:goodsSpan 新的item
                                itemModel.put("style", styleModel);
                                itemModel.put("flowID_var", String.valueOf(i + 1));
                                itemModel.put("tabCate_var", card.optStringParam("homeCatCode"));
                                itemModel.put("recId", card.id);
                                itemModel.put("homeModuleName", "Flash Sale");
                                itemModel.put("code", "1");
                                itemsArray.put(itemModel);
                            }

                            //更多按钮
                            JSONObject itemModel = new JSONObject();
                            itemModel.put("style", styleModel);
                            itemModel.put("type", "flashSaleMore");
                            itemModel.put("flowID_var", "0");
                            itemModel.put("tabCate_var", card.optStringParam("homeCatCode"));
                            itemModel.put("homeModuleName", "Flash Sale");
                            itemModel.put("code", "1");
                            itemModel.put("recId", card.id);
                            itemModel.put("link", "chicpoint://flashsale");
                            itemsArray.put(itemModel);

                            //容器
                            JSONObject containerModel = new JSONObject();
                            // Container style: pageWidth and pageHeight are -2, with no horizontal
                            // gap and scroll margins of 8 on each side.
                            JSONObject styleModel2 = new JSONObject();
                            styleModel2.put("pageWidth", -2);
                            styleModel2.put("pageHeight", -2);
                            styleModel2.put("hGap", 0);
                            styleModel2.put("scrollMarginLeft", "8");
                            styleModel2.put("scrollMarginRight", "8");
                            containerModel.put("style", styleModel2);
                            containerModel.put("type", "container-scroll");
                            containerModel.put("items", itemsArray);


                            // Order matters: the header comes first and the scroll container
                            // second, as the card's entries.
                            array.put(tabModel);
                            array.put(containerModel);

                            // Starts a countdown keyed by card id, so each flash-sale card has its
                            // own timer. The time value is multiplied by 1000, so a time of 3600
                            // is passed as 3600000.
                            CountdownManager.getInstance().start("key_countdown_flash_sale" + card.id,
                                    ((HomeFlashSaleResponse) response.getData()).getTime() * 1000L,
                                    null
                            );

                        } catch (JSONException e) {
                            // On a JSON failure the partly filled array is still handed to the
                            // view below. For example, if the header fails to parse, the array is
                            // empty.
                            e.printStackTrace();
                        }
                        getView().getSub().onCardsLoaded(
                                array,
                                card,
                                cb
                        );
                    }
                });


    }

    /**
     * Loads the newcomer dialog data and passes it, possibly null, to showNewcomerDialog.
     */
    @Override
    public void loadNewcomerDialog() {
        apiService.getFirstAdInfo(RequestBuilder.build(new RequestParams()))
                .compose(RxTransformers.<NetResponseWithData<NewcomerListDialogBean>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<NewcomerListDialogBean>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<NewcomerListDialogBean> response) {
                        getView().getSub().showNewcomerDialog(response.getData());
                    }
                });
    }

    /**
     * Claims the coupon for couponCode. needToast selects the tracking tag: success or fail when
     * true, and successAfterLogin or failAfterLogin when false.
     */
    @Override
    public void receiveSkyCoupon(final SkyCouponBean bean, String couponCode, final boolean needToast) {
        apiService.getCoupon(RequestBuilder.build(new GetCouponParams(couponCode)))
                .compose(RxTransformers.<NetResponseWithData<String>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<String> response) {
                        // Success always shows the coupon-received string, whatever the value of
                        // needToast.
                        ToastUtils.showText(getView().getActivityCtx().getString(R.string.coupon_receive_succ));
                        trackSkyCouponClick(bean, needToast ? SkyCouponFragmentDialog.success : SkyCouponFragmentDialog.successAfterLogin);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure, the server message is shown as a toast only when needToast
                        // is true and the message is non-empty. super.onError is not called, so
                        // tracking is the only other effect.
                        if (needToast && StringUtils.isNotEmpty(t.getMessage()))
                            ToastUtils.showText(t.getMessage());
                        trackSkyCouponClick(bean, needToast ? SkyCouponFragmentDialog.fail : SkyCouponFragmentDialog.failAfterLogin);
                    }
                });
    }

    /**
     * Builds the edition shelf card from the card's own items. It needs at least two items: index
     * 1 is the banner whose link holds the query ids, and index 0 is reused as the header.
     */
    @Override
    public void loadEditionCard(Card card, final AsyncLoader.LoadedCallback callback) {

        try {
            JSONArray itemsArray = card.extras.getJSONArray("items");
            // If the items array is empty or missing, the method returns without sending a request
            // and without calling the callback.
            if (itemsArray == null || itemsArray.length() == 0) return;
            // With exactly one item, getJSONObject(1) throws. The outer catch then logs the
            // exception and the callback is never called.
            final JSONObject bannerObj = itemsArray.getJSONObject(1);
            String link = bannerObj.getString("link");
            int collectionId;
            try {
                // A collectionId that does not parse as an integer, for example "abc", becomes -1
                // and the request still goes out.
                collectionId = Integer.parseInt(BusinessDeepLinkUri.getQueryByKey(link, "collectionId"));
            } catch (NumberFormatException e) {
                collectionId = -1;
                e.printStackTrace();
            }

            int edtionId;
            try {
                // edtionId is read under that exact query key and uses the same -1 fallback as
                // collectionId.
                edtionId = Integer.parseInt(BusinessDeepLinkUri.getQueryByKey(link, "edtionId"));
            } catch (NumberFormatException e) {
                edtionId = -1;
                e.printStackTrace();
            }
            // Both ids are sent together with a fixed third parameter of 1.
            GetEditionListParams params = new GetEditionListParams(edtionId, collectionId, 1);
            goodsApi.getEditionProductList(RequestBuilder.build(params))
                    .compose(RxTransformers.<NetResponseWithData<List<GoodsBean>>>bindView(getView()))
                    .subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
                        @Override
                        public void onError(Throwable t) {
                            // As in loadFlashSaleCard, failure goes only to callback.fail, without
                            // super.onError.
                            callback.fail(true);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
                            // Null data fails the loader. An empty list still builds a card that
                            // holds only the more button.
                            if (response.getData() == null) {
                                callback.fail(true);
                                return;
                            }
                            JSONArray array = new JSONArray();
                            try {
                                JSONArray itemsArray = new JSONArray();
                                //滚动商品集合
                                JSONObject styleModel = new JSONObject();
                                styleModel.put("margin", "[16,4,16,4]");

                                //商品类型
                                int itemTypeType = 0;
                                // itemTypeType is 0 unless the banner has a non-empty itemType.
                                // That string is parsed with Integer.parseInt, which no catch in
                                // this method handles.
                                if (bannerObj.has("itemType") && StringUtils.isNotEmpty(bannerObj.getString("itemType"))) {
                                    itemTypeType = Integer.parseInt(bannerObj.getString("itemType"));
                                }
                                // A new request id is generated but only fills products whose
                                // reqId is empty. Ids that came from the server are kept, unlike
                                // in the flash-sale loader.
                                String reqId = IdGenerator.generateId();
                                for (int i = 0; i < response.getData().size(); i++) {
                                    BaseGoodsBean goods = response.getData().get(i);
                                    if (StringUtils.isEmpty(goods.getReqId())) {
                                        goods.setReqId(reqId);
                                    }
                                    // Each product becomes a shelfGoodsSpan item with its 1-based
                                    // position as flowID_var. Each also carries the banner link
                                    // and itemTypeType, so a product tap can lead to the same
                                    // place as the banner.
                                    JSONObject itemModel = new JSONObject(JsonUtils.toJsonString(goods));
                                    itemModel.put("type", "shelfGoodsSpan"); //设置商品的type值为:shelfGoodsSpan
                                    itemModel.put("style", styleModel);
                                    itemModel.put("flowID_var", String.valueOf(i + 1));
                                    itemModel.put("tabCate_var", card.optStringParam("homeCatCode"));
                                    // recId comes from card.extras as a long here, while loadFlashSaleCard
                                    // uses card.id.
                                    itemModel.put("recId", card.extras.getLong("recId"));
                                    itemModel.put("itemTypeType", itemTypeType);
                                    itemModel.put("link", link);
                                    itemsArray.put(itemModel);
                                }
                                //更多按钮
                                JSONObject itemModel = new JSONObject();
                                itemModel.put("style", styleModel);
                                itemModel.put("type", "shelfMore");
                                itemModel.put("link", link);
                                itemModel.put("recId", card.extras.getLong("recId"));
                                itemModel.put("tabCate_var", card.optStringParam("homeCatCode"));
                                itemsArray.put(itemModel);

                                //容器
                                JSONObject containerModel = new JSONObject();
                                // Same scroll container layout as the flash-sale card, with white
                                // given twice, as background-color and as bgColor.
                                JSONObject styleModel2 = new JSONObject();
                                styleModel2.put("pageWidth", -2);
                                styleModel2.put("pageHeight", -2);
                                styleModel2.put("hGap", 0);
                                styleModel2.put("background-color", "#ffffff");
                                styleModel2.put("bgColor", "#ffffff");
                                styleModel2.put("scrollMarginLeft", "8");
                                styleModel2.put("scrollMarginRight", "8");
                                containerModel.put("style", styleModel2);
                                containerModel.put("type", "container-scroll");
                                containerModel.put("items", itemsArray);


                                // The card's original first item is reused as the header, so the
                                // result keeps the server-provided header followed by the built
                                // container.
                                array.put(card.extras.getJSONArray("items").get(0));
                                array.put(containerModel);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The result goes to onCardDataLoaded, not to the onCardsLoaded used
                            // by the flash-sale card. As there, the array is passed even when
                            // building it failed.
                            getView().getSub().onCardDataLoaded(
                                    array,
                                    card,
                                    callback
                            );
                        }
                    });


        } catch (JSONException e) {
            // Catches JSON errors from reading the card extras before the request is sent. In that
            // case the callback is never called.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadIdfa(String idfa) {
        // Sends the idfa; the result and any error are ignored.
        apiService.initIdfaCode(RequestBuilder.build(new UpIdfaParams(idfa))).compose(RxTransformers.<NetResponseWithData>bindView(getView())).subscribe(new BaseObserver<NetResponseWithData>() {

            @Override
            protected void onSucceed(NetResponseWithData netResponse) {
            }

            // Overriding onError with an empty body also means the error never reaches
            // BaseObserver's own onError handling.
            @Override
            public void onError(Throwable t) {
            }
        });
    }
}
