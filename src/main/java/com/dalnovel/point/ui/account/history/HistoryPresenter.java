/*
 * Loads browse-history goods page by page and passes each result to the view. refresh sets page to
 * 1 and onLoadMore adds one, then both call loadGoods. Each request keeps the page it was sent
 * with, so a result is treated as a refresh exactly when that page was 1.
 */
package com.dalnovel.point.ui.account.history;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;

import java.util.List;

public class HistoryPresenter extends BasePresenter2<ViewParamsModel, HistoryListControl, HistoryView> implements HistoryListControl {
  private final ShopApi api = OkHttpManager.getInstance().create(ShopApi.class);

  /**
   * The page number is 1 after refresh and grows by one per load-more. It goes back by one when
   * the latest load-more fails.
   */
  private int page;

  public HistoryPresenter(MvpView<ViewParamsModel, HistoryListControl, HistoryView> mvpView) {
    super(mvpView);
  }

  /**
   * Sends whatever page holds at call time, so callers must update page before calling.
   */
  private void loadGoods() {
    api.getBrowseHistoryList(RequestBuilder.build(new ListRequestParams(page)))
            .compose(RxTransformers.bindLifecycle(getView()))
            .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(page) {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment only if this failed request is still the latest and above
                // page 1; e.g. page 3 fails while page is 3, so page becomes 2 and the next
                // load-more asks for 3 again. If a refresh has since reset page to 1, nothing
                // changes.
                if (getLocalParam() == page && page > 1) {
                  page--;
                }
                // A null list tells the view the load failed, flagged as a refresh when the failed
                // page was 1.
                getView().getSub().showGoods(null, getLocalParam() == 1);
              }

              @Override
              protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
                getView().getSub().showGoods(response.getData(), getLocalParam() == 1);
              }
            });
  }

  @Override
  public void refresh() {
    page = 1;
    loadGoods();
  }

  @Override
  public void onLoadMore() {
    page++;
    loadGoods();
  }

  @Override
  public HistoryListControl getSub() {
    return this;
  }
}
