/*
 * Tests of the return flow against a stub server. setUp places an order of two units paid in part
 * with coins and marks it paid and delivered. One test drives the apply page through the UI: the
 * return button, the goods step, a refused empty reason, Back, the reason picker, and submission.
 * It then compares the stored return with the order. The other test creates the return directly
 * through ShopApi, finds it on the returns tab, and cancels it from its details page. The visible
 * and first helpers find a showing fragment by type in an activity's or a fragment's manager.
 */
package com.dalnovel.point.ui.account.order.refund;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.CartApi;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.account.order.refund.apply.FillReasonReturnGoodsFragment;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.refund.detail.model.RefundOrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.refund.list.FragmentRefundList;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.choice.SingleChoiceDialog;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A delivered, paid order's details offer its return, whose page (one title bar, whose Back goes a step back)
 * sends the chosen goods (their count labelled) with a reason (none chosen is refused) and asks back what was paid, coins left out; a return shows on the returns tab of the order container and its details page
 * cancels it on the server and then reads Cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private ShopServer server;
    private String token;
    private SubmitOrderResponse order;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("refund@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 2);
        // paid in part with the new user's coins
        order = CartTestSupport.call(OkHttpManager.getInstance().create(CartApi.class)
                .submitOrder(RequestBuilder.fromJson("{\"paymentId\":3,\"useCoin\":1}")));
        // Paid and then delivered, which is the state in which the details page offers a return.
        server.markPaid(order.getOrderSn());
        server.markDelivered(order.getOrderSn());
    }

    /** Applies for a return of one unit through the app's own return call. */
    private void applyByCall() {
        // The recId of the first goods line of the user's first stored order identifies which line
        // the return is for.
        long line = server.ordersOf(token).get(0).getAsJsonArray("orderGoodsList").get(0).getAsJsonObject().get("recId").getAsLong();
        // Holds either the response or the error from the Rx subscription, and polling continues
        // until one of them arrives.
        Object[] done = new Object[1];
        // Asks to return one unit of that line with reason id 1.
        OkHttpManager.getInstance().create(ShopApi.class).submitReturnApplication(RequestBuilder.fromJson(
                "{\"orderSn\":\"" + order.getOrderSn() + "\",\"returnApplicationItems\":[{\"orderGoodsRecId\":" + line + ",\"number\":1,\"reasonId\":1}]}"))
                .subscribe(r -> done[0] = r, e -> done[0] = e);
        idleUntil(() -> done[0] != null, 10_000);
        // Fails if the call ended in an error, printing that error.
        assertFalse(String.valueOf(done[0]), done[0] instanceof Throwable);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applyPageSendsTheChosenGoodsAndReason() {
        Activity details = CartTestSupport.open("/ui/account/order/detail/ActivityOrderDetails", new OrderDetailsViewParams(order.getOrderId()));
        TextView returnButton = details.findViewById(R.id.tv_order_action_left);
        idleUntil(returnButton::isShown, 10_000);
        // The status text and the button text joined with "|" must read "Delivered|Return items".
        assertEquals("Delivered|Return items", ((TextView) details.findViewById(R.id.tv_order_status)).getText() + "|" + returnButton.getText());
        returnButton.performClick();
        FragmentActivity page = (FragmentActivity) CartTestSupport.next();
        String shown = CartTestSupport.texts(page.getWindow().getDecorView());
        // one title bar: the page's title and its one Back
        assertTrue(shown, shown.startsWith("Back|Return items|") && shown.indexOf("Back|") == shown.lastIndexOf("Back|"));
        // The goods checkbox appears only after the goods list has loaded.
        idleUntil(() -> page.findViewById(R.id.cbSelect) != null, 10_000);
        // the step buttons share their row (the page weights them), the goods step checked
        CompoundButton choose = page.findViewById(R.id.rb_choose);
        // Both step buttons must have the same positive width, and the goods step must be the
        // checked one.
        assertTrue(shown, shown.startsWith("Back|Return items|Choose goods|Fill in the reason|") && choose.isChecked()
                && choose.getWidth() > 0 && choose.getWidth() == page.findViewById(R.id.rb_reason).getWidth());
        ((CompoundButton) page.findViewById(R.id.cbSelect)).setChecked(true);
        // the count of the chosen goods reads its label
        assertEquals("Items to return|2|", CartTestSupport.texts((View) page.findViewById(R.id.tv_return_num).getParent()));
        page.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> page.findViewById(R.id.tv_text_reason) != null, 5_000);

        // The reason fragment is found in the activity's fragment manager, and its own next button
        // submits.
        Fragment fill = visible(page, FillReasonReturnGoodsFragment.class);
        // Submitting with no reason chosen must be refused with the complete-information toast.
        fill.getView().findViewById(R.id.tv_next).performClick();
        idleUntil(() -> false, 300);
        assertEquals(page.getString(R.string.complete_fill_information) + "|", CartTestSupport.texts(ShadowToast.getLatestToast().getView()));
        // Back on the reason step goes back to the goods step
        page.findViewById(R.id.back_icon).performClick();
        assertTrue(((CompoundButton) page.findViewById(R.id.rb_choose)).isChecked());
        // The pause keeps the next tap on next from being dropped as a quick repeat of the earlier
        // one.
        idleUntil(() -> false, 400);
        page.findViewById(R.id.tv_next).performClick();
        idleUntil(() -> ((CompoundButton) page.findViewById(R.id.rb_reason)).isChecked(), 5_000);

        fill.getView().findViewById(R.id.tv_text_reason).performClick();
        idleUntil(() -> false, 500);
        // The reason picker is a SingleChoiceDialog shown from the fill fragment's child manager,
        // not the activity's.
        RecyclerView reasons = visible(fill, SingleChoiceDialog.class).getDialog().findViewById(R.id.rv_content);
        idleUntil(() -> reasons.getChildCount() > 0, 2_000);
        reasons.getChildAt(0).performClick();
        idleUntil(() -> false, 400);
        fill.getView().findViewById(R.id.tv_next).performClick();
        // Polls until the server has recorded a return for the user.
        idleUntil(() -> !server.state().userByToken(token).refunds.isEmpty(), 10_000);
        // Both units of the line are returned.
        assertEquals(2, refund().getAsJsonArray("returnedOrderGoodsVos").get(0).getAsJsonObject().get("num").getAsInt());
        // all the goods back: what was paid comes back, no more (the coins and the promotion stay off)
        JsonObject paid = server.ordersOf(token).get(0);
        // The order must have used coins, so the equality below proves the return gives back what
        // was paid while leaving the coins out.
        assertTrue(paid.getAsJsonObject("totalMoneyInfo").get("coinAmount").getAsDouble() > 0);
        assertEquals(paid.get("sumOrderAmount").getAsDouble(), refund().get("returnAmount").getAsDouble(), 0.001);
    }

    /**
     * Searches the activity's top-level fragments.
     */
    private static <T extends Fragment> T visible(FragmentActivity page, Class<T> type) {
        return first(page.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Searches the fragments hosted by the given fragment.
     */
    private static <T extends Fragment> T visible(Fragment host, Class<T> type) {
        return first(host.getChildFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment of the type, or fails the test with the type's name.
     */
    private static <T extends Fragment> T first(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not showing");
    }

    /**
     * The user's first stored return on the server, read fresh on every call.
     */
    private JsonObject refund() {
        return server.state().userByToken(token).refunds.get(0);
    }

    @Test
    public void returnsTabListsItAndDetailsCancelIt() {
        applyByCall();
        OrderContainerViewParams params = new OrderContainerViewParams();
        // Tab 4 is the returns tab of the order container.
        params.setTabPosition(4);
        FragmentActivity page = CartTestSupport.open("/ui/account/order/container/ActivityOrderContainer", params);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentRefundList && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.rv_order);
                }
            }
            // Waits for laid-out child rows, not only the adapter count, because the row's text is
            // read next.
            return list[0] != null && list[0].getChildCount() > 0;
        }, 10_000);
        assertEquals(1, list[0].getAdapter().getItemCount());
        assertTrue(CartTestSupport.texts(list[0].getChildAt(0)).contains(page.getString(R.string.refund_status_processing)));

        Activity details = CartTestSupport.open("/ui/account/order/refund/detail/ActivityRefundOrderDetails",
                new RefundOrderDetailsViewParams(refund().get("returnedOrderId").getAsLong()));
        View cancel = details.findViewById(R.id.tv_apply_cancel);
        // the return's content sits in the container the page shows once loaded (the cancel button shows from the start)
        idleUntil(() -> details.findViewById(R.id.ll_order_details_container).getVisibility() == View.VISIBLE
                && cancel.getVisibility() == View.VISIBLE, 10_000);
        assertTrue(CartTestSupport.texts(details.findViewById(R.id.ll_order_details_container)).contains(refund().get("returnedOrderSn").getAsString()));
        // the refund amount row reads what the return gives back
        String amount = ((TextView) details.findViewById(R.id.tv_refund_amount)).getText().toString();
        // The amount must be positive, and the row must end with the plainly formatted amount,
        // which allows any prefix before it.
        assertTrue(amount, refund().get("returnAmount").getAsDouble() > 0
                && amount.endsWith(PriceFormatter.formatAmountPlain(refund().get("returnAmount").getAsDouble())));
        cancel.performClick();
        idleUntil(() -> false, 500);
        // Clicks the positive button of whatever confirmation dialog the cancel opened.
        for (Fragment f : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentDialogV2Custom) {
                ((FragmentDialogV2Custom) f).getDialog().findViewById(R.id.btn_positive).performClick();
            }
        }
        // The status text updates after the server answers, and the server's returnCancelable flag
        // must then be off.
        idleUntil(() -> CartTestSupport.texts(details.findViewById(R.id.tv_order_status_des)).startsWith("Cancelled"), 10_000);
        assertFalse(refund().get("returnCancelable").getAsBoolean());
        assertEquals("Cancelled :|", CartTestSupport.texts(details.findViewById(R.id.tv_order_status_des)));
    }
}
