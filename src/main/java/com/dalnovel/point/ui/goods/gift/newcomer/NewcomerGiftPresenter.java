/*
 * Backs the newcomer gift screen with four independent requests on one GoodsApi service, each tied
 * to the view through RxTransformers.bindToView. Only the gift list keeps state: pageNum and
 * lastEditionId decide which page is asked for. Each list request also remembers its own page
 * number, so its failure or success is judged by that page even if newer requests have moved
 * pageNum on. Gift info and coupon claims hide the view's loading box in doFinally; the label and
 * list requests never touch the loading.
 */
package com.dalnovel.point.ui.goods.gift.newcomer;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.goods.entity.EditionLabelResponse;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetEditionLabelParams;
import com.dalnovel.point.data.goods.params.GetGiftListParams;
import com.dalnovel.point.ui.goods.gift.bean.GiftBean;
import com.dalnovel.point.ui.goods.gift.model.CouponBatchParams;
import com.dalnovel.point.ui.goods.gift.model.NewcomerGiftViewParams;

import java.util.List;

/**
 * Loads the edition labels, the paged gift list and the gift info, and claims coupons for the
 * newcomer gift screen.
 */
public class NewcomerGiftPresenter extends BasePresenter2<NewcomerGiftViewParams, NewcomerGiftPresenterContract, NewcomerGiftView>
    implements NewcomerGiftPresenterContract {

  private GoodsApi apiService;

  /**
   * The next page to request. It starts at 1, and a reload sets it back to 1. A failed later page
   * sets it back by one.
   */
  private int pageNum = 1;
  /**
   * The edition id from the most recent reload. Later pages reuse it, whatever editionId they are
   * passed.
   */
  private long lastEditionId;

  public NewcomerGiftPresenter(MvpView<NewcomerGiftViewParams, NewcomerGiftPresenterContract, NewcomerGiftView> mvpView) {
    super(mvpView);
    // Created once per presenter and shared by every request below.
    apiService = OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
  }

  @Override
  public NewcomerGiftPresenterContract getSub() {
    return this;
  }

  @Override
  public void loadEditionLabel() {
    // Resets paging so the next non-reload gift list call asks for page 2.
    pageNum = 1;
    apiService.getCollectionList(RequestBuilder.build(new GetEditionLabelParams(getView().getViewParams().getEditionId())))
        .compose(RxTransformers.bindToView(getView())).subscribe(new BaseObserver<NetResponseWithData<EditionLabelResponse>>() {
      @Override
      protected void onSucceed(NetResponseWithData<EditionLabelResponse> result) {
        // The label is shown only when a response with EditionLabelResponse data arrived.
        // Otherwise the view is left unchanged.
        if (result == null) {
          return;
        }
        if (result.getData() == null) {
          return;
        }
        if (!(result.getData() instanceof EditionLabelResponse)) {
          return;
        }
        getView().getSub().showEditionLabel(result.getData());
      }
    });
  }

  @Override
  public void loadGiftList(long editionId, boolean isReload) {
    // A reload records the edition and restarts at page 1. Any other call moves one page on, for
    // example 1, then 2, then 3.
    if (isReload) {
      lastEditionId = editionId;
      pageNum = 1;
    } else {
      pageNum += 1;
    }
    // Sends the view params' edition id together with lastEditionId and the page number.
    apiService
        .getEditionProductList(RequestBuilder.build(new GetGiftListParams(getView().getViewParams().getEditionId(), lastEditionId, pageNum)))
        .compose(RxTransformers.bindToView(getView())).subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(pageNum) {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        // Steps back only for a later page that is still the latest request. For example, if page
        // 3 fails while pageNum is 3, pageNum becomes 2 and the next call asks for 3 again; a
        // failed page 1, or a page a newer request has passed, changes nothing.
        if (getLocalParam() > 1 && pageNum == getLocalParam()) {
          pageNum--;
        }
      }

      @Override
      protected void onSucceed(NetResponseWithData<List<GoodsBean>> result) {
        // Passes true only for page 1, which lets the view tell a fresh list from an appended
        // page.
        getView().getSub().showGoodsList(result.getData(), getLocalParam() == 1);
      }
    });
  }

  @Override
  public void loadGiftInfo() {
    apiService
        .getPopInfo(RequestBuilder.build(new RequestParams()))
        .compose(RxTransformers.bindToView(getView())).doFinally(this::hideGiftLoading).subscribe(new BaseObserver<NetResponseWithData<GiftBean>>() {
      @Override
      protected void onSucceed(NetResponseWithData<GiftBean> result) {
        getView().getSub().showGiftInfo(result.getData());
      }
    });
  }

  @Override
  public void receiveCoupons(List<String> couponNo) {
    apiService
        .getCouponBatch(RequestBuilder.build(new CouponBatchParams(couponNo)))
        .compose(RxTransformers.bindToView(getView())).doFinally(this::hideCouponLoading).subscribe(new BaseObserver<NetResponseWithData<String>>() {
      @Override
      protected void onSucceed(NetResponseWithData<String> result) {
        // Forwards only the response code and drops the data string.
        getView().getSub().onCouponReceived(result.getCode());
      }
    });
  }

  /**
   * Used as the doFinally action of receiveCoupons.
   */
  private void hideCouponLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }

  /**
   * Used as the doFinally action of loadGiftInfo.
   */
  private void hideGiftLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }
}
