/*
 * Fetches the hot-word list from the API, caches it, and hands it to the view's showHotWords. The
 * request is bound to the view's lifecycle. The cached list serves later redraws through
 * getHotWords without another request.
 */
package com.dalnovel.point.ui.home.search.hot;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.home.entity.HotSearchBean;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.home.search.SearchKeywordPresenter;

import java.util.List;

public class HotSearchPresenter extends SearchKeywordPresenter<HotSearchViewParamModel, HotSearchPresenterContract, HotSearchView> implements HotSearchPresenterContract {

    private List<HotSearchBean> hotWords;



    public HotSearchPresenter(MvpView<HotSearchViewParamModel, HotSearchPresenterContract, HotSearchView> mvpView) {
        super(mvpView);
    }

    @Override
    public void loadHotWords() {
        RequestParams hotWordsParams = new RequestParams();
        apiService.hotWordList(RequestBuilder.build(hotWordsParams))
                .compose(RxTransformers.bindLifecycle(getView()))
                .subscribe(new BaseObserver<NetResponseWithData<List<HotSearchBean>>>() {
                    @Override
                    protected void onSucceed(NetResponseWithData<List<HotSearchBean>> data) {
                        // The cache is assigned only on success, so getHotWords returns null until
                        // the first successful load.
                        hotWords = data.getData();
                        getView().getSub().showHotWords(hotWords);
                    }

                });
    }

    @Override
    public List<HotSearchBean> getHotWords() {
        return hotWords;
    }

    @Override
    public HotSearchPresenterContract getSub() {
        return this;
    }

}
