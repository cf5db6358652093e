package com.dalnovel.point.ui.cart.payment;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.onlinepaystatus.ActivityOnlinePayStatus;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10, pay again later: the payment page opened by its route for an unpaid order lists the server's
 * payment methods; Tabby picked and the order placed goes to the payment status page, the Tabby stand-in
 * leaves the order unpaid, and the status page shows the server's order and leads to its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTest {
    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabbyForAnUnpaidOrderOpensTheStatusPageAndLeavesItUnpaid() {
        server = CartTestSupport.startServer();
        String token = CartTestSupport.login("payagain@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(3);
        SelectPaymentViewParams params = new SelectPaymentViewParams();
        params.setOrderId(order.getOrderId());
        ActivitySelectPayment page = CartTestSupport.open("/ui/cart/payment/ActivitySelectPayment", params);
        idleUntil(() -> page.findViewById(R.id.rb_tabby_payment).isShown(), 10_000);
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.rgl_payment)).contains("Tabby"));

        page.findViewById(R.id.rb_tabby_payment).performClick();
        idleUntil(() -> false, 1000);
        page.findViewById(R.id.tv_place_order).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityOnlinePayStatus.class.getName(), next[0].getComponent().getClassName());
        OnlinePayStatusParam status = next[0].getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(6, status.getPaymentId());
        assertEquals(order.getOrderSn(), status.getOrderNO());
        assertEquals(0, server.ordersOf(token).get(0).get("payStatus").getAsInt());

        ActivityOnlinePayStatus statusPage = Robolectric.buildActivity(ActivityOnlinePayStatus.class, next[0]).setup().get();
        idleUntil(() -> CartTestSupport.texts(statusPage.getWindow().getDecorView()).contains(order.getOrderSn()), 10_000);
        assertTrue(CartTestSupport.texts(statusPage.getWindow().getDecorView()).contains(order.getOrderSn()));
        statusPage.findViewById(R.id.tv_view_my_order).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (details != null && !details.getComponent().getClassName().endsWith("ActivityOrderDetails")) {
            details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        OrderDetailsViewParams detailsParams = details.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(order.getOrderId(), detailsParams.getOrderId());
    }
}
