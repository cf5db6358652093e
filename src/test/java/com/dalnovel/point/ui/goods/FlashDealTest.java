/*
 * Opens the flash deal container by its route with default params against a fresh stub server, and
 * waits until a goods name shows. Its time slots and their goods must then show together, with the
 * Top button hidden because nothing has been scrolled.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.params.FlashDealViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flash deal page opened by its route shows the server's time slots and their goods (no Top before it is scrolled). */
@RunWith(RobolectricTestRunner.class)
public class FlashDealTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void timeSlotsThenGoods() {
        Activity page = CartTestSupport.open("/ui/goods/flashdeal/container/ActivityFlashDealContainer", new FlashDealViewParams());
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        // Both slot headings and the goods must appear in the same read of the window's texts.
        assertTrue(texts, texts.contains("On sale now") && texts.contains("Coming soon") && texts.contains("Floral Maxi Dress"));
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown());
    }
}
