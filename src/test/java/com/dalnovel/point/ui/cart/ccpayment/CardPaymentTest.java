/*
 * Places a one-item order through the app's services in setUp, then opens the card payment page by
 * its route with params for that order. pay fills the card number, accepts the expiry picker's
 * preset month, types the CVV, taps pay and returns the params given to the status page it
 * started, or null when nothing started. The tests check those params, the toast, the cards the
 * server saved and the order's pay status on the server; the refusal tests rely on the null
 * return.
 */
package com.dalnovel.point.ui.cart.ccpayment;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.ccpayment.model.CCPaymentParams;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Card payment: the new-card page opened by its route for a placed order adds the typed card
 * (encrypted with the server's key) and pays with it; the card gateway stand-in leaves the order unpaid,
 * and an order already paid is not paid again.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    private ShopServer server;
    private String token;
    private SubmitOrderResponse order;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        // The token is kept to read this user's orders from the server.
        token = CartTestSupport.login("card@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        // Payment id 3 is also the first value of the page params in openPage.
        order = CartTestSupport.submitOrder(3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityCCPayment openPage() {
        // The 139 passed here is the amount the pay button check expects.
        ActivityCCPayment page = CartTestSupport.open("/ui/cart/ccpayment/ActivityCCPayment",
                new CCPaymentParams(3, order.getOrderId(), 139, order.getOrderSn(), 1, null, false, "Check Out", "Payment", null));
        // Gives the page's opening requests 1.5 s to answer before the form is filled.
        idleUntil(() -> false, 1500);
        return page;
    }

    /** Types the card, picks this month in the expiry picker, types the CVV, taps pay; returns the status page's params. */
    private OnlinePayStatusParam pay(ActivityCCPayment page, String cardNo) {
        ((EditText) page.findViewById(R.id.et_card_number)).setText(cardNo);
        // Opens the expiry picker; the short run below lets its dialog fragment be added.
        page.findViewById(R.id.rl_expire_date).performClick();
        idleUntil(() -> false, 500);
        // Confirms every dialog fragment present, taking the month the picker starts on.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_confirm).performClick();
            }
        }
        ((EditText) page.findViewById(R.id.et_cvv)).setText("123");
        page.findViewById(R.id.rl_pay).performClick();
        Intent[] started = new Intent[1];
        // Waits up to 10 s for the status page to start.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        // The status page's params are the parcelable under KEY_VIEW_PARAMS_MODEL; null if no page
        // started.
        return started[0] == null ? null : started[0].getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
    }

    @Test
    public void cardPaymentLeavesTheOrderUnpaid() {
        ActivityCCPayment page = openPage();
        // the pay button holds the amount it pays
        assertEquals("Pay (" + PriceFormatter.formatPrice(139.0) + ")|", CartTestSupport.texts(page.findViewById(R.id.rl_pay)));
        OnlinePayStatusParam status = pay(page, "4111111111111111");
        // Status 0 with a reason that mentions the order not being paid.
        assertEquals(0, status.getPayStatus());
        assertTrue(status.getPayFailReason(), status.getPayFailReason().contains("not paid"));
        // The card is kept even though payment failed: the server lists exactly one card.
        assertEquals(1, CartTestSupport.call(OkHttpManager.getInstance().create(CartApi.class)
                .queryCards(RequestBuilder.build(new RequestParams()))).size());
        // The server's own order record is still unpaid.
        assertEquals(0, server.ordersOf(token).get(0).get("payStatus").getAsInt());
    }

    @Test
    public void paidOrderIsNotPaidAgain() {
        // Marked paid on the server before the page opens, so the app learns of it only from the
        // server.
        server.markPaid(order.getOrderSn());
        // Nothing starts; the only sign of the refusal is the toast.
        assertNull(pay(openPage(), "4111111111111111"));
        assertEquals("The order is already paid", CartTestSupport.toast());
    }

    @Test
    public void invalidCardIsNotAdded() {
        // This number differs from the accepted one only in its last digit; it is refused with a
        // toast before any status page starts.
        OnlinePayStatusParam status = pay(openPage(), "4111111111111112");
        assertNull(status);
        assertEquals("The card number is not valid", CartTestSupport.toast());
    }
}
