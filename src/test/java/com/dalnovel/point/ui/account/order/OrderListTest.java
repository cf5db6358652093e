/*
 * Tests of the order container's list tabs against a stub server. setUp places one fresh two-unit
 * order per test. openTab opens the container route on a given tab and waits until the selected
 * FragmentOrderList shows at least one row. Tests then take row views by position, click row
 * buttons, and check the next started activity's intent, the dialog that appears, or the order
 * state stored on the server. One test edits ShopState directly to put an order into a state the
 * test cannot reach through the app.
 */
package com.dalnovel.point.ui.account.order;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.account.order.fragment.FragmentOrderList;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.payment.ActivitySelectPayment;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The order container opened by its route on the "Unpaid" tab lists the order the user placed on
 * the server (card payment, unpaid) as unpaid; its row's pay button opens the payment page for it, and cancelling it
 * from its row cancels it on the server. The server's order notice shows above the list, with no notification tip; a
 * delivered order's row shows its tracking state in its tracking box. Once a COD order's information is confirmed
 * from its row, the row no longer offers that confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * Started fresh in setUp and stopped in tearDown for each test.
     */
    private ShopServer server;
    private String token;
    /**
     * The order placed in setUp, which the pay and tracking tests look up by its id or order sn.
     */
    private SubmitOrderResponse order;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("orders@shop.test");
        CartTestSupport.addAddress();
        // Two units, so the unpaid row can be checked for the count 2.
        CartTestSupport.addToCart(100101, 2);
        order = CartTestSupport.submitOrder(3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the container on the tab and returns the tab's order list once its first page is in. */
    private RecyclerView openTab(int tab) {
        OrderContainerViewParams params = new OrderContainerViewParams();
        params.setTabPosition(tab);
        FragmentActivity page = CartTestSupport.open("/ui/account/order/container/ActivityOrderContainer", params);
        // A one-slot holder, because the polling lambda cannot assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // The container holds one FragmentOrderList per tab. Only the resumed one whose
                // user-visible hint is set belongs to the selected tab, so its list is taken and
                // the others are ignored.
                if (f instanceof FragmentOrderList && f.isResumed() && f.getUserVisibleHint() && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_order);
                }
            }
            // Polling stops only once the adapter has a row, so the tab's first page has arrived
            // before the list is returned.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        }, 10_000);
        return list[0];
    }

    @Test
    public void payAgainOpensThePaymentPageForTheOrder() {
        // Tab 1 is the Unpaid tab named in the class description.
        RecyclerView list = openTab(1);
        View row = list.getLayoutManager().findViewByPosition(0);
        // The status text and the text of the second button, joined with "|", must read
        // "Unpaid|Pay".
        assertEquals("Unpaid|Pay", ((TextView) row.findViewById(R.id.tv_order_status_new)).getText() + "|" + ((TextView) row.findViewById(R.id.btn_2)).getText());
        // the row's total reads its label
        assertEquals("Total|" + ((TextView) row.findViewById(R.id.tv_order_total)).getText() + "|", CartTestSupport.texts(row.findViewById(R.id.cl_container)));
        row.findViewById(R.id.btn_2).performClick();
        // Robolectric records started activities without running them, and getNextStartedActivity
        // hands back the intent the click produced.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySelectPayment.class.getName(), next.getComponent().getClassName());
        // The payment page's parameters travel in the intent as a parcelable under
        // KEY_VIEW_PARAMS_MODEL, and they must carry this order's id.
        SelectPaymentViewParams params = next.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(order.getOrderId(), params.getOrderId());
    }

    @Test
    public void orderNoticeShowsWithNoNotificationTip() {
        // The container activity is recovered from the list's context after tab 0 has loaded.
        FragmentActivity page = (FragmentActivity) openTab(0).getContext();
        idleUntil(() -> page.findViewById(R.id.tv_order_notice).isShown(), 10_000);
        String shown = CartTestSupport.texts(page.getWindow().getDecorView());
        // The whole window's text is checked: the notice sentence must be present and "Allow"
        // absent, which stands for the missing notification tip.
        assertTrue(shown, shown.contains("Orders not paid within 24 hours are cancelled.") && !shown.contains("Allow"));
    }

    @Test
    public void deliveredOrdersRowShowsItsTrackingInItsTrackingBox() {
        // Marked delivered before the container opens, so the list's first load already carries
        // the tracking state.
        server.markDelivered(order.getOrderSn());
        View row = openTab(0).getLayoutManager().findViewByPosition(0);
        // the tracking box, which opens the tracking page (its id set as the list's click handler reads it)
        assertTrue(CartTestSupport.texts(row.findViewById(R.id.tv_tracking_info)).startsWith("Delivered|"));
    }

    @Test
    public void unpaidTabListsTheOrderAndCancelReachesTheServer() {
        RecyclerView list = openTab(1);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The row's texts must include the order's quantity of 2.
        assertTrue(CartTestSupport.texts(row), CartTestSupport.texts(row).contains(String.valueOf(2)));

        row.findViewById(R.id.btn_1).performClick();
        idleUntil(() -> false, 300);
        DialogFragment confirm = null;
        // The confirmation is shown from the list fragment's child fragment manager, not the
        // activity's. The search therefore walks each top-level fragment's children and keeps the
        // last DialogFragment found.
        for (Fragment f : ((FragmentActivity) list.getContext()).getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) {
                    confirm = (DialogFragment) child;
                }
            }
        }
        confirm.getDialog().findViewById(R.id.btn_positive).performClick();
        // Success is judged by the server's stored status reaching 2, the same value the details
        // cancel test waits for.
        idleUntil(() -> server.ordersOf(token).get(0).get("orderStatus").getAsInt() == 2, 10_000);
        assertEquals(2, server.ordersOf(token).get(0).get("orderStatus").getAsInt());
    }

    @Test
    public void confirmingCodInfoRefreshesItsRow() {
        CartTestSupport.addToCart(100101, 1);
        // A second order, placed with the payment id the class description calls COD.
        long cod = CartTestSupport.submitOrder(1).getOrderId();
        // its code checked, as the SMS step does: confirmed, its information still to confirm
        for (ShopState.Order o : server.state().userByToken(token).orders) {
            if (o.orderId == cod) {
                o.orderStatus = 1;
                o.payStatus = 1;
            }
        }
        RecyclerView list = openTab(0);
        // The test relies on this later COD order being the row at position 0.
        View confirmInfo = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_2);
        assertTrue(confirmInfo.isShown());
        confirmInfo.performClick();
        // next returns the activity the confirm button started.
        Activity check = CartTestSupport.next();
        // Waits until the check page has loaded the address before confirming, so the confirm acts
        // on loaded data.
        idleUntil(() -> CartTestSupport.texts(check.findViewById(R.id.tv_address_nickname)).contains("Sara"), 10_000);
        check.findViewById(R.id.tv_confirm).performClick();
        // The row is looked up again on every poll, because refreshing the list may bind a
        // different view to position 0.
        idleUntil(() -> {
            View row = list.getLayoutManager().findViewByPosition(0);
            return row != null && !row.findViewById(R.id.btn_2).isShown();
        }, 10_000);
        assertFalse(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_2).isShown());
    }
}
