/*
 * Logs in a fresh user, opens the feedback page by route and submits twice: first with an issue
 * type picked but no text, then with text. The list taken from server.state() is the server's live
 * feedback store for that user, so the test reads it after each submit without calling the server
 * again. The first submit must show the refusal toast and leave the list empty. The second must
 * add one entry holding the typed text and the picked issue type's id.
 */
package com.dalnovel.point.ui.account.feedback;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.feedback.bean.FeedBackViewParamModel;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The feedback page opened by its route lists the server's issue types; with one picked, an empty
 * description is refused by the server and nothing is stored, a typed one is stored with its issue type.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Assigned at the start of the test and stopped in tearDown.
     */
    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void emptyTextRefusedTypedTextStored() {
        server = CartTestSupport.startServer();
        String token = CartTestSupport.login("feedback@shop.test");
        List<JsonObject> stored = server.state().userByToken(token).feedback;
        Activity page = CartTestSupport.open("/ui/account/feedback/FeedBackActivity", new FeedBackViewParamModel());
        RecyclerView issues = page.findViewById(R.id.rv_content);
        // More than two children means the header and at least two issue rows have bound.
        idleUntil(() -> issues.getChildCount() > 2, 10_000);
        assertTrue(CartTestSupport.texts(issues), CartTestSupport.texts(issues).contains("Order problem"));

        issues.findViewHolderForAdapterPosition(2).itemView.performClick(); // header first, then "App problem", "Order problem"
        // Picking an issue type is enough to enable submit; the text field is still empty at this
        // point.
        assertTrue(page.findViewById(R.id.tv_submit).isEnabled());
        page.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        // texts joins the toast view's texts with a trailing bar, hence the | at the end.
        assertEquals("Please describe the problem|", CartTestSupport.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(0, stored.size());

        // Waits past the repeat-tap window so the second submit tap is not dropped as a double
        // tap.
        idleUntil(() -> false, 400);
        ((EditText) page.findViewById(R.id.et_feed_back_content)).setText("The app forgets my size");
        page.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> !stored.isEmpty(), 10_000);
        assertEquals("The app forgets my size", stored.get(0).get("feedback").getAsString());
        // Id 2 belongs to the row picked at adapter position 2, Order problem.
        assertEquals(2, stored.get(0).get("issueTypeId").getAsInt());
    }
}
