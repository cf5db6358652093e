/*
 * Drives the app's social log-in screens under Robolectric against a stub shop server that every
 * test starts for itself and tearDown stops. loginPage and bindPhone are the shared entry steps:
 * loginPage reaches the log-in page through a gated route with the terms box ticked, and bindPhone
 * walks the bind-phone page from prefix load through code request to confirm. Each test then
 * checks both sides: the app's views, toasts and activity results, and the stub server's recorded
 * SMS codes and user records.
 */
package com.dalnovel.point.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ApiService2;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.account.login.social.bind.ActivityBindPhone;
import com.dalnovel.point.ui.account.login.social.bind.model.BindPhoneViewParams;
import com.dalnovel.point.ui.account.login.social.ins.ActivityInstagramLogin;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.ui.others.webview.stroll.ActivityStrollWeb;
import com.dalnovel.point.widget.dialog.bindphone.BindPhoneDialog;
import com.dalnovel.stub.server.ShopServer;
import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Social log-in: the Facebook button goes on to the Facebook SDK's log-in screen (Facebook's servers are not
 * called here); the Instagram button opens Instagram's sign-in page in the app's web view, and a refused
 * sign-in coming back to the app's redirect logs nobody in (the code exchange goes to Instagram's own hosts, which
 * are not called here); a social account no account has yet binds a phone with the SMS code the server sent (a wrong
 * code binds nothing), and a web page's toBindPhone bridge call binds the logged-in user's phone in its dialog (so its toast says),
 * the dialog's spinner showing only while the code is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own freshly started
     * server.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        // Stops this test's server so the next test's server starts on a clean state.
        server.stop();
    }

    /** The log-in page a logged-out user lands on from a gated page, terms ticked. */
    private static ActivityLogin loginPage() {
        // The route opened next is a gated page, and the cast to ActivityLogin below relies on it
        // landing on the log-in page instead.
        UserManager.getInstance().onChanged(true);
        ActivityLogin login = CartTestSupport.open("/ui/account/coupon/ActivityCoupon", new ViewParamsModel());
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        // The terms box is ticked here so every caller's button tap goes past the protocol check.
        return login;
    }

    @Test
    public void facebookButtonGoesOnToTheFacebookSdk() {
        // Android creates the manifest's providers as the app starts (Robolectric on first use): the SDK's init provider
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("com.dalnovel.point.FacebookInitProvider").close();
        // The provider has to be acquired before the page opens so the SDK is set up when the
        // Facebook button is tapped.
        ActivityLogin login = loginPage();
        login.findViewById(R.id.iv_facebook).performClick();
        // Only the started intent's target is checked; the SDK's activity is never launched, so no
        // call leaves the test.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instagramPageShowsAndARefusedSignInLogsNobodyIn() {
        ActivityLogin login = loginPage();
        login.findViewById(R.id.iv_ins).performClick();
        // The tap starts the Instagram page, which the helper hands back as the next started
        // activity.
        ActivityInstagramLogin ins = (ActivityInstagramLogin) CartTestSupport.next();
        WebView web = ins.getWebView();
        String authorize = shadowOf(web).getLastLoadedUrl();
        String redirect = ins.getString(R.string.instagram_redirect_uri);
        // The loaded URL is passed as the failure message so a mismatch shows the whole address;
        // the check requires the app's own redirect resource and a code response type.
        assertTrue(authorize, authorize.startsWith("https://api.instagram.com/oauth/authorize/?client_id=")
                && authorize.contains("&redirect_uri=" + redirect + "&response_type=code"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Finishing the sign-in page must not load anything else, so the last loaded URL has to
        // stay the authorize address.
        client.onPageFinished(web, authorize);
        assertEquals(authorize, shadowOf(web).getLastLoadedUrl());
        // A load aimed at the redirect is taken over by the client (it returns true); the query
        // carries a refusal, so no code reaches the exchange step.
        assertTrue(client.shouldOverrideUrlLoading(web, redirect + "?error=access_denied&error_reason=user_denied"));
        CartTestSupport.idleUntil(() -> CartTestSupport.toast() != null, 5_000);
        // The toast shows the error_reason value from the redirect query.
        assertEquals("user_denied", CartTestSupport.toast());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** Opens the bind-phone page for a new Instagram id as the log-in opens it, asks for a code and confirms with it (or a wrong one). */
    private ActivityBindPhone bindPhone(boolean rightCode) {
        // Builds the social log-in parameters the log-in screen would pass for an Instagram id
        // that has no account yet.
        SocialLoginParams social = new SocialLoginParams();
        social.setThirdLoginType(1);
        social.setThirdId("17841400000000001");
        social.setNickName("sara.shop");
        ActivityBindPhone page = CartTestSupport.open("/ui/account/login/social/bind/ActivityBindPhone", new BindPhoneViewParams(social));
        // Waits until the page has filled its mobile prefix, so the typed number is sent with it.
        CartTestSupport.idleUntil(() -> "+966".contentEquals(((TextView) page.findViewById(R.id.tv_mobile_prefix)).getText()), 10_000);

        ((TextView) page.findViewById(R.id.et_mobile)).setText(AccountTestSupport.PHONE);
        page.findViewById(R.id.tv_send_code).performClick();
        // The send-code button turning disabled is the sign the request has gone out, after which
        // the server holds a code for the phone.
        CartTestSupport.idleUntil(() -> !page.findViewById(R.id.tv_send_code).isEnabled(), 10_000);
        String code = server.lastSmsCode(AccountTestSupport.PHONE);
        ((TextView) page.findViewById(R.id.et_code)).setText(rightCode ? code : code.equals("1111") ? "2222" : "1111");
        page.findViewById(R.id.btn_confirm).performClick();
        // Either outcome ends the wait: a finished page on success, a toast on a refused code.
        CartTestSupport.idleUntil(() -> page.isFinishing() || CartTestSupport.toast() != null, 10_000);
        return page;
    }

    @Test
    public void socialAccountBindsPhoneWithSmsCode() {
        ActivityBindPhone page = bindPhone(true);
        // The page hands its result back to the log-in screen as this result code plus the user
        // under key_user_info.
        assertEquals(2020, shadowOf(page).getResultCode());
        UserBean user = shadowOf(page).getResultIntent().getParcelableExtra("key_user_info");
        // The returned token is looked up on the server to prove the phone and the social nickname
        // were stored on the new account.
        assertEquals(AccountTestSupport.PHONE, server.state().userByToken(user.getToken()).userPhone);
        assertEquals("sara.shop", server.state().userByToken(user.getToken()).userName);
    }

    @Test
    public void wrongSmsCodeBindsNothing() {
        ActivityBindPhone page = bindPhone(false);
        assertEquals("Verification code is wrong or expired", CartTestSupport.toast());
        // A refused code leaves the page open for another try.
        assertFalse(page.isFinishing());
        // no account has the Instagram id
        assertNull(CartTestSupport.call(OkHttpManager.getInstance().create(ShopApi.class)
                .getThirdLoginInfo(RequestBuilder.fromJson("{\"thirdLoginType\":1,\"thirdId\":\"17841400000000001\"}"))));
    }

    @Test
    public void webPageBindsTheUsersPhoneThroughTheBridgeDialog() throws Exception {
        // The token is kept to read this user's record on the server after the bind.
        String token = CartTestSupport.login("web@shop.test");
        // the country the app's start keeps from the server config
        AppConfig2.getInstance().setCountryName(CartTestSupport.call(OkHttpManager.getInstance().create(ApiService2.class)
                .getServerConfig(RequestBuilder.fromJson("{}"))).getCountryName());
        // The stroll web page is opened on the stub server's own page so nothing leaves the test.
        WebViewBlindBoxParams params = new WebViewBlindBoxParams();
        params.setUrl(server.baseUrl() + "h5/stroll");
        ActivityStrollWeb stroll = CartTestSupport.open("/ui/others/webview/stroll/ActivityStrollWeb", params);
        // Calls the bridge directly with the message the page's JavaScript would send.
        stroll.chicWebToNative("{\"key\":\"toBindPhone\"}");
        // A one-element array lets the polling lambda hand the found dialog out to the test.
        Dialog[] dialog = new Dialog[1];
        // Polls the fragments for a BindPhoneDialog whose dialog exists and whose mobile prefix
        // has been filled, so typing starts only on a ready form.
        CartTestSupport.idleUntil(() -> (dialog[0] = stroll.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BindPhoneDialog)
                .map(f -> ((BindPhoneDialog) f).getDialog()).findFirst().orElse(null)) != null
                && "+966".contentEquals(((TextView) dialog[0].findViewById(R.id.tv_mobile_prefix)).getText()), 10_000);

        ((TextView) dialog[0].findViewById(R.id.et_mobile)).setText(AccountTestSupport.PHONE);
        ViewGroup spinner = dialog[0].findViewById(R.id.dialog_view);
        // The spinner container is hidden before the send is tapped.
        assertFalse(spinner.isShown());
        dialog[0].findViewById(R.id.tv_send_sms).performClick();
        // the dialog's spinner shows while the code is sent
        assertTrue(spinner.isShown() && spinner.getChildAt(0) instanceof ProgressBar);
        // Waits until the server has recorded a code for the phone before reading it.
        CartTestSupport.idleUntil(() -> server.lastSmsCode(AccountTestSupport.PHONE) != null, 10_000);
        ((TextView) dialog[0].findViewById(R.id.vciv)).setText(server.lastSmsCode(AccountTestSupport.PHONE));
        // Both the server's stored phone and a JavaScript call back into the page must be seen
        // before the checks run.
        CartTestSupport.idleUntil(() -> AccountTestSupport.PHONE.equals(server.state().userByToken(token).userPhone)
                && shadowOf(stroll.getWebView()).getLastEvaluatedJavascript() != null, 10_000);
        assertEquals(AccountTestSupport.PHONE, server.state().userByToken(token).userPhone);
        // The result is reported back to the web page through a script naming toBindPhone.
        assertTrue(shadowOf(stroll.getWebView()).getLastEvaluatedJavascript().contains("toBindPhone"));
        assertEquals("Your phone number is linked", CartTestSupport.toast());
    }
}
