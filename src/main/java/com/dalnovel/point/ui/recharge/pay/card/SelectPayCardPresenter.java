/*
 * Serves the card-payment screen. It calls the cart API for the public key, saved cards, card
 * checks and adding a card, and passes each result back through the view's PayCardView callbacks.
 * The API client is created on first use and then reused. Submitting a payment makes no request
 * here; it packs the parameters with the goods from the view params into a status model and opens
 * the payment-status sheet. addCard encrypts with a caller-supplied key, so callers obtain it
 * through getPublicKey and showPublicKey first.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.CartApi;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.data.cart.params.CheckCardLegalParam;
import com.dalnovel.point.ui.cart.ccpayment.AddCardRequest;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.cart.querycard.request.QueryCardRequest;
import com.dalnovel.point.ui.recharge.bean.PayViewParamModel;
import com.dalnovel.point.ui.recharge.bean.PaymentStatueViewParamModel;
import com.dalnovel.point.ui.recharge.bean.SubmitPayBeanParam;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.dalnovel.point.R;

public final class SelectPayCardPresenter extends BasePresenter2<PayViewParamModel, PayCardPresenter, PayCardView> implements PayCardPresenter {
    /**
     * Kotlin's default lazy is synchronized, so the CartApi is built once, on the first
     * cartService() call, even across threads.
     */
    private final Lazy cartService = LazyKt.lazy(CartServiceHolder.INSTANCE);

    public SelectPayCardPresenter(MvpView<PayViewParamModel, PayCardPresenter, PayCardView> baseView) {
        super(baseView);
        // A null view throws NullPointerException here, though only after the superclass
        // constructor has received it.
        Intrinsics.checkNotNullParameter(baseView, "baseView");
    }

    /**
     * Unwraps the lazy value and checks it is non-null before the cast.
     */
    private final CartApi cartService() {
        Object value = this.cartService.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mCartService>(...)");
        return (CartApi) value;
    }

    @Override
    public void addCard(String publicKey, String cardNumber, String expiryMonth, String expiryYear, int type, String cvv, int defaulted) {
        // Every card field is encrypted with the same public key before the request is built; if
        // encryption throws, no request is sent and the view gets null, as on a failed request.
        try {
            // Card number, both expiry parts and CVV are each encrypted separately; type and the
            // default flag are sent as plain ints.
            AddCardRequest addCardRequest = new AddCardRequest(CardEncryptor.encrypt(publicKey, cardNumber), CardEncryptor.encrypt(publicKey, expiryMonth), CardEncryptor.encrypt(publicKey, expiryYear), type, CardEncryptor.encrypt(publicKey, cvv), defaulted);
            cartService().addCard(RequestBuilder.build(addCardRequest)).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<AddCardBean>>() {
                @Override
                public void onError(Throwable e2) {
                    Intrinsics.checkNotNullParameter(e2, "e");
                    super.onError(e2);
                    SelectPayCardPresenter.this.getView().getSub().showAddCardResult(null);
                }

                @Override
                protected void onSucceed(NetResponseWithData<AddCardBean> t) {
                    AddCardBean data;
                    // A missing response or missing data produces no callback at all, unlike an
                    // error, which reports null.
                    if (t == null || (data = t.getData()) == null) {
                        return;
                    }
                    SelectPayCardPresenter.this.getView().getSub().showAddCardResult(data);
                }
            });
        } catch (NoSuchAlgorithmException e22) {
            e22.printStackTrace();
            getView().getSub().showAddCardResult(null);
        } catch (InvalidKeySpecException e222) {
            e222.printStackTrace();
            getView().getSub().showAddCardResult(null);
        } catch (NoSuchPaddingException e32) {
            e32.printStackTrace();
            getView().getSub().showAddCardResult(null);
        } catch (InvalidKeyException e42) {
            e42.printStackTrace();
            getView().getSub().showAddCardResult(null);
        } catch (BadPaddingException e52) {
            e52.printStackTrace();
            getView().getSub().showAddCardResult(null);
        } catch (IllegalBlockSizeException e62) {
            e62.printStackTrace();
            getView().getSub().showAddCardResult(null);
        }
    }

    @Override
    public void getPublicKey() {
        // With no onError override here, showPublicKey is called only on success, with null if the
        // response itself is null.
        cartService().getPublicKey(RequestBuilder.build(new RequestParams())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<PublicKeyBean>>() {
            @Override
            protected void onSucceed(NetResponseWithData<PublicKeyBean> t) {
                SelectPayCardPresenter.this.getView().getSub().showPublicKey(t == null ? null : t.getData());
            }
        });
    }

    @Override
    public void getCardList() {
        // Both outcomes call showCardList; an error and a null response each pass null, which the
        // dialog's showCardList leaves without effect.
        cartService().queryCard(RequestBuilder.build(new QueryCardRequest())).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<List<QueryCardBean>>>() {
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onError(e);
                SelectPayCardPresenter.this.getView().getSub().showCardList(null);
            }

            @Override
            protected void onSucceed(NetResponseWithData<List<QueryCardBean>> t) {
                List<QueryCardBean> data;
                SelectPayCardPresenter selectPayCardPresenter = SelectPayCardPresenter.this;
                PayCardView sub = selectPayCardPresenter.getView().getSub();
                if (t == null) {
                    data = null;
                } else {
                    data = t.getData();
                }
                sub.showCardList(data);
            }
        });
    }

    @Override
    public void submitPay(SubmitPayBeanParam payBeanParam, BottomSheetFragmentDialogAnalyticsBase<?, ?, ?> dialogFragment) {
        // No request is made here: the parameters go into a PaymentStatueViewParamModel for the
        // status sheet.
        Intrinsics.checkNotNullParameter(payBeanParam, "bean");
        Navigator navi = getView().getNavi();
        PaymentStatueViewParamModel model = new PaymentStatueViewParamModel();
        model.setPayParam(payBeanParam);
        // Pay type is 1 when no order id is set and 2 when one is; for example, a null orderId
        // gives 1.
        model.setPayType(payBeanParam.getOrderId() == null ? 1 : 2);
        // Casts the view params, so the view must have been opened with a PayViewParamModel; the
        // dialog calls this only when its goods came from such params.
        model.setGoodsBean(((PayViewParamModel) getView().getViewParams()).getGoodsBean());
        navi.showSheetDialog("/ui/recharge/pay/statue/PaymentStatueFragmentDialog", model, null);
        // The calling dialog closes after the status sheet is requested; passing null keeps it
        // open.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void checkCardLegal(String cardNo, int cardBank) {
        // Sends the card number and bank type as a CheckCardLegalParam. The brand comes back in
        // the response's message, not its data.
        cartService().checkCardLegal(RequestBuilder.build(new CheckCardLegalParam(cardNo, Integer.valueOf(cardBank)))).compose(RxTransformers.bindView(getView())).subscribe(new BaseObserver<NetResponseWithData<String>>() {
            @Override
            public void onError(Throwable e) {
                // Unlike getCardList and addCard, super.onError is skipped here, and any error
                // just shows the generic add-card icon.
                Intrinsics.checkNotNullParameter(e, "e");
                SelectPayCardPresenter.this.getView().getSub().showCardIcon(R.drawable.ic_add_card);
            }

            @Override
            protected void onSucceed(NetResponseWithData<String> t) {
                SelectPayCardPresenter.this.getView().getSub().showCardIcon(getCardIconRes(t == null ? null : t.getMessage()));
            }
        });
    }

    // Maps the card brand reported by the server to its icon, falling back to a generic card icon.
    public final int getCardIconRes(String str) {
        // Matching is exact and case-sensitive: "VISA" gives ic_visa, while "visa", null or an
        // unknown brand give ic_add_card.
        if (str != null) {
            switch (str) {
                case "MASTERCARD":
                    return R.drawable.ic_master;
                case "DINERSCLUB":
                    return R.drawable.ic_diners;
                case "AMEX":
                    return R.drawable.ic_amex;
                case "VISA":
                    return R.drawable.ic_visa;
                default:
                    break;
            }
        }
        return R.drawable.ic_add_card;
    }

    @Override
    public PayCardPresenter getSub() {
        return this;
    }
}
