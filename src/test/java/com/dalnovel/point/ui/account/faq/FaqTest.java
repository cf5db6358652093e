/*
 * Opens the FAQ page by route, checks its two fixed customer-service labels, waits for the
 * server's FAQ tiles and follows the first tile to the policy page. The tile click starts the
 * policy screen asynchronously, so the test waits for it in the application's started-activity
 * queue and takes it with CartTestSupport.next. It then waits until the page's WebView has been
 * given the article's body before checking the text.
 */
package com.dalnovel.point.ui.account.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.policy.ActivityPolicy;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** FAQ: the FAQ page shows its customer service rows and the server's FAQ tiles; a tile's help link opens that article on the policy page. */
@RunWith(RobolectricTestRunner.class)
public class FaqTest {
    /**
     * One server per test instance, stopped in tearDown.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tileOpensItsHelpArticle() {
        ActivityFAQ faq = CartTestSupport.open("/ui/account/faq/ActivityFAQ", new ViewParamsModel());
        assertEquals("Customer service hotline", ((TextView) faq.findViewById(R.id.tv_faq_mobile)).getText().toString());
        assertEquals("Customer service email", ((TextView) faq.findViewById(R.id.tv_faq_email)).getText().toString());
        RecyclerView tiles = faq.findViewById(R.id.rv_faq_item);
        // The tiles come from a server call, so the list has no children until the response binds;
        // the server's list holds exactly two.
        CartTestSupport.idleUntil(() -> tiles.getChildCount() == 2, 10_000);
        View first = tiles.getChildAt(0);
        assertEquals("Returns", ((TextView) first.findViewById(R.id.tv_item_fragment_account_service_text)).getText().toString());

        first.performClick();
        CartTestSupport.idleUntil(() -> shadowOf(faq.getApplication()).peekNextStartedActivity() != null, 5_000);
        ActivityPolicy policy = (ActivityPolicy) CartTestSupport.next();
        ShadowWebView web = shadowOf((WebView) policy.findViewById(R.id.wv_policy));
        // The policy page loads the article as data rather than as a URL, so the shadow's last
        // load data carries the body.
        CartTestSupport.idleUntil(() -> web.getLastLoadData() != null, 10_000);
        assertTrue(web.getLastLoadData().data.contains("Returns within 14 days."));
    }
}
