/*
 * Checks the main screen's five bottom tabs, which tab it opens on, how it answers a result from
 * the orders screen, what comes back when the system recreates it, and its clipboard invite check.
 * Most tests start the app through MainTestSupport.launch against a new ShopServer and leave the
 * cleanup to tearDown. The tests that build ActivityMain directly destroy their own controller in
 * a finally block, because closeAll only ends controllers that MainTestSupport itself made.
 */
package com.dalnovel.point.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.order.container.model.OrderContainerViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.others.webview.model.WebViewBlindBoxParams;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main screen and its five tabs; the shared code on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started while
     * the instance is built and before any test step runs.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        // closeAll runs first, so the activities made by launch and next are destroyed while the
        // server they were started against is still up.
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void startShowsHomeAndEachTabItsPage() {
        ActivityMain main = MainTestSupport.launch(server);
        BottomNavigationBar bar = main.findViewById(R.id.bnv_main_bar);
        // Each page is a route path, matched by its last segment against the shown fragment's
        // simple class name; for example, "/ui/cart/main/FragmentCart" matches FragmentCart.
        String[] pages = {"/ui/home/main/FragmentHome", "/ui/category/main/FragmentCategory", "/ui/goods/newgoods/FragmentNewGoodsMain",
                "/ui/cart/main/FragmentCart", "/ui/account/main/FragmentNewAccount"};
        // The tab count must equal the number of routes, so a tab added or dropped fails here,
        // before the loop indexes past either list.
        assertEquals(pages.length, bar.getTabList().size());
        for (int i = 0; i < pages.length; i++) {
            bar.getTabList().get(i).performClick();
            CartTestSupport.idleUntil(() -> false, 200);
            Fragment page = MainTestSupport.shownPage(main);
            // The leading "/" forces a match on the whole class name: a path ending in
            // "/FragmentNewAccount" ends with "Account", but not with "/Account". texts puts '|'
            // after every text, so "Back|" matches any visible text that ends in Back.
            assertTrue(page + " for " + pages[i], pages[i].endsWith("/" + page.getClass().getSimpleName()));
            // a tab has no page to go back to
            assertFalse(page + " shows Back", MainTestSupport.texts(page.getView()).contains("Back|"));
        }
    }

    @Test
    public void firstStartWithNoHomeCategoryStoredShowsHome() {
        // a first start that comes to the main screen before any home category is chosen or stored
        ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class).setup();
        // This activity is built directly rather than through MainTestSupport, so closeAll would
        // not end it; the finally block does that instead.
        try {
            // setup has already run the whole start of the lifecycle, so the home page is attached
            // by the time it is read.
            assertEquals("FragmentHome", MainTestSupport.shownPage(c.get()).getClass().getSimpleName());
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void startAskingForTheAccountTabSelectsIt() {
        // The extra "selectBottom" set to 5 picks the fifth of the five tabs, which the bar
        // reports as position 4, since it counts from 0.
        Intent account = new Intent(RuntimeEnvironment.getApplication(), ActivityMain.class).putExtra("selectBottom", 5);
        ActivityController<ActivityMain> c = Robolectric.buildActivity(ActivityMain.class, account).setup();
        try {
            assertEquals("FragmentNewAccount", MainTestSupport.shownPage(c.get()).getClass().getSimpleName());
            assertEquals(4, ((BottomNavigationBar) c.get().findViewById(R.id.bnv_main_bar)).getCurrentSelectedPosition());
        } finally {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void recommendedTabOfHomeStyle6ShowsItsTitleOnly() {
        // With the server's iconId config set to 6, clicking the tab at index 2 leads to
        // FragmentHomeOther, and the wait below allows up to 5 s for it to appear.
        server.state().setConfig("iconId", 6);
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(2).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main).getClass().getSimpleName().equals("FragmentHomeOther"), 5_000);
        String shown = MainTestSupport.texts(MainTestSupport.shownPage(main).getView());
        // texts walks the views depth first, so starting with "Recommended|" means the title is
        // the first visible text; no Back text and no "No more items" text may show anywhere in
        // the page.
        assertTrue(shown, shown.startsWith("Recommended|") && !shown.contains("Back|") && !shown.contains("No more items"));
    }

    @Test
    public void resultOfAnotherScreenSwitchesTheTab() {
        CartTestSupport.login("buyer@shop.test");
        ActivityMain main = MainTestSupport.launch(server);
        // addFragment on the main screen's navigator starts the order container by its route, with
        // empty params.
        main.getNavi().addFragment("/ui/account/order/container/ActivityOrderContainer", new OrderContainerViewParams());
        // Android hands a result back only to an opener that started the page for one
        assertTrue(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivityForResult().requestCode >= 0);
        // next creates the orders activity that was just started and records its controller for
        // closeAll.
        Activity orders = MainTestSupport.next();
        // back on the orders page answers the main screen that started it: show the account tab
        orders.onBackPressed();
        // Robolectric does not pass a finished activity's result back to its opener on its own, so
        // the test delivers the orders screen's result code and intent to the main screen by hand.
        org.robolectric.Shadows.shadowOf(main).receiveResult(orders.getIntent(),
                org.robolectric.Shadows.shadowOf(orders).getResultCode(), org.robolectric.Shadows.shadowOf(orders).getResultIntent());
        CartTestSupport.idleUntil(() -> false, 200);
        // Position 4 is the fifth tab, the account tab.
        assertEquals(4, ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getCurrentSelectedPosition());
    }

    @Test
    public void mainScreenRestoredByTheSystemBringsBackNoPage() {
        ActivityMain main = MainTestSupport.launch(server);
        // Android saves the screen's state, ends the process, and later creates the screen again from it
        Bundle state = new Bundle();
        // performSaveInstanceState is not public in Activity, so it is called through reflection
        // to fill the bundle the way the system does before it ends the process.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performSaveInstanceState", ReflectionHelpers.ClassParameter.from(Bundle.class, state));
        // A new controller, built with the same intent and the saved bundle, plays the role of the
        // recreated screen.
        ActivityController<ActivityMain> restored = Robolectric.buildActivity(ActivityMain.class, main.getIntent()).setup(state);
        try {
            assertTrue(restored.get().isAppRestarting());
            // "[]" is how an empty list prints: no tab page and no dialog came back with the
            // restored state.
            assertEquals("[]", restored.get().getSupportFragmentManager().getFragments().toString());
        } finally {
            restored.pause().stop().destroy();
        }
    }

    @Test
    public void sharedCodeOnTheClipboardOpensTheGame() {
        CartTestSupport.login("inviter@shop.test");
        // The code is the logged-in user's id minus 100000, padded to five digits after a U; for
        // example, id 100042 gives "U00042". It has to be computed while the inviter is still
        // logged in, before the login switches to the friend.
        String code = String.format("U%05d", UserManager.getInstance().getUserId() - 100000);
        CartTestSupport.login("friend@shop.test");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The code sits between two '#' signs inside other words, the way a shared message carries
        // it.
        cm.setPrimaryClip(ClipData.newPlainText("share", "Play with me #" + code + "# on the app"));
        ActivityMain main = MainTestSupport.launch(server);
        // the home page's dialogs are done: it asks the main screen for its daily clipboard check
        LiveEventBus.get("key_home_copy_read").post(null);
        // The wait allows up to 15 s for the invite dialog to be added anywhere in the main
        // screen's fragment tree.
        CartTestSupport.idleUntil(() -> MainTestSupport.find(main, "FragmentDialogV2Custom") != null, 15_000);
        android.view.View dialog = MainTestSupport.viewOf(MainTestSupport.find(main, "FragmentDialogV2Custom"));
        assertTrue(MainTestSupport.texts(dialog).contains("A friend invited you to the game"));
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent game;
        // The queue of started activities is drained until an intent for ActivityGameWebView comes
        // up; any other screens started meanwhile are taken off the queue and dropped.
        do {
            game = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (game != null && !game.getComponent().getClassName().endsWith("ActivityGameWebView"));
        // The game screen receives the share code inside its view-params parcel.
        WebViewBlindBoxParams params = game.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL);
        assertEquals(code, params.getShareCode());
        // Once the invite has been handled, the first item on the clipboard no longer contains the
        // code.
        assertFalse(cm.getPrimaryClip().getItemAt(0).getText().toString().contains(code));
    }

    @Test
    public void ownCodeOpensNothing() {
        CartTestSupport.login("inviter@shop.test");
        // The code is derived the same way as above, but for the user who stays logged in, so the
        // clipboard holds that user's own code.
        String code = String.format("U%05d", UserManager.getInstance().getUserId() - 100000);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("share", "#" + code + "#"));
        ActivityMain main = MainTestSupport.launch(server);
        LiveEventBus.get("key_home_copy_read").post(null);
        // The code leaving the clipboard shows that the check has run.
        CartTestSupport.idleUntil(() -> !cm.getPrimaryClip().getItemAt(0).getText().toString().contains(code), 5_000);
        // A further 2 s gives any dialog time to appear before the test asserts that none did.
        CartTestSupport.idleUntil(() -> false, 2_000);
        assertNull(MainTestSupport.find(main, "FragmentDialogV2Custom"));
    }
}
