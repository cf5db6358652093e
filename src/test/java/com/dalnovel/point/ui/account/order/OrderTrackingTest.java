/*
 * A single test that places an order, marks it delivered on the stub server, and opens its details
 * page. It checks the logistics state text, then checks that tapping the block starts the web view
 * page with a shipping URL carrying the order id.
 */
package com.dalnovel.point.ui.account.order;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.ui.others.webview.simple.ActivityWebViewDefault;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Track an order: a delivered order's details show its latest tracking state; tapping it opens the order's tracking page. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {
    /**
     * Started when JUnit creates the test instance, which it does once per test, and stopped in
     * tearDown.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deliveredOrderShowsItsStateAndOpensTracking() {
        CartTestSupport.login("track@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(1);
        // markDelivered reports whether it found the order, so an unknown order sn fails here
        // rather than at a later, vaguer assertion.
        assertTrue(server.markDelivered(order.getOrderSn()));
        Activity page = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(order.getOrderId()));
        View logistics = page.findViewById(R.id.cl_logistics_info);
        // The logistics block becomes visible only after the details request returns.
        idleUntil(() -> logistics.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("Delivered", ((TextView) page.findViewById(R.id.tv_logistic_state)).getText().toString());

        logistics.performClick();
        Activity web = CartTestSupport.next();
        assertTrue(web instanceof ActivityWebViewDefault);
        // The web page's URL arrives as a parcelable WebViewParams extra in the started intent.
        WebViewParams params = web.getIntent().getParcelableExtra(WebViewParams.KEY_VIEW_PARAMS_MODEL);
        // The URL is the failure message, so a mismatch shows what was actually opened.
        assertTrue(params.getUrl(), params.getUrl().contains("shipping.html?orderId=" + order.getOrderId()));
    }
}
