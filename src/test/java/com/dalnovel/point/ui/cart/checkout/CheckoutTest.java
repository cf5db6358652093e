/*
 * Each test starts a server, registers a user, saves an address, puts one unit of SKU 100101 in
 * the cart and opens checkout by its route, taking a filled goods count as the sign that the
 * checkout answer is in. The tests tap payment options, Place order, the coupon, promotion and
 * address rows, run the main looper, and then check visible texts gathered with texts, toasts,
 * started intents, or the server's orders and cart JSON. A test that needs different server state
 * changes it through server.state() or the services and opens a second checkout page, because page
 * loaded its data in setUp.
 */
package com.dalnovel.point.ui.cart.checkout;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.cod.CodeVerifyDialog;
import com.dalnovel.point.ui.cart.checkout.shoppinglist.CheckoutShoppingListDialog;
import com.dalnovel.point.ui.cart.coupon.FragmentDialogCoupon;
import com.dalnovel.point.ui.cart.payment.ActivitySelectPayment;
import com.dalnovel.point.ui.cart.promotion.FragmentDialogPromotion;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Checkout: the checkout page opened by its route (as the cart's checkout button opens it) shows the
 * server's payment methods; with cash on delivery picked, placing the order creates it on the server and
 * empties the cart; with PayPal picked, the PayPal stand-in's sheet is left without paying, the order stays
 * unpaid and the pay-again page opens for it; the goods count opens the list of the order's goods. Rules: no
 * payment method picked places nothing; a coupon code the server does not know is refused (1070) and grants
 * nothing; a coupon picked in the coupon sheet and applied takes its amount off the total; a promotion the goods
 * meet is listed from the promotion row; no promotion met, no COD picked and no store balance show no promotion, online
 * payment discount, COD fee or balance row; a store balance left unticked takes nothing off the total, ticked it does;
 * the shipping row holds its fee, the coins' amount follows its label, and the
 * subtotal rows show only while coins or a coupon are used;
 * an address added at checkout shows in place of Add address, in the address block above the coupon section, and the
 * first payment pick after it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private ShopServer server;
    private String token;
    /**
     * Checkout opened in setUp with the one-item cart.
     */
    private ActivityCheckout page;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("checkout@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        page = CartTestSupport.open("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(new ArrayList<>(), new ArrayList<>()));
        // loaded: the goods count shows (the payment rows sit in the layout from the start)
        idleUntil(() -> ((TextView) page.findViewById(R.id.tv_goods_count)).length() > 0, 10_000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void placingACashOnDeliveryOrderEmptiesTheCart() {
        // Picking cash on delivery; the second of idling lets the page apply the pick before the
        // label is read.
        page.findViewById(R.id.rb_cash_on_delivery).performClick();
        idleUntil(() -> false, 1000);
        assertEquals("Place order with Cash on delivery", ((TextView) page.findViewById(R.id.tv_place_order)).getText().toString());
        // The code sheet opening and its send button being disabled show that the order answer
        // arrived and the code was sent.
        page.findViewById(R.id.tv_place_order).performClick();
        // the app has the server's answer: its code sheet opens and the code is sent (the send button counts down)
        idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CodeVerifyDialog
                && f.getView() != null && !f.getView().findViewById(R.id.btn_send_sms).isEnabled()), 10_000);
        // Exactly one order, with payment id 1 for cash on delivery, and the server's cart list is
        // empty afterwards.
        assertEquals(1, server.ordersOf(token).size());
        assertEquals(1, server.ordersOf(token).get(0).get("payId").getAsInt());
        assertEquals(0, server.cartOf(token).getAsJsonArray("popDatas").size());
    }

    @Test
    public void payPalLeftWithoutPayingKeepsTheOrderUnpaidAndOffersPaymentAgain() {
        // The same route as above with the other payment button; here leaving the payment sheet
        // starts the pay-again page.
        page.findViewById(R.id.rb_paypal_payment).performClick();
        idleUntil(() -> false, 1000);
        page.findViewById(R.id.tv_place_order).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivitySelectPayment.class.getName(), next[0].getComponent().getClassName());
        JsonObject order = server.ordersOf(token).get(0);
        // Payment id 5 and pay status 0: the order exists but is unpaid.
        assertEquals(5, order.get("payId").getAsInt());
        assertEquals(0, order.get("payStatus").getAsInt());
        SelectPaymentViewParams params = next[0].getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        // The pay-again page receives the id of the order just created, so paying again targets
        // that order.
        assertEquals(order.get("orderId").getAsLong(), params.getOrderId());
    }

    @Test
    public void goodsCountOpensTheShoppingListOfTheOrder() {
        // The goods count row opens the order's goods list.
        page.findViewById(R.id.tv_goods_count).performClick();
        DialogFragment[] list = new DialogFragment[1];
        // Waits until the list dialog fragment is added and its dialog created; the array holds it
        // for the reads below.
        idleUntil(() -> (list[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CheckoutShoppingListDialog).findFirst().orElse(null)) != null && list[0].getDialog() != null, 5_000);
        String shown = CartTestSupport.texts(list[0].getDialog().findViewById(R.id.rv_content));
        assertTrue(shown, shown.contains("Floral Maxi Dress"));
        // Opening the list leaves the count text unchanged.
        assertEquals("Items: 1", ((TextView) page.findViewById(R.id.tv_goods_count)).getText().toString());
    }

    @Test
    public void metPromotionIsListedFromThePromotionRow() {
        // A second unit of the same SKU meets the buy-2 promotion: two units at 119 make 238, and
        // 10% of that is the 23.8 the row must read.
        CartTestSupport.addToCart(100101, 1);
        // A new page, since the setUp page loaded the one-unit cart.
        ActivityCheckout two = CartTestSupport.open("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(new ArrayList<>(), new ArrayList<>()));
        // the row reads its discount once the server's checkout answer is in
        View row = two.findViewById(R.id.rlPromotion);
        idleUntil(() -> CartTestSupport.texts(row).contains(PriceFormatter.formatDiscount(23.8)), 10_000);
        row.performClick();
        DialogFragment[] list = new DialogFragment[1];
        idleUntil(() -> (list[0] = (DialogFragment) two.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentDialogPromotion).findFirst().orElse(null)) != null && list[0].getDialog() != null, 5_000);
        // The whole dialog window is read, so the promotion name can sit anywhere in it.
        String shown = CartTestSupport.texts(list[0].getDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("Buy 2 save 10%"));
        // The row holds exactly its label and the discount, in that order.
        assertEquals("Promotions|" + PriceFormatter.formatDiscount(23.8) + "|", CartTestSupport.texts(row));
    }

    @Test
    public void checkoutShowsNoRowOfADiscountOrFeeThatDoesNotApply() {
        // With one unit the promotion is not met, so its row stays hidden.
        assertFalse(page.findViewById(R.id.rlPromotion).isShown());
        assertFalse(page.findViewById(R.id.tvOnlinePaymentDiscount).isShown());
        // no id number asked: the dLocal id row and its views stay hidden
        assertFalse(page.findViewById(R.id.et_checkout_dlocal_rfc).isShown());
        // no COD picked, no store balance
        String shown = CartTestSupport.texts(page.getWindow().getDecorView());
        // texts skips hidden views, so these labels being absent means their rows are hidden.
        assertFalse(shown, shown.contains("COD fee") || shown.contains("Use balance"));
        // the shipping row holds its label and fee (no shipping discount); coins used: the subtotal rows read theirs
        assertEquals("Shipping fee|" + PriceFormatter.formatPrice(20.0) + "|", CartTestSupport.texts(page.findViewById(R.id.clShippingFee)));
        // the items total and the totals to pay each read their label
        String total = ((TextView) page.findViewById(R.id.tv_total_pay)).getText().toString();
        // One unit at 119 gives the items total.
        assertTrue(shown, shown.contains("Items total|" + PriceFormatter.formatPrice(119.0) + "|Total|" + total + "|"));
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.clPlaceOrder)).startsWith("Total|" + total + "|"));
        // The subtotal rows show here because coins are in use when the page opens, and both read
        // 119.
        assertEquals("Subtotal|" + PriceFormatter.formatPrice(119.0) + "|", CartTestSupport.texts(page.findViewById(R.id.clSubTotal)));
        assertTrue(shown, shown.contains("Subtotal after promotions|" + PriceFormatter.formatPrice(119.0) + "|"));
        // the coins' amount follows its label
        assertTrue(shown, shown.contains("Coins:|" + ((TextView) page.findViewById(R.id.tv_coin_fee)).getText() + "|"));
        // no coins and no coupon: no subtotal row
        page.findViewById(R.id.cb_use_coin).performClick();
        idleUntil(() -> !page.findViewById(R.id.clSubTotal).isShown(), 10_000);
        shown = CartTestSupport.texts(page.getWindow().getDecorView());
        assertFalse(shown, shown.contains("Subtotal"));
    }

    @Test
    public void addressAddedAtCheckoutShowsAndTheFirstPaymentPickHolds() {
        // Clearing the server's addresses makes the next checkout open with none.
        server.state().userByToken(token).addresses.clear();
        ActivityCheckout two = CartTestSupport.open("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(new ArrayList<>(), new ArrayList<>()));
        idleUntil(() -> ((TextView) two.findViewById(R.id.tv_goods_count)).length() > 0, 10_000);
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's Place order tap
        idleUntil(() -> false, 400);
        two.findViewById(R.id.tv_place_order).performClick();
        // Placing with no address is refused with this toast.
        idleUntil(() -> "Please check your delivery address and payment method".equals(CartTestSupport.toast()), 5_000);
        assertEquals("Please check your delivery address and payment method", CartTestSupport.toast());
        // the address page opened from the address block answers with the address it saved
        two.findViewById(R.id.clAddressInfo).performClick();
        // The intent of the address page started for a result is kept so the result can be
        // delivered to that same request.
        Intent edit = shadowOf(two).getNextStartedActivityForResult().intent;
        // The address is saved on the server through the services, and the saved copy is what
        // comes back to the page.
        AddressBean saved = CartTestSupport.addAddress();
        // receiveResult pairs the captured intent with its pending request, so the page receives
        // the result against the request code it used.
        shadowOf(two).receiveResult(edit, 2008, new Intent().putExtra("key_address_info", saved));
        // The nickname showing and Add address hiding mark the address as taken.
        idleUntil(() -> two.findViewById(R.id.tv_address_nickname).isShown(), 10_000);
        assertFalse(two.findViewById(R.id.tv_add_address).isShown());
        // A second of idling lets the layout settle before positions are measured.
        idleUntil(() -> false, 1000);
        // the address shows in the address block, and the coupon section sits right below it
        View block = two.findViewById(R.id.clAddressInfo);
        int[] address = new int[2];
        int[] coupon = new int[2];
        block.getLocationOnScreen(address);
        two.findViewById(R.id.clCoupon).getLocationOnScreen(coupon);
        assertTrue(CartTestSupport.texts(block).startsWith("Sara Ali|"));
        // Index 1 of each location is the top edge; the coupon section must start at or below the
        // address block's bottom, and a non-zero height shows the block was laid out.
        assertTrue(block.getHeight() > 0 && coupon[1] >= address[1] + block.getHeight());
        // The first payment pick after the address must hold, as the button label shows.
        two.findViewById(R.id.rb_cash_on_delivery).performClick();
        idleUntil(() -> false, 1000);
        assertEquals("Place order with Cash on delivery", ((TextView) two.findViewById(R.id.tv_place_order)).getText().toString());
    }

    @Test
    public void storeBalanceLeftUntickedTakesNothingOffTheTotal() {
        // The total read from the setUp page, before any balance exists.
        String withoutBalance = ((TextView) page.findViewById(R.id.tv_total_pay)).getText().toString();
        // A balance of 50 is set on the server, so only the new page sees it.
        server.state().userByToken(token).balance = 50;
        ActivityCheckout two = CartTestSupport.open("/ui/cart/checkout/ActivityCheckout", new CheckoutViewParams(new ArrayList<>(), new ArrayList<>()));
        idleUntil(() -> two.findViewById(R.id.rl_balance_check).isShown(), 10_000);
        idleUntil(() -> false, 1000);
        TextView total = two.findViewById(R.id.tv_total_pay);
        // The balance box starts unticked and the total matches the one without any balance.
        assertFalse(((CompoundButton) two.findViewById(R.id.cb_select_balance)).isChecked());
        assertEquals(withoutBalance, total.getText().toString());
        // ticked, the balance comes off the total
        two.findViewById(R.id.cb_select_balance).performClick();
        // The total must change once the box is ticked, and the screen shows 50 as a discount.
        idleUntil(() -> !total.getText().toString().equals(withoutBalance), 10_000);
        assertTrue(CartTestSupport.texts(two.getWindow().getDecorView()).contains(PriceFormatter.formatDiscount(50.0)));
    }

    @Test
    public void noPaymentMethodPlacesNothing() {
        // No payment method is picked, so tapping Place order must not create an order.
        page.findViewById(R.id.tv_place_order).performClick();
        idleUntil(() -> false, 1500);
        assertTrue(server.ordersOf(token).isEmpty());
        // Some toast is shown; its text is used as the failure message.
        assertTrue(CartTestSupport.toast(), CartTestSupport.toast().length() > 0);
    }

    @Test
    public void unknownCouponCodeIsRefused() {
        // The coupon row opens the coupon sheet; its view exists only after the fragment is added
        // and created.
        page.findViewById(R.id.clCoupon).performClick();
        idleUntil(() -> coupon() != null && coupon().getView() != null, 10_000);
        // The code box and redeem button are looked up in the sheet's dialog window.
        View sheet = coupon().getDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(R.id.et_coupon_code)).setText("NOSUCHCODE");
        sheet.findViewById(R.id.tv_redeem_coupon).performClick();
        idleUntil(() -> CartTestSupport.toast() != null, 10_000);
        // A code the server does not know is refused with this toast.
        assertEquals("This coupon code does not exist", CartTestSupport.toast());
    }

    @Test
    public void pickedCouponLowersTheTotal() {
        TextView total = page.findViewById(R.id.tv_total_pay);
        String before = total.getText().toString();
        page.findViewById(R.id.clCoupon).performClick();
        idleUntil(() -> coupon() != null && coupon().getView() != null, 10_000);
        RecyclerView list = coupon().getView().findViewById(R.id.rv_coupon);
        // Rows exist only after the sheet's coupon list has been loaded and bound.
        idleUntil(() -> list.getChildCount() > 0, 5_000);
        // the coupon's row (which the sheet marks when picked) holds its amount
        assertTrue(CartTestSupport.texts(list.getChildAt(0).findViewById(R.id.cl_coupon)).contains(PriceFormatter.formatAmountPlain(10.0)));
        // Tapping the first row picks it; the pick is recorded in UserManager's selected coupon
        // ids, which the wait below watches.
        list.getChildAt(0).performClick();
        idleUntil(() -> !UserManager.getInstance().getSelectedCouponIds().isEmpty(), 10_000);
        // Apply closes the pick, and the total must differ from the one read before the sheet
        // opened.
        coupon().getView().findViewById(R.id.btn_apply).performClick();
        idleUntil(() -> !total.getText().toString().equals(before), 10_000);
        // The coupon fee reads 10 as a discount, and the applied coupon's row on the page also
        // holds 10.
        assertEquals(PriceFormatter.formatDiscount(10.0), ((TextView) page.findViewById(R.id.tv_coupon_fee)).getText().toString());
        // the applied coupon's row shows the amount it takes off
        String row = CartTestSupport.texts(page.findViewById(R.id.rv_coupon_list));
        assertTrue(row, row.contains(PriceFormatter.formatAmountPlain(10.0)));
    }

    /**
     * Returns the first coupon sheet fragment, or null before one is added; the lambdas call it
     * repeatedly so it finds the sheet once it appears.
     */
    private FragmentDialogCoupon coupon() {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDialogCoupon) {
                return (FragmentDialogCoupon) f;
            }
        }
        return null;
    }
}
