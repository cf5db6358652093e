/*
 * Robolectric tests that drive the order details page against a stub shop server, one server per
 * test. Each test logs in, adds an address and a cart line, and submits the order straight through
 * the app's CartApi. It then opens the details route with the new order id and polls with
 * idleUntil until the page has rendered the server's answer. One test reads the rows and amounts
 * of a coin-paid order. The other walks the reason sheet and the confirmation dialog, then checks
 * the stored order status and the user's coin balance on the server.
 */
package com.dalnovel.point.ui.account.order;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.detail.dialog.OrderCancelReasonDialogFragment;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Order details: a cash-on-delivery order opened by the details route is cancelled through the
 * reason sheet (the server's reasons), which refuses to go on without a reason, and the confirmation, whose toast says so, the coins
 * it took coming back. An order
 * paid in part with coins shows its content, each amount labelled, and the coins in its coins row, with no coupon or online payment discount row, and unshipped
 * no tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsCancelTest {
    /**
     * Assigned as the first step of each test and stopped in tearDown, so every test runs against
     * its own fresh server state.
     */
    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches only the activity's top-level fragment manager and returns the first fragment of
     * the type. If none is there it fails the test with a message naming the type.
     */
    private static <T extends DialogFragment> T shown(FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    @Test
    public void coinsUsedShowInTheCoinsRowNotAsACoupon() {
        server = CartTestSupport.startServer();
        CartTestSupport.login("coins@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        // Submits the order directly through the API rather than through the checkout pages, so
        // only the details page is exercised through the UI.
        SubmitOrderResponse order = CartTestSupport.call(OkHttpManager.getInstance().create(CartApi.class)
                .submitOrder(RequestBuilder.fromJson("{\"paymentId\":3,\"useCoin\":1}")));
        FragmentActivity page = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails",
                new OrderDetailsViewParams(order.getOrderId()));
        View coins = page.findViewById(R.id.rl_coin);
        // The page fills in after its details request returns, so the test waits up to 10 seconds
        // for the coins row to become visible before reading any text.
        idleUntil(coins::isShown, 10_000);
        // The row's joined text doubles as the failure message, so a mismatch prints what the row
        // actually shows.
        assertTrue(CartTestSupport.texts(coins), CartTestSupport.texts(coins).contains("1.00"));
        // the order's content sits in its container, each amount with its label
        String shown = CartTestSupport.texts(page.findViewById(R.id.ll_order_details_container));
        String total = ((TextView) page.findViewById(R.id.tv_total)).getText().toString();
        String items = ((TextView) page.findViewById(R.id.tv_product_total)).getText().toString();
        // texts joins the texts with "|", so the check pins their order as well as their content.
        // For example, with total "9.00" and items "10.00" the container must contain "Order
        // amount|9.00|Items total|10.00|Total|9.00|", and it must begin with the "Unpaid" status.
        assertTrue(shown, shown.startsWith("Unpaid|") && shown.contains("Order amount|" + total + "|Items total|" + items + "|Total|" + total + "|")
                && shown.contains("Items: 1|"));
        // isShown is false when the view or any ancestor is not visible, so these pass whichever
        // level hides the row.
        assertFalse(page.findViewById(R.id.rl_coupon).isShown());
        assertFalse(page.findViewById(R.id.rl_online_payment_discount).isShown());
        // not shipped: no tracking
        assertFalse(page.findViewById(R.id.tv_logistic_track).isShown());
    }

    @Test
    public void cancelWithReasonCancelsOnTheServer() {
        server = CartTestSupport.startServer();
        String token = CartTestSupport.login("details@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        // Balance taken before the order is submitted; the final assertion compares against it to
        // prove the cancel restores the coins the order used.
        int coins = server.state().userByToken(token).coins;
        SubmitOrderResponse order = CartTestSupport.call(OkHttpManager.getInstance().create(CartApi.class)
                .submitOrder(RequestBuilder.fromJson("{\"paymentId\":1,\"useCoin\":1}")));
        FragmentActivity page = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails",
                new OrderDetailsViewParams(order.getOrderId()));
        View cancel = page.findViewById(R.id.tv_order_action_left);
        // The left action button is waited for until the details load makes it visible, because it
        // starts hidden.
        idleUntil(() -> cancel.getVisibility() == View.VISIBLE, 10_000);

        cancel.performClick();
        // A condition that never holds makes idleUntil simply run the main looper for the given
        // time, which lets the sheet come up and load its reasons.
        idleUntil(() -> false, 500);
        Dialog sheet = shown(page, OrderCancelReasonDialogFragment.class).getDialog();
        // The first confirm is made with no reason selected. It must be refused with the
        // choose-reason toast, whose text texts reports with a trailing "|".
        sheet.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> false, 300);
        assertEquals(page.getString(R.string.txt_choose_cancel_reason) + "|", CartTestSupport.texts(ShadowToast.getLatestToast().getView()));

        RecyclerView reasons = sheet.findViewById(R.id.rv_cancel_reason);
        // The first row shown must read "Wrong size", the first reason the server's list supplies.
        assertEquals("Wrong size|", CartTestSupport.texts(reasons.getChildAt(0).findViewById(R.id.tv_cancel_reason)));
        reasons.getChildAt(0).performClick();
        idleUntil(() -> false, 400); // a second tap on confirm within 350 ms is dropped as a repeat
        sheet.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> false, 500);
        // The reason sheet's confirm leads to a confirmation dialog on the activity's manager, and
        // its positive button sends the cancel.
        shown(page, FragmentDialogV2Custom.class).getDialog().findViewById(R.id.btn_positive).performClick();
        // Polls the server's stored order, not the UI, until its status becomes 2, the value this
        // test expects after a cancel.
        idleUntil(() -> server.ordersOf(token).get(0).get("orderStatus").getAsInt() == 2, 10_000);
        assertEquals(2, server.ordersOf(token).get(0).get("orderStatus").getAsInt());
        // The toast comes only after the server answers, so it is waited for separately.
        idleUntil(() -> "Order cancelled".equals(CartTestSupport.toast()), 5_000);
        assertEquals("Order cancelled", CartTestSupport.toast());
        // the coins the order took come back
        assertEquals(coins, server.state().userByToken(token).coins);
    }
}
