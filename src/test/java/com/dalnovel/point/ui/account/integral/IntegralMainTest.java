/*
 * Opens the coins page by route for a logged-in user, a Hebrew-language user and a guest, each
 * against a fresh server. The logged-in tests wait until the amount view reads 100 before checking
 * anything else, because the figure arrives from a server call. The guest test clears the user
 * token, checks that the log-in entry shows in place of the total, and checks that neither the
 * sign-in page nor the account tab starts another screen. tearDown sets the language back to id 2
 * and closes launched activities, since LanguageManager is a shared singleton whose setting would
 * otherwise carry into later tests.
 */
package com.dalnovel.point.ui.account.integral;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.integral.bill.ActivityIntegralBill;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Coins page (opened by its route, as its deep link does): a logged-in user sees the server's coin
 * total, its ads and rule picture and the bill entry, which opens the bill; a guest sees the log-in entry instead
 * of a total, and is sent to log-in neither by it nor by the sign-in page or the account tab.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralMainTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        LanguageManager.getInstance().setLanguageId(2);
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void totalFromTheServerAndBillEntry() {
        CartTestSupport.login("coinsmain@shop.test");
        Activity page = CartTestSupport.open("/app/ui/integral/ActivityIntegralMain", null);
        // A fresh user holds 100 coins on this server, so the amount settles at 100|.
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.tv_integral_amount)).equals("100|"), 10_000);
        assertEquals("100|", CartTestSupport.texts(page.findViewById(R.id.tv_integral_amount)));
        // the server's ads and rule picture show, not "No tasks yet"
        idleUntil(() -> page.findViewById(R.id.iv_integral_rule).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_integral_task_list).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_integral_not_task).getVisibility());
        // The started intent is read right after the click, with no wait in between.
        page.findViewById(R.id.tv_integral_bill).performClick();
        assertEquals(ActivityIntegralBill.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hebrewShowsTheTotalsValueInItsSplitRow() {
        CartTestSupport.login("coinshe@shop.test");
        LanguageManager.getInstance().setLanguageId(5); // the user's language setting: Hebrew
        Activity page = CartTestSupport.open("/app/ui/integral/ActivityIntegralMain", null);
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.tv_integral_amount)).equals("100|"), 10_000);
        // 100 coins at 100 a unit: about 1 SAR
        assertEquals("≈|1.0|SAR|", CartTestSupport.texts(page.findViewById(R.id.ll_integral_iw)));
    }

    @Test
    public void guestSeesTheLogInEntry() {
        UserManager.getInstance().setUserToken("").commit(); // no one logged in (the app's own sign of a guest)
        Activity page = CartTestSupport.open("/app/ui/integral/ActivityIntegralMain", null);
        // A fixed wait, since the guest state has no value to wait for.
        idleUntil(() -> false, 500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_integral_loging).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_integral_amount).getVisibility());

        // neither this page's data calls nor those of the sign-in page and the account tab send the guest to log-in
        CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        idleUntil(() -> false, 1000);
        // peekNextStartedActivity staying null means no screen, the log-in page included, was
        // started by the sign-in page's calls.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The launch and the account tab tap are both covered by the second null check below.
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        idleUntil(() -> false, 1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
