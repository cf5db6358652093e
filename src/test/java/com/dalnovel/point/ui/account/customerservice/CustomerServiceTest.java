/*
 * Drives the FAQ page's live-chat button against a freshly started test server and checks which
 * chat screen opens for the logged-in user. Both tests go through openChat, which logs in by
 * phone, opens the FAQ page, waits out the repeat-tap window, taps the button and returns the next
 * started screen. Each test then casts that screen to the one it expects. The web test first sets
 * the chat switch to 2 and rebuilds the expected token itself. The native test leaves the switch
 * as the app holds it and reads the chat window's configuration by reflection.
 */
package com.dalnovel.point.ui.account.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.R;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.account.faq.ActivityFAQ;
import com.dalnovel.point.ui.account.livechat.LiveChatActivity;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.livechatinc.inappchat.ChatWindowView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Live chat: the FAQ page's chat button opens the web chat at the URL the server's host list gives, signed
 * for the logged-in user, or (the server's other chat setting) the LiveChat window set up for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * Each test instance starts its own server when JUnit builds it, and tearDown stops it, so no
     * server outlives its test.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in, opens the FAQ page and taps its live chat button; the screen it opens. */
    private Activity openChat(UserBean[] user) throws Exception {
        // The array is an out-parameter: the caller needs the logged-in user to build the expected
        // token or name, while the method's return value is the screen.
        user[0] = AccountTestSupport.loginByPhone(server);
        ActivityFAQ faq = CartTestSupport.open("/ui/account/faq/ActivityFAQ", new ViewParamsModel());
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap
        CartTestSupport.idleUntil(() -> false, 400);
        faq.findViewById(R.id.rtv_faq_live_chat).performClick();
        // The chat screen starts asynchronously. Peeking leaves the started intent queued for
        // CartTestSupport.next, which hands back the screen.
        CartTestSupport.idleUntil(() -> shadowOf(faq.getApplication()).peekNextStartedActivity() != null, 5_000);
        return CartTestSupport.next();
    }

    @Test
    public void webChatLoadsTheServersChatUrlSignedForTheUser() throws Exception {
        // Switch value 2 is the setting under which the button opens the web chat, as the cast
        // below requires.
        AppConfig.getInstance().setLivechatSwitch(2).commit();
        UserBean[] user = new UserBean[1];
        LiveChatActivity chat = (LiveChatActivity) openChat(user);
        // The WebView gets its URL only after the chat URL is known, so wait until the shadow
        // reports a loaded URL.
        CartTestSupport.idleUntil(() -> shadowOf(chat.getWebView()).getLastLoadedUrl() != null, 10_000);
        String url = shadowOf(chat.getWebView()).getLastLoadedUrl();
        // The expected chatToken is the MD5 of the salt text followed by the user id, as UTF-8;
        // for example, user id 7 hashes the text LIVE_CHAT_TOKEN_SALT7.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("LIVE_CHAT_TOKEN_SALT" + user[0].getUserId()).getBytes(StandardCharsets.UTF_8));
        assertTrue(url, url.startsWith("https://chat.shop.example/?&companyId=100000"));
        // %032x on a positive BigInteger gives 32 lowercase hex digits and keeps leading zeros
        // that a plain toString(16) would drop.
        assertTrue(url, url.contains("&userId=" + user[0].getUserId() + "&chatToken=" + String.format("%032x", new BigInteger(1, md5))));
    }

    @Test
    public void nativeChatWindowIsSetUpForTheUser() throws Exception {
        UserBean[] user = new UserBean[1];
        ActivityCustomerService chat = (ActivityCustomerService) openChat(user);
        ChatWindowView window = chat.findViewById(R.id.fr_customer_service_pagelv);
        // The configuration object holds the licence, visitor name, e-mail and group set for this
        // user.
        Object config = field(window, "configuration");
        // The visitor name is the user name then the id with no separator, so Ann with id 42 gives
        // Ann42. The e-mail adds @, the group id and .com.
        String name = user[0].getUserName() + user[0].getUserId();
        assertEquals("LIVECHAT_LICENSE_NUMBER", field(config, "licenceNumber"));
        assertEquals(name, field(config, "visitorName"));
        assertEquals(name + "@" + field(config, "groupId") + ".com", field(config, "visitorEmail"));
        assertTrue(window.isInitialized());
        assertEquals(View.VISIBLE, window.getVisibility());
    }

    /** A field the chat window stand-in keeps (the LiveChat SDK's own view shows no getter for it). */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass would throw NoSuchFieldException. setAccessible lets private fields be read.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
