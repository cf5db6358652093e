/*
 * Runs the app's start from its launcher with AppRun. A new install goes to the category choice
 * and then to the main screen, and a returning user who has seen today's ad goes straight to main.
 * A stopped server brings up the network error toast, and the server's opening ad leads through
 * the main screen to its goods. Each test writes the settings it needs before the launcher opens,
 * and tearDown stops the run.
 */
package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.ActivityGoodsDetails;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.ui.others.ads.AdsOpenFragment;
import com.dalnovel.point.ui.others.choosecat.ActivityChooseCat;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first run's category choice, and on a later start the opening ad when the server has an APPOP ad; with the server down, the app's network error words. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstRunPicksCategoryThenMain() {
        ActivityChooseCat choose = app.launch(ActivityChooseCat.class);
        RecyclerView list = choose.findViewById(R.id.rl_choose_category);
        // The list fills from the server, so the test waits until its first row is bound.
        AppRun.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // the server's seed offers one category to pick (preferenceStatus 1): WOMEN
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the row stores its code as the home category.
        assertEquals("WOMEN", AppConfig2.getInstance().getHomeCatCode());
        assertEquals(ActivityMain.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void adAlreadySeenTodayGoesStraightToMain() {
        // These are the same two settings as in MainTestSupport.launch; together they skip both
        // the category choice and the ad.
        app.server.state().setConfig("homeShowCat", 0);
        AppConfig.getInstance().setOpenAdsTime(System.currentTimeMillis()).apply();
        ActivityLoading loading = app.launcher();
        assertEquals(ActivityMain.class.getName(), app.nextStarted().getComponent().getClassName());
        // There is no fragment in the ad layer, so the ad never showed.
        assertNull(loading.getSupportFragmentManager().findFragmentById(R.id.lv_layer));
    }

    @Test
    public void serverDownShowsTheNetworkErrorWords() {
        // The server is stopped before the launcher starts, so the app's first request already
        // fails.
        app.server.stop();
        app.launcher();
        AppRun.await(() -> CartTestSupport.toast() != null);
        assertEquals("Network error, check your connection", CartTestSupport.toast());
    }

    @Test
    public void openingAdShowsAndLeadsToItsLink() {
        // a user who chose her category on an earlier start, logged out, no ad seen today
        AppConfig2.getInstance().setHomeCatCode("WOMEN").apply();
        ActivityLoading loading = app.launcher();
        // The ad fragment is looked for in the lv_layer container, within await's 20 s.
        AppRun.await(() -> loading.getSupportFragmentManager().findFragmentById(R.id.lv_layer) instanceof AdsOpenFragment);
        AdsOpenFragment ad = (AdsOpenFragment) loading.getSupportFragmentManager().findFragmentById(R.id.lv_layer);
        AppRun.await(() -> ad.getView() != null);
        // the server's APPOP ad and its link
        assertEquals("chicpoint://goodsdetail?goodsId=1001", ad.getViewParams().getDeepLink());
        // The pattern allows a single digit from 0 to 8, so "Skip 5s" passes while "Skip 9s" and
        // "Skip 10s" fail.
        assertTrue(((TextView) ad.getView().findViewById(R.id.btn_skip)).getText().toString().matches("Skip [0-8]s"));
        ad.getView().findViewById(R.id.iv_ads).performClick();
        // Clicking the ad image starts the main screen first, not the goods page.
        Intent main = app.nextStarted();
        assertEquals(ActivityMain.class.getName(), main.getComponent().getClassName());
        app.open(main);
        // the main screen follows the ad's link to its goods
        Activity goods = app.open(app.nextStarted(ActivityGoodsDetails.class));
        // The goods page counts as loaded once its product name shows anywhere in its window.
        AppRun.await(() -> CartTestSupport.texts(goods.getWindow().getDecorView()).contains("Floral Maxi Dress"));
        // a later start in the same process shows its home tab and opens the ad's goods no more
        ActivityMain again = (ActivityMain) app.open(new Intent(loading, ActivityMain.class));
        // The screen counts as ready once the home page has at least one category tab.
        AppRun.await(() -> MainTestSupport.find(again, "FragmentHome") != null
                && ((TabLayout) MainTestSupport.find(again, "FragmentHome").getView().findViewById(R.id.tl_home_category)).getTabCount() > 0);
        // Every intent queued by now is drained, and none of them may be the goods page.
        for (Intent next; (next = shadowOf(loading.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(ActivityGoodsDetails.class.getName(), next.getComponent().getClassName());
        }
    }
}
