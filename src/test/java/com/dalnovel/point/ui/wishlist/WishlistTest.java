package com.dalnovel.point.ui.wishlist;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 19: the wishlist screen opened by its route lists the goods on the user's wishlist on the server; the row's
 * heart takes it off the server's wishlist.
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
        OkHttpManager.getInstance().create(ShopApi.class)
                .submitUserCollect(RequestBuilder.fromJson("{\"productId\":1001,\"collectType\":1}")).subscribe(r -> { }, e -> { });
        idleUntil(() -> server.state().userByToken(token).wishlist.contains(1001L), 10_000);

        FragmentActivity page = CartTestSupport.open("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel());
        idleUntil(() -> page.findViewById(R.id.rvWishlist) != null
                && CartTestSupport.texts(page.findViewById(R.id.rvWishlist)).contains("Floral Maxi Dress"), 10_000);
        RecyclerView list = page.findViewById(R.id.rvWishlist);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(CartTestSupport.texts(list), CartTestSupport.texts(row).contains("Floral Maxi Dress"));
        row.findViewById(R.id.likebtn).performClick();
        idleUntil(() -> server.state().userByToken(token).wishlist.isEmpty(), 10_000);
        assertEquals(0, server.state().userByToken(token).wishlist.size());
    }

    @Test
    public void loggedOutIsSentToLogIn() {
        CartTestSupport.open("/ui/wishlist/main/activity/ActivityWishlist", new ViewParamsModel());
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10_000);
        assertEquals(ActivityLogin.class.getName(), next[0].getComponent().getClassName());
    }
}
