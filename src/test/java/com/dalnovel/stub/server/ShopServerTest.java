package com.dalnovel.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.AccountService;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.Observable;
import com.dalnovel.point.OthersService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.DoLoginParams;
import com.dalnovel.point.data.account.params.GetOrderListParams;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.data.cart.params.GetCartListParams;
import com.dalnovel.point.data.cart.params.GetCheckoutInfoParams;
import com.dalnovel.point.data.cart.params.OnlinePayParams;
import com.dalnovel.point.data.goods.params.AddCartParams;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.ui.cart.ccpayment.AddCardRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop server replacement's jobs through the app's own service interfaces and request params:
 * SMS log-in (wrong code refused, the token opens user calls), cart and order, card payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopServerTest {
    private static final String PHONE = "512345678";
    private static final long SKU = 100101;
    private ShopServer server;

    @Before
    public void start() {
        server = ShopServer.start();
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
        UserManager.getInstance().setUserToken("");
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserToken("");
        server.stop();
    }

    private static <T> T api(Class<T> type) {
        return OkHttpManager.getInstance().create(type);
    }

    /** The envelope a call answers (the network runs on its own threads). */
    private static <T extends NetResponse> T answer(Observable<T> call) throws InterruptedException {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        call.subscribe(r -> { out.set(r); done.countDown(); }, e -> { error.set(e); done.countDown(); });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return out.get();
    }

    private NetResponseWithData<UserBean> login(String code) throws InterruptedException {
        DoLoginParams p = RequestBuilder.addCommonParams(new DoLoginParams(PHONE, code));
        p.setPhoneCountryCode("966");
        return answer(api(AccountService.class).login(RequestBuilder.build(p)));
    }

    /** Has the server send an SMS code to the phone; answers the code sent. */
    private String sendCode() throws InterruptedException {
        SendCodeParam send = new SendCodeParam();
        send.setUserPhone(PHONE);
        send.setPhoneCountryCode("966");
        assertEquals(200, answer(api(OthersService.class).sendSms(RequestBuilder.build(send))).getCode());
        return server.lastSmsCode(PHONE);
    }

    /** Logs in with the code sent, keeping the token as the app's log-in does. */
    private void logIn() throws InterruptedException {
        UserManager.getInstance().setUserToken(login(sendCode()).getData().getToken());
    }

    private CartAmountBean cartTotals() throws InterruptedException {
        return answer(api(CartApi.class).getCartList(RequestBuilder.build(new GetCartListParams()))).getData().getTotalMoneyInfo();
    }

    /** The order list tab the app asks for: 6 all, 0 unpaid, 1 to ship. */
    private List<OrderBean> orders(int queryFlag) throws InterruptedException {
        return answer(api(AccountService.class).getOrderList(RequestBuilder.build(new GetOrderListParams(1, queryFlag)))).getData().getOrderInfoList();
    }

    /** Two more of one size in the cart, a delivery address, then the order to be paid by card (payment id 3). */
    private SubmitOrderResponse placeOrder() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            assertEquals(200, answer(api(GoodsApi.class).addCart(RequestBuilder.build(new AddCartParams(SKU, 1, 1001, 0)))).getCode());
        }
        AddressBean a = new AddressBean();
        a.setFirstName("Sara");
        a.setLastName("Ali");
        a.setUserPhone(PHONE);
        a.setPhoneCountryCode("966");
        a.setProvinceId(10);
        a.setCityId(11);
        a.setDistrictId(12);
        long addressId = answer(api(AccountService.class).saveUserAddress(RequestBuilder.build(a))).getData().getAddressId();
        return answer(api(CartApi.class).submitOrder(RequestBuilder.build(
                new GetCheckoutInfoParams(addressId, new ArrayList<>(), new ArrayList<>(), 3, 0, 0)))).getData();
    }

    @Test
    public void smsLogInRefusesAWrongCodeAndItsTokenOpensUserCalls() throws Exception {
        AddCartParams add = new AddCartParams(SKU, 1, 1001, 0);
        assertEquals(NetResponse.CODE_NEED_LOGIN, answer(api(GoodsApi.class).addCart(RequestBuilder.build(add))).getCode());
        String code = sendCode();
        assertEquals(1002, login(code.equals("000000") ? "111111" : "000000").getCode());

        UserManager.getInstance().setUserToken(login(code).getData().getToken());
        assertEquals(200, answer(api(GoodsApi.class).addCart(RequestBuilder.build(add))).getCode());
        assertEquals(1, server.cartOf(UserManager.getInstance().getUserToken()).get("totalMoneyInfo").getAsJsonObject().get("totalGoodsCount").getAsInt());
    }

    @Test
    public void cartTotalsThenSubmittedOrderEmptiesTheCartAndLists() throws Exception {
        logIn();
        answer(api(GoodsApi.class).addCart(RequestBuilder.build(new AddCartParams(SKU, 2, 1001, 0))));
        CartAmountBean totals = cartTotals();
        assertEquals(2, totals.getTotalGoodsCount());
        assertEquals(2 * 119.0, totals.getTotalGoodsAmount(), 0.001);

        String sn = placeOrder().getOrderSn();
        assertEquals(0, cartTotals().getTotalGoodsCount());
        List<OrderBean> all = orders(6);
        assertEquals(1, all.size());
        assertEquals(sn, all.get(0).getOrderSn());
        assertEquals(4 * 119.0, server.ordersOf(UserManager.getInstance().getUserToken()).get(0).get("productAmount").getAsDouble(), 0.001);
    }

    @Test
    public void cardPaymentStaysUnpaidUntilThePaymentServiceReportsIt() throws Exception {
        logIn();
        SubmitOrderResponse order = placeOrder();
        String key = answer(api(CartApi.class).getPublicKey(RequestBuilder.build(new GetCartListParams()))).getData().getPublicKey();
        int cardId = answer(api(CartApi.class).addCard(RequestBuilder.build(new AddCardRequest(CardEncryptor.encrypt(key, "4111111111111111"),
                CardEncryptor.encrypt(key, "123"), CardEncryptor.encrypt(key, "12"), 3, CardEncryptor.encrypt(key, "39"), 3)))).getData().getRecId();
        OnlinePayParams pay = new OnlinePayParams();
        pay.setOrderId(order.getOrderId());
        pay.setPaymentId(3);
        pay.setCardId(cardId);
        assertEquals(Byte.valueOf((byte) 0), answer(api(CartApi.class).onlinePay(RequestBuilder.build(pay))).getData().getPayStatus());
        assertEquals(order.getOrderSn(), orders(0).get(0).getOrderSn());

        assertTrue(server.markPaid(order.getOrderSn()));
        assertTrue(orders(0).isEmpty());
        assertEquals(1, orders(1).get(0).getPayStatus());
    }
}
