/*
 * Checks the browse-history page against the products the logged-in user viewed. setUp starts a
 * server and logs in. Each test then either calls the app's product-details API through view or
 * calls nothing, and only after that opens the page with open. open waits for the loading spinner
 * to hide plus a short settle before returning the list, and keeps the activity in page for
 * lookups outside the list.
 */
package com.dalnovel.point.ui.account.history;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The products the logged-in user opened (through the app's product-details call) show on the
 * browse-history page opened by its route, the last one viewed first, and a row's Add to cart opens its size and
 * colour sheet; with none viewed the page shows its empty note.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        CartTestSupport.login("history@shop.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Set by open and read by the tests for views outside the list.
     */
    private FragmentActivity page;

    private RecyclerView open() {
        page = CartTestSupport.open("/ui/account/history/ActivityHistory", null);
        // Waits for the loading spinner to hide, then a further 300 ms so the rows can bind before
        // the list is returned.
        idleUntil(() -> page.findViewById(R.id.base_pb_loading).getVisibility() != View.VISIBLE, 10_000);
        idleUntil(() -> false, 300);
        return page.findViewById(R.id.rv_history);
    }

    private static void view(long productId) {
        // Builds a body holding only the product id, so view(1001) sends {"productId":1001}. It
        // sends the body through the app's own Retrofit client and waits via CartTestSupport.call.
        CartTestSupport.call(OkHttpManager.getInstance().create(GoodsApi.class)
                .getProductDetails(RequestBuilder.fromJson("{\"productId\":" + productId + "}")));
    }

    @Test
    public void viewedProductsShowNewestFirst() {
        view(1001);
        view(1002);
        RecyclerView list = open();
        assertEquals(2, list.getAdapter().getItemCount());
        // 1002 was viewed last, so it heads the list at position 0.
        assertEquals("Little Black Dress|", rowName(list, 0));
        assertEquals("Floral Maxi Dress|", rowName(list, 1));
        assertFalse(page.findViewById(R.id.tv_empty).isShown() || page.findViewById(R.id.tv_action).isShown());
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown()); // Top shows only once the list is scrolled far
        // the row's Add to cart opens the goods' size and colour sheet
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add_to_cart).performClick();
        idleUntil(() -> MainTestSupport.find(page, "FragmentDialogSku") != null, 5_000);
        assertNotNull(MainTestSupport.find(page, "FragmentDialogSku"));
    }

    /** The product name shown on the row at the position, scrolled into view. */
    private static String rowName(RecyclerView list, int position) {
        // scrollToPosition brings an off-screen row into the layout so its view holder exists;
        // without it findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2_000);
        return CartTestSupport.texts(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_goods_name));
    }

    @Test
    public void nothingViewedShowsAnEmptyList() {
        // No view call is made here, so this fresh user's history on the server is empty.
        assertEquals(0, open().getAdapter().getItemCount());
        assertEquals("Nothing here yet|Go to cart|", CartTestSupport.texts(page.findViewById(R.id.cl_empty)));
    }
}
