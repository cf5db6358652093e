package com.dalnovel.point.ui.recharge;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.recharge.home.VirtualCategoryFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.SelectRechargeGoodsActivity;
import com.dalnovel.point.ui.recharge.pay.card.AddNewCardFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.payment.RechargePaymentFragmentDialog;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28, top-up: the top-up home opened by its route (as hot search opens it) lists the server's categories;
 * a category with children opens the child sheet with the server's children; a leaf category opens its goods
 * page with the server's goods, and a goods there opens the payment sheet, which offers the server's card
 * payment and, with no saved card, goes on to the add-card sheet. Rules: buying without a payment method goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualRechargeTest {
    private ShopServer server;
    private FragmentActivity page;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        CartTestSupport.login("topup@shop.test");
        page = CartTestSupport.open("/ui/recharge/home/VirtualRechargeActivity", null);
        idleUntil(() -> texts(list()).contains("Gift cards"), 10_000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list() {
        return page.findViewById(R.id.rv_category);
    }

    private <T extends Fragment> T sheet(Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the category row showing the text. */
    private void tapCategory(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not shown: " + texts(rv));
    }

    /** A leaf category's goods page, then its goods: the payment sheet. */
    private RechargePaymentFragmentDialog openPayment() {
        tapCategory(list(), "Gift cards");
        page = (SelectRechargeGoodsActivity) CartTestSupport.next();
        RecyclerView goods = page.findViewById(R.id.rv_goods);
        idleUntil(() -> texts(goods).contains("100 SAR gift card"), 10_000);
        tapCategory(goods, "100 SAR gift card");
        idleUntil(() -> sheet(RechargePaymentFragmentDialog.class) != null
                && texts(sheet(RechargePaymentFragmentDialog.class).getView()).contains("Credit card"), 10_000);
        return sheet(RechargePaymentFragmentDialog.class);
    }

    @Test
    public void categoriesThenChildrenThenCardPaymentGoesToAddCard() {
        assertTrue(texts(list()).contains("Mobile top-up"));
        tapCategory(list(), "Mobile top-up");
        idleUntil(() -> sheet(VirtualCategoryFragmentDialog.class) != null
                && texts(sheet(VirtualCategoryFragmentDialog.class).getView()).contains("STC"), 10_000);
        assertTrue(texts(sheet(VirtualCategoryFragmentDialog.class).getView()).contains("STC"));
        ((DialogFragment) sheet(VirtualCategoryFragmentDialog.class)).dismiss();

        RechargePaymentFragmentDialog payment = openPayment();
        String shown = texts(payment.getView());
        assertTrue(shown, shown.contains("Gift cards") && shown.contains("100.00") && shown.contains("Credit card") && !shown.contains("PayPal"));
        RecyclerView types = payment.getView().findViewById(R.id.rv_payment);
        tapCategory(types, "Credit card");
        payment.getView().findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> sheet(AddNewCardFragmentDialog.class) != null, 10_000);
        assertTrue(sheet(AddNewCardFragmentDialog.class) != null);
    }

    @Test
    public void buyWithoutAPaymentMethodGoesNowhere() {
        RechargePaymentFragmentDialog payment = openPayment();
        payment.getView().findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> false, 1000);
        assertTrue(sheet(AddNewCardFragmentDialog.class) == null);
        assertTrue(CartTestSupport.toast(), CartTestSupport.toast().length() > 0);
    }
}
