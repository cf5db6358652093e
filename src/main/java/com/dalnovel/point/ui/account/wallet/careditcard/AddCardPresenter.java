/*
 * Drives the add-card screen's three server calls through one CartApi service built in the
 * constructor. It fetches a public key, checks whether a card number is acceptable, and submits a
 * new card whose token, expiry month, expiry year and security code are each encrypted with that
 * key first. Every call closes the view's shared loading box on some path, though only addCard and
 * loadPublicKey open it here. Results go back through getView().getSub() to the matching
 * AddCardView method. A caller needs the key string before addCard, since it is addCard's first
 * argument.
 */
package com.dalnovel.point.ui.account.wallet.careditcard;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.cart.params.CheckCardLegalParam;
import com.dalnovel.point.ui.cart.ccpayment.AddCardRequest;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AddCardPresenter extends BasePresenter2<ViewParamsModel, AddCardPresenterContract, AddCardView> implements AddCardPresenterContract
{
    /**
     * Service proxy for the cart endpoints, created once in the constructor and reused by every
     * request below.
     */
    private CartApi apiService;

    public AddCardPresenter(MvpView<ViewParamsModel, AddCardPresenterContract, AddCardView> mvpView) {
        super(mvpView);
        this.apiService = OkHttpManager.getInstance().createServiceInterface(CartApi.class);
    }

    /**
     * Asks the server whether cardNo is acceptable for cardType. No loading box is opened here,
     * yet doFinally hides it when the stream ends or is disposed. isShowTip is passed unchanged to
     * both outcomes so the view decides whether a tip appears.
     */
    @Override
    public void checkCardLegal(final String cardNo, final int cardType, final boolean isShowTip)
    {
        apiService.checkCardLegal(RequestBuilder.build(new CheckCardLegalParam(cardNo, cardType)))
                  .compose(RxTransformers.bindView(getView()))
                  .doFinally(() -> hideLoadingAfterCheck())
                  .subscribe(new BaseObserver<NetResponseWithData<String>>()
                  {
                      @Override
                      public void onError(Throwable e)
                      {
                          AddCardPresenter.this.getView().getSub().showCardCheckError(isShowTip);
                      }

                      @Override
                      protected void onSucceed(NetResponseWithData<String> data)
                      {
                          // On success only the response message string is handed on, not the data
                          // payload.
                          AddCardPresenter.this.getView().getSub().showCardCheckResult(data.getMessage(), isShowTip);
                      }
                  });
    }

    /**
     * Four of the seven fields pass through CardEncryptor.encrypt under publicKey, while cardType
     * and saveFlag go in as plain ints. The encryption runs while the argument list is evaluated,
     * so a crypto exception is thrown before any request exists and lands in the catch blocks
     * below.
     */
    @Override
    public void addCard(String publicKey, String cardToken, String cardExpireMonth, String cardExpireYear, int cardType, String cardSecurityNo, int saveFlag)
    {
        getView().getMsgBox().showLoading(false);
        try
        {
            apiService.addCard(RequestBuilder.build(
                    new AddCardRequest(
                            CardEncryptor.encrypt(publicKey, cardToken),
                            CardEncryptor.encrypt(publicKey, cardExpireMonth),
                            CardEncryptor.encrypt(publicKey, cardExpireYear),
                            cardType,
                            CardEncryptor.encrypt(publicKey, cardSecurityNo),
                            saveFlag
                    )))
                      .compose(RxTransformers.bindView(getView()))
                      .doFinally(() -> hideLoadingAfterAdd())
                      .subscribe(new BaseObserver<NetResponseWithData<AddCardBean>>()
                      {
                          @Override
                          public void onError(Throwable e)
                          {
                              // Unlike the card check, this handler calls super.onError first so
                              // BaseObserver's own error handling runs, then hides the loading
                              // box.
                              super.onError(e);
                              AddCardPresenter.this.getView().getMsgBox().hideLoading();
                          }

                          @Override
                          protected void onSucceed(NetResponseWithData<AddCardBean> data)
                          {
                              // The AddCardBean payload, not the message, goes to the view.
                              AddCardPresenter.this.getView()
                                                  .getSub()
                                                  .showAddCardResult(data.getData());
                          }
                      });
        }
        catch (NoSuchAlgorithmException e)
        {
            // On a crypto failure the stack trace is printed and the loading dialog shown above is
            // hidden here, because doFinally was never attached.
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
        catch (InvalidKeySpecException e)
        {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
            getView().getMsgBox().hideLoading();
        }
    }

    /**
     * Returns itself so view code reaches these contract methods through getPre().getSub().
     */
    @Override
    public AddCardPresenterContract getSub() {
        return this;
    }

    /**
     * Opens the loading box and fetches the server's public key. In this method only onError hides
     * the box; the success path hands the PublicKeyBean to showPublicKey.
     */
    @Override
    public void loadPublicKey()
    {
        getView().getMsgBox().showLoading(false);
        apiService.getPublicKey(RequestBuilder.build(new RequestParams()))
                  .compose(RxTransformers.bindView(getView()))
                  .subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>()
                  {
                      @Override
                      public void onError(Throwable e)
                      {
                          AddCardPresenter.this.getView().getMsgBox().hideLoading();
                      }

                      @Override
                      protected void onSucceed(NetResponseWithData<PublicKeyBean> data)
                      {
                          AddCardPresenter.this.getView().getSub().showPublicKey(data.getData());
                      }
                  });
    }

    /**
     * Same request as loadPublicKey, but it opens no loading box and has no onError override, so
     * failures go to BaseObserver's default handling. doFinally hides the loading box on success
     * or failure, and the result goes to showRefreshedPublicKey instead.
     */
    @Override
    public void refreshPublicKey()
    {
        apiService.getPublicKey(RequestBuilder.build(new RequestParams()))
                  .compose(RxTransformers.bindView(getView()))
                  .doFinally(() -> hideLoadingAfterKeyRefresh())
                  .subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>()
                  {
                      @Override
                      protected void onSucceed(NetResponseWithData<PublicKeyBean> data)
                      {
                          AddCardPresenter.this.getView().getSub().showRefreshedPublicKey(data.getData());
                      }
                  });
    }

    /**
     * The three hide helpers share one body and serve as doFinally actions. The throws clause
     * compiles because that action type may throw checked exceptions.
     */
    private void hideLoadingAfterKeyRefresh() throws Exception
    {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterAdd() throws Exception
    {
        getView().getMsgBox().hideLoading();
    }

    private void hideLoadingAfterCheck() throws Exception
    {
        getView().getMsgBox().hideLoading();
    }
}
