package com.dalnovel.point.ui.account.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15, profile: the profile page shows the user's name; a new name saved reaches the server and the app's user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedNameReachesTheServer() {
        CartTestSupport.login("layla@shop.test");
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        ActivityUserInfo page = CartTestSupport.open("/ui/account/user/ActivityUserInfo", new ViewParamsModel());
        TextView name = page.findViewById(R.id.et_username);
        assertEquals("layla", name.getText().toString());

        name.setText("Layla Ali");
        page.findViewById(R.id.btn_save).performClick();
        CartTestSupport.idleUntil(() -> "Layla Ali".equals(UserManager.getInstance().getUserName()), 10_000);
        assertEquals("Layla Ali", user.userName);
        assertEquals("Layla Ali", UserManager.getInstance().getUserName());
    }
}
