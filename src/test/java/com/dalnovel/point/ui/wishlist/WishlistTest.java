package com.dalnovel.point.ui.wishlist;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.stub.server.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The wishlist screen opened by its route lists the goods on the user's wishlist on the server; the row's
 * heart takes it off the server's wishlist; a pull to refresh shows what was wished meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {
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
    public void listsTheServersWishlistAndHeartRemoves() {
        String token = CartTestSupport.login("wish@shop.test");
        wish(token, 1001L);

        FragmentActivity page = CartTestSupport.open("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel());
        idleUntil(() -> page.findViewById(R.id.rvWishlist) != null
                && CartTestSupport.texts(page.findViewById(R.id.rvWishlist)).contains("Floral Maxi Dress"), 10_000);
        RecyclerView list = page.findViewById(R.id.rvWishlist);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(CartTestSupport.texts(list), CartTestSupport.texts(row).contains("Floral Maxi Dress"));
        assertFalse(page.findViewById(R.id.fl_jump_top).isShown()); // Top shows only once the list is scrolled far
        row.findViewById(R.id.likebtn).performClick();
        idleUntil(() -> server.state().userByToken(token).wishlist.isEmpty(), 10_000);
        assertEquals(0, server.state().userByToken(token).wishlist.size());
    }

    @Test
    public void pullToRefreshShowsWhatWasWishedMeanwhile() {
        String token = CartTestSupport.login("wish2@shop.test");
        wish(token, 1001L);
        FragmentActivity page = CartTestSupport.open("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel());
        idleUntil(() -> wished(page).equals(List.of(1001L)), 10_000);
        wish(token, 2001L);
        SmartRefreshLayout refresh = page.findViewById(R.id.srlWishlist);
        // the user pulls the list down and lets go
        CartTestSupport.pullDown(refresh);
        idleUntil(() -> wished(page).size() == 2 && refresh.getState() == RefreshState.None, 15_000);
        assertTrue(wished(page).containsAll(List.of(1001L, 2001L)));
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** Top, tapped on a list scrolled far, brings the list back to its top. */
    @Test
    public void topScrollsTheListBackToItsTop() {
        wish(CartTestSupport.login("wish3@shop.test"), 1001L);
        FragmentActivity page = CartTestSupport.open("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel());
        RecyclerView list = page.findViewById(R.id.rvWishlist);
        idleUntil(() -> list.canScrollVertically(1), 10_000);
        list.scrollBy(0, 1500);
        assertTrue(list.computeVerticalScrollOffset() > 0);
        page.findViewById(R.id.fl_jump_top).performClick();
        idleUntil(() -> list.computeVerticalScrollOffset() == 0, 5_000);
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    /** Puts the goods on the logged-in user's wishlist through the app's own call. */
    private void wish(String token, long productId) {
        OkHttpManager.getInstance().create(ShopApi.class)
                .submitUserCollect(RequestBuilder.fromJson("{\"productId\":" + productId + ",\"collectType\":1}")).subscribe(r -> { }, e -> { });
        idleUntil(() -> server.state().userByToken(token).wishlist.contains(productId), 10_000);
    }

    /** The user's own goods rows of the wishlist screen (the recommended ones below them left out). */
    private static List<Long> wished(FragmentActivity page) {
        RecyclerView list = page.findViewById(R.id.rvWishlist);
        if (list == null || list.getAdapter() == null) {
            return List.of();
        }
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .filter(o -> o instanceof GoodsBean && !((GoodsBean) o).isMayBeYouLike())
                .map(o -> ((GoodsBean) o).getProductId()).collect(Collectors.toList());
    }
}
