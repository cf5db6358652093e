/*
 * Opens the topic page and its shelf form by their routes with the same EditionViewParams, and
 * reaches the main screen's new-goods tab through the bottom bar, each against a fresh stub
 * server. Every check reads the visible texts, joined by bars, once the server's goods show,
 * waiting up to 20 seconds for them. tearDown closes the pages through MainTestSupport before
 * stopping the server.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.ActivityGoodsDetails;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.goods.edition.model.EditionViewParams;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.point.widget.viewpager.AdapterViewPagerDefault;
import com.dalnovel.stub.server.ShopServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic (edition) page and its shelf form (prices of its goods) by their routes, and the main screen's new-goods centre tab, show the server's goods; a tapped topic goods opens its details. */
@RunWith(RobolectricTestRunner.class)
public class EditionTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void editionShowsItsGoods() {
        Activity page = CartTestSupport.open("/ui/goods/edition/ActivityEdition", new EditionViewParams(1, "Summer", 1, 0, 0));
        idleUntil(() -> texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 20_000);
        String shown = texts(page.getWindow().getDecorView());
        // The topic must show its title and its own goods, and leave out Linen Blouse.
        assertTrue(shown, shown.contains("Summer") && shown.contains("Floral Maxi Dress") && !shown.contains("Linen Blouse"));
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown()); // Top shows only once the list is scrolled far

        // a tapped goods opens its details
        ((RecyclerView) page.findViewById(R.id.rv_edition)).getChildAt(0).performClick();
        // The first child of rv_edition was tapped, and the started intent must name the details
        // page and carry view params for goods 1001.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityGoodsDetails.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001L, ((GoodsDetailsViewParams) opened.getParcelableExtra(ViewParamsModel.KEY_VIEW_PARAMS_MODEL)).getProductId());
    }

    @Test
    public void shelfShowsItsGoods() {
        Activity page = CartTestSupport.open("/ui/goods/edition/ActivityShelf", new EditionViewParams(1, "Summer", 1, 0, 0));
        // The wait is for 199.00; the shelf must then show both 119.00 and 199.00, and no 69.00.
        idleUntil(() -> texts(page.getWindow().getDecorView()).contains("199.00"), 20_000);
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Summer") && shown.contains("119.00") && shown.contains("199.00") && !shown.contains("69.00"));
    }

    @Test
    public void newGoodsTabShowsTheChosenCollectionsGoods() {
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(2).performClick();
        // The pager exists only once the new-goods tab's page is inflated, so it is checked for
        // null before its adapter is read.
        idleUntil(() -> main.findViewById(R.id.vp_edition_goods) != null
                && ((ViewPager) main.findViewById(R.id.vp_edition_goods)).getAdapter() != null, 20_000);
        ((TabLayout) main.findViewById(R.id.tl_category)).getTabAt(1).view.performClick();
        ViewPager pager = main.findViewById(R.id.vp_edition_goods);
        // The fragment is taken from the adapter at the pager's current item, the page that the
        // tab at index 1 selected; its view may still be null until it is created, which the wait
        // allows for.
        Fragment tops = ((AdapterViewPagerDefault<?>) pager.getAdapter()).getItem(pager.getCurrentItem());
        idleUntil(() -> tops.getView() != null && texts(tops.getView()).contains("Linen Blouse"), 20_000);
        String shown = texts(tops.getView());
        // The Tops collection must hold Linen Blouse and Oxford Shirt and not Floral Maxi Dress.
        assertTrue(shown, shown.contains("Linen Blouse") && shown.contains("Oxford Shirt") && !shown.contains("Floral Maxi Dress"));
    }
}
