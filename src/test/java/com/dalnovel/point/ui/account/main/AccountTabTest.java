package com.dalnovel.point.ui.account.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.GoodsApi;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.member.dialog.MemberLeveUpDialog;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.recommendv3.bean.RecommendWithAdBeanV3;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.widget.bottom.BottomNavigationBar;
import com.dalnovel.stub.server.ShopServer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account centre: the main screen's account tab shows the user's name in its box at the top, coins and
 * unpaid orders from the server and its recommendations under their heading (no Top before it is scrolled); the wishlist and history list sits
 * under its tabs, and the Show all after a long history
 * opens the history page; a member whose paid orders reach the server's next level is
 * shown the level-up dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        MainTestSupport.closeAll();
        server.stop();
    }

    @Test
    public void accountTabShowsTheUsersCoinsAndOrders() {
        CartTestSupport.login("tab@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 1);
        CartTestSupport.submitOrder(3);
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        View page = MainTestSupport.shownPage(main).getView();
        TextView coins = page.findViewById(R.id.tv_integral);
        TextView unpaid = page.findViewById(R.id.tv_unpaid_count);
        int serverCoins = server.state().userByToken(UserManager.getInstance().getUserToken()).coins;
        CartTestSupport.idleUntil(() -> String.valueOf(serverCoins).contentEquals(coins.getText())
                && unpaid.getVisibility() == View.VISIBLE, 20_000);
        assertEquals(String.valueOf(serverCoins), coins.getText().toString());
        assertEquals("1", unpaid.getText().toString());
        assertEquals("tab", ((TextView) page.findViewById(R.id.tv_login_hint)).getText().toString());
        // the name sits in the user's box, the page's header
        Rect box = new Rect();
        Rect name = new Rect();
        page.findViewById(R.id.cl_user_info).getGlobalVisibleRect(box);
        page.findViewById(R.id.tv_login_hint).getGlobalVisibleRect(name);
        assertTrue(box + " " + name, box.contains(name));
        // Top shows only once the page is scrolled down
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown());
        RecyclerView goods = page.findViewById(R.id.rv_goods_details);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(goods).contains("Dress"), 20_000);
        // the heading over the server's recommendations, then each row's own texts only (no layout placeholders)
        assertTrue(MainTestSupport.texts(goods), MainTestSupport.texts(goods).matches(
                "You may also like\\|Floral Maxi Dress\\|\\S+119\\.00\\|\\|Buy 2 save 10%\\|\\|25\\.00% OFF\\|Little Black Dress\\|.*"));
    }

    @Test
    public void showAllOfALongHistoryOpensTheHistoryPage() {
        ActivityMain main = openAccountTabAfterViewingFiveGoods("showall@shop.test");
        RecyclerView list = MainTestSupport.shownPage(main).getView().findViewById(R.id.rv_wishlist_history);
        // five goods and the Show all tile after them
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6, 20_000);
        // the list sits right below the Wishlist and History tabs that switch it
        assertEquals(MainTestSupport.shownPage(main).getView().findViewById(R.id.tl_wishlist_history).getBottom(), list.getTop());
        list.scrollToPosition(5);
        CartTestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(5) != null, 5_000);
        View showAll = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Show all|", MainTestSupport.texts(showAll));
        // the user scrolls down to it
        showAll.requestRectangleOnScreen(new Rect(0, 0, showAll.getWidth(), showAll.getHeight()), true);
        MainTestSupport.tap(showAll);
        assertEquals("ActivityHistory", MainTestSupport.next().getClass().getSimpleName());
    }

    @Test
    public void longHistoryKeepsOneShowAllTileAfterTheUsersInfoChanges() {
        ActivityMain main = openAccountTabAfterViewingFiveGoods("historytile@shop.test");
        View page = MainTestSupport.shownPage(main).getView();
        RecyclerView list = page.findViewById(R.id.rv_wishlist_history);
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6, 20_000);
        // the message the app posts when the user's info changes (e.g. an edited profile) sets the tabs up again;
        // the user then opens History
        LiveEventBus.get("key_user_info_changed").post(null);
        CartTestSupport.idleUntil(() -> false, 500);
        ((TabLayout) page.findViewById(R.id.tl_wishlist_history)).getTabAt(1).view.performClick();
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() != 6, 2_000);
        // five goods and one Show all tile after them
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void memberWhoSpentEnoughIsShownTheLevelUpDialog() {
        CartTestSupport.login("levelup@shop.test");
        CartTestSupport.addAddress();
        CartTestSupport.addToCart(100101, 5);
        server.markPaid(CartTestSupport.submitOrder(3).getOrderSn());
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount
                && !MainTestSupport.shownPage(main).getChildFragmentManager().getFragments().isEmpty(), 20_000);
        Fragment dialog = MainTestSupport.shownPage(main).getChildFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof MemberLeveUpDialog);
        assertTrue(((DialogFragment) dialog).getDialog().isShowing());
    }

    @Test
    public void aTopicWithoutGoodsInTheRecommendationsLeavesTheListShowing() {
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        FragmentNewAccount page = (FragmentNewAccount) MainTestSupport.shownPage(main);
        RecyclerView goods = page.getView().findViewById(R.id.rv_goods_details);
        CartTestSupport.idleUntil(() -> MainTestSupport.texts(goods).contains("Dress"), 20_000);
        // the next feed page holds a topic that lists no goods, which no row type claims
        page.showRecommendGoods(Arrays.asList(new Gson().fromJson("{\"type\":3,\"edition\":{}}", RecommendWithAdBeanV3.class)), false);
        int topic = goods.getAdapter().getItemCount() - 1;
        goods.scrollToPosition(topic);
        // its row is left blank and the list goes on showing
        CartTestSupport.idleUntil(() -> goods.findViewHolderForAdapterPosition(topic) != null, 5_000);
        assertEquals("", MainTestSupport.texts(goods.findViewHolderForAdapterPosition(topic).itemView));
    }

    /** Logs the user in, opens five goods' details (the browse history) and shows the account tab. */
    private ActivityMain openAccountTabAfterViewingFiveGoods(String email) {
        CartTestSupport.login(email);
        for (long id : new long[] {1001, 1002, 1003, 2001, 2002}) {
            CartTestSupport.call(OkHttpManager.getInstance().create(GoodsApi.class)
                    .getProductDetails(RequestBuilder.fromJson("{\"productId\":" + id + "}")));
        }
        ActivityMain main = MainTestSupport.launch(server);
        ((BottomNavigationBar) main.findViewById(R.id.bnv_main_bar)).getTabList().get(4).performClick();
        CartTestSupport.idleUntil(() -> MainTestSupport.shownPage(main) instanceof FragmentNewAccount, 10_000);
        return main;
    }
}
