/*
 * Loads the data for an edition screen through two Retrofit service interfaces: the collection
 * labels, the share status, share details, and paged goods lists. Each request is tied to the view
 * with bindView, and its result or failure goes to the view's sub interface. The fields page and
 * currentCollectionId drive the main list: loadGoodsList sets them and onLoadMore continues from
 * them, so loadGoodsList has to run first. pageByCollection keeps its own page count for each
 * collection used by loadCollectionGoods.
 */
package com.dalnovel.point.ui.goods.edition;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.EditionLabelBean;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetEditionLabelParams;
import com.dalnovel.point.data.goods.params.GetEditionListParams;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.widget.dialog.share.model.ShareMainViewParams;
import com.dalnovel.point.ApiService2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditionPresenter extends BasePresenter2<EditionViewParams, EditionPresenterContract, EditionView> implements EditionPresenterContract {

    /**
     * goods list: current page
     */
    private int page = 1;
    /**
     * goods list: current collection id
     */
    private long currentCollectionId;
    /**
     * collection goods list: current page
     */
    private Map<Long, Integer> pageByCollection = new HashMap<>();

    private GoodsApi goodsService;
    private ApiService2 apiService;

    public EditionPresenter(MvpView<EditionViewParams, EditionPresenterContract, EditionView> view) {
        super(view);
        // Both API interfaces are built once for each presenter from the OkHttpManager singleton,
        // and every request below reuses them.
        goodsService = OkHttpManager.getInstance().getOkHttpClient(GoodsApi.class);
        apiService = OkHttpManager.getInstance().getOkHttpClient(ApiService2.class);
    }

    @Override
    public EditionPresenterContract getSub() {
        // The presenter is its own contract, so getSub hands back this same instance.
        return this;
    }

    @Override
    public void loadEditionLabels() {
        // Resetting page here means a later onLoadMore asks for page 2, not for a page left over
        // from an earlier list.
        page = 1;
        goodsService.getCollectionList(RequestBuilder.getBody(
                new GetEditionLabelParams(getView().getViewParams().getEditionId())))
                .compose(RxTransformers.<NetResponseWithData<EditionLabelResponse>>bindView(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<EditionLabelResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request still calls the view, with null labels, so
                        // showEditionLabels must accept null.
                        getView().getSub().showEditionLabels(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<EditionLabelResponse> response) {
                        getView().getSub().showEditionLabels(response.getData());
                    }
                });
    }

    @Override
    public void loadShareData() {
        ShareDataParam shareDataParam = new ShareDataParam();
        // The type is fixed at 2 here, while getShareData takes its type from the caller.
        shareDataParam.setType(2);
        apiService.getFirstShareStatus(RequestBuilder.getBody(shareDataParam))
                .compose(RxTransformers.<NetResponseWithData<String>>bindView(getView())).
                subscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view still gets a share state, the fixed string "2", in
                        // place of the server's value.
                        getView().getSub().getShareStateSuccess("2");
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<String> response) {
                        getView().getSub().getShareStateSuccess(response.getData());
                    }
                });
    }

    @Override
    public void loadGoodsList(long collectionId) {
        // The collection id is stored so that onLoadMore asks for more of the same collection.
        currentCollectionId = collectionId;
        page = 1;
        // Each list request asks for 60 items. The request body is built before the top product
        // ids are cleared below, so this request carries the old ids and later ones send an empty
        // list until the view sets new ids.
        goodsService.getEditionProductList(RequestBuilder.getBody(
                new GetEditionListParams(getView().getViewParams().getEditionId(),
                        collectionId, page, 60, getView().getViewParams().getTopProductIds(),
                        getView().getViewParams().getPatternValueIds())))
                .compose(RxTransformers.<NetResponseWithData<List<GoodsBean>>>bindView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(page) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors are reported as a null list with the first-page flag set to true.
                        getView().getSub().showEditionGoods(null, true);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
                        getView().getSub().showEditionGoods(response.getData(), getLocalParam() == 1);
                    }
                });
        // 清空topProductIds
        getView().getViewParams().setTopProductIds(new ArrayList<>());
    }

    @Override
    public void loadCollectionGoods(EditionLabelBean bean) {
        // Exceptions thrown while the request is built, for example when bean is null, are only
        // printed and the view is not called. Network failures arrive at onError instead.
        try {
            // The page to ask for is one past the last page that returned items for this
            // collection, or 1 if there is none yet. Example: page 2 had items, so the map holds 2
            // and this call asks for 3. If page 3 comes back empty the map stays at 2, and the
            // next call asks for 3 again.
            int getPage = pageByCollection.containsKey(bean.getCollectionId()) ?
                    pageByCollection.get(bean.getCollectionId()) + 1 : 1;
            goodsService.getEditionProductList(RequestBuilder.getBody(
                    new GetEditionListParams(getView().getViewParams().getEditionId(),
                            bean.getCollectionId(), getPage, 60, getView().getViewParams().getTopProductIds(),
                            getView().getViewParams().getPatternValueIds())))
                    .compose(RxTransformers.<NetResponseWithData<List<GoodsBean>>>bindView(getView()))
                    .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(getPage) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // The label is passed back along with the null list so the view knows
                            // which collection failed.
                            getView().getSub().showCollectionGoods(bean, null, true);
                        }

                        @Override
                        protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
                            // The map is written only when a page comes back with items, so later
                            // calls ask for the page after the last one that had items.
                            if (!ListUtils.isEmpty(response.getData())) {
                                pageByCollection.put(bean.getCollectionId(), getLocalParam());
                            }
                            // The first-page flag is true only when this request asked for page 1.
                            getView().getSub().showCollectionGoods(bean, response.getData(), getLocalParam() == 1);
                        }
                    });
            // 清空topProductIds
            getView().getViewParams().setTopProductIds(new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getShareData(int type, String id) {
        // 显示加载动画
        getView().getMsgBox().showLoading(false);
        ShareDataParam param = new ShareDataParam();
        param.setType(type);
        param.setShareId(id);
        apiService.getShareInfo(RequestBuilder.getBody(param))
                .compose(RxTransformers.<NetResponseWithData<ShareMainViewParams>>bindView(getView()))
                .doFinally(() -> getView().getMsgBox().hideLoading())
                .subscribe(new BaseObserver<NetResponseWithData<ShareMainViewParams>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().getSub().showShareData(null);
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<ShareMainViewParams> datas) {
                        getView().getSub().showShareData(datas.getData());
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the first load-more asks for page 2; a
        // failed load-more moves it back, so the next one asks for that page again.
        page += 1;
        goodsService.getEditionProductList(RequestBuilder.getBody(
                new GetEditionListParams(getView().getViewParams().getEditionId(),
                        currentCollectionId, page, 60, getView().getViewParams().getTopProductIds(),
                        getView().getViewParams().getPatternValueIds())))
                .compose(RxTransformers.<NetResponseWithData<List<GoodsBean>>>bindView(getView()))
                .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(page) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The page is moved back only if it is still the one this request advanced
                        // to. Example: page 3 fails while the field is still 3, so the field goes
                        // back to 2. If loadGoodsList has reset the field to 1 in the meantime,
                        // nothing is undone. A failed load-more does not notify the view.
                        if (getLocalParam() > 1 && page == getLocalParam()) {
                            page--;
                        }
                    }

                    @Override
                    protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
                        // page starts at 1 and never drops below 1, and it is raised before the
                        // request, so the local page here is at least 2 and the first-page flag is
                        // false.
                        getView().getSub().showEditionGoods(response.getData(), getLocalParam() == 1);
                    }
                });
    }
}
