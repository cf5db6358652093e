package com.dalnovel.point.ui.recharge;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.recharge.bean.PaymentViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.home.VirtualCategoryFragmentDialog;
import com.dalnovel.point.ui.recharge.home.VirtualRechargeActivity;
import com.dalnovel.point.ui.recharge.pay.card.AddNewCardFragmentDialog;
import com.dalnovel.point.ui.recharge.pay.payment.RechargePaymentFragmentDialog;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 28, top-up: the top-up home opened by its route (as hot search opens it) lists the server's categories;
 * a category with children opens the child sheet with the server's children; the payment sheet (opened as the
 * missing goods page would, by its route with a goods) offers the server's card payment and, with no saved
 * card, goes on to the add-card sheet. Rules: buying without a payment method goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualRechargeTest {
    private ShopServer server;
    private VirtualRechargeActivity page;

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

    private RechargePaymentFragmentDialog openPayment() {
        RechargeGoodsBean.GoodsBean goods = new RechargeGoodsBean.GoodsBean();
        goods.setGoodsId(1);
        goods.setCatName("STC");
        goods.setSellPrice(10.5);
        goods.setDenomination(10.0);
        PaymentViewParamModel params = new PaymentViewParamModel();
        params.setGoodsBean(goods);
        page.getNavi().showSheetDialog("/ui/recharge/pay/payment/RechargePaymentFragmentDialog", params, null);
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
        assertTrue(shown, shown.contains("Credit card") && !shown.contains("PayPal"));
        RecyclerView types = payment.getView().findViewById(R.id.rv_payment);
        tapCategory(types, "Credit card");
        payment.getView().findViewById(R.id.tv_buy).performClick();
        idleUntil(() -> sheet(AddNewCardFragmentDialog.class) != null, 10_000);
        assertTrue(sheet(AddNewCardFragmentDialog.class) != null);
    }

    @Test
    public void leafCategoryGoesToTheGoodsRouteWhichHasNoScreen() {
        tapCategory(list(), "Gift cards");
        idleUntil(() -> false, 500);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/ui/recharge/pay/SelectRechargeGoodsActivity", started.getStringExtra("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH"));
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
