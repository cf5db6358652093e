/*
 * Opens goods details by route for goods 1001 and 1002, or for 9999, which the server does not
 * know. It checks the page's texts, where its views sit in the window and what its buttons do.
 * Some tests first change the server's state through CartTestSupport calls (login, order, review)
 * so that the page shows the result, and the wishlist test reads the server's state back by the
 * login token. Each test gets its own server; tearDown closes the pages, then stops it.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.data.cart.entity.SubmitOrderResponse;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.stub.server.ShopServer;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Goods details opened by its route show the server's goods (no sale banner or promotion row where it has
 * none; Home and Add to cart at the window's foot, Home leading back to the home tab; the gallery on the first screen
 * under the header's one bar), a goods video first in the gallery; a tapped image opens the image browser;
 * a goods' average rating is rounded to one decimal; its heart, at the top of the page as it opens, tapped puts the
 * goods on the user's wishlist.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsTest {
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
    public void detailsShowTitleAndPrice() {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Floral Maxi Dress") && texts.contains("119.00") && texts.contains("159.00"));
        // Home and Add to cart sit at the window's foot
        View bar = page.findViewById(R.id.cl_goods_details_bottom);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The bar's top in window coordinates plus its height must equal the window's height, so
        // its bottom edge is the window's bottom edge.
        assertEquals(page.getWindow().getDecorView().getHeight(), at[1] + bar.getHeight());
        // the gallery starts on the first screen, below the header's one bar (Back ... heart)
        page.findViewById(R.id.rv_goods_image).getLocationInWindow(at);
        int[] heart = new int[2];
        page.findViewById(R.id.iv_wishlist).getLocationInWindow(heart);
        // The gallery's top must lie in the window's upper half, with the heart above it.
        assertTrue(at[1] + " / " + heart[1], at[1] < page.getWindow().getDecorView().getHeight() / 2 && heart[1] < at[1]);
    }

    @Test
    public void tappedHeartPutsTheGoodsOnTheWishlist() {
        // The login token identifies the user whose wishlist is read on the server afterwards.
        String token = CartTestSupport.login("heart@shop.test");
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        // the page opens at its top, where the heart is
        MainTestSupport.tap(page.findViewById(R.id.iv_wishlist));
        // The server's own state is checked, not the page, so the wait proves that the tap reached
        // the server.
        idleUntil(() -> server.state().userByToken(token).wishlist.contains(1001L), 10_000);
        assertTrue(server.state().userByToken(token).wishlist.contains(1001L));
    }

    @Test
    public void averageRatingIsRounded() {
        // a third review (5 stars) beside the seed's 5 and 4 averages 4.666...
        CartTestSupport.login("rater@shop.test");
        // An address and a cart item are needed to submit the order, whose id the review refers
        // to; the order is marked delivered before the review is sent.
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        SubmitOrderResponse order = CartTestSupport.submitOrder(1);
        server.markDelivered(order.getOrderSn());
        // The review is sent straight through ShopApi rather than the page, with star 5 for goods
        // 1001; (5 + 4 + 5) / 3 = 4.666..., which the page must show as 4.7.
        CartTestSupport.call(OkHttpManager.getInstance().create(ShopApi.class).submitComment(RequestBuilder.fromJson(
                "{\"orderId\":" + order.getOrderId() + ",\"comments\":[{\"productId\":1001,\"star\":5}]}")));
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        idleUntil(() -> page.findViewById(R.id.tvAverageReview) != null && page.findViewById(R.id.tvAverageReview).isShown(), 10_000);
        assertEquals("4.7", ((TextView) page.findViewById(R.id.tvAverageReview)).getText().toString());
    }

    @Test
    public void goodsOnNoSaleOrPromotionShowsNeither() {
        // The main screen is running under the details page in this test.
        MainTestSupport.launch(server);
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1002);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Little Black Dress"), 10_000);
        assertFalse(page.findViewById(R.id.tv_sale_type).isShown());
        assertFalse(page.findViewById(R.id.tv_promotion_tag).isShown());
        // its Home goes back to the main screen's home tab
        page.findViewById(R.id.rl_home).performClick();
        // Home finishes the page and puts the home fragment's route in its result under
        // key_back_2_main_path.
        assertTrue(page.isFinishing());
        assertEquals("/ui/home/main/FragmentHome", shadowOf(page).getResultIntent().getStringExtra("key_back_2_main_path"));
    }

    @Test
    public void tappedGalleryImageOpensTheImageBrowser() {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        RecyclerView gallery = page.findViewById(R.id.rv_goods_image);
        idleUntil(() -> gallery.getChildCount() > 0, 10_000);
        gallery.getChildAt(0).performClick();
        // The activity the tapped image started is expected to be the image browser.
        Activity browser = CartTestSupport.next();
        String index = CartTestSupport.texts(browser.findViewById(R.id.tv_index));
        // The index must read 1 over the image count, and a count starting with 0 fails.
        assertTrue(index, index.startsWith("1/") && !index.startsWith("1/0"));
    }

    @Test
    public void unknownGoodsClosesThePage() {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(9999);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        // The server does not know goods 9999, so the page must finish itself.
        idleUntil(page::isFinishing, 10_000);
        assertTrue(page.isFinishing());
    }

    @Test
    public void goodsVideoIsTheGallerysFirstPage() {
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1002);
        Activity page = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        RecyclerView gallery = page.findViewById(R.id.rv_goods_image);
        // A one-slot array lets the lambda keep the player it found.
        Jzvd[] player = new Jzvd[1];
        idleUntil(() -> (player[0] = shownPlayer(gallery)) != null, 10_000);
        // String.valueOf turns a null URL into the text null, which then fails the check instead
        // of throwing.
        String url = String.valueOf(player[0].jzDataSource.getCurrentUrl());
        assertTrue(url, url.endsWith("video/1002.mp4"));
    }

    /** The video player on the gallery's page in view, or null. */
    private static Jzvd shownPlayer(RecyclerView gallery) {
        for (int i = 0; gallery != null && i < gallery.getChildCount(); i++) {
            View v = gallery.getChildAt(i).findViewById(R.id.video_player);
            // A child whose left edge is at 0 is the gallery page in view; any other laid-out page
            // sits beside it.
            if (v instanceof Jzvd && gallery.getChildAt(i).getLeft() == 0) {
                return (Jzvd) v;
            }
        }
        return null;
    }
}
