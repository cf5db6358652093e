/*
 * Runs the card-payment screen's network calls and reports the outcome through getView().getSub().
 * Each public method shows a loading state, turns its request object into a body with
 * RequestBuilder.toRequestBody, and sends it through CartApi or ShopApi with
 * RxTransformers.applySchedulers bound to the view. Most calls hide the loading box in doFinally,
 * which runs after success or error. payOnline has no doFinally and instead ends its progress from
 * each of its handlers. The presenter also serves as its own sub contract through getSub.
 */
package com.dalnovel.point.ui.cart.querycard;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.params.CancelOrderParams;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.params.OnlinePayParams;
import com.dalnovel.point.ui.account.wallet.careditcard.DelCardRequest;
import com.dalnovel.point.ui.cart.ccpayment.DLocalStagingRequest;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.querycard.request.QueryCardRequest;

import java.util.List;

public class QueryCardPresenter extends BasePresenter2<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> implements QueryCardPresenterContract {

  /**
   * Serves the staging, online payment, card list and card delete requests.
   */
  private CartApi cartApi = OkHttpManager.getInstance().create(CartApi.class);
  /**
   * Used only by cancelOrder.
   */
  private ShopApi accountApi =OkHttpManager.getInstance().create(ShopApi.class);

  public QueryCardPresenter(MvpView<QueryCardViewParams, QueryCardPresenterContract, QueryCardViewContract> view) {
    super(view);
  }

  /**
   * 取消订单的情况下隐藏加载条
   */
  private void hideCancelLoading() throws Exception {
    // Declared throws Exception so the method reference fits doFinally's action type; the other
    // three hide helpers make the same single call.
    getView().getMsgBox().hideLoading();
  }

  /**
   * 删除card的情况下隐藏加载条
   */
  private void hideDeleteLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }

  /**
   * 加载dLocal分期后隐藏加载条
   */
  private void hideDlocalLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }

  /**
   * 查询卡片后隐藏加载条
   */
  private void hideCardsLoading() throws Exception {
    getView().getMsgBox().hideLoading();
  }

  /**
   * 加载dLocal分期数据，失败时传null给界面
   */
  @Override
  public void loadDlocalStaging(String cardAmount, String paymentProvider) {
    // Shown here and hidden in doFinally, whether the request succeeds or fails.
    getView().getMsgBox().showLoading(false);

    cartApi.getDlocalStaging(RequestBuilder.toRequestBody(new DLocalStagingRequest(cardAmount, null, paymentProvider)))
        .compose(RxTransformers.applySchedulers(this.getView()))
        .doFinally(this::hideDlocalLoading)
        .subscribe(new BaseObserver<NetResponseWithData<List<DlocalStagingBean>>>() {
          @Override
          public void onError(Throwable throwable) {
            // Does not call super.onError, so the view receives null on failure and must accept
            // null as the failure signal.
            getView().getSub().showDlocalStagingList(null);
          }
          @Override
          protected void onSucceed(NetResponseWithData<List<DlocalStagingBean>> response) {
            // The data is passed on without a null check.
            getView().getSub().showDlocalStagingList(response.getData());
          }
        });

  }

  @Override
  public void payOnline(OnlinePayParams params) {
    // There is no doFinally on this chain, so each handler below must end the pay progress itself.
    getView().getSub().showPayLoading();
    cartApi.payOnline(RequestBuilder.toRequestBody(params))
        .compose(RxTransformers.applySchedulers(getView()))
        .subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
          @Override
          public void onError(Throwable e) {
            // Base error handling runs first, then the view gets both the timeout and the error
            // callbacks, in that order.
            super.onError(e);
            getView().getSub().showPayTimeout();
            getView().getSub().showPayError();
          }

          // A 500 code is intercepted before the base observer sees the response, so onSucceed is
          // not reached for it; any other code is handed to super.onNext unchanged.
          @Override
          public void onNext(NetResponseWithData <OnlinePayResponse> r) {
            //服务端返回500时直接显示返回的错误信息
            if(r.getCode()== 500)
            {
              getView().getSub().hideProgress();
              getView().getSub().showPayMessage(r.getMessage());
            }else
              super.onNext(r);

          }

          @Override
          protected void onSucceed(NetResponseWithData<OnlinePayResponse> response) {
            getView().getSub().hideProgress();
            // A missing data object becomes an empty OnlinePayResponse, so showOnlinePayResponse
            // never receives null.
            if (response.getData() == null) {
              getView().getSub().showOnlinePayResponse(new OnlinePayResponse());
            } else {
              getView().getSub().showOnlinePayResponse(response.getData());
            }
          }
        });

  }

  /**
   * 查询卡片
   */
  @Override
  public void loadCards() {
    getView().getMsgBox().showLoading(false);
    cartApi.queryCards(RequestBuilder.toRequestBody(new QueryCardRequest()))
        .compose(RxTransformers.applySchedulers(this.getView()))
        .doFinally(this::hideCardsLoading)
        .subscribe(
            new BaseObserver<NetResponseWithData<List<QueryCardBean>>>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                // Hides loading directly as well; doFinally then calls hideLoading a second time
                // for the same failure.
                getView().getMsgBox().hideLoading();
              }
              @Override
              protected void onSucceed(NetResponseWithData<List<QueryCardBean>> response) {
                // The list is passed without a null check.
                getView().getSub().showCardList(response.getData());
              }
            }
        );

  }

  /**
   * 删除卡片
   *
   * @param cardToken 卡片token
   */
  @Override
  public void deleteCard(String cardToken) {
    getView().getMsgBox().showLoading(false);
    cartApi.deleteCard(RequestBuilder.toRequestBody(new DelCardRequest(cardToken)))
        .compose(RxTransformers.applySchedulers(this.getView()))
        .doFinally(this::hideDeleteLoading)
        .subscribe(
            new BaseObserver<NetResponseWithData<String>>() {
              @Override
              protected void onSucceed(NetResponseWithData<String> response) {
                // Only the server's message reaches the view and the String data is ignored;
                // errors go to the base observer because onError is not overridden.
                getView().getSub().showDeleteResult(response.getMessage());
              }
            }
        );
  }

  /**
   * 取消订单
   *
   * @param orderId 订单Id
   */
  @Override
  public void cancelOrder(long orderId) {
    // Uses the no-argument showLoading, unlike the other calls in this presenter, which pass
    // false.
    getView().getMsgBox().showLoading();
    accountApi.cancelOrder(RequestBuilder.toRequestBody(new CancelOrderParams(orderId)))
        .compose(RxTransformers.applySchedulers(this.getView()))
        .doFinally(this::hideCancelLoading)
        .subscribe(
            new BaseObserver<NetResponse>() {
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() can be null for exceptions created without a message.
                getView().getSub().onCancelOrderFailed(e.getMessage());
              }
              @Override
              protected void onSucceed(NetResponse response) {
                // The server message is toasted before the view's success callback runs.
                ToastUtils.showText(response.getMessage());
                getView().getSub().onCancelOrderSucceed();
              }
            }
        );
  }

  /**
   * Returning this lets callers reach these presenter calls through the base getSub accessor.
   */
  @Override
  public QueryCardPresenterContract getSub() {
    return this;
  }

}
