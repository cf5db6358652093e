/*
 * Logs a user in, launches the main activity, switches to the account tab and taps the Rate us
 * service row to open the rating sheet. The sheet is looked up by the name ReviewDialogFragment
 * through MainTestSupport.find and driven through its Dialog. A submit with no star must show a
 * toast and store nothing in the user's server-side feedback list. After the second star is tapped
 * and the repeat-tap window has passed, a second submit must store rating 2 and start the feedback
 * activity. tearDown closes the launched activities before stopping the server.
 */
package com.dalnovel.point.ui.account.feedback;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.main.FragmentNewAccount;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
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
 * Rating: the rating sheet opened from the account tab's "Rate us" service refuses a submit without
 * stars; two stars are stored on the server and the feedback page opens for that rating.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    private ShopServer server;

    @After
    public void tearDown() {
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void starsRequiredThenLowRatingStoredAndFeedbackOpens() {
        server = CartTestSupport.startServer();
        List<JsonObject> stored = server.state().userByToken(CartTestSupport.login("rating@shop.test")).feedback;
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        RecyclerView services = MainTestSupport.shownPage(main).getView().findViewById(R.id.rv_fragment_account_service);
        // The service rows come from the server, so wait until their joined texts include Rate us.
        idleUntil(() -> MainTestSupport.texts(services).contains("Rate us"), 10_000);
        // Scans only the rows currently laid out and clicks every one whose text holds Rate us.
        for (int i = 0; i < services.getChildCount(); i++) {
            if (MainTestSupport.texts(services.getChildAt(i)).contains("Rate us")) {
                services.getChildAt(i).performClick();
            }
        }
        ReviewDialogFragment[] sheet = new ReviewDialogFragment[1];
        // The assignment inside the condition keeps the latest lookup, so after the wait sheet[0]
        // is the fragment whose dialog exists.
        idleUntil(() -> (sheet[0] = (ReviewDialogFragment) MainTestSupport.find(main, "ReviewDialogFragment")) != null
                && sheet[0].getDialog() != null, 5_000);
        Dialog dialog = sheet[0].getDialog();

        // Clears toasts from earlier steps so the wait below sees only the one this submit raises.
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null, 2_000);
        assertEquals("Please choose a star rating|", CartTestSupport.texts(ShadowToast.getLatestToast().getView()));
        assertTrue(stored.isEmpty());

        dialog.findViewById(R.id.iv_feed_back_start_2).performClick();
        // Lets the repeat-tap window pass so the second submit counts as a new tap.
        idleUntil(() -> false, 400);
        dialog.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> !stored.isEmpty(), 10_000);
        assertEquals(2, stored.get(0).get("rating").getAsInt());
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the array keeps it for the
        // assertion after the wait.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5_000);
        assertEquals(FeedBackActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
