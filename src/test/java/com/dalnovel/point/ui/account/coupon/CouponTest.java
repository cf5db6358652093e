/*
 * Logs a user in, opens the coupon page by route, waits for the one coupon the user already has
 * and checks its card text. It then redeems a code and checks the list, the server's coupon count
 * and the toast. It redeems the same code again to see the refusal toast and an unchanged count.
 */
package com.dalnovel.point.ui.account.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

/** Coupons: the coupon page lists the user's coupons (amount off, order minimum, validity); a typed code is redeemed on the server (so its toast says) and listed, twice is refused (1070). */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Started once per test instance; tearDown stops it.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void redeemedCodeIsListedAndOnlyOnce() {
        CartTestSupport.login("coupon@shop.test");
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        ActivityCoupon page = CartTestSupport.open("/ui/account/coupon/ActivityCoupon", new ViewParamsModel());
        RecyclerView list = page.findViewById(R.id.rv_coupon);
        // The adapter may not be set until the first answer, so it is null-checked before
        // counting.
        CartTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10_000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the coupon card (clContainer, which the page greys when the coupon is used up) holds its texts
        String row = CartTestSupport.texts(list.getChildAt(0).findViewById(R.id.clContainer));
        // \D* lets any currency sign stand before each amount; the dates must be two digits, two
        // digits and four digits, and anything may follow Use it.
        assertTrue(row, row.matches("\\D*10\\.00 off\\|Orders over \\D*50\\.00\\|Valid \\d\\d/\\d\\d/\\d{4} - \\d\\d/\\d\\d/\\d{4}\\|Use it\\|.*"));

        ((TextView) page.findViewById(R.id.et_code)).setText("SAVE30");
        page.findViewById(R.id.tv_redeem).performClick();
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2, 10_000);
        assertEquals(2, user.coupons.size());
        assertEquals("Coupon redeemed", CartTestSupport.toast());

        // Clearing earlier toasts means the wait below ends only on the toast from the second
        // redeem.
        ShadowToast.reset();
        CartTestSupport.idleUntil(() -> false, 400); // a second tap within 350 ms is dropped as a repeat
        ((TextView) page.findViewById(R.id.et_code)).setText("SAVE30");
        page.findViewById(R.id.tv_redeem).performClick();
        CartTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null, 10_000);
        // The toast uses its own view, so its text is read from tv_msg.
        assertEquals("You have already redeemed this coupon",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.dalnovel.base.R.id.tv_msg)).getText().toString());
        // The refused code added nothing on the server.
        assertEquals(2, user.coupons.size());
    }
}
