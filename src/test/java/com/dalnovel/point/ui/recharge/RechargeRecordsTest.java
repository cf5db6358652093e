/*
 * Exercises the top-up records screen against a stub ShopServer. Each test logs a user in, places
 * top-up orders through RechargeService directly and, where needed, edits that user's orders or
 * cards in the server's ShopState. It then opens the records screen and drives it with taps, drags
 * and scrolls. idleUntil runs the app until a condition holds or the given milliseconds pass, and
 * the sheet helper finds the views of the payment sheets. A static clock carries elapsed time
 * across tests, so the pay button's repeat-tap filter sees time moving forward.
 */
package com.dalnovel.point.ui.recharge;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.R;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.recharge.home.VirtualRechargeActivity;
import com.dalnovel.point.ui.recharge.home.records.RechargeRecordsActivity;
import com.dalnovel.point.ui.recharge.pay.card.SelectPayCardFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.payment.RechargePaymentFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.statue.PaymentStatueFragmentDialog;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Top-up records: the records page opened by the top-up home's title button shows the server's first page of 20 orders; pulling up at the end of the list appends the next page.
 * A record's Pay now pays its order, its Apply again places a new one for its goods; with no records the page says so.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordsTest {
    /**
     * A new stub server per test instance; tearDown stops it.
     */
    private final ShopServer server = CartTestSupport.startServer();
    /** The app's clock where the last test left it: the card sheets' pay button (DoubleUtils) keeps its last tap's time across tests, the clock starts again at each. */
    private static long clock;

    @Before
    public void setUp() {
        // Moves the new test's main looper clock up to where the last test ended. For example, a
        // last test that ended at 40000 ms with the clock now at 100 means idling 39900 ms.
        // Math.max keeps the wait at zero when the clock is already past that point, as in the
        // first test, where clock is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, clock - SystemClock.elapsedRealtime())));
    }

    @After
    public void tearDown() {
        // Saved before the server stops, for the next test's setUp.
        clock = SystemClock.elapsedRealtime();
        server.stop();
    }

    @Test
    public void pullUpAtTheEndLoadsTheNextPage() {
        CartTestSupport.login("records@shop.test");
        String first = null;
        // 21 orders make one full page of 20 plus one order for the second page.
        for (int i = 0; i < 21; i++) {
            String sn = CartTestSupport.call(OkHttpManager.getInstance().create(RechargeService.class)
                    .onlinePay(RequestBuilder.fromJson("{\"goodsId\":1,\"paymentId\":5,\"haGoId\":\"512345678\"}"))).getOrderSn();
            // Keeps the first order's number. Newest orders are listed first, so this oldest order
            // is the single row on page two.
            first = first == null ? sn : first;
        }
        VirtualRechargeActivity home = CartTestSupport.open("/ui/recharge/home/VirtualRechargeActivity", null);
        // The top-up home's right title button opens the records screen, which next() returns
        // already created.
        home.findViewById(R.id.m_base_tv_title_right).performClick();
        RechargeRecordsActivity page = (RechargeRecordsActivity) CartTestSupport.next();
        RecyclerView list = page.findViewById(R.id.rv_records);
        idleUntil(() -> list.getAdapter().getItemCount() == 20, 10_000);
        assertEquals(20, list.getAdapter().getItemCount());

        // the user scrolls to the end and drags the list up
        list.scrollToPosition(19);
        // A condition that never holds makes idleUntil just run the app for the given time, here
        // letting the scroll settle.
        idleUntil(() -> false, 200);
        SmartRefreshLayout refresh = page.findViewById(R.id.sr_refresh);
        long t = SystemClock.uptimeMillis();
        // The touches go to the refresh layout, which takes over the drag once the list can scroll
        // no further. x stays at 160 throughout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 420, 0));
        // Twenty moves of 20 px, 16 ms apart, drag the finger 400 px up, from y 420 to y 20. The
        // app runs between moves so the layout follows each step.
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 160, 420 - i * 20, 0));
            idleUntil(() -> false, 16);
        }
        // The up at 400 ms, with the finger at y 20, releases the pull and starts loading page
        // two.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 160, 20, 0));
        // Waits for both the extra row and the layout's return to RefreshState.None, so the load
        // has ended before the checks.
        idleUntil(() -> list.getAdapter().getItemCount() == 21 && refresh.getState() == RefreshState.None, 10_000);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, refresh.getState());
        // Row 20 must be scrolled into view to have a view; findViewByPosition gives null for an
        // off-screen position.
        list.scrollToPosition(20);
        idleUntil(() -> false, 200);
        String last = CartTestSupport.texts(list.getLayoutManager().findViewByPosition(20));
        assertTrue(last, last.contains(first));
    }

    @Test
    public void noRecordsShowTheEmptyNote() {
        CartTestSupport.login("norecords@shop.test");
        RechargeRecordsActivity page = CartTestSupport.open("/ui/recharge/home/records/RechargeRecordsActivity", null);
        // The empty note shows only after the first load answers with no orders.
        idleUntil(() -> page.findViewById(R.id.tv_records_empty).isShown(), 10_000);
        // texts ends each view's text with a bar, so this single view reads as its text followed
        // by |.
        assertEquals("No top-up records yet|", texts(page.findViewById(R.id.tv_records_empty)));
    }

    /** A record's Pay now pays that order through the top-up's payment sheets (here with a saved card) and the status sheet, which ends unpaid. */
    @Test
    public void payNowPaysTheRecordsOrderAndEndsUnpaid() {
        // login returns the token, which fetches the same user object the server keeps, so orders
        // and cards edited on it are what the app sees.
        ShopState.User user = server.state().userByToken(CartTestSupport.login("paynow@shop.test"));
        // Placed without a haGoId, unlike the paging orders, so the payment sheet has no such
        // account to show.
        CartTestSupport.call(OkHttpManager.getInstance().create(RechargeService.class)
                .onlinePay(RequestBuilder.fromJson("{\"goodsId\":3,\"paymentId\":3,\"haGoId\":\"512345678\"}")));
        // The saved card is put straight into server state, so the card sheet lists it as row 0.
        user.cards.add(JsonParser.parseString("{\"cardNo\":\"411111******1111\",\"recId\":9001,\"cardId\":9001}").getAsJsonObject());
        FragmentActivity page = CartTestSupport.open("/ui/recharge/home/records/RechargeRecordsActivity", null);
        RecyclerView list = page.findViewById(R.id.rv_records);
        // With one order, the list holds exactly one child view.
        idleUntil(() -> list.getChildCount() == 1, 10_000);
        TextView payNow = list.getChildAt(0).findViewById(R.id.btn_order);
        assertEquals("Pay now", payNow.getText().toString());
        payNow.performClick();
        idleUntil(() -> sheet(page, RechargePaymentFragmentDialog.class) != null
                && texts(sheet(page, RechargePaymentFragmentDialog.class)).contains("Credit card"), 10_000);
        // no HaGo account was checked, so its lines stay hidden
        assertFalse(sheet(page, RechargePaymentFragmentDialog.class).findViewById(R.id.tv_hago_id).isShown());
        payBySavedCard(page);
        idleUntil(() -> sheet(page, PaymentStatueFragmentDialog.class) != null
                && texts(sheet(page, PaymentStatueFragmentDialog.class)).contains("Payment failed"), 15_000);
        // the sheet's failed state: its status, tips and button, none of the paid state's rows
        assertEquals("Payment failed|We are checking your payment.|Try again|", texts(sheet(page, PaymentStatueFragmentDialog.class)));
        // Still one order, so paying a record does not place a new one. payStatus 0 means the
        // order stayed unpaid.
        assertEquals(1, user.rechargeOrders.size());
        assertEquals(0, user.rechargeOrders.get(0).get("payStatus").getAsInt());
    }

    /** A cancelled record's Apply again places a new top-up order for its goods through the pay sheets, which ends unpaid. */
    @Test
    public void applyAgainPlacesANewOrderForTheRecordsGoods() {
        // This test logs in by phone, and the phone user's token picks the server user.
        ShopState.User user = server.state().userByToken(AccountTestSupport.loginByPhone(server).getToken());
        CartTestSupport.call(OkHttpManager.getInstance().create(RechargeService.class)
                .onlinePay(RequestBuilder.fromJson("{\"goodsId\":3,\"paymentId\":3}")));
        // orderStatus 2 makes this the cancelled record the test needs, whose button reads Apply
        // again.
        user.rechargeOrders.get(0).addProperty("orderStatus", 2);
        user.cards.add(JsonParser.parseString("{\"cardNo\":\"411111******1111\",\"recId\":9001,\"cardId\":9001}").getAsJsonObject());
        FragmentActivity page = CartTestSupport.open("/ui/recharge/home/records/RechargeRecordsActivity", null);
        RecyclerView list = page.findViewById(R.id.rv_records);
        idleUntil(() -> list.getChildCount() == 1, 10_000);
        TextView again = list.getChildAt(0).findViewById(R.id.btn_order);
        assertEquals("Apply again", again.getText().toString());
        again.performClick();
        payBySavedCard(page);
        // Apply again adds a second order, while the first stays at index 0.
        idleUntil(() -> user.rechargeOrders.size() == 2, 15_000);
        // One string joins the new order's goods 3 and payStatus 0 with the old order's status 2,
        // so a failure shows all three values.
        assertEquals("3 0 2", user.rechargeOrders.get(1).get("goodsId") + " " + user.rechargeOrders.get(1).get("payStatus")
                + " " + user.rechargeOrders.get(0).get("orderStatus"));
    }

    /** Scrolled down, unpaid records shown in the rows that showed paid HaGo top-ups (which show no status) show theirs. */
    @Test
    public void unpaidRecordsInRowsOfPaidTopUpsShowTheirStatus() {
        ShopState.User user = server.state().userByToken(CartTestSupport.login("paidhago@shop.test"));
        for (int i = 0; i < 10; i++) {
            CartTestSupport.call(OkHttpManager.getInstance().create(RechargeService.class)
                    .onlinePay(RequestBuilder.fromJson("{\"goodsId\":1,\"paymentId\":5,\"haGoId\":\"512345678\"}")));
        }
        // the newest five, listed first, are paid HaGo top-ups
        for (JsonObject order : user.rechargeOrders.subList(5, 10)) {
            // Orders 5 to 9 were placed last, so they are the newest.
            order.addProperty("payStatus", 1);
            order.addProperty("saleType", 2);
        }
        FragmentActivity page = CartTestSupport.open("/ui/recharge/home/records/RechargeRecordsActivity", null);
        RecyclerView list = page.findViewById(R.id.rv_records);
        idleUntil(() -> list.getAdapter().getItemCount() == 10, 10_000);
        // the user scrolls down to the end
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            // Scrolls in 100 px steps and runs the app after each one, so rows are recycled and
            // rebound along the way instead of jumping to the end. The loop stops after at most
            // 100 steps.
            list.scrollBy(0, 100);
            idleUntil(() -> false, 20);
        }
        // Each row on screen after the scroll must show the to-pay status; a hidden status counts
        // as empty text and fails the check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView status = list.getChildAt(i).findViewById(R.id.txt_statues);
            assertEquals(page.getString(R.string.order_status_to_pay), status.isShown() ? status.getText().toString() : "");
        }
    }

    /** Once the payment sheet shows, pays by credit card with the saved card. */
    private static void payBySavedCard(FragmentActivity page) {
        idleUntil(() -> sheet(page, RechargePaymentFragmentDialog.class) != null
                && texts(sheet(page, RechargePaymentFragmentDialog.class)).contains("Credit card"), 10_000);
        RecyclerView types = sheet(page, RechargePaymentFragmentDialog.class).findViewById(R.id.rv_payment);
        // The credit card row is at 0 or 1, depending on whether it is listed first.
        types.getChildAt(texts(types).startsWith("Credit card") ? 0 : 1).performClick();
        sheet(page, RechargePaymentFragmentDialog.class).findViewById(R.id.tv_buy).performClick();
        // tv_buy on the payment sheet opens the card sheet.
        idleUntil(() -> sheet(page, SelectPayCardFragmentDialog.class) != null, 10_000);
        ((RecyclerView) sheet(page, SelectPayCardFragmentDialog.class).findViewById(R.id.rv_card)).getChildAt(0).performClick();
        idleUntil(() -> false, 600); // the pay button drops a tap within 600 ms of the last (DoubleUtils)
        // This second tv_buy pays with the chosen card, and the server's answer then drives the
        // status sheet.
        sheet(page, SelectPayCardFragmentDialog.class).findViewById(R.id.tv_buy).performClick();
    }

    /** The view of the sheet of this type showing over the page, or null. */
    private static View sheet(FragmentActivity page, Class<? extends Fragment> type) {
        // Only a fragment with a view counts, so a sheet that is added but not yet created reads
        // as null, as does one whose view has been torn down.
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null)
                .map(Fragment::getView).findFirst().orElse(null);
    }
}
