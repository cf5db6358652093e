/*
 * Opens the goods reviews page and the size guide page through their routes and reads the texts
 * their windows show. A stub shop server is started before each test and stopped after it. The
 * helper open keeps the opened page in a field, so a test can still look up that page's views
 * after open returns. The view-tree helpers cell and top let the size guide test check the table's
 * layout by window positions, not only by its texts.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.model.SizeGuidViewParam;
import com.dalnovel.point.ui.goods.reviews.model.ReviewsListViewParams;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods' reviews and size guide pages opened by their routes show the server's reviews and sizes. */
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

    private Activity page;

    /**
     * The pages fill in from the server's answer after they open, so this waits up to ten seconds
     * for the expected text before it reads all the window's texts. The returned string is the one
     * the assertions search.
     */
    private String open(String route, ViewParamsModel params, String expected) {
        page = CartTestSupport.open(route, params);
        idleUntil(() -> CartTestSupport.texts(page.getWindow().getDecorView()).contains(expected), 10_000);
        String texts = CartTestSupport.texts(page.getWindow().getDecorView());
        return texts;
    }

    @Test
    public void reviewsListShowsTheGoodsReviews() {
        // The wait already proves the first review shows, so the assertion adds only the second
        // review and passes the whole text as its message.
        String texts = open("/ui/goods/reviews/ActivityReviewsList", new ReviewsListViewParams(1001), "Lovely fabric, true to size.");
        assertTrue(texts, texts.contains("Lovely fabric, true to size.") && texts.contains("Nice, a bit long."));
        // the title bar the page colours is the one holding its title
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.mBaseTbTitleContainer)).contains("Reviews"));
    }

    @Test
    public void sizeGuideShowsTheSizes() {
        String texts = open("/ui/goods/details/size/SizeGuideActivity", new SizeGuidViewParam(1001L), "Bust");
        assertTrue(texts, texts.contains("Bust") && texts.contains("88"));
        // a table: each size on one line with its measures, which sit in the sideways-scrolling part; the last size shows
        View root = page.getWindow().getDecorView();
        // The size label M and the measure 88 have the same top in the window, which puts them on
        // one row.
        assertEquals(top(cell(root, "M")), top(cell(root, "88")));
        View scroll = cell(root, "88");
        // Walks up the parents of the 88 cell until it reaches the view with id hv_scroll. It ends
        // with null if it reaches the root first, so a null here means the measure does not sit
        // inside the scrolling part.
        while (scroll != null && scroll.getId() != R.id.hv_scroll) {
            scroll = scroll.getParent() instanceof View ? (View) scroll.getParent() : null;
        }
        assertNotNull(scroll);
        // The L row's bottom (its top plus its height) is within the decor view's height, so the
        // last size is not cut off.
        assertTrue(top(cell(root, "L")) + cell(root, "L").getHeight() <= root.getHeight());
    }

    /** The text view under the root that reads exactly the text. */
    private static View cell(View root, String text) {
        // Searches depth first and returns the first match in child order, or null when nothing
        // matches. contentEquals compares only the characters, so styled text still matches plain
        // text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = cell(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Where the view's top is in its window. */
    private static int top(View view) {
        // getLocationInWindow fills x at index 0 and y at index 1, so this returns the vertical
        // position.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
