/*
 * Opens the wallet screen by its route for a freshly registered e-mail user on a local shop
 * server, setting the user's balance directly in server state, and runs the main looper until the
 * screen shows server data. One test follows the balance text, the records box's empty note, the
 * balance row switching the tab pager back, and the payment password row starting its page. The
 * other checks that a user with no balance set reads 0.00 and is not shown the Use it button. The
 * server starts in a field initializer; JUnit creates a new instance for each test, so each test
 * gets its own server, which tearDown stops.
 */
package com.dalnovel.point.ui.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.wallet.paymentpassword.ActivityPaymentPassword;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Wallet: the wallet shows the user's balance from the server, with no records its empty note in the box
 * the records list hides; its balance row shows the balance tab and its payment password row opens that page. An empty
 * balance reads 0.00 and offers no Use it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletShowsTheServersBalance() {
        CartTestSupport.login("wallet@shop.test");
        // The balance is written before the page opens, so the page's first balance request
        // already sees 25.5.
        server.state().userByToken(UserManager.getInstance().getUserToken()).balance = 25.5;
        ActivityWallet page = CartTestSupport.open("/ui/account/wallet/ActivityWallet", new ViewParamsModel());
        TextView balance = page.findViewById(R.id.tv_balance_content);
        // The text only holds 25.5 once the network answer has been applied on the main looper.
        CartTestSupport.idleUntil(() -> balance.getText().toString().contains("25.5"), 10_000);
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.rl_balance)), CartTestSupport.texts(page.findViewById(R.id.rl_balance)).contains("25.5"));
        // the balance tab's empty note sits in the box its records list shows and hides
        CartTestSupport.idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.clRecycleEmpty)).contains("No records yet"), 10_000);
        // The note is looked for in the box the records list shows and hides; texts returns
        // nothing if that box is hidden.
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.clRecycleEmpty)).contains("No records yet"));

        // from the bank card tab, the balance row brings back the balance tab
        ((TabLayout) page.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // With tab 1 selected first, only this click can bring the pager back to item 0.
        page.findViewById(R.id.rl_balance).performClick();
        assertEquals(0, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());

        page.findViewById(R.id.rl_payment_password).performClick();
        // next() creates the activity from the intent that the row click started.
        assertTrue(CartTestSupport.next() instanceof ActivityPaymentPassword);
    }

    @Test
    public void emptyBalanceReadsZeroWithNothingToUse() {
        CartTestSupport.login("nobalance@shop.test");
        ActivityWallet page = CartTestSupport.open("/ui/account/wallet/ActivityWallet", new ViewParamsModel());
        TextView amount = page.findViewById(R.id.tv_balance_amount);
        // A non-empty amount marks the answer as in; this user never had a balance set, and the
        // screen formats that as 0.00.
        CartTestSupport.idleUntil(() -> amount.length() > 0, 10_000);
        assertEquals("0.00", amount.getText().toString());
        // isShown is false if the button or any of its parents is not visible.
        assertFalse(page.findViewById(R.id.rtv_balance_user_it).isShown());
    }
}
