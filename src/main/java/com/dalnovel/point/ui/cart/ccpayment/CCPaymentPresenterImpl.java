/*
 * Implements the card payment presenter by turning each screen request into a cart or shop API
 * call. Each call sends its body through RequestBuilder.toBody and applies
 * RxTransformers.applySchedulers with the view before subscribing. Results go back to the view
 * through getView().getSub() callbacks. Loading state lives in the view's message box, except
 * during payment, which uses the view's own pay-loading calls. addCard takes the public key as an
 * argument, and the two key-loading calls deliver that key to the view.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.data.account.params.CancelOrderParams;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.data.cart.params.CheckCardLegalParam;
import com.dalnovel.point.data.cart.params.OnlinePayParams;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import com.dalnovel.point.Observable;

public class CCPaymentPresenterImpl extends BasePresenter2<CCPaymentParams, CCPaymentPresenter, CCPaymentView> implements CCPaymentPresenter {

    /**
     * Both API clients come from the shared OkHttpManager in the constructor; cartApi serves every
     * call except order cancellation, which goes through orderApi.
     */
    private CartApi cartApi;
    private ShopApi orderApi;

    public CCPaymentPresenterImpl(MvpView<CCPaymentParams, CCPaymentPresenter, CCPaymentView> MvpView) {
        super(MvpView);
        this.cartApi = OkHttpManager.getInstance().create(CartApi.class);
        this.orderApi = OkHttpManager.getInstance().create(ShopApi.class);
    }

    @Override
    public CCPaymentPresenter getSub() {
        return this;
    }

    @Override
    public void loadDlocalStaging(String orderId, String cardNo) {
        // Shows the loading indicator before the request; doFinally hides it however the request
        // ends.
        getView().getMsgBox().showLoading(false);
        // The staging request is sent with a null cardId, so only the order number and card number
        // identify it.
        Observable<NetResponseWithData<List<DlocalStagingBean>>> observable = cartApi.getDlocalStaging(RequestBuilder.toBody(new DLocalStagingRequest(orderId, cardNo, null)));
        observable.compose(RxTransformers.applySchedulers(getView())).doFinally(this::hideLoadingAfterStaging).subscribe(new BaseObserver<NetResponseWithData<List<DlocalStagingBean>>>() {
            @Override
            public void onError(Throwable e) {
                // A failure is reported as a null list, so the view's staging callback must handle
                // null as well as an empty list.
                getView().getSub().onDlocalStagingLoaded(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<DlocalStagingBean>> data) {
                getView().getSub().onDlocalStagingLoaded(data.getData());
            }
        });
    }

    @Override
    public void checkCardLegal(String cardNo, int type, boolean payCurrency) {
        Observable<NetResponseWithData<String>> observable = cartApi.checkCardLegal(RequestBuilder.toBody(new CheckCardLegalParam(cardNo, type)));
        observable.compose(RxTransformers.applySchedulers(getView())).doFinally(this::hideLoadingAfterCardCheck).subscribe(new BaseObserver<NetResponseWithData<String>>() {
            @Override
            public void onError(Throwable e) {
                getView().getSub().onCardCheckFailed(payCurrency);
            }

            @Override
            protected void onSucceed(NetResponseWithData<String> data) {
                // The view receives the reply's message, not its data field.
                getView().getSub().onCardChecked(data.getMessage(), payCurrency);
            }
        });
    }

    @Override
    public void submitOnlinePay(OnlinePayParams onlinePayParams) {
        // On error the view gets onOnlinePayError and resetPayState, but no hidePayLoading call is
        // made on that path.
        getView().getSub().showPayLoading();
        Observable<NetResponseWithData<OnlinePayResponse>> observable = cartApi.onlinePay(RequestBuilder.toBody(onlinePayParams));
        observable.compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<OnlinePayResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getSub().onOnlinePayError();
                getView().getSub().resetPayState();
            }

            @Override
            public void onNext(NetResponseWithData<OnlinePayResponse> t) {
                // Code 500 is intercepted before BaseObserver.onNext sees the response. That reply
                // is shown as a rejection with the server message and never reaches onSucceed;
                // every other code takes the base class path.
                if (t.getCode() == 500) {
                    getView().getSub().hidePayLoading();
                    getView().getSub().onOnlinePayRejected(t.getMessage());
                } else {
                    super.onNext(t);
                }
            }

            @Override
            protected void onSucceed(NetResponseWithData<OnlinePayResponse> data) {
                getView().getSub().hidePayLoading();
                // A missing data object is replaced by an empty OnlinePayResponse, so
                // onOnlinePaySuccess never receives null.
                if (data.getData() == null) {
                    getView().getSub().onOnlinePaySuccess(new OnlinePayResponse());
                } else {
                    getView().getSub().onOnlinePaySuccess(data.getData());
                }
            }
        });
    }

    @Override
    public void addCard(String rsaPublicKey, String cardNum, String cardNumCVC, String cardDateMM, int paymentType, String cardDateYY, int cardType) {
        try {
            Observable<NetResponseWithData<AddCardBean>> observable = cartApi.addCard(RequestBuilder.toBody(new AddCardRequest(CardEncryptor.encrypt(rsaPublicKey, cardNum),
                    CardEncryptor.encrypt(rsaPublicKey, cardNumCVC), CardEncryptor.encrypt(rsaPublicKey, cardDateMM), paymentType, CardEncryptor.encrypt(rsaPublicKey, cardDateYY), cardType)));
            observable.compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<AddCardBean>>() {
                @Override
                public void onError(Throwable e) {
                    // On a failed request the loading indicator is hidden after the base error
                    // handling. On success only onAddCardSuccess is called, so the indicator is
                    // left to the view.
                    super.onError(e);
                    getView().getMsgBox().hideLoading();
                }

                @Override
                protected void onSucceed(NetResponseWithData<AddCardBean> data) {
                    getView().getSub().onAddCardSuccess(data.getData());
                }
            });
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        } catch (BadPaddingException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
    }

    @Override
    public void loadPublicKey() {
        // Fetches the key with an empty RequestParams body. Loading is hidden only on error; on
        // success the indicator is left as it is, and the key goes to onPublicKeyLoaded.
        Observable<NetResponseWithData<PublicKeyBean>> observable = cartApi.getPublicKey(RequestBuilder.toBody(new RequestParams()));
        observable.compose(RxTransformers.applySchedulers(getView())).subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getMsgBox().hideLoading();
            }

            @Override
            protected void onSucceed(NetResponseWithData<PublicKeyBean> data) {
                getView().getSub().onPublicKeyLoaded(data.getData());
            }
        });
    }

    @Override
    public void refreshPublicKey() {
        // Sends the same request as loadPublicKey, but loading is hidden in doFinally on every
        // outcome. Errors get only BaseObserver's default handling, and the result goes to
        // onPublicKeyRefreshed.
        Observable<NetResponseWithData<PublicKeyBean>> observable = cartApi.getPublicKey(RequestBuilder.toBody(new RequestParams()));
        observable.compose(RxTransformers.applySchedulers(getView())).doFinally(this::hideLoadingAfterPublicKeyRefresh).subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<PublicKeyBean> data) {
                getView().getSub().onPublicKeyRefreshed(data.getData());
            }
        });
    }

    /**
     * These helpers all hide the message box loading indicator; each is passed to doFinally as a
     * method reference by one request.
     */
    private void hideLoadingAfterStaging() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCardCheck() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterPublicKeyRefresh() throws Exception {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCancel() throws Exception {
        getView().getMsgBox().hideLoading();
    }


    @Override
    public void cancelOrder(long orderId) {
        getView().getMsgBox().showLoading();
        Observable<NetResponse> observable = orderApi.cancelOrder(RequestBuilder.toBody(new CancelOrderParams(orderId)));
        observable.compose(RxTransformers.applySchedulers(getView())).doFinally(this::hideLoadingAfterCancel).subscribe(new BaseObserver<NetResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getSub().onCancelOrderFailed(e.getMessage());
            }

            @Override
            protected void onSucceed(NetResponse data) {
                ToastUtils.showText(data.getMessage());
                getView().getSub().onCancelOrderSuccess();
            }
        });
    }
}
