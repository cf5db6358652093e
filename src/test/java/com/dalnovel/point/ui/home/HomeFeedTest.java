package com.dalnovel.point.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.home.coupon.SkyCouponFragmentDialog;
import com.dalnovel.point.ui.home.mainactivity.DayMainActivityViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3, the home feed from the server's layout and its sky-coupon offer, also on the day-campaign page (deep link mainActivity) under its title; job 4, search by keyword from the home search box, sorted by price. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void homeShowsTheServersCategoriesAndFeed() {
        ActivityMain main = MainTestSupport.launch(server);
        View home = MainTestSupport.shownPage(main).getView();
        TabLayout tabs = home.findViewById(R.id.tl_home_category);
        CartTestSupport.idleUntil(() -> tabs.getTabCount() == 2, 10_000);
        assertEquals("Women", tabs.getTabAt(0).getText().toString());
        assertEquals("Men", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = home.findViewById(R.id.rv_home);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(feed).contains("Floral Maxi Dress"), 15_000);
        assertTrue(feed.getAdapter().getItemCount() > 5);
    }

    @Test
    public void skyCouponOfferGetsTheCouponsOnTheServer() {
        ShopState.User user = server.state().userByToken(CartTestSupport.login("sky@shop.test"));
        int owned = user.coupons.size();
        // today's first visit (the app's config object outlives a test here and remembers an earlier test's offer)
        AppConfig.getInstance().setSkyCouponTime(0).commit();
        ActivityMain main = MainTestSupport.launch(server);
        DialogFragment[] sky = new DialogFragment[1];
        CartTestSupport.idleUntil(() -> (sky[0] = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SkyCouponFragmentDialog).findFirst().orElse(null)) != null && sky[0].getView() != null, 15_000);
        assertTrue(MainTestSupport.texts(sky[0].getView()), MainTestSupport.texts(sky[0].getView()).contains("30.00 off"));
        sky[0].getView().findViewById(R.id.tv_get_it).performClick();
        CartTestSupport.idleUntil(() -> user.coupons.size() > owned, 10_000);
        assertEquals(2, user.coupons.get(owned).get("couponId").getAsInt());
    }

    @Test
    public void dayCampaignPageShowsItsTitleAndTheServersFeed() {
        DayMainActivityViewParams params = new DayMainActivityViewParams();
        params.setTitle("Summer days");
        Activity page = CartTestSupport.open("/ui/home/mainactivity/ActivityDayMainActivity", params);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(page.getWindow().getDecorView()).contains("Flash sale"), 15_000);
        String shown = MainTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Summer days") && shown.contains("Dresses") && shown.contains("Flash sale"));
    }

    @Test
    public void searchByKeywordShowsItsGoods() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("dress");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = MainTestSupport.next();
        assertEquals("ActivitySearchResult", result.getClass().getSimpleName());
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        String shown = MainTestSupport.texts(list);
        assertTrue(shown, shown.contains("Floral Maxi Dress") && !shown.contains("Oxford Shirt"));
    }

    @Test
    public void priceSortListsTheCheaperDressFirst() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("dress");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = MainTestSupport.next();
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Floral Maxi Dress"), 10_000);
        assertTrue(MainTestSupport.texts(list).indexOf("Little Black Dress") < MainTestSupport.texts(list).indexOf("Floral Maxi Dress"));
        result.findViewById(R.id.clPrice).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).indexOf("Floral Maxi Dress") >= 0
                && MainTestSupport.texts(list).indexOf("Floral Maxi Dress") < MainTestSupport.texts(list).indexOf("Little Black Dress"), 10_000);
        String shown = MainTestSupport.texts(list);
        assertTrue(shown, shown.indexOf("Floral Maxi Dress") < shown.indexOf("Little Black Dress"));
    }

    @Test
    public void keywordWithoutGoodsShowsTheEmptyPage() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("umbrella");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = MainTestSupport.next();
        assertEquals("ActivitySearchResult", result.getClass().getSimpleName());
        CartTestSupport.idleUntil(() -> result.findViewById(R.id.cl_recycle_empty).getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, result.findViewById(R.id.cl_recycle_empty).getVisibility());
    }

    /** The home page's search box opens the hot search with the server's hot words. */
    private Activity openHotSearch() {
        ActivityMain main = MainTestSupport.launch(server);
        MainTestSupport.shownPage(main).getView().findViewById(R.id.fl_search_menu).performClick();
        Activity hot = MainTestSupport.next();
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(hot.findViewById(R.id.rv_hot_search)).contains("sneakers"), 10_000);
        return hot;
    }
}
