/*
 * Logs a test user in against ShopServer through the app's own SMS flow and stores the result in
 * UserManager, and unwraps raw server envelopes. loginByPhone asks for a code, reads back the code
 * the server recorded for PHONE, logs in with it and commits the user's phone, calling code, id,
 * token and name. answer subscribes, idles the looper until a value or an error arrives, and
 * accepts only a NetResponse.
 */
package com.dalnovel.point.ui.account;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.Observable;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.DoLoginParams;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared steps of the account tests (beside the cart's CartTestSupport): a user logged in by phone and SMS
 * code through the app's own services, kept as the app's log-in keeps it, and the envelope of a call.
 */
public final class AccountTestSupport {
    public static final String PHONE = "512345678";

    private AccountTestSupport() {
    }

    /** Has the server send a code to PHONE and logs in with it; the user goes into UserManager as onLoginSucceed puts it. */
    public static UserBean loginByPhone(ShopServer server) {
        SendCodeParam send = RequestBuilder.addCommonParams(new SendCodeParam());
        send.setUserPhone(PHONE);
        send.setPhoneCountryCode("966");
        // The code request goes through answer, so the test fails at once unless an envelope comes
        // back.
        answer(OkHttpManager.getInstance().create(ApiService2.class).sendSms(RequestBuilder.build(send)));
        // lastSmsCode returns the code the server generated for this phone in the step above, so
        // the two calls must run in this order.
        DoLoginParams login = RequestBuilder.addCommonParams(new DoLoginParams(PHONE, server.lastSmsCode(PHONE)));
        login.setPhoneCountryCode("966");
        UserBean u = CartTestSupport.call(OkHttpManager.getInstance().create(ShopApi.class).login(RequestBuilder.build(login)));
        UserManager.getInstance().setMobile(u.getUserPhone()).setCallingCode(u.getPhoneCountryCode()).setUserId(u.getUserId())
                .setUserToken(u.getToken()).setUserName(u.getUserName()).commit();
        return u;
    }

    /** The envelope the server answered (10 s at most). */
    public static <R extends NetResponse> R answer(Observable<R> call) {
        AtomicReference<Object> out = new AtomicReference<>();
        // Success and error land in one reference; an error is not a NetResponse, so the check
        // below turns it into a failure that names it.
        call.subscribe(out::set, out::set);
        // Ten seconds of looper idling at most; on timeout the reference is still null and the
        // check below fails with "no answer: null".
        CartTestSupport.idleUntil(() -> out.get() != null, 10_000);
        if (!(out.get() instanceof NetResponse)) {
            throw new AssertionError("no answer: " + out.get());
        }
        // Unchecked cast: the caller's type R is trusted because the check above only proves the
        // value is a NetResponse.
        return (R) out.get();
    }
}
