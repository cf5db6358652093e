package com.dalnovel.point.ui.recharge;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.recharge.home.VirtualCategoryFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.SelectRechargeGoodsActivity;
import com.dalnovel.point.ui.recharge.pay.card.AddNewCardFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.card.SelectPayCardFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.payment.RechargePaymentFragmentDialog;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Top-up: the top-up home opened by its route (as hot search opens it) lists the server's categories;
 * a category with children opens the child sheet with the server's children; a leaf category opens its goods
 * page with the server's goods, and a goods there opens the payment sheet, which offers the server's card
 * payment and, with no saved card, goes on to the add-card sheet (its expiry and remember rows with their words); a card typed there (its brand checked by the
 * server) pays, and the server records the top-up unpaid; a second top-up offers the saved card (or a new one) and
 * pays with it, and the records show it to pay. Rules: buying without a payment method goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualRechargeTest {
    private ShopServer server;
    private FragmentActivity page;
    private ShopState.User user;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        user = server.state().userByToken(AccountTestSupport.loginByPhone(server).getToken());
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
    public void categoriesThenChildrenThenGoodsPaidByANewCardIsRecordedUnpaid() {
        assertTrue(texts(list()).contains("Mobile top-up"));
        assertFalse(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.recharge_empty)));
        tapCategory(list(), "Mobile top-up");
        idleUntil(() -> sheet(VirtualCategoryFragmentDialog.class) != null
                && texts(sheet(VirtualCategoryFragmentDialog.class).getView()).contains("STC"), 10_000);
        String stc = texts(sheet(VirtualCategoryFragmentDialog.class).getView());
        assertTrue(stc, stc.contains("STC") && !stc.contains(page.getString(R.string.recharge_empty)) && !stc.contains("Nothing here yet"));
        ((DialogFragment) sheet(VirtualCategoryFragmentDialog.class)).dismiss();

        RechargePaymentFragmentDialog payment = openPayment();
        String shown = texts(payment.getView());
        assertTrue(shown, shown.contains("Gift cards") && shown.contains("|Pay ") && shown.contains("Credit card") && !shown.contains("PayPal"));
        RecyclerView types = payment.getView().findViewById(R.id.rv_payment);
        tapCategory(types, "Credit card");
        payment.getView().findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> sheet(AddNewCardFragmentDialog.class) != null, 10_000);
        View add = sheet(AddNewCardFragmentDialog.class).getView();
        // the rows the sheet listens on hold their words: the expiry row its label and date, the remember row its tick's
        assertEquals("Expiry date||", texts(add.findViewById(R.id.v_expire_date)));
        assertEquals("Remember this card|", texts(add.findViewById(R.id.v_remember)));
        ((EditText) add.findViewById(R.id.et_card_number)).setText("4111111111111111");
        ((EditText) add.findViewById(R.id.et_CVV)).setText("123");
        add.findViewById(R.id.v_expire_date).performClick();
        FragmentManager pickers = sheet(AddNewCardFragmentDialog.class).getChildFragmentManager();
        idleUntil(() -> !pickers.getFragments().isEmpty() && ((DialogFragment) pickers.getFragments().get(0)).getDialog() != null, 10_000);
        ((DialogFragment) pickers.getFragments().get(0)).getDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> ((TextView) add.findViewById(R.id.tv_expire_date)).length() > 0
                && add.findViewById(R.id.loading).getVisibility() != View.VISIBLE, 10_000);
        idleUntil(() -> false, 600); // the pay button drops a tap within 600 ms of the last (DoubleUtils), from clock 0
        add.findViewById(R.id.tv_pay).performClick();
        idleUntil(() -> !user.rechargeOrders.isEmpty(), 10_000);
        assertEquals(3, user.rechargeOrders.get(0).get("goodsId").getAsInt());
        assertEquals(0, user.rechargeOrders.get(0).get("payStatus").getAsInt());

        // a second top-up offers the saved card: its Add a new card opens the card form, its Pay pays with the card
        openSavedCards().getView().findViewById(R.id.rl_add_card).performClick();
        idleUntil(() -> sheet(AddNewCardFragmentDialog.class) != null && sheet(SelectPayCardFragmentDialog.class) == null, 10_000);
        assertTrue(sheet(AddNewCardFragmentDialog.class) != null);
        ((DialogFragment) sheet(AddNewCardFragmentDialog.class)).dismiss();
        View saved = openSavedCards().getView();
        ((RecyclerView) saved.findViewById(R.id.rv_card)).getChildAt(0).performClick();
        idleUntil(() -> false, 600);
        saved.findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> user.rechargeOrders.size() == 2, 10_000);
        assertEquals(0, user.rechargeOrders.get(1).get("payStatus").getAsInt());

        // the records list it unpaid, with its status and the pay button
        CartTestSupport.open("/ui/recharge/home/VirtualRechargeActivity", null).findViewById(R.id.m_base_tv_title_right).performClick();
        RecyclerView records = CartTestSupport.next().findViewById(R.id.rv_records);
        idleUntil(() -> records.getChildCount() == 2, 10_000);
        String row = texts(records.getChildAt(0));
        assertTrue(row, row.contains("|To pay|Pay now|") && row.contains("|Payment method :|"));
    }

    /** The goods page's goods again, paid by card: the saved-card sheet. */
    private SelectPayCardFragmentDialog openSavedCards() {
        tapCategory(page.findViewById(R.id.rv_goods), "100 SAR gift card");
        idleUntil(() -> sheet(RechargePaymentFragmentDialog.class) != null
                && texts(sheet(RechargePaymentFragmentDialog.class).getView()).contains("Credit card"), 10_000);
        RechargePaymentFragmentDialog payment = sheet(RechargePaymentFragmentDialog.class);
        tapCategory(payment.getView().findViewById(R.id.rv_payment), "Credit card");
        payment.getView().findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> sheet(SelectPayCardFragmentDialog.class) != null
                && ((RecyclerView) sheet(SelectPayCardFragmentDialog.class).getView().findViewById(R.id.rv_card)).getChildCount() == 2, 10_000);
        return sheet(SelectPayCardFragmentDialog.class);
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
