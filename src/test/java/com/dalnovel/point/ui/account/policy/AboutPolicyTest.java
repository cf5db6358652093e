/*
 * Tests that open the about and login routes against a stub server, click a row or a link, and
 * inspect the page started next or the dialog that appears. The policy article is read from
 * Robolectric's WebView shadow, which records the data passed to the last loadData call.
 */
package com.dalnovel.point.ui.account.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Policy pages: the about page's WhatsApp row opens the policy page, which shows the server's article;
 * the terms row and the log-in page's policy link open pages titled as they read;
 * app update: the about page's version row asks the server and says the app is its latest build (OK closes it).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPolicyTest {
    /**
     * Started when JUnit creates the instance for each test, and stopped in tearDown.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void whatsAppRowShowsTheArticle() {
        Activity about = CartTestSupport.open("/ui/account/about/ActivityAbout", new ViewParamsModel());
        about.findViewById(R.id.rl_about_whats_app).performClick();
        ActivityPolicy policy = (ActivityPolicy) CartTestSupport.next();
        ShadowWebView web = shadowOf((WebView) policy.findViewById(R.id.wv_policy));
        // The article arrives from the server, so the test waits until the web view has been given
        // data.
        CartTestSupport.idleUntil(() -> web.getLastLoadData() != null, 10_000);
        assertTrue(web.getLastLoadData().data.contains("Chat with us on WhatsApp"));
    }

    @Test
    public void versionRowSaysTheAppIsTheServersLatest() {
        FragmentActivity about = CartTestSupport.open("/ui/account/about/ActivityAbout", new ViewParamsModel());
        about.findViewById(R.id.rl_about_version).performClick();
        DialogFragment[] tip = new DialogFragment[1];
        // The lambda stores the found dialog in tip while testing it, so the assertions can use it
        // after polling ends.
        CartTestSupport.idleUntil(() -> (tip[0] = (DialogFragment) about.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentDialogV2Custom).findFirst().orElse(null)) != null, 10_000);
        assertEquals("You are using the latest version.", ((TextView) tip[0].getDialog().findViewById(R.id.tv_message)).getText().toString());
        assertEquals("OK", ((TextView) tip[0].getDialog().findViewById(R.id.btn_positive)).getText().toString());
    }

    @Test
    public void termsRowAndLogInLinkOpenPagesTitledAsTheyRead() {
        Activity about = CartTestSupport.open("/ui/account/about/ActivityAbout", new ViewParamsModel());
        View terms = about.findViewById(R.id.rl_about_terms);
        terms.performClick();
        // texts adds a trailing "|" after the row's text, so the next page's title must equal
        // exactly what the row reads.
        assertEquals(CartTestSupport.texts(terms), title(CartTestSupport.next()) + "|");

        Activity login = CartTestSupport.open("/app/ui/login/main/ActivityLogin", new ViewParamsModel());
        Spanned policy = (Spanned) ((TextView) login.findViewById(R.id.tv_user_policy)).getText();
        assertEquals("By signing in you agree to our Privacy policy", policy.toString());
        // Calls the first clickable span's onClick directly, the same handler a tap on the linked
        // words would reach.
        policy.getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(login.findViewById(R.id.tv_user_policy));
        assertEquals("Privacy policy", title(CartTestSupport.next()));
    }

    /**
     * Reads the centre title of the base title bar shared by the opened pages.
     */
    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.m_base_tv_title_center)).getText().toString();
    }
}
