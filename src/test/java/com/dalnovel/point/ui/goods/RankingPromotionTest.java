/*
 * Opens goods details 1001 by its route, taps an entry there, and builds whichever page that tap
 * asked Android to start, so each page is reached the way the app reaches it. Both the ranking and
 * the promotion page then read the stub server's goods. The ranking test checks the order by sales
 * and that other categories stay out, then shares through the title button and reads the copied
 * link from the clipboard. The last promotion test stops the server mid-test, so a pull-down
 * refresh fails, and checks that the spinner ends, a toast shows and the listed goods stay.
 */
package com.dalnovel.point.ui.goods;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static com.dalnovel.point.ui.cart.CartTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.details.model.GoodsDetailsViewParams;
import com.dalnovel.point.ui.goods.leaderboard.CategoryLeaderBoardActivity;
import com.dalnovel.point.ui.goods.promotion.ActivityPromotion;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.stub.server.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category ranking and the promotion page, opened from goods details as the app opens them, list the server's goods; the ranking shares its link. */
@RunWith(RobolectricTestRunner.class)
public class RankingPromotionTest {
    /**
     * A fresh stub server for each test, started in setUp and stopped in tearDown; tests read its
     * base URL or stop it early.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens goods details 1001 by its route, waits for the text and clicks the view, and creates the page of the class it starts. */
    private <A extends Activity> A follow(String text, int viewId, Class<A> page) {
        // Product 1001 is the goods whose details page shows both "Dresses" and "Buy 2 save 10%",
        // the texts the tests wait for.
        GoodsDetailsViewParams params = new GoodsDetailsViewParams();
        params.setProductId(1001);
        Activity details = CartTestSupport.open("/ui/goods/details/ActivityGoodsDetails", params);
        // The text shows only once the details have loaded, so waiting for it means the clicked
        // view is bound to real data.
        idleUntil(() -> texts(details.getWindow().getDecorView()).contains(text), 15_000);
        details.findViewById(viewId).performClick();
        Intent started;
        // Robolectric records every started activity and getNextStartedActivity takes them off in
        // order; intents for other classes are skipped, and null means the record is empty.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !page.getName().equals(started.getComponent().getClassName()));
        // A null intent means the whole record was read without finding the wanted class.
        assertTrue(page.getSimpleName() + " was not started", started != null);
        // Building with the caught intent hands the page its extras, and setup takes it through
        // create, start and resume so it loads as if Android had started it.
        return Robolectric.buildActivity(page, started).setup().get();
    }

    @Test
    public void rankingFromGoodsDetailsListsCategoryGoodsBySalesAndSharesItsLink() {
        // "Dresses" is the category text on the details page, and l_leaderboard is the view that
        // starts the ranking.
        CategoryLeaderBoardActivity page = follow("Dresses", R.id.l_leaderboard, CategoryLeaderBoardActivity.class);
        idleUntil(() -> texts(page.getWindow().getDecorView()).contains("Little Black Dress"), 15_000);
        String shown = texts(page.getWindow().getDecorView());
        // 320 sold before 150 sold; goods of other categories stay out
        assertTrue(shown, shown.indexOf("Floral Maxi Dress") >= 0 && shown.indexOf("Floral Maxi Dress") < shown.indexOf("Little Black Dress"));
        // The blouse belongs to another category, so it must stay out of the dresses ranking.
        assertTrue(shown, !shown.contains("Linen Blouse"));

        // The title bar's right button opens the share sheet.
        page.findViewById(R.id.m_base_fl_title_right).performClick();
        // The sheet must have its view before one of its entries can be clicked.
        idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogShareMain && f.getView() != null), 15_000);
        DialogShareMain dialog = (DialogShareMain) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogShareMain).findFirst().get();
        // The sixth share entry copies the link to the clipboard instead of starting another app.
        dialog.getView().findViewById(R.id.rl_share_dialog_6).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is built on the stub server's base URL, so it holds the server's own address
        // with the ranking's type and id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(server.baseUrl() + "share?type=10&id=101"));
    }

    @Test
    public void promotionFromGoodsDetailsListsItsGoods() {
        Activity page = follow("Buy 2 save 10%", R.id.tv_promotion_name, ActivityPromotion.class);
        idleUntil(() -> texts(page.getWindow().getDecorView()).contains("Linen Blouse"), 15_000);
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Summer deal") && shown.contains("Floral Maxi Dress") && shown.contains("Linen Blouse"));
        assertTrue(shown, !shown.contains("Little Black Dress"));
    }

    @Test
    public void promotionRefreshThatFailsEndsTheSpinnerAndKeepsTheGoods() {
        Activity page = follow("Buy 2 save 10%", R.id.tv_promotion_name, ActivityPromotion.class);
        idleUntil(() -> texts(page.getWindow().getDecorView()).contains("Linen Blouse"), 15_000);
        // The list has already loaded, so only the refresh that follows hits the stopped server.
        server.stop();
        SmartRefreshLayout refresh = page.findViewById(R.id.srl_category_layout);
        // the user pulls the list down and lets go while the server can't be reached
        CartTestSupport.pullDown(refresh);
        // Both must hold: the error toast alone could show while the header is still spinning.
        idleUntil(() -> CartTestSupport.toast() != null && refresh.getState() == RefreshState.None, 15_000);
        assertEquals("Network error, check your connection", CartTestSupport.toast());
        assertEquals(RefreshState.None, refresh.getState());
        // A failed refresh must not clear what the first load showed.
        assertTrue(texts(page.getWindow().getDecorView()).contains("Linen Blouse"));
    }
}
