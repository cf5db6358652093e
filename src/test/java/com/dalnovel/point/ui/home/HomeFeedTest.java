/*
 * Drives the main screen and the pages it opens against a stub shop server and checks what the
 * user would see. Most tests launch the main activity through MainTestSupport, wait with
 * CartTestSupport.idleUntil until a text or view appears, then click and take the started page
 * from MainTestSupport.next. The home feed checks walk its rows by scrolling step by step, since
 * the RecyclerView binds only the rows on screen. The search tests all start from openHotSearch
 * and then use the keyboard's search action, a tapped word or the filter and sort controls. Views
 * are read as the texts they show, each followed by "|".
 */
package com.dalnovel.point.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterViewFlipper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.home.coupon.SkyCouponFragmentDialog;
import com.dalnovel.point.ui.home.mainactivity.DayMainActivityViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home feed from the server's layout (a category tile opens that category's goods) and its sky-coupon
 * offer, also on the day-campaign page (deep link mainActivity) under its title, with its shelf and recommendations;
 * search by keyword from the home search box, a tapped hot word or search-history word, filtered and sorted by
 * price.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * JUnit makes a new instance for each test, so every test starts its own server here.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        // Closes the pages the tests opened before the server goes away.
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void homeShowsTheServersCategoriesAndFeed() {
        ActivityMain main = MainTestSupport.launch(server);
        View home = MainTestSupport.shownPage(main).getView();
        // the search box shows the rolling hot word
        AdapterViewFlipper words = home.findViewById(R.id.fl_search_menu).findViewById(R.id.viewFlipper);
        // The flipper's current child exists and has a height only after the hot words have loaded
        // and been laid out.
        CartTestSupport.idleUntil(() -> words.getCurrentView() != null && words.getCurrentView().getHeight() > 0, 10_000);
        TextView word = words.getCurrentView().findViewById(R.id.tv_prize_info);
        assertTrue(word.isShown() && word.getHeight() > 0);
        // The rolling hot word is shown as the hint, not as entered text.
        assertEquals("dress", word.getHint().toString());
        TabLayout tabs = home.findViewById(R.id.tl_home_category);
        // The tabs are built from the server's layout, which has two categories.
        CartTestSupport.idleUntil(() -> tabs.getTabCount() == 2, 10_000);
        assertEquals("Women", tabs.getTabAt(0).getText().toString());
        assertEquals("Men", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = home.findViewById(R.id.rv_home);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(feed).contains("Floral Maxi Dress"), 15_000);
        // More than five rows shows that the feed came from the server's layout, not from a bare
        // page.
        assertTrue(feed.getAdapter().getItemCount() > 5);
        // its first row lies on the first screen, above the page's bottom
        int[] page = new int[2];
        // Index 1 of each array holds the y position in the window.
        int[] row = new int[2];
        home.getLocationInWindow(page);
        feed.getChildAt(0).getLocationInWindow(row);
        // The row's bottom must not pass the home page's bottom: a row at y 300 and 200 high ends
        // at 500, which fits a page starting at 0 and 1920 high.
        assertTrue(row[1] + " of " + home.getHeight(), row[1] + feed.getChildAt(0).getHeight() <= page[1] + home.getHeight());
        // no Top and no push tip before the feed is scrolled or a push ad comes; the tip holds its texts
        assertFalse(home.findViewById(R.id.fl_jump_top).isShown() || home.findViewById(R.id.cl_home_push).isShown());
        // The open button must sit directly in the push tip's box, since the tip holds its texts.
        assertEquals(R.id.cl_home_push, ((View) home.findViewById(R.id.tv_home_push_open).getParent()).getId());
        // the flash sale row ends in its View more tile
        feed.scrollToPosition(0);
        // Each time the condition is checked the feed moves down another 100 px, until the flash
        // sale's View more tile is bound.
        CartTestSupport.idleUntil(() -> {
            feed.scrollBy(0, 100);
            return feed.findViewById(R.id.tv_view_more) != null;
        }, 5_000);
        // Four parents up from the tile's text is the flash row's horizontal list; a change to the
        // item layouts' nesting breaks this cast.
        RecyclerView flash = (RecyclerView) feed.findViewById(R.id.tv_view_more).getParent().getParent().getParent().getParent();
        CartTestSupport.idleUntil(() -> {
            // The row scrolls 300 px sideways per check until its last tile comes into view.
            flash.scrollBy(300, 0);
            return MainTestSupport.texts(flash).contains("View more");
        }, 5_000);
        assertTrue(MainTestSupport.texts(flash), MainTestSupport.texts(flash).contains("View more"));
        // the New in shelf ends in its More deals tile, held on the tile's white box
        CartTestSupport.idleUntil(() -> {
            feed.scrollBy(0, 100);
            return feed.findViewById(R.id.erl_item_shelf_goods) != null;
        }, 5_000);
        // Three parents up from the shelf's goods list is the horizontal list of the New in shelf.
        RecyclerView shelf = (RecyclerView) feed.findViewById(R.id.erl_item_shelf_goods).getParent().getParent().getParent();
        CartTestSupport.idleUntil(() -> {
            shelf.scrollBy(300, 0);
            return shelf.findViewById(R.id.tv_item_shelf_more_one_more_flash) != null;
        }, 5_000);
        // Three parents up from the More deals text is the tile's white box; only its goods list's
        // texts are compared.
        View more = (View) shelf.findViewById(R.id.tv_item_shelf_more_one_more_flash).getParent().getParent().getParent();
        assertEquals("More deals|", MainTestSupport.texts(more.findViewById(R.id.erl_item_shelf_goods)));
        // Back at the top, the category tiles are bound again and can be found.
        feed.scrollToPosition(0);
        CartTestSupport.idleUntil(() -> tile(feed, "Tops") != null, 5_000);
        tile(feed, "Tops").performClick();
        // The page that the tile's click started.
        Activity tops = MainTestSupport.next();
        RecyclerView goods = tops.findViewById(R.id.rv_category_goods);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(goods).contains("Linen Blouse"), 10_000);
        String shown = MainTestSupport.texts(tops.findViewById(R.id.m_base_tv_title_center)) + MainTestSupport.texts(goods);
        // The title comes first, and no dress may show in the Tops list.
        assertTrue(shown, shown.startsWith("Tops|") && !shown.contains("Dress"));
    }

    @Test
    public void shelfShowsItsPictureWhileItsGoodsLoad() {
        // the shelf's goods come late, as on a slow network; its picture shows meanwhile
        CountDownLatch goods = server.hold("api/v1/edtion/edtionProductList");
        // The held product-list request keeps the shelf's goods away while the feed scrolls to the
        // shelf.
        RecyclerView feed = MainTestSupport.shownPage(MainTestSupport.launch(server)).getView().findViewById(R.id.rv_home);
        CartTestSupport.idleUntil(() -> {
            feed.scrollBy(0, 100);
            return feed.findViewById(R.id.iv_item_shelf_image) != null;
        }, 15_000);
        ImageView picture = feed.findViewById(R.id.iv_item_shelf_image);
        // The picture must arrive while the goods are still held.
        CartTestSupport.idleUntil(() -> picture.getDrawable() != null, 10_000);
        // Counting the latch down lets the held request go on; the picture was already checked
        // before that.
        goods.countDown();
        assertTrue(picture.getDrawable() != null);
    }

    /** The feed's category tile showing the name. */
    private static View tile(RecyclerView feed, String name) {
        // Only bound rows are children, so a tile off screen gives null and callers wait for it.
        for (int i = 0; i < feed.getChildCount(); i++) {
            // The whole row text must be the name alone, so a goods row merely holding the word is
            // not taken.
            if (MainTestSupport.texts(feed.getChildAt(i)).equals(name + "|")) {
                return feed.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void skyCouponOfferGetsTheCouponsOnTheServer() {
        // The server's user record for the new login; its coupon list grows when the offer is
        // taken.
        ShopState.User user = server.state().userByToken(CartTestSupport.login("sky@shop.test"));
        int owned = user.coupons.size();
        // today's first visit (the app's config object outlives a test here and remembers an earlier test's offer)
        AppConfig.getInstance().setSkyCouponTime(0).commit();
        ActivityMain main = MainTestSupport.launch(server);
        // A one-slot array lets the condition lambda keep the fragment it found.
        DialogFragment[] sky = new DialogFragment[1];
        // The dialog is ready only once its fragment is attached and its view has been created.
        CartTestSupport.idleUntil(() -> (sky[0] = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SkyCouponFragmentDialog).findFirst().orElse(null)) != null && sky[0].getView() != null, 15_000);
        // the coupons and Get it sit on the offer's background box
        String box = MainTestSupport.texts(sky[0].getView().findViewById(R.id.cl_container));
        assertTrue(box, box.contains("30.00 off") && box.contains("Get it"));
        sky[0].getView().findViewById(R.id.tv_get_it).performClick();
        // Coupons are appended on the server, so the first new one sits at index owned.
        CartTestSupport.idleUntil(() -> user.coupons.size() > owned, 10_000);
        // The offer's coupon is the one with id 2.
        assertEquals(2, user.coupons.get(owned).get("couponId").getAsInt());
    }

    @Test
    public void dayCampaignPageShowsItsTitleAndTheServersFeed() {
        DayMainActivityViewParams params = new DayMainActivityViewParams();
        // The title passed in the params must show on the page's title bar.
        params.setTitle("Summer days");
        Activity page = CartTestSupport.open("/ui/home/mainactivity/ActivityDayMainActivity", params);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(page.getWindow().getDecorView()).contains("Flash sale"), 15_000);
        String shown = MainTestSupport.texts(page.getWindow().getDecorView());
        // The feed is the server's layout; "No more" would mean the list ended early.
        assertTrue(shown, shown.contains("Summer days") && shown.contains("Dresses") && shown.contains("Flash sale") && !shown.contains("No more"));
        // further down: the "New in" shelf with its goods' discount, then the server's recommendations
        RecyclerView feed = page.findViewById(R.id.rv_home);
        // Rows scrolled away are recycled, so every step's texts are kept in seen to check the
        // order of what passed by.
        StringBuilder seen = new StringBuilder();
        String[] shelfOff = new String[1];
        CartTestSupport.idleUntil(() -> {
            feed.scrollBy(0, 200);
            seen.append(MainTestSupport.texts(feed));
            View off = feed.findViewById(R.id.tv_item_shelf_goods_discount_rate);
            // The last discount found is kept once its row has scrolled off.
            shelfOff[0] = off != null ? MainTestSupport.texts(off) : shelfOff[0];
            return seen.indexOf("Leather Sneakers") >= 0;
        }, 15_000);
        assertEquals("25.00% OFF|", shelfOff[0]);
        // The recommendations follow their heading, and their sneakers show their own discount.
        assertTrue(seen.toString(), seen.indexOf("Recommended for you|") >= 0 && seen.indexOf("Leather Sneakers|17.00% OFF|") >= 0);
    }

    @Test
    public void searchByKeywordShowsItsGoods() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("dress");
        // The keyboard's search action starts the search, as pressing search on the keyboard does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = MainTestSupport.next();
        // Checked by simple name because the results page's class is not imported here.
        assertEquals("ActivitySearchResult", result.getClass().getSimpleName());
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        String shown = MainTestSupport.texts(list);
        // Only goods matching the keyword may show.
        assertTrue(shown, shown.contains("Floral Maxi Dress") && !shown.contains("Oxford Shirt"));
        // Top shows only once the results are scrolled far
        assertFalse(result.findViewById(R.id.fl_jump_top).isShown());
    }

    @Test
    public void tappedHotWordSearchesIt() {
        RecyclerView words = openHotSearch().findViewById(R.id.rv_hot_search);
        // Scrolling to the last word binds the rows near the end, where "sneakers" sits.
        words.scrollToPosition(words.getAdapter().getItemCount() - 1);
        // A condition that is never true just lets the main looper run for 200 ms so the rows can
        // bind.
        CartTestSupport.idleUntil(() -> false, 200);
        for (int i = 0; i < words.getChildCount(); i++) {
            if (MainTestSupport.texts(words.getChildAt(i)).contains("sneakers")) {
                // Each bound row holding the word is tapped on its word view.
                MainTestSupport.tap(words.getChildAt(i).findViewById(R.id.tv_hot));
            }
        }
        assertSearched("sneakers", "Leather Sneakers");
    }

    @Test
    public void hotWordsShowTheirRanks() {
        // the top three words show their rank on their medal as the others do on theirs
        String shown = MainTestSupport.texts(openHotSearch().findViewById(R.id.rv_hot_search));
        // Each word is followed by its rank, in the server's order.
        assertTrue(shown, shown.contains("dress|1|shirt|2|sneakers|3|"));
    }

    @Test
    public void tappedSearchHistoryWordSearchesIt() {
        // the history an earlier run stored, read by a new process
        AppInfoHolder.getInstance().getSharedPreferences("server_config.preferences", 0).edit().putString("key_search_history", "oxford").commit();
        // Clearing the cached instance makes AppConfig2 read the preferences again, as a new
        // process would.
        ReflectionHelpers.setStaticField(AppConfig2.class, "instance", null);
        View words = openHotSearch().findViewById(R.id.rv_hot_search);
        // History words carry their word as their tag.
        CartTestSupport.idleUntil(() -> words.findViewWithTag("oxford") != null, 10_000);
        // the Search history title leads its words
        int[] title = new int[2];
        int[] word = new int[2];
        words.findViewById(R.id.tv_home_search_title).getLocationInWindow(title);
        words.findViewWithTag("oxford").getLocationInWindow(word);
        // A smaller y means the title sits above its word.
        assertTrue(title[1] < word[1]);
        words.findViewWithTag("oxford").performClick();
        assertSearched("oxford", "Oxford Shirt");
    }

    /** The results page that opened searches the word and lists the goods. */
    private static void assertSearched(String word, String goods) {
        // The results page started by the search.
        Activity result = MainTestSupport.next();
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains(goods), 10_000);
        // The results page's box must hold the searched word.
        assertEquals(word, ((EditText) result.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void emptySearchSearchesTheHomeHotWord() {
        // the hot word the home search box shows is the search page's hint, and an empty search searches it
        EditText box = openHotSearch().findViewById(R.id.et_search);
        // The hint comes from the same hot word the home search box shows.
        assertEquals("dress", box.getHint().toString());
        // The box is left empty, so the search must fall back to the hint.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearched("dress", "Little Black Dress");
    }

    @Test
    public void priceFilterKeepsTheDressesInTheRange() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("dress");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentActivity result = (FragmentActivity) MainTestSupport.next();
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        result.findViewById(R.id.tvFilter).performClick();
        // The filter is ready only once its dialog holds the price fields.
        CartTestSupport.idleUntil(() -> MainTestSupport.find(result, "FilterFragmentDialog") != null
                && ((DialogFragment) MainTestSupport.find(result, "FilterFragmentDialog")).getDialog().findViewById(R.id.et_max_price) != null, 5_000);
        Dialog filter = ((DialogFragment) MainTestSupport.find(result, "FilterFragmentDialog")).getDialog();
        ((EditText) filter.findViewById(R.id.et_max_price)).setText("150");
        filter.findViewById(R.id.tv_show_result).performClick();
        // Little Black Dress is dropped by the filter, and Floral Maxi Dress stays in the range.
        CartTestSupport.idleUntil(() -> !MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        assertTrue(MainTestSupport.texts(list), MainTestSupport.texts(list).contains("Floral Maxi Dress"));
    }

    @Test
    public void newSortListsTheNewerDressFirstAndPriceSortTheCheaper() {
        Activity hot = openHotSearch();
        EditText box = hot.findViewById(R.id.et_search);
        box.setText("dress");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = MainTestSupport.next();
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Floral Maxi Dress"), 10_000);
        // The New sort puts Little Black Dress above Floral Maxi Dress.
        result.findViewById(R.id.tvNew).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).indexOf("Little Black Dress") >= 0
                && MainTestSupport.texts(list).indexOf("Little Black Dress") < MainTestSupport.texts(list).indexOf("Floral Maxi Dress"), 10_000);
        assertTrue(MainTestSupport.texts(list).indexOf("Little Black Dress") < MainTestSupport.texts(list).indexOf("Floral Maxi Dress"));
        // The price sort then lists Floral Maxi Dress first.
        MainTestSupport.tap(result.findViewById(R.id.tvPrice));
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
        // A keyword matching no goods shows the empty view with the keyword in its text.
        CartTestSupport.idleUntil(() -> result.findViewById(R.id.cl_recycle_empty).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("No results for umbrella", ((TextView) result.findViewById(R.id.tv_empty)).getText().toString());
        // the next search, with goods, shows them without the empty page's text
        EditText again = result.findViewById(R.id.et_search);
        again.setText("dress");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = result.findViewById(R.id.rv_home_search);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(list).contains("Little Black Dress"), 10_000);
        // Searching again from the same page must hide the empty text once goods arrive.
        assertFalse(result.findViewById(R.id.tv_empty).isShown());
    }

    /** The home page's search box opens the hot search with the server's hot words. */
    private Activity openHotSearch() {
        ActivityMain main = MainTestSupport.launch(server);
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap
        CartTestSupport.idleUntil(() -> false, 400);
        // The search box on the home page opens the hot search page.
        MainTestSupport.shownPage(main).getView().findViewById(R.id.fl_search_menu).performClick();
        Activity hot = MainTestSupport.next();
        // The page is ready once the server's hot words, the last being "sneakers", are listed.
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(hot.findViewById(R.id.rv_hot_search)).contains("sneakers"), 10_000);
        return hot;
    }
}
