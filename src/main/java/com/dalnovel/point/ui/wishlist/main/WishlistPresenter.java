/*
 * Presenter for the wishlist screen, with three jobs. It pages through the user's collected goods,
 * pages through a recommended-goods list, and adds an item to the collection. Each list keeps its
 * own page counter. A call moves the counter forward before the request is sent, and a failed
 * request moves it back, so the same page is asked for again. Every request is bound to the view's
 * lifecycle through RxTransformers.bindToView. Results go back to the view's sub-interface, where
 * a null list marks a failure or an empty page.
 */
package com.dalnovel.point.ui.wishlist.main;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.ListRequestParams;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.data.account.params.AddCollectParams;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.data.goods.params.GetRecommendListParams;
import com.dalnovel.point.ui.wishlist.main.model.WishlistViewParams;

import java.util.List;

public class WishlistPresenter
    extends BasePresenter2<WishlistViewParams, WishlistPresenterContract, WishlistView>
    implements WishlistPresenterContract {

  private final ShopApi wishlistService =
      OkHttpManager.getInstance().createServiceInterface(ShopApi.class);
  private final GoodsApi recommendService =
      OkHttpManager.getInstance().createServiceInterface(GoodsApi.class);
  /**
   * Page of the wishlist most recently requested. refresh() resets it to 1 and loadMore()
   * increments it.
   */
  private int wishlistPage;

  /**
   * Page of the recommendation list most recently requested. It is reset to 1 when
   * loadRecommendList is called with scrollToTop.
   */
  private int recommendPage;

  // ************************************************************ Construct
  public WishlistPresenter(MvpView<WishlistViewParams, WishlistPresenterContract, WishlistView> view) {
    super(view);
  }
  // ************************************************************ Method

  private void loadWishlist() {
    // The observer captures the page sent with this request, so its callbacks can tell which page
    // they answer even if the counter has since moved.
    wishlistService.getCollectList(RequestBuilder.buildRequestBody(new ListRequestParams(wishlistPage)))
        .compose(RxTransformers.bindToView(getView()))
        .subscribe(new LocalParamObserver<NetResponseWithData<List<GoodsBean>>, Integer>(
            wishlistPage) {
          @Override
          public void onError(Throwable error) {
            super.onError(error);
            // The counter is rolled back only when the failed page is beyond 1 and no later call
            // has moved the counter. For example, loadMore moves 2 to 3, page 3 fails, and the
            // counter goes back to 2, so the next loadMore asks for page 3 again. A refresh in
            // between sets it to 1, and that value is kept.
            if (getLocalParam() > 1 && wishlistPage == getLocalParam()) {
              wishlistPage--;
            }
            // A failed request is reported as a null list. The flag is true only when page 1 was
            // the one requested.
            getView().getSub().showWishlist(null, getLocalParam() == 1);
          }

          @Override
          protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
            getView().getSub().showWishlist(response.getData(), getLocalParam() == 1);
          }
        });
  }

  @Override
  public void loadRecommendList(boolean scrollToTop) {
    if (scrollToTop) {
      recommendPage = 1;
    } else {
      // Paging on is ++; a failed page moves it back, so the next call asks for that page again.
      ++recommendPage;
    }
    // The request is built from this same value, so the error callback can compare it with the
    // current counter. That comparison applies the same rollback rule as the wishlist.
    final int requestedPage = recommendPage;
    recommendService.getYouMayLikeGoods(RequestBuilder.buildRequestBody(
            new GetRecommendListParams(1, recommendPage, "HOMCAT0", SpmUtils.getSpm2(getView())))
        )
        .compose(RxTransformers.bindToView(getView()))
        .subscribe(new BaseObserver<NetResponseWithData<List<GoodsBean>>>() {
          @Override
          public void onError(Throwable error) {
            super.onError(error);
            if (requestedPage > 1 && recommendPage == requestedPage) {
              recommendPage--;
            }
            getView().getSub().showRecommendList(null, scrollToTop);
          }

          @Override
          protected void onSucceed(NetResponseWithData<List<GoodsBean>> response) {
            // A null or empty recommendation page is passed on as null, the same as a failure.
            if (ListUtils.isNotEmpty(response.getData())) {
              getView().getSub().showRecommendList(response.getData(), scrollToTop);
            } else {
              getView().getSub().showRecommendList(null, scrollToTop);
            }
          }
        });
  }

  @Override
  public void loadMore() {
    // The page is raised before the request is sent. loadWishlist rolls it back if that page
    // fails.
    ++wishlistPage;
    loadWishlist();
  }

  @Override
  public void refresh() {
    wishlistPage = 1;
    loadWishlist();
  }

  @Override
  public void addCollect(GoodsBean goodsBean) {
    AddCollectParams addCollecParams = new AddCollectParams();
    addCollecParams.setProductId(goodsBean.getProductId());
    addCollecParams.setCollectType(2);
    wishlistService.submitUserCollect(RequestBuilder.buildRequestBody(addCollecParams))
        .compose(RxTransformers.bindToView(getView()))
        .doFinally(this::hideLoading)
        .subscribe(new LocalParamObserver<NetResponse, GoodsBean>(goodsBean) {
          @Override
          protected void onSucceed(NetResponse response) {
            // The bean handed to addCollect is passed back, so the view knows which item was
            // collected.
            getView().getSub().onCollectAdded(getLocalParam());
          }
        });
  }

  private void hideLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }

  @Override
  public WishlistPresenterContract getSub() {
    return this;
  }
}
