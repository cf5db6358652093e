/*
 * Drives the SKU sheet of goods details for product 1001 against a stub shop server started and
 * stopped around each test. openDetails opens the page and waits for the goods' name. openSku taps
 * the page's action button and waits for a FragmentDialogSku whose value chips are bound. chip
 * finds a value chip by id and text. Tests that check the cart log in first and use the returned
 * token to read that user's cart on the server. The tests cover a logged-in add, a logged-out add
 * that goes to log-in, an add with no size picked, and an add answered after the page has stopped.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.RouterEntry;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.ActivityGoodsDetails;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From goods details, pick the size in the SKU sheet (it names the pick) and add: the server's cart holds the SKU. */
@RunWith(RobolectricTestRunner.class)
public class SkuDialogTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickSkuAndAddReachesTheCart() {
        // The token names this user's cart on the server, and cartOf reads that cart later.
        String token = CartTestSupport.login("sku@shop.test");
        FragmentActivity page = openDetails();
        FragmentDialogSku sku = openSku(page);
        chip(sku.getView(), "M").performClick();
        // Only M is tapped, so the colour in the expected text is one the sheet chose without a
        // tap.
        assertEquals("Selected: Red/M", ((TextView) sku.getView().findViewById(R.id.tv_select)).getText().toString());
        // the first row (colour) is pulled up over its row's top padding
        View name = sku.getView().findViewById(R.id.tv_prop_type);
        View row = name;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        int[] at = new int[2], rowAt = new int[2];
        name.getLocationInWindow(at);
        row.getLocationInWindow(rowAt);
        // Equal window tops mean the name sits at the row's top edge, so no top padding shows
        // above it.
        assertEquals(rowAt[1], at[1]);
        sku.getView().findViewById(R.id.tv_add_cart).performClick();
        // The cart is matched as text, so the JSON field and SKU id must appear exactly in the
        // cart's string form.
        idleUntil(() -> server.cartOf(token).toString().contains("\"skuId\":100102"), 10_000);
        assertTrue(server.cartOf(token).toString().contains("\"skuId\":100102"));
        TextView count = page.findViewById(R.id.tv_cart_num);
        // The cart badge on the details page updates only after the add is answered, so it gets
        // its own wait.
        idleUntil(() -> "1".contentEquals(count.getText()), 5_000);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void loggedOutAddSendsToLogIn() {
        FragmentDialogSku sku = openSku(openDetails());
        chip(sku.getView(), "M").performClick();
        sku.getView().findViewById(R.id.tv_add_cart).performClick();
        // The one-element array lets the lambda keep the intent it took. The queue hands out each
        // started intent once, so the intent could not be read again after the wait.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityLogin.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void addWithoutSizeShowsTheTipAndAddsNothing() {
        String token = CartTestSupport.login("nosize@shop.test");
        FragmentDialogSku sku = openSku(openDetails());
        // before a pick the sheet shows the goods' prices and no discount rate of a SKU
        assertEquals("", ((TextView) sku.getView().findViewById(R.id.tv_discount_rate)).getText().toString());
        sku.getView().findViewById(R.id.tv_add_cart).performClick();
        // The condition never holds, so the call only lets queued work run for half a second
        // before the toast is read.
        idleUntil(() -> false, 500);
        assertEquals(sku.getString(R.string.select_size_color_tips), CartTestSupport.toast());
        // No skuId key at all in the cart means the add reached the server with nothing.
        assertTrue(server.cartOf(token).toString(), !server.cartOf(token).toString().contains("\"skuId\""));
    }

    /** An add the server answers after the user has left the app (Android has stopped the page) closes the sheet. */
    @Test
    public void addAnsweredAfterLeavingTheAppClosesTheSheet() {
        String token = CartTestSupport.login("away@shop.test");
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        // Goes through the router by hand, not CartTestSupport.open, so the test holds an
        // ActivityController and can drive the page's lifecycle. The router's started intent is
        // taken from Robolectric's record and built here.
        RouterEntry.navigate(RuntimeEnvironment.getApplication(),
                RouterEntry.build("/ui/goods/details/ActivityGoodsDetails").withParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL, params), -1);
        ActivityController<ActivityGoodsDetails> details = Robolectric.buildActivity(ActivityGoodsDetails.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idleUntil(() -> CartTestSupport.texts(details.get().getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        FragmentDialogSku sku = openSku(details.get());
        chip(sku.getView(), "M").performClick();
        sku.getView().findViewById(R.id.tv_add_cart).performClick();
        // The page is paused and stopped right after the tap, before the add's answer is handled,
        // so the answer arrives at a stopped page.
        details.pause().stop();
        // A null dialog means the sheet has been dismissed even though its page is no longer
        // started.
        idleUntil(() -> sku.getDialog() == null, 10_000);
        assertTrue(server.cartOf(token).toString().contains("\"skuId\":100102"));
        // Destroys the page, since the controller leaves it stopped.
        details.destroy();
    }

    /**
     * Package-level and static, so other tests in this package can reuse these helpers.
     */
    static FragmentActivity openDetails() {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        FragmentActivity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        return page;
    }

    /** Taps the page's add-to-cart button and returns the SKU sheet once its values show. */
    static FragmentDialogSku openSku(FragmentActivity page) {
        page.findViewById(R.id.tv_goods_details_action).performClick();
        FragmentDialogSku[] sku = new FragmentDialogSku[1];
        idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Keeps the last attached sheet that has a view. Fragments without a view are
                // skipped, because chip below needs the sheet's view tree.
                if (f instanceof FragmentDialogSku && f.getView() != null) sku[0] = (FragmentDialogSku) f;
            }
            // The sheet's view can exist before its values are bound, so the wait also needs the M
            // chip.
            return sku[0] != null && chip(sku[0].getView(), "M") != null;
        }, 10_000);
        return sku[0];
    }

    /** The SKU value chip showing the text. */
    static View chip(View root, String text) {
        // A match also needs the tv_sku_prop id, so other text views that show the same letter do
        // not count as a chip.
        if (root.getId() == R.id.tv_sku_prop && root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = chip(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
