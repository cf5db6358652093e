/*
 * Tests the COD check-info page opened by its route for an order just submitted to a stub shop
 * server. One test confirms the order and follows it through the server's codIssueStatus flag, the
 * success page built from the started intent, and the order details page; the other holds back the
 * server's check-info answer with a latch so the Modify and Confirm taps land before the data.
 * Each test starts its own server into the field, which tearDown stops.
 */
package com.dalnovel.point.ui.account.order;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.checkinfo.ActivityCheckInfoSucc;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

/**
 * The COD check-info page opened by its route shows the order's delivery contact and total (labelled) from
 * the server; confirming clears the order's check-info flag on the server and opens the success page, which says the
 * order is confirmed; the order's details then read Processing, with no Pay or Confirm info. Modify or Confirm tapped
 * before the check info has come does nothing, and the page then shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCheckInfoTest {
    /**
     * Set at the start of each test and stopped in tearDown.
     */
    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void confirmClearsTheCheckOnTheServer() {
        server = CartTestSupport.startServer();
        String token = CartTestSupport.login("cod@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(1);
        // Right after submitting, the server's first order for this token has its check-info flag
        // set to 1.
        assertEquals(1, server.ordersOf(token).get(0).get("codIssueStatus").getAsInt());

        OrderCheckInfoViewParams params = new OrderCheckInfoViewParams();
        params.setOrderId(order.getOrderId());
        params.setOrderSn(order.getOrderSn());
        Activity page = CartTestSupport.open("/ui/account/order/checkinfo/ActivityOrderCheckInfo", params);
        // Waits until the contact name from the server's check info has been shown.
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.tv_address_nickname)).contains("Sara"), 10_000);
        assertEquals("Sara Ali|", CartTestSupport.texts(page.findViewById(R.id.tv_address_nickname)));
        // Only the local digits are checked, leaving the shown prefix free.
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.tv_address_mobile)).contains("512345678"));
        // the order's total reads its label
        assertTrue(CartTestSupport.texts((View) page.findViewById(R.id.tv_order_total).getParent()).startsWith("Total|"));

        page.findViewById(R.id.tv_confirm).performClick();
        // Polls the server until the confirm has cleared the flag to 0.
        idleUntil(() -> server.ordersOf(token).get(0).get("codIssueStatus").getAsInt() == 0, 10_000);
        assertEquals(0, server.ordersOf(token).get(0).get("codIssueStatus").getAsInt());
        Intent[] next = new Intent[1];
        // The started intent is taken from the application's shadow; the one-element array carries
        // it out of the lambda.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityCheckInfoSucc.class.getName(), next[0].getComponent().getClassName());
        // Robolectric records started intents without launching them, so the success page is built
        // from the captured intent.
        Activity done = Robolectric.buildActivity(ActivityCheckInfoSucc.class, next[0]).setup().get();
        assertTrue(CartTestSupport.texts(done.getWindow().getDecorView()).startsWith("Order confirmed|Thank you, your order details are confirmed."));

        // the confirmed COD order reads Processing and offers only its cancel, neither Pay nor Confirm info
        Activity details = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(order.getOrderId()));
        // Waits for the status view to be shown, which happens once the order details arrive.
        idleUntil(() -> details.findViewById(R.id.tv_order_status).isShown(), 10_000);
        assertEquals("Processing", ((TextView) details.findViewById(R.id.tv_order_status)).getText().toString());
        // The action area's joined texts hold only the Cancel label.
        assertEquals("Cancel|", CartTestSupport.texts(details.findViewById(R.id.rl_order_action)));
    }

    @Test
    public void modifyBeforeTheInfoComesLeavesThePageAsItIs() {
        server = CartTestSupport.startServer();
        CartTestSupport.login("cod@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(1);
        // The latch keeps the check-info answer from coming until it is counted down.
        CountDownLatch info = server.hold("codOrder/getCodCheckInfo");

        OrderCheckInfoViewParams params = new OrderCheckInfoViewParams();
        params.setOrderId(order.getOrderId());
        params.setOrderSn(order.getOrderSn());
        Activity page = CartTestSupport.open("/ui/account/order/checkinfo/ActivityOrderCheckInfo", params);
        // Both taps come while the page has no check info yet.
        page.findViewById(R.id.tv_modify).performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        // Neither tap may have started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Counting the latch down lets the held answer through.
        info.countDown();
        // The page then fills in the contact as usual.
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.tv_address_nickname)).contains("Sara"), 10_000);
        assertEquals("Sara Ali|", CartTestSupport.texts(page.findViewById(R.id.tv_address_nickname)));
    }
}
