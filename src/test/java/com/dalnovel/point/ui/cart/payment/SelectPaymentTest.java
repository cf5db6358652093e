/*
 * Robolectric tests of paying an existing order again: each places an order on a local ShopServer,
 * opens the payment page for it by route and picks a method, then checks the page's texts and
 * where paying leads, always against the server's order state. openAndPick holds the shared setup:
 * address, one good in the cart, an order submitted with a payment id, the page opened, a wait for
 * the server's method list, then the radio tap. codCodeBox carries a page with cash on delivery
 * picked on to the code dialog. Texts are compared as CartTestSupport.texts strings, in which each
 * shown text is followed by a bar, and started activities are read from the shadow application's
 * queue, each read taking one off it.
 */
package com.dalnovel.point.ui.cart.payment;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.CardEncryptor;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.R;
import com.dalnovel.point.RouterEntry;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.checkinfo.ActivityOrderCheckInfo;
import com.dalnovel.point.ui.account.order.detail.dialog.OrderGoodsDialogFragment;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.ccpayment.AddCardRequest;
import com.dalnovel.point.ui.cart.cod.CodeVerifyDialog;
import com.dalnovel.point.ui.cart.onlinepaystatus.ActivityOnlinePayStatus;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayStatusParam;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.point.ui.cart.querycard.ActivityQueryCard;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pay again later: the payment page opened by its route for an unpaid order lists the server's
 * payment methods, the time left to pay (labelled, on one line) and a Pay now button, no COD fee for an order paid otherwise; Tabby picked and paid goes to the payment status page,
 * the Tabby stand-in leaves the order unpaid, and the status page shows the server's order, no notification tip and a
 * Back to home button, and leads to its details; a paid order's status page (its status first, its rows labelled) and pay result page ask for notifications,
 * their Allow opening their settings. Cash on
 * delivery is confirmed in the code dialog with the code the server texted, then the order's check-info
 * page opens; a wrong code is cleared for retyping and confirms nothing, the dialog's spinner showing while it is
 * checked. Cash on delivery picked to pay a card order again has its code sent and confirms it as a COD order; a confirmed COD
 * order is not paid again with Tabby. A credit card with a saved card goes
 * through the saved-card list, and paying with the picked card leaves the order unpaid (card gateway stand-in).
 * The goods count opens the order's goods. PayPal picked shows its hint once. An order that took store balance shows it in
 * its details and pay page, both asking only what remains, its details' Pay opening that page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTest {
    /**
     * Fresh for each test; setUp logs a new user in on it and tearDown stops it after closing the
     * screens.
     */
    private ShopServer server;
    /**
     * The logged-in user's token, used to read that user's orders, balance and texted codes from
     * the server.
     */
    private String token;
    /**
     * The order last placed by openAndPick or by the test itself; its id and number are what the
     * pages are checked against.
     */
    private SubmitOrderResponse order;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("payagain@shop.test");
    }

    @After
    public void tearDown() {
        // the pages' countdowns end with them
        MainTestSupport.closeAll();
        server.stop();
    }

    /** Places an order paid by the method on the server and opens the payment page for it with that method picked. */
    private ActivitySelectPayment openAndPick(int paymentId, int radio) {
        CartTestSupport.addAddress();
        // One good per call, so each order opened this way holds a single item, as
        // goodsCountOpensTheOrdersGoods expects.
        CartTestSupport.addToCart(100101, 1);
        order = CartTestSupport.submitOrder(paymentId);
        SelectPaymentViewParams params = new SelectPaymentViewParams();
        params.setOrderId(order.getOrderId());
        // The params travel under the shared view-params key, where the page reads the order id
        // from.
        RouterEntry.navigate(RuntimeEnvironment.getApplication(),
                RouterEntry.build("/ui/cart/payment/ActivitySelectPayment").withParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL, params), -1);
        // The page is taken to be the activity the navigation just started.
        ActivitySelectPayment page = (ActivitySelectPayment) MainTestSupport.next();
        // a method's radio button carries its payment id once the server's list is in
        idleUntil(() -> page.findViewById(radio).getTag() != null, 10_000);
        page.findViewById(radio).performClick();
        // The condition never holds, so this idles a full second, letting the pick settle (a hint
        // dialog, refreshed totals) before the caller goes on.
        idleUntil(() -> false, 1000);
        return page;
    }

    @Test
    public void tabbyForAnUnpaidOrderOpensTheStatusPageAndLeavesItUnpaid() {
        ActivitySelectPayment page = openAndPick(3, R.id.rb_tabby_payment);
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.rgl_payment)).contains("Tabby"));
        // The countdown and the button label are joined with a bar so one assertion reports both
        // on failure.
        assertEquals("23|Pay now", ((TextView) page.findViewById(R.id.tv_remain_days)).getText() + "|"
                + ((TextView) page.findViewById(R.id.tv_place_order)).getText());
        // the countdown reads as the time left to pay, on one line
        assertTrue(CartTestSupport.texts((View) page.findViewById(R.id.tv_remain_days).getParent()).startsWith("Time left to pay|23|:|"));
        assertFalse(CartTestSupport.texts(page.getWindow().getDecorView()).contains("COD fee"));
        String total = ((TextView) page.findViewById(R.id.tv_total_pay)).getText().toString();
        // The title yields "Payment|" and the bottom bar's row "Total|", the total and "Pay now|",
        // read together as one string.
        assertEquals("Payment|Total|" + total + "|Pay now|", CartTestSupport.texts(page.findViewById(R.id.m_base_tv_title_center))
                + CartTestSupport.texts((View) page.findViewById(R.id.tv_total_pay_bottom).getParent()));
        assertTrue(CartTestSupport.texts(page.getWindow().getDecorView()).contains("Total|" + total + "|"));
        // each amount follows its label
        String items = ((TextView) page.findViewById(R.id.tv_product_total)).getText().toString();
        // Subtotal must be followed directly by the product total and then the shipping label,
        // which pins each amount right after its own label.
        assertTrue(CartTestSupport.texts(page.getWindow().getDecorView()).contains("Subtotal|" + items + "|Shipping fee|"));
        page.findViewById(R.id.tv_place_order).performClick();
        Intent[] next = new Intent[1];
        // Polls the queue until the payment call has gone through and the page has started the
        // next screen; the lambda stores the intent in the array.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityOnlinePayStatus.class.getName(), next[0].getComponent().getClassName());
        OnlinePayStatusParam status = next[0].getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        // The status page gets payment id 6, not the 3 the order was placed with, and the order's
        // number; the server still has payStatus 0.
        assertEquals(6, status.getPaymentId());
        assertEquals(order.getOrderSn(), status.getOrderNO());
        assertEquals(0, server.ordersOf(token).get(0).get("payStatus").getAsInt());

        // The status page is built by hand from the captured intent, since Robolectric records
        // started activities without launching them.
        ActivityOnlinePayStatus statusPage = Robolectric.buildActivity(ActivityOnlinePayStatus.class, next[0]).setup().get();
        TextView state = statusPage.findViewById(R.id.tv_order_status);
        idleUntil(() -> state.length() > 0, 10_000);
        // unpaid after the outside payment: the page reads it as failed and offers to pay again
        assertEquals("Payment failed|Pay again", state.getText() + "|" + ((TextView) statusPage.findViewById(R.id.tv_return_home)).getText());
        assertEquals(order.getOrderSn(), ((TextView) statusPage.findViewById(R.id.tv_order_num)).getText().toString());
        // the method picked to pay again is the order's method now
        assertEquals("Payment|Tabby", ((TextView) statusPage.findViewById(R.id.m_base_tv_title_center)).getText() + "|"
                + ((TextView) statusPage.findViewById(R.id.tv_online_payment_type)).getText());
        // No Allow anywhere on the page means the notification tip is absent for this unpaid
        // order.
        assertFalse(CartTestSupport.texts(statusPage.getWindow().getDecorView()).contains("Allow"));
        statusPage.findViewById(R.id.tv_view_my_order).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities the tap started may come first, so the queue is read until the order
        // details one; the loop also stops at null when the queue is empty.
        while (details != null && !details.getComponent().getClassName().endsWith("ActivityOrderDetails")) {
            details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        OrderDetailsViewParams detailsParams = details.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(order.getOrderId(), detailsParams.getOrderId());
    }

    @Test
    public void paidOrdersStatusPageAsksForNotificationsAndAllowOpensTheirSettings() {
        // Notifications are off first, so the paid pages have something to ask for.
        CartTestSupport.notificationsOff();
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        order = CartTestSupport.submitOrder(3);
        // The server marks the order paid and the params carry payStatus 1, so the page opens in
        // its paid state without any payment flow.
        server.markPaid(order.getOrderSn());
        OnlinePayStatusParam params = new OnlinePayStatusParam();
        params.setOrderId(order.getOrderId());
        params.setOrderNO(order.getOrderSn());
        params.setPaymentId(3);
        params.setPayStatus(1);
        ActivityOnlinePayStatus status = CartTestSupport.open("/ui/cart/onlinepaystatus/ActivityOnlinePayStatus", params);
        View tip = status.findViewById(R.id.cl_order_notification_tip);
        idleUntil(tip::isShown, 10_000);
        // the status leads the page, on its first screen, and each row reads its label
        TextView state = status.findViewById(R.id.tv_order_status);
        // A position and height only hold after layout, so this waits until the status view has a
        // height.
        idleUntil(() -> state.getHeight() > 0, 2_000);
        int[] at = new int[2];
        state.getLocationInWindow(at);
        // The status view's top in the window plus its height must not pass the decor view's
        // height, which keeps it on the first screen.
        assertTrue("Payment successful".contentEquals(state.getText()) && state.getHeight() > 0
                && at[1] + state.getHeight() <= status.getWindow().getDecorView().getHeight());
        assertEquals("Quantity|1|", CartTestSupport.texts(status.findViewById(R.id.ll_order_quantity)));
        assertEquals("Turn on notifications to follow your order|Allow|", CartTestSupport.texts(tip));
        assertTrue(CartTestSupport.texts(status.findViewById(R.id.ll_return_coins)).contains("Get 139 coins when you receive this order"));
        tip.findViewById(R.id.tv_order_notification_allow).performClick();
        // Allow must start the app's notification settings screen, checked through the intent's
        // action.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        // the pay result page, which orders paid at checkout reach, asks the same
        Activity result = CartTestSupport.open("/ui/cart/result/ActivityPayResult", new PayResultViewParams(order.getOrderId(), null, 3));
        View resultTip = result.findViewById(R.id.order_notification_tip_layout);
        idleUntil(resultTip::isShown, 10_000);
        assertTrue(CartTestSupport.texts(result.findViewById(R.id.ll_pay_result)).contains(order.getOrderSn()));
        assertEquals("Turn on notifications to follow your order|Allow|", CartTestSupport.texts(resultTip));
        resultTip.findViewById(R.id.order_notification_tip_allow_tv).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void orderThatTookBalanceAsksWhatRemainsInItsDetailsAndOnPayAgain() {
        // The balance is set straight on the server's state, so no top-up flow is needed.
        server.state().userByToken(token).balance = 50;
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        // Submitted through CartApi rather than submitOrder so the request can ask for the balance
        // with useBalance 1.
        order = CartTestSupport.call(OkHttpManager.getInstance().create(CartApi.class)
                .submitOrder(RequestBuilder.fromJson("{\"paymentId\":3,\"useBalance\":1}")));
        // The good costs SAR139 and the balance covers SAR50, so 139 − 50 = 89 remains to pay.
        String remains = PriceFormatter.formatPrice(89.0);
        Activity details = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(order.getOrderId()));
        View balance = details.findViewById(R.id.rl_balance_amount);
        // the SAR139 order took the SAR50 balance: its balance row, and the rest as its total
        String took = PriceFormatter.formatDiscount(50.0) + "|";
        idleUntil(() -> balance.isShown() && CartTestSupport.texts(balance).contains(took), 10_000);
        assertTrue(CartTestSupport.texts(balance), balance.isShown() && CartTestSupport.texts(balance).contains(took));
        assertEquals(remains, ((TextView) details.findViewById(R.id.tv_total)).getText().toString());
        idleUntil(() -> false, 400); // a tap within 350 ms of the last is dropped as a repeat
        // Pay on the details page must open the payment page for the same order.
        details.findViewById(R.id.tv_order_action_right).performClick();
        ActivitySelectPayment page = (ActivitySelectPayment) MainTestSupport.next();
        TextView reduce = page.findViewById(R.id.tv_balance_amount_reduce);
        idleUntil(() -> reduce.isShown() && reduce.length() > 0, 10_000);
        // The page must show the 50 taken, then 89 both as the total and in the bottom bar, so
        // neither place asks for the full 139.
        assertEquals(PriceFormatter.formatPrice(50.0) + "|" + remains + "|" + remains,
                reduce.getText() + "|"
                        + ((TextView) page.findViewById(R.id.tv_total_pay)).getText() + "|" + ((TextView) page.findViewById(R.id.tv_total_pay_bottom)).getText());
    }

    @Test
    public void payPalPickedShowsItsHintOnce() {
        ActivitySelectPayment page = openAndPick(3, R.id.rb_paypal_payment);
        // Another second lets a repeated hint appear, if there were one, before the count.
        idleUntil(() -> false, 1000);
        // Exactly one FragmentDialogV2Custom may be added; two would mean the hint showed twice
        // for one pick.
        Object[] hints = page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentDialogV2Custom).toArray();
        assertEquals(1, hints.length);
        String shown = CartTestSupport.texts(((DialogFragment) hints[0]).getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("PayPal charges this order in US dollars"));
    }

    @Test
    public void savedCardPaysThroughTheCardListAndLeavesTheOrderUnpaid() throws Exception {
        CartApi api = OkHttpManager.getInstance().create(CartApi.class);
        // The card is saved through the API first: the server's public key is fetched, and each
        // card field is encrypted with it before addCard.
        String key = CartTestSupport.call(api.getPublicKey(RequestBuilder.build(new RequestParams()))).getPublicKey();
        CartTestSupport.call(api.addCard(RequestBuilder.toBody(new AddCardRequest(CardEncryptor.encrypt(key, "4111111111111111"),
                CardEncryptor.encrypt(key, "123"), CardEncryptor.encrypt(key, "12"), 3, CardEncryptor.encrypt(key, "2099"), 1))));
        // With a saved card on the server, Pay now with credit card leads to the saved-card list.
        ActivitySelectPayment page = openAndPick(3, R.id.rb_cc_payment);
        page.findViewById(R.id.tv_place_order).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        ActivityQueryCard cards = Robolectric.buildActivity(ActivityQueryCard.class, next[0]).setup().get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() > 0, 10_000);
        // The saved card is listed by the last four digits of its number.
        assertTrue(CartTestSupport.texts(list).contains("1111"));
        list.getChildAt(0).performClick();
        // Picking the card must show the Pay button with the full 139 formatted in SAR, since this
        // order took no balance.
        assertEquals("Payment|Pay (" + PriceFormatter.formatPrice(139.0, "SAR") + ")|",
                CartTestSupport.texts(cards.findViewById(R.id.m_base_tv_title_center)) + CartTestSupport.texts(cards.findViewById(R.id.rl_pay)));
        cards.findViewById(R.id.rl_pay).performClick();
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityOnlinePayStatus.class.getName(), next[0].getComponent().getClassName());
        // The status page opens after paying, yet the server still has payStatus 0 for the order.
        assertEquals(0, server.ordersOf(token).get(0).get("payStatus").getAsInt());
    }

    @Test
    public void goodsCountOpensTheOrdersGoods() {
        ActivitySelectPayment page = openAndPick(3, R.id.rb_cc_payment);
        // One good was ordered, so the count reads Items: 1.
        assertEquals("Items: 1", ((TextView) page.findViewById(R.id.tv_goods_count)).getText().toString());
        page.findViewById(R.id.tv_goods_count).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // The goods sheet is added to the page's own fragment manager; the wait also needs its
        // dialog, which the list is read from.
        idleUntil(() -> (sheet[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderGoodsDialogFragment).findFirst().orElse(null)) != null && sheet[0].getDialog() != null, 5_000);
        String shown = CartTestSupport.texts(sheet[0].getDialog().findViewById(R.id.rv_sort));
        assertTrue(shown, shown.contains("Floral Maxi Dress"));
    }

    /** Pays with cash on delivery picked on the page and returns the code box of the dialog that opens once the code is sent. */
    private EditText codCodeBox(ActivitySelectPayment page) {
        // Pay now with cash on delivery picked has the server text a code before the dialog asks
        // for it.
        page.findViewById(R.id.tv_place_order).performClick();
        CodeVerifyDialog[] dialog = new CodeVerifyDialog[1];
        idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Each pass keeps the last CodeVerifyDialog found or else the earlier value, so a
                // pass without one does not clear it.
                dialog[0] = f instanceof CodeVerifyDialog ? (CodeVerifyDialog) f : dialog[0];
            }
            // Waits for both the dialog and a code the server recorded for the test's phone
            // number, so the caller has a code to type.
            return dialog[0] != null && server.lastSmsCode("966512345678") != null;
        }, 10_000);
        // Callers only set this box's text and then expect the result, so a full code typed starts
        // the check without a separate confirm tap.
        return dialog[0].getDialog().findViewById(R.id.verification_code_input_view);
    }

    @Test
    public void cashOnDeliveryIsConfirmedWithTheTextedCode() {
        // The code typed is the one the server last texted to that number.
        codCodeBox(openAndPick(1, R.id.rb_cod)).setText(server.lastSmsCode("966512345678"));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        // A right code leads to the order's check-info page.
        assertEquals(ActivityOrderCheckInfo.class.getName(), next[0].getComponent().getClassName());
        // confirmed by code: read as under way (payStatus 1), its information still to confirm (codIssueStatus 1)
        assertEquals("1|1", server.ordersOf(token).get(0).get("payStatus").getAsInt() + "|" + server.ordersOf(token).get(0).get("codIssueStatus").getAsInt());
    }

    @Test
    public void cashOnDeliveryPickedToPayACardOrderAgainSendsTheCodeAndConfirmsItAsCod() {
        // This order was placed with payment id 3, yet picking cash on delivery still has the code
        // sent.
        codCodeBox(openAndPick(3, R.id.rb_cod)).setText(server.lastSmsCode("966512345678"));
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityOrderCheckInfo.class.getName(), next[0].getComponent().getClassName());
        JsonObject o = server.ordersOf(token).get(0);
        // The server now treats the order as COD: flag set, method renamed, payStatus 1 and
        // codIssueStatus 1, read together in one string.
        assertEquals("true|Cash on delivery|1|1", o.get("isCodOrder").getAsBoolean() + "|" + o.get("payName").getAsString() + "|"
                + o.get("payStatus").getAsInt() + "|" + o.get("codIssueStatus").getAsInt());
    }

    @Test
    public void confirmedCashOnDeliveryOrderIsNotPaidAgainWithTabby() {
        ActivitySelectPayment page = openAndPick(1, R.id.rb_cod);
        codCodeBox(page).setText(server.lastSmsCode("966512345678"));
        // This read also takes the check-info page off the queue, so the null check below sees
        // only what the Tabby tap starts.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null, 10_000);
        // back from the check-info page: Tabby picked and Pay now is refused in the server's words
        page.findViewById(R.id.rb_tabby_payment).performClick();
        idleUntil(() -> false, 1000);
        page.findViewById(R.id.tv_place_order).performClick();
        // The refusal's wording comes from the server's reply, shown as a toast.
        idleUntil(() -> "The order is confirmed for cash on delivery".equals(CartTestSupport.toast()), 10_000);
        assertEquals("The order is confirmed for cash on delivery", CartTestSupport.toast());
        // No screen was started, so neither a payment nor a status page opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("true|1", server.ordersOf(token).get(0).get("isCodOrder").getAsBoolean() + "|" + server.ordersOf(token).get(0).get("payStatus").getAsInt());
    }

    @Test
    public void wrongCodeIsClearedForRetypingAndConfirmsNothing() {
        EditText box = codCodeBox(openAndPick(1, R.id.rb_cod));
        // The wrong code is whichever of two fixed codes differs from the texted one: 000000, or
        // 111111 when the server texted 000000.
        String wrong = server.lastSmsCode("966512345678").equals("000000") ? "111111" : "000000";
        box.setText(wrong);
        // the dialog's spinner shows while the code is checked, and goes once it is refused
        ViewGroup spinner = box.getRootView().findViewById(R.id.dialog_view);
        // Checked right after typing, before any idling, so the spinner is up while the server's
        // answer is pending.
        assertTrue(spinner.isShown() && spinner.getChildAt(0) instanceof ProgressBar);
        // The box is emptied once the server refuses the code, ready for retyping.
        idleUntil(() -> box.length() == 0, 10_000);
        assertEquals(0, box.length());
        assertFalse(spinner.isShown());
        // No page was started and codIssueStatus is still 1, so the wrong code confirmed nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, server.ordersOf(token).get(0).get("codIssueStatus").getAsInt());
    }
}
