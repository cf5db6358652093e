package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.cart.similar.model.SimilarGoodsViewParams;
import com.dalnovel.point.ui.goods.gift.full.FullGiftActivity;
import com.dalnovel.point.ui.goods.limited.bean.LimitedSaleViewParamModel;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Campaign pages (limited sale, newcomer gift, full gift, similar goods) opened by their routes list the
 * server's goods of the campaign (the full gift's with their prices); a limited-sale or similar goods' add button
 * offers its sizes; the newcomer gift offers a guest its coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignListsTest {
    private ShopServer server;
    private Activity page;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the route and returns the page's visible texts once the goods name shows. */
    private String open(String route, ViewParamsModel params, String goods) {
        page = CartTestSupport.open(route, params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains(goods), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        return texts;
    }

    @Test
    public void limitedSaleListsDiscountedGoods() {
        String texts = open("/ui/goods/limited/LimitedSaleListActivity", new LimitedSaleViewParamModel(1001), "Floral Maxi Dress");
        assertTrue(texts, texts.contains("Floral Maxi Dress|") && texts.contains("|Add to cart|"));
        assertPictureKeepsItsProportions();
        addOffersSizes();
    }

    @Test
    public void newcomerGiftListsGoods() {
        String texts = open("/ui/goods/gift/newcomer/ActivityNewcomerGift", new com.dalnovel.point.ui.goods.gift.model.NewcomerGiftViewParams(1, "Newcomer gift"), "Floral Maxi Dress");
        assertTrue(texts, texts.contains("Floral Maxi Dress"));
        // a guest is offered the coupons, not told they are received
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Get all coupons"), 10_000);
        texts = CartTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(texts, texts.contains("|Get all coupons|") && !texts.contains("Received"));
        assertPictureKeepsItsProportions();
    }

    @Test
    public void fullGiftPageListsTheGiftGoods() {
        String texts = open("/ui/goods/gift/full/FullGiftActivity", new ViewParamsModel(), "Floral Maxi Dress");
        assertTrue(texts, texts.contains("Floral Maxi Dress") && texts.contains("159.00|"));
        assertTrue(texts, !texts.contains("Oxford Shirt"));
        assertPictureKeepsItsProportions();
    }

    @Test
    public void fullGiftSecondPageIsTheServersSecondPage() {
        open("/ui/goods/gift/full/FullGiftActivity", new ViewParamsModel(), "Floral Maxi Dress");
        // the server holds one gift, so its second page lists none
        ((FullGiftActivity) page).getPre().getSub().loadGifts(2);
        idleUntil(() -> !CartTestSupport.texts(page.getWindow().getDecorView()).contains("Floral Maxi Dress"), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        assertFalse(texts, texts.contains("Floral Maxi Dress"));
    }

    /** A goods card's picture is as wide as its card and as high as the server's 750 x 1000 picture makes it. */
    private void assertPictureKeepsItsProportions() {
        View picture = page.findViewById(R.id.iv_goods_image);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() > 48
                && Math.abs(picture.getHeight() - picture.getWidth() * 4 / 3) <= 2);
    }

    @Test
    public void similarGoodsPageListsGoodsLikeTheOneGiven() {
        page = CartTestSupport.open("/ui/cart/similar/SimilarGoodsActivity", new SimilarGoodsViewParams(1001));
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains("Little Black Dress"), 10_000);
        addOffersSizes();
    }

    /** Top shows only once the list is scrolled; the page's first add button (tv_like) opens the size sheet. */
    private void addOffersSizes() {
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown());
        page.findViewById(R.id.tv_like).performClick();
        FragmentManager sheets = ((FragmentActivity) page).getSupportFragmentManager();
        idleUntil(() -> sheets.getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku), 10_000);
        assertTrue(sheets.getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku));
    }
}
