package com.dalnovel.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.base.net.retrofit.RetryWithDelay;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.stub.server.ShopServer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okio.Buffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network layer against the shop server replacement: request building, the envelope on
 * success, on an error code and on 1009, the token header, raw responses and retry with delay.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What one call ended with: the value given to onSucceed, or the error given to onError. */
    private static final class Outcome<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        Outcome<T> await(Observable<T> call) throws InterruptedException {
            call.observeOn(MainThreadScheduler.mainThread()).subscribe(new BaseObserver<T>() {
                @Override
                protected void onSucceed(T t) {
                    value.set(t);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    error.set(e);
                }
            });
            long end = System.currentTimeMillis() + 10000;
            while (value.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    private static String json(okhttp3.RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void paramsBecomeJsonWithCommonParamsTheCallerDidNotSet() throws Exception {
        RequestParams params = new RequestParams();
        params.setCurrency("EUR");
        String body = json(RequestBuilder.build(params));
        assertTrue(body, body.contains("\"currency\":\"EUR\"") && body.contains("\"languageId\""));
        assertEquals("application/json; charset=utf-8", RequestBuilder.build(params).contentType().toString());
    }

    @Test
    public void successEnvelopeReachesOnSucceed() throws Exception {
        CartApi cart = OkHttpManager.getInstance().create(CartApi.class);
        Outcome<NetResponseWithData<?>> out = new Outcome<NetResponseWithData<?>>()
                .await((Observable) cart.getPublicKey(RequestBuilder.build(new RequestParams())));
        assertNull(out.error.get());
        assertEquals(200, out.value.get().getCode());
        assertNotNull(out.value.get().getData());
    }

    @Test
    public void errorCodeGoesToOnErrorWithTheServerMessage() throws Exception {
        ShopApi shop = OkHttpManager.getInstance().create(ShopApi.class);
        Outcome<NetResponseWithData<UserBean>> out = new Outcome<NetResponseWithData<UserBean>>()
                .await(shop.loginByEmail(RequestBuilder.fromJson("{\"userEmail\":\"nobody@shop.test\",\"password\":\"wrong1\"}")));
        assertNull(out.value.get());
        assertEquals("Email or password is wrong", out.error.get().getMessage());
    }

    @Test
    public void needLoginWithoutTokenThenTokenHeaderLetsTheCallThrough() throws Exception {
        UserManager.getInstance().setUserToken("");
        CartApi cart = OkHttpManager.getInstance().create(CartApi.class);
        Outcome<NetResponseWithData<Integer>> refused = new Outcome<NetResponseWithData<Integer>>()
                .await(cart.getCartCount(RequestBuilder.build(new RequestParams())));
        assertNull(refused.value.get());
        assertNotNull(refused.error.get());

        ShopApi shop = OkHttpManager.getInstance().create(ShopApi.class);
        Outcome<NetResponseWithData<UserBean>> reg = new Outcome<NetResponseWithData<UserBean>>()
                .await(shop.registerByEmail(RequestBuilder.fromJson("{\"userEmail\":\"net@shop.test\",\"password\":\"secret1\"}")));
        UserManager.getInstance().setUserToken(reg.value.get().getData().getToken());
        Outcome<NetResponseWithData<Integer>> count = new Outcome<NetResponseWithData<Integer>>()
                .await(cart.getCartCount(RequestBuilder.build(new RequestParams())));
        assertEquals(Integer.valueOf(0), count.value.get().getData());
        UserManager.getInstance().setUserToken("");
    }

    @Test
    public void rawResponseKeepsHeadersAndParsedBody() throws Exception {
        ApiService2 api = OkHttpManager.getInstance().create(ApiService2.class);
        Outcome<retrofit2.Response<?>> out = new Outcome<retrofit2.Response<?>>()
                .await((Observable) api.getInitConfigResponse(RequestBuilder.build(new RequestParams())));
        assertEquals(200, ((NetResponseWithData<?>) out.value.get().body()).getCode());
        assertNotNull(out.value.get().headers().get("Content-Type"));
    }

    @Test
    public void retryWithDelayRetriesThenGivesUp() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        long start = System.currentTimeMillis();
        Outcome<Object> out = new Outcome<>().await(Observable.create(e -> {
            calls.incrementAndGet();
            e.onError(new Exception("down"));
        }).retryWhen(new RetryWithDelay(2)));
        assertEquals(3, calls.get());
        assertEquals("down", out.error.get().getMessage());
        assertTrue(System.currentTimeMillis() - start >= 2 * RetryWithDelay.DELAY_MILLIS);
    }
}
