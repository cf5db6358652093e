package com.dalnovel.point.ui.account.feedback;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 25, rating: the rating sheet opened through the navigator (as the account tab opens it) refuses a
 * submit without stars; two stars are stored on the server and the feedback page opens for that rating.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private ShopServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void starsRequiredThenLowRatingStoredAndFeedbackOpens() {
        server = CartTestSupport.startServer();
        List<JsonObject> stored = server.state().userByToken(CartTestSupport.login("rating@shop.test")).feedback;
        ActivityMvpBase<?, ?, ?> host = CartTestSupport.open("/app/ui/integral/bill/ActivityIntegralBill", null);
        host.getNavi().showSheetDialog("/ui/account/feedback/ReviewDialogFragment", null, null);
        ReviewDialogFragment[] sheet = new ReviewDialogFragment[1];
        idleUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (f instanceof ReviewDialogFragment) {
                    sheet[0] = (ReviewDialogFragment) f;
                }
            }
            return sheet[0] != null && sheet[0].getDialog() != null;
        }, 5_000);
        Dialog dialog = sheet[0].getDialog();

        dialog.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null, 2_000);
        assertEquals(host.getString(R.string.review_submitted) + "|", CartTestSupport.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(stored.isEmpty());

        dialog.findViewById(R.id.iv_feed_back_start_2).performClick();
        idleUntil(() -> false, 400);
        dialog.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> !stored.isEmpty(), 10_000);
        assertEquals(2, stored.get(0).get("rating").getAsInt());
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5_000);
        assertEquals(FeedBackActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
