/*
 * Builds a delivered order on ShopServer (log-in, address, one product in the cart, submit, mark
 * delivered) and opens its review page by route. setUp waits for the first review row and keeps it
 * with the page. Each test then works that row and the bottom submit bar, and reads the order's
 * commentStatus from the server, which the tests expect to be 1 once the review is sent and 0
 * before.
 */
package com.dalnovel.point.ui.account.comment;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.account.comment.model.ReviewViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The review page opened by its route for a delivered order shows the order's product, its size and colour
 * and the server's review tags; the typed review reaches the server (the order is then reviewed). A low rating
 * without text first offers to add a comment and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    private ShopServer server;
    /**
     * Log-in token, used to look up this user's orders on the server.
     */
    private String token;
    private FragmentActivity page;
    /**
     * First review row, holding the tags, size and colour, text field and rating of the order's
     * product.
     */
    private View row;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        token = CartTestSupport.login("review@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(1);
        // Marked delivered on the server so the review page opens on a delivered order.
        server.markDelivered(order.getOrderSn());
        page = CartTestSupport.open("/ui/account/comment/ActivityReview", new ReviewViewParams(order.getOrderId()));
        RecyclerView list = page.findViewById(R.id.rv_review_comment);
        // The rows come from the network, so setUp waits until at least one is attached.
        idleUntil(() -> list.getChildCount() > 0, 10_000);
        row = list.getChildAt(0);
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap
        idleUntil(() -> false, 400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int commentStatus() {
        // commentStatus of the user's first order, the only one placed in setUp.
        return server.ordersOf(token).get(0).get("commentStatus").getAsInt();
    }

    @Test
    public void typedReviewReachesTheServer() {
        assertEquals("True to size|Good quality|Fast delivery|",
                CartTestSupport.texts(row.findViewById(R.id.ll_review_tags)));
        assertEquals("S / Red", ((TextView) row.findViewById(R.id.tv_review_goods_sku)).getText().toString());
        ((EditText) row.findViewById(R.id.et_review_content)).setText("Fits well");
        assertEquals("Submit|", CartTestSupport.texts(page.findViewById(R.id.ll_bottom_review)));
        page.findViewById(R.id.ll_bottom_review).performClick();
        // Submitting goes over the network; the wait ends when the server shows the order
        // reviewed.
        idleUntil(() -> commentStatus() == 1, 10_000);
        assertEquals(1, commentStatus());
    }

    @Test
    public void lowRatingWithoutTextAsksFirst() {
        ((RatingBar) row.findViewById(R.id.rb_review_star)).setRating(2);
        page.findViewById(R.id.ll_bottom_review).performClick();
        // There is nothing to poll for, so the test idles a fixed second for the dialog to appear.
        idleUntil(() -> false, 1000);
        // get throws if no such dialog was added, which fails the test.
        FragmentDialogV2Custom ask = (FragmentDialogV2Custom) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentDialogV2Custom).findFirst().get();
        assertEquals("Add a comment", ((TextView) ask.getDialog().findViewById(R.id.btn_positive)).getText().toString());
        // The order is still unreviewed on the server, so nothing was sent.
        assertEquals(0, commentStatus());
    }
}
