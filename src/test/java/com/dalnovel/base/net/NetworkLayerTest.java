/*
 * Runs the app's request builders, services and observers against a ShopServer that is started
 * once for the whole class. The server's base URL reaches OkHttpManager through a system property.
 * Each service test creates a proxy with OkHttpManager.create, passes it a body made by
 * RequestBuilder, and gives the resulting Observable to Outcome.await, which subscribes with a
 * BaseObserver and runs the main looper until a callback fires. Server state and the process-wide
 * UserManager token carry over between tests, so a test that sets a token puts it back to empty
 * before it ends.
 */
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
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BodyParam;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.CategoryApi;
import com.dalnovel.point.MainThreadScheduler;
import com.dalnovel.point.OSBody;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RequestPath;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.other.entity.ServerConfigBean;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.category.main.entity.CategoryCatBean;
import com.dalnovel.stub.server.ShopServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network layer against the shop server replacement: request building in the three annotation
 * styles the app's services use, the envelope on success, on an error code and on 1009, the token
 * header, raw responses, retry with delay and an upload body written a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Every test shares this server, so registered users and other server state persist from one
     * test to the next until stopServer.
     */
    private static ShopServer server;

    /** Server paths the app's ShopApi / ApiService call (not yet in the build), in their annotation styles. */
    interface Calls {
        /**
         * Each method reaches a server path through a different annotation: the app's RequestPath
         * or OSBody with BodyParam, or Retrofit's own POST with Body. This lets the tests exercise
         * each style on a proxy that OkHttpManager creates.
         */
        @RequestPath("email/login")
        Observable<NetResponseWithData<Object>> emailLogin(@BodyParam RequestBody body);

        @OSBody("email/register")
        Observable<NetResponseWithData<Map<String, Object>>> emailRegister(@BodyParam RequestBody body);

        @POST("api/v1/user/getUserCapital")
        Observable<NetResponseWithData<Object>> capital(@Body RequestBody body);
    }

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Calls calls() {
        return OkHttpManager.getInstance().create(Calls.class);
    }

    /** What one call ended with: the value given to onSucceed, or the error given to onError. */
    private static final class Outcome<T> {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        Outcome<T> await(Observable<T> call) throws InterruptedException {
            // Results are delivered through the main-thread scheduler, so nothing reaches the
            // observer until the loop below runs the main looper.
            call.observeOn(MainThreadScheduler.mainThread()).subscribe(new BaseObserver<T>() {
                @Override
                protected void onSucceed(T t) {
                    value.set(t);
                }

                @Override
                public void onError(Throwable e) {
                    // BaseObserver's own error handling runs before the error is recorded, so
                    // whatever it does on an error happens as it would in the app.
                    super.onError(e);
                    error.set(e);
                }
            });
            // The deadline is 10 s of wall-clock time; a call with no answer by then returns with
            // both references still null.
            long end = System.currentTimeMillis() + 10000;
            // A success that delivers a null value looks the same as no answer, so such a call
            // waits out the whole 10 s.
            while (value.get() == null && error.get() == null && System.currentTimeMillis() < end) {
                // Runs every task that is due on the main looper, then sleeps 10 ms so the network
                // threads can progress before the next check.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Test
    public void paramsBecomeJsonWithCommonParamsTheCallerDidNotSet() throws Exception {
        // Only currency is set, yet languageId still appears in the JSON, so build adds common
        // parameters that the caller left out.
        RequestParams params = new RequestParams();
        params.setCurrency("EUR");
        Buffer body = new Buffer();
        RequestBuilder.build(params).writeTo(body);
        String json = body.readUtf8();
        assertTrue(json, json.contains("\"currency\":\"EUR\"") && json.contains("\"languageId\""));
        assertEquals("application/json; charset=utf-8", RequestBuilder.build(params).contentType().toString());
    }

    @Test
    public void uploadBodyWrittenAgainGoesToTheNewSink() throws Exception {
        // The file holds the five bytes of "photo", so one complete write reports 5 bytes to the
        // progress callback.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "photo".getBytes());
        long[] sent = new long[1];
        RequestBody body = RequestBuilder.buildMultipartParts("file", photo, new RequestParams(),
                (bytes, total, done) -> sent[0] = bytes).get(0).body();
        // This first write goes to a sink that is then discarded, as a first attempt's output
        // would be.
        body.writeTo(new Buffer());
        // okhttp writes the body again when it retries the request
        Buffer again = new Buffer();
        body.writeTo(again);
        // Both the content and the count show that the file is read from its start again: sent[0]
        // is 5, not 10, so progress restarts with each write.
        assertEquals("photo", again.readUtf8());
        assertEquals(5, sent[0]);
    }

    @Test
    public void successEnvelopeReachesOnSucceed() throws Exception {
        CartApi cart = OkHttpManager.getInstance().create(CartApi.class);
        Outcome<NetResponseWithData<PublicKeyBean>> out = new Outcome<NetResponseWithData<PublicKeyBean>>()
                .await(cart.getPublicKey(RequestBuilder.build(new RequestParams())));
        assertNull(out.error.get());
        assertEquals(200, out.value.get().getCode());
        assertNotNull(out.value.get().getData().getPublicKey());

        CategoryApi category = OkHttpManager.getInstance().create(CategoryApi.class);
        Outcome<NetResponseWithData<List<CategoryCatBean>>> tags = new Outcome<NetResponseWithData<List<CategoryCatBean>>>()
                .await(category.getNavigateTags(RequestBuilder.build(new RequestParams())));
        assertTrue(tags.value.get().getData().size() > 0);
    }

    @Test
    public void errorCodeGoesToOnErrorWithTheServerMessage() throws Exception {
        // This address was never registered, so the server answers with an error code and its
        // message, which must reach onError unchanged.
        Outcome<NetResponseWithData<Object>> out = new Outcome<NetResponseWithData<Object>>()
                .await(calls().emailLogin(RequestBuilder.fromJson("{\"userEmail\":\"nobody@shop.test\",\"password\":\"wrong1\"}")));
        assertNull(out.value.get());
        assertEquals("This email is not registered", out.error.get().getMessage());
    }

    @Test
    public void needLoginUntilTheTokenHeaderCarriesTheUser() throws Exception {
        UserManager.getInstance().setUserToken("");
        Outcome<NetResponseWithData<Object>> refused = new Outcome<NetResponseWithData<Object>>()
                .await(calls().capital(RequestBuilder.build(new RequestParams())));
        assertNull(refused.value.get());
        // 1009 opens the log-in screen
        assertEquals(ActivityLogin.class.getName(),
                shadowOf(AppInfoHolder.getInstance()).getNextStartedActivity().getComponent().getClassName());

        // Registering returns a fresh token in the data map, and putting that token into
        // UserManager is what lets the next call's token header carry this user.
        Outcome<NetResponseWithData<Map<String, Object>>> reg = new Outcome<NetResponseWithData<Map<String, Object>>>()
                .await(calls().emailRegister(RequestBuilder.fromJson("{\"userEmail\":\"net@shop.test\",\"password\":\"secret1\"}")));
        UserManager.getInstance().setUserToken((String) reg.value.get().getData().get("token"));
        Outcome<NetResponseWithData<Object>> capital = new Outcome<NetResponseWithData<Object>>()
                .await(calls().capital(RequestBuilder.build(new RequestParams())));
        assertEquals(200, capital.value.get().getCode());
        // UserManager is process-wide, so the token goes back to empty to keep the next test from
        // starting logged in.
        UserManager.getInstance().setUserToken("");
    }

    @Test
    public void rawResponseKeepsHeadersAndParsedBody() throws Exception {
        ApiService2 api = OkHttpManager.getInstance().create(ApiService2.class);
        Outcome<retrofit2.Response<NetResponseWithData<ServerConfigBean>>> out = new Outcome<retrofit2.Response<NetResponseWithData<ServerConfigBean>>>()
                .await(api.getInitConfigResponse(RequestBuilder.build(new RequestParams())));
        assertEquals(200, out.value.get().body().getCode());
        assertNotNull(out.value.get().body().getData().getCurrency());
        assertEquals("application/json; charset=utf-8", out.value.get().headers().get("Content-Type"));
    }

    @Test
    public void retryWithDelayRetriesThenGivesUp() throws Exception {
        // Counts how often the source is subscribed to; each subscription fails at once with the
        // same exception.
        AtomicInteger subscriptions = new AtomicInteger();
        long start = System.currentTimeMillis();
        Outcome<Object> out = new Outcome<>().await(Observable.create(e -> {
            subscriptions.incrementAndGet();
            e.onError(new Exception("down"));
        }).retryWhen(new RetryWithDelay(2)));
        assertEquals(3, subscriptions.get());
        assertEquals("down", out.error.get().getMessage());
        // Each retry first waits DELAY_MILLIS, so two retries take at least twice that. The total
        // must stay under await's 10 s deadline, or error would still be null.
        assertTrue(System.currentTimeMillis() - start >= 2 * RetryWithDelay.DELAY_MILLIS);
    }
}
