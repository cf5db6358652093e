/*
 * Tests the message page reached from the account tab's message icon, with a stub shop server per
 * test. firstPromotionRow is the shared path: it logs in, launches the main screen, opens the
 * message page, moves the pager to the promotions page and builds its single row by hand; tests
 * then tap that row and watch the server's message state or the thread's uncaught errors.
 * promotions finds the promotions list among the page's fragments and is polled because the
 * fragment appears later. A guest test checks that nothing is started after the lists load.
 */
package com.dalnovel.point.ui.account.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.main.FragmentNewAccount;
import com.dalnovel.point.ui.account.message.fragment.MessageListFragment;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Messages: the account tab's message icon opens the message page; its tabs are the server's types; the
 * promotions list shows the welcome message with today's date, a tap marks it read on the server; a guest is sent to no log-in page.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        // The main screens are closed before the server stops so none of their requests hit a
        // stopped server.
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void tappedMessageIsReadOnTheServer() {
        RecyclerView.ViewHolder holder = firstPromotionRow("message@shop.test");
        // The server's live user record is kept so its messages can be polled after the tap.
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        View row = holder.itemView;
        assertEquals("Welcome", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The date format is ten characters long, so the first ten characters of the row's date
        // are compared with today.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), ((TextView) row.findViewById(R.id.tvDate)).getText().subSequence(0, 10));

        row.performClick();
        // Polls the first message's isRead flag on the server until it turns 1.
        CartTestSupport.idleUntil(() -> user.messages.get(0).get("isRead").getAsInt() == 1, 10_000);
        assertEquals(1, user.messages.get(0).get("isRead").getAsInt());
    }

    @Test
    public void tapWithTheServerGoneLeavesNoUnhandledError() {
        RecyclerView.ViewHolder holder = firstPromotionRow("messageoff@shop.test");
        // an error no one handles ends the app on a device
        Throwable[] unhandled = new Throwable[1];
        // Under Robolectric the main looper's work runs on the test thread, so an error thrown
        // while handling the tap reaches this handler.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> unhandled[0] = e);
        try {
            // The server is stopped before the tap so the read request fails.
            server.stop();
            holder.itemView.performClick();
            // A passing run never sees an error; the wait just runs out after 3 s.
            CartTestSupport.idleUntil(() -> unhandled[0] != null, 3_000);
        } finally {
            // Restores the thread's handler in finally so later tests don't inherit it.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(unhandled[0]);
    }

    @Test
    public void guestTappingTheMessageIconIsSentToNoLogIn() {
        UserManager.getInstance().setUserToken("").commit(); // no one logged in (the app's own sign of a guest)
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        // a user's tap on the message icon comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap on it
        CartTestSupport.idleUntil(() -> false, 400);
        // The message icon is tapped as a guest after the pause above.
        MainTestSupport.shownPage(main).getView().findViewById(R.id.iv_message).performClick();
        ActivityMessage page = (ActivityMessage) MainTestSupport.next();
        // Waits until the promotions list fragment exists, so the lists have been asked for.
        CartTestSupport.idleUntil(() -> promotions(page) != null, 10_000);
        // the lists answer a guest empty: no log-in page follows
        CartTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 2_000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Logs the user in, opens the messages from the account tab and binds the one promotion row. */
    private RecyclerView.ViewHolder firstPromotionRow(String email) {
        CartTestSupport.login(email);
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        MainTestSupport.shownPage(main).getView().findViewById(R.id.iv_message).performClick();
        ActivityMessage page = (ActivityMessage) MainTestSupport.next();
        ViewPager pager = page.findViewById(R.id.viewPager);
        // The pager's adapter is set once the message types arrive from the server.
        CartTestSupport.idleUntil(() -> pager.getAdapter() != null, 10_000);
        // Page index 1 carries the promotions title from the server's types.
        assertEquals("Promotions", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        // Polls until the promotions list exists and holds exactly the one welcome message.
        CartTestSupport.idleUntil(() -> (list[0] = promotions(page)) != null && list[0].getAdapter().getItemCount() == 1, 10_000);
        // the row as the list makes and binds it (the pager's page is not laid out here)
        RecyclerView.Adapter adapter = list[0].getAdapter();
        // Creating and binding the holder through the adapter gives a row with the list's real
        // views and click handling without a layout pass.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list[0], adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    /**
     * Returns the list of the MessageListFragment whose params type is 2 and whose view exists, or
     * null while none has been created, so callers poll it.
     */
    private static RecyclerView promotions(ActivityMessage page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment && f.getView() != null && ((MessageListFragment) f).getViewParams().getType() == 2) {
                return f.getView().findViewById(R.id.rv_message);
            }
        }
        return null;
    }
}
