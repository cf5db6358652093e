package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.dalnovel.point.ui.goods.reviews.model.ReviewsListViewParams;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the goods' reviews and size guide pages opened by their routes show the server's reviews and sizes. */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoPagesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String open(String route, ViewParamsModel params, String expected) {
        Activity page = CartTestSupport.open(route, params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains(expected), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        return texts;
    }

    @Test
    public void reviewsListShowsTheGoodsReviews() {
        String texts = open("/ui/goods/reviews/ActivityReviewsList", new ReviewsListViewParams(1001), "Lovely fabric, true to size.");
        assertTrue(texts, texts.contains("Lovely fabric, true to size.") && texts.contains("Nice, a bit long."));
    }

    @Test
    public void sizeGuideShowsTheSizes() {
        String texts = open("/ui/goods/details/size/SizeGuideActivity", new SizeGuidViewParam(1001L), "Bust");
        assertTrue(texts, texts.contains("Bust") && texts.contains("88"));
    }
}
