/*
 * Loads pages of gift goods from the network and hands each result to the view. A lazily built
 * GoodsApi service, created through OkHttpManager on first use, sends the page request. The
 * response stream is composed with the view binding transformer and consumed by a callback made
 * for that call. On success the callback reaches the view through the presenter and calls
 * showGoods.
 */
package com.dalnovel.point.ui.goods.gift.full;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.GoodsApi;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.GoodsBean;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FullGiftPresenterImpl extends BasePresenter2<ViewParamsModel, FullGiftPresenter, FullGiftView> implements FullGiftPresenter {

    /**
     * Kotlin's lazy with no mode is synchronized, so the factory runs on the first service() call
     * and its result is then reused.
     */
    private final Lazy<GoodsApi> serviceLazy = LazyKt.lazy(ServiceFactory.INSTANCE);

    public FullGiftPresenterImpl(MvpView<ViewParamsModel, FullGiftPresenter, FullGiftView> baseView) {
        super(baseView);
    }

    private GoodsApi service() {
        return serviceLazy.getValue();
    }

    @Override
    public void loadGifts(int page) {
        // Each call creates a new callback holding its page, so overlapping requests keep separate
        // page numbers.
        service().getFullGiftList(RequestBuilder.build(new ListRequestParams(page)))
                .compose(RxTransformers.bindToView(getView()))
                .subscribe(new GiftListCallback(this, page));
    }

    @Override
    public FullGiftPresenter getSub() {
        return this;
    }

    /**
     * Kotlin zero-argument function object; super(0) declares the arity that Function0 needs.
     */
    private static class ServiceFactory extends Lambda<GoodsApi> implements Function0<GoodsApi> {
        static final ServiceFactory INSTANCE = new ServiceFactory();

        ServiceFactory() {
            super(0);
        }

        @Override
        public GoodsApi invoke() {
            return OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
        }
    }

    private static class GiftListCallback extends LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer> {
        final FullGiftPresenterImpl presenter;
        final int page;

        GiftListCallback(FullGiftPresenterImpl presenter, int page) {
            // The page goes to the base observer as its local parameter and is also kept in a
            // field.
            super(page);
            this.presenter = presenter;
            this.page = page;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        protected void onSucceed(NetResponseWithData<List<GoodsBean>> data) {
            // A null response yields showGoods(null), so the view must accept a null list.
            presenter.getView().getSub().showGoods(data == null ? null : data.getData());
        }
    }
}
