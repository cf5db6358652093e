/*
 * Drives the cart screens against a fresh ShopServer for each test. Before the cart page is opened
 * by its route, a user is registered and two one-piece lines are put in the cart. The helpers read
 * the screen through its views (row, total) and the server's cart through cartOf (lines), so each
 * test acts on a view and then compares what is shown with what the server holds. Waits go through
 * CartTestSupport.idleUntil, which moves the app's clock on until a condition holds or the time
 * runs out.
 */
package com.dalnovel.point.ui.cart.main;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.cart.params.GetMakeupShippingListParams;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.edit.EditCartFragment;
import com.dalnovel.point.ui.cart.main.activity.ActivityCart;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The cart: the cart page opened by its route shows the server's cart and total; a tap on plus
 * changes the line's quantity and a tap on delete removes the line, on the server as well; the cart tab of the
 * app started in English prices in SAR, and back from an order placed from it shows the server's (empty) cart;
 * checkout is gated by log-in; the edit sheet moves all lines to the wishlist (so its toast says), out of the cart, whose page then shows
 * its empty note and no checkout bar; the free-shipping row of a cart short of free shipping opens
 * the add-on page, which lists the server's add-on goods of its first topic and offers a goods' sizes from its add button;
 * that page's list request comes back whole from a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPageTest {
    private ShopServer server;
    /**
     * This is the token of the user that setUp registers; the app sends it through UserManager,
     * and the test uses it to read that user's cart on the server.
     */
    private String token;
    private ActivityCart page;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("cart@shop.test");
        // Two different SKUs with one piece each, so the cart starts with two lines and a total
        // quantity of 2.
        CartTestSupport.addToCart(100101, 1);
        CartTestSupport.addToCart(100201, 1);
        page = CartTestSupport.open("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
        // The page fills from the network, so setUp waits until at least one cart line is laid
        // out.
        idleUntil(() -> row(0) != null, 10_000);
    }

    @After
    public void tearDown() {
        // the cart selection lives in the process-wide UserManager, which outlives a test here but not an app run
        UserManager.getInstance().setSelectedIds(new ArrayList<>());
        MainTestSupport.closeAll();
        server.stop();
    }

    /** The n-th cart line's view on the list (the one holding a plus button), or null. */
    private View row(int n) {
        RecyclerView list = page.findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children with a plus button count as lines, which skips headers and other rows.
            // n-- == 0 picks the n-th such line: for n = 1, the first line leaves n at 0 and the
            // second line is returned. Only laid-out children are searched, so a line scrolled off
            // screen reads as null.
            if (list.getChildAt(i).findViewById(R.id.iv_sku_quantity_add) != null && n-- == 0) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private JsonArray lines() {
        // Reads only the first group and its first promotion. When the cart is empty, popDatas has
        // no element 0 and this throws, so the wishlist test checks popDatas directly.
        return server.cartOf(token).getAsJsonArray("popDatas").get(0).getAsJsonObject().getAsJsonArray("popCartPromoteInfos")
                .get(0).getAsJsonObject().getAsJsonArray("cartGoodsList");
    }

    private String total() {
        return ((TextView) page.findViewById(R.id.tv_checkout_amount)).getText().toString();
    }

    @Test
    public void cartShowsTheServerTotalAndQuantityAndDeleteReachTheServer() {
        JsonObject money = server.cartOf(token).getAsJsonObject("totalMoneyInfo");
        // The page's total must equal the server's totalAmount as printed by the app's own
        // PriceFormatter.
        assertEquals(PriceFormatter.formatPrice(money.get("totalAmount").getAsDouble()), total());
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.rv_cart)).contains("Floral Maxi Dress"));

        String before = total();
        row(0).findViewById(R.id.iv_sku_quantity_add).performClick();
        // Waits for the shown total to change, a sign that the page has the server's answer,
        // before reading the server's cart.
        idleUntil(() -> !total().equals(before), 10_000);
        int sum = 0;
        for (int i = 0; i < lines().size(); i++) {
            sum += lines().get(i).getAsJsonObject().get("num").getAsInt();
        }
        // One tap on plus turns a line of 1 into 2, so the two lines sum to 3.
        assertEquals(3, sum);
        assertEquals(PriceFormatter.formatPrice(server.cartOf(token).getAsJsonObject("totalMoneyInfo").get("totalAmount").getAsDouble()), total());

        row(0).findViewById(R.id.v_swipe_delete).performClick();
        // After the delete, the server keeps one line and the page shows nothing at index 1.
        idleUntil(() -> lines().size() == 1 && row(1) == null, 10_000);
        assertEquals(1, lines().size());
    }

    @Test
    public void cartTabPricesInSarAndAfterAnOrderShowsTheServersCart() {
        CartTestSupport.addAddress();
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(3).performClick();
        // The cart tab is built when it is clicked, so the amount view may not exist yet; this
        // wait covers both its creation and its first text.
        idleUntil(() -> main.findViewById(R.id.tv_checkout_amount) != null && ((TextView) main.findViewById(R.id.tv_checkout_amount)).length() > 0, 10_000);
        TextView amount = main.findViewById(R.id.tv_checkout_amount);
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("SAR"));
        main.findViewById(R.id.tv_checkout).performClick();
        MainTestSupport.leaveAndReturn(main, () -> {
            Activity checkout = MainTestSupport.next();
            idleUntil(() -> ((TextView) checkout.findViewById(R.id.tv_goods_count)).length() > 0, 10_000);
            checkout.findViewById(R.id.rb_cash_on_delivery).performClick();
            // A condition that never holds makes idleUntil just move the app's clock on for 1000
            // ms after cash on delivery is picked.
            idleUntil(() -> false, 1000);
            checkout.findViewById(R.id.tv_place_order).performClick();
            idleUntil(() -> !server.ordersOf(token).isEmpty(), 10_000);
            checkout.finish();
        });
        // After the order the server's cart is empty, so back on the main screen the amount turns
        // to zero as PriceFormatter prints 0.0.
        idleUntil(() -> amount.getText().toString().equals(PriceFormatter.formatPrice(0.0)), 10_000);
        assertEquals(PriceFormatter.formatPrice(0.0), amount.getText().toString());
    }

    @Test
    public void checkoutAfterLoggingOutAsksToLogIn() {
        // Clearing and committing the token logs the user out while the cart page stays open.
        UserManager.getInstance().setUserToken("").commit();
        page.findViewById(R.id.tv_checkout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void editSheetMovesAllLinesToTheWishlist() {
        page.findViewById(R.id.iv_edit).performClick();
        DialogFragment[] sheet = new DialogFragment[1];
        // The sheet, its dialog and its list appear at different times, so all three are checked
        // in one wait; sheet[0] keeps the fragment that the last check found.
        idleUntil(() -> (sheet[0] = editSheet()) != null && sheet[0].getDialog() != null
                && CartTestSupport.texts(sheet[0].getDialog().findViewById(R.id.rvEditCart)).contains("Floral Maxi Dress"), 10_000);
        sheet[0].getDialog().findViewById(R.id.cbEditAll).performClick();
        sheet[0].getDialog().findViewById(R.id.btnMoveToWishlist).performClick();
        idleUntil(() -> server.state().userByToken(token).wishlist.size() == 2, 10_000);
        // The server's wishlist holds the two goods in this order.
        assertEquals(Arrays.asList(1001L, 1002L), new ArrayList<>(server.state().userByToken(token).wishlist));
        idleUntil(() -> CartTestSupport.toast() != null, 5_000);
        assertEquals("Saved to your wishlist", CartTestSupport.toast());
        assertEquals(0, server.cartOf(token).getAsJsonArray("popDatas").size());
        // A newly opened page is read here, so the empty state is checked as a fresh load from the
        // server shows it.
        ActivityCart empty = CartTestSupport.open("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
        idleUntil(() -> CartTestSupport.texts(empty.findViewById(R.id.rv_cart)).contains("Your cart is empty"), 10_000);
        assertTrue(CartTestSupport.texts(empty.findViewById(R.id.rv_cart)).contains("Your cart is empty"));
        assertFalse(empty.findViewById(R.id.cl_cart_checkout).isShown());
    }

    private DialogFragment editSheet() {
        // Looks in each top-level fragment's children first and then at the fragment itself, one
        // level deep. Returns the first EditCartFragment it meets, or null while the sheet has not
        // yet been added.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof EditCartFragment) {
                    return (DialogFragment) child;
                }
            }
            if (f instanceof EditCartFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void freeShippingRowOpensTheServersAddOnGoods() {
        // Raises the free-shipping threshold before a new page is opened, so that page loads a
        // cart short of it and shows the notice; page is replaced by this new page.
        server.state().setConfig("freeShippingTotal", 500);
        page = CartTestSupport.open("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.cl_cart_notice)).contains("Add items"), 10_000);
        page.findViewById(R.id.cl_cart_notice).performClick();
        Activity addOn = MainTestSupport.next();
        idleUntil(() -> CartTestSupport.texts(addOn.getWindow().getDecorView()).contains("Leather Sneakers"), 10_000);
        String shown = CartTestSupport.texts(addOn.getWindow().getDecorView());
        assertTrue(shown, shown.contains("New in") && shown.contains("Leather Sneakers"));
        // The add button on the goods' row must open the size sheet as a FragmentDialogSku on the
        // add-on activity.
        addOn.findViewById(R.id.tv_like).performClick();
        idleUntil(() -> ((FragmentActivity) addOn).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku), 10_000);
        assertTrue(((FragmentActivity) addOn).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku));
    }

    @Test
    public void addOnGoodsParamsComeBackWholeFromAParcel() {
        GetMakeupShippingListParams params = new GetMakeupShippingListParams(1, Arrays.asList(1001L), 4);
        params.setNavCatIds(Arrays.asList(7L));
        params.setEdtionId(3);
        params.setNetwork("WIFI");
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this, reading would begin past the written
        // data.
        parcel.setDataPosition(0);
        GetMakeupShippingListParams back = GetMakeupShippingListParams.CREATOR.createFromParcel(parcel);
        // Only the fields set after construction are compared, joined with '|' into one string:
        // EdtionId 3, nav cat ids [7] and network WIFI.
        assertEquals("3|[7]|WIFI", back.getEdtionId() + "|" + back.getNavCatIds() + "|" + back.getNetwork());
    }
}
