/*
 * Drives the settings page through the app's own navigation against a local stub shop server. It
 * checks that log-out and account deletion both sign the user out and close back to the home tab,
 * and that deletion is refused while an order is open. Each test logs in first and then calls
 * openSettings, which launches the main screen, switches to the account tab and taps the settings
 * icon. The shared helper then taps one row and checks the login state and the page's result.
 * tearDown closes every activity and stops the server after each test.
 */
package com.dalnovel.point.ui.account.setting;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.main.FragmentNewAccount;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings (the account centre's settings route): log out, and delete the account on the server (refused while orders are open). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server; the deletion
     * assertions read that server's state.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        // Activities launched against the server are closed before the server itself stops.
        MainTestSupport.closeAll();
        server.stop();
    }

    /** Opens the settings as the app does (the account tab's settings icon, the main screen started from the launcher). */
    private Activity openSettings() {
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        MainTestSupport.shownPage(main).getView().findViewById(R.id.iv_settings).performClick();
        // The settings activity is the one the icon tap started, which MainTestSupport.next hands
        // back.
        return MainTestSupport.next();
    }

    /** Taps the row; the user is logged out and the settings close back to the main screen's home tab. */
    private static void tapAndAssertLoggedOutAndHome(Activity setting, int row) {
        setting.findViewById(row).performClick();
        // The page finishes only after the server answers, so the checks wait for isFinishing
        // before reading the result.
        idleUntil(setting::isFinishing, 10_000);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The result code and the back path go back to the main screen; the expected path is the
        // home fragment's route.
        assertEquals(2001, shadowOf(setting).getResultCode());
        assertEquals("/ui/home/main/FragmentHome", shadowOf(setting).getResultIntent().getStringExtra("key_back_2_main_path"));
    }

    @Test
    public void logOutForgetsTheUserAndOpensHome() {
        CartTestSupport.login("out@shop.test");
        tapAndAssertLoggedOutAndHome(openSettings(), R.id.tv_logout);
    }

    @Test
    public void deleteAccountRemovesItFromTheServer() {
        String token = CartTestSupport.login("gone@shop.test");
        tapAndAssertLoggedOutAndHome(openSettings(), R.id.rl_delete_account);
        // A null lookup for the old token shows the server dropped the user, not just that the app
        // forgot the login.
        assertNull(server.state().userByToken(token));
    }

    @Test
    public void openOrderKeepsTheAccountWithTheServersMessage() {
        String token = CartTestSupport.login("busy@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        // An address, one cart item and a submitted order leave the user with an order in
        // progress, which makes the server refuse deletion.
        CartTestSupport.submitOrder(1);
        // refused with the server's message: the user stays logged in on the settings page
        Activity setting = openSettings();
        setting.findViewById(R.id.rl_delete_account).performClick();
        idleUntil(() -> CartTestSupport.toast() != null, 10_000);
        assertTrue(CartTestSupport.toast(), CartTestSupport.toast().contains("orders in progress"));
        assertTrue(UserManager.getInstance().isLoggedIn());
        // After the refusal the page stays open, and the server still resolves the token.
        assertFalse(setting.isFinishing());
        assertNotNull(server.state().userByToken(token));
    }
}
