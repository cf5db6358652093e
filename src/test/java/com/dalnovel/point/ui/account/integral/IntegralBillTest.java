/*
 * Logs a user in, commits the sign-in mission through the app's own API client, then opens the
 * coins bill by route and reads its list, header and title. Committing before opening means the
 * page's first load already holds the sign-in row and the raised total. The expected total of 110
 * is the 100 coins a fresh user starts with plus the 10 the sign-in adds.
 */
package com.dalnovel.point.ui.account.integral;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The coins bill opened by its route shows the logged-in user's coin total and the server's coin
 * log, newest first (the sign-in coins committed through the app's own call above the welcome coins), under its
 * title Coins history.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralBillTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        CartTestSupport.login("coins@shop.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billListsTheServersCoinLog() {
        CartTestSupport.call(OkHttpManager.getInstance().create(ShopApi.class).commitLuckyMission(RequestBuilder.fromJson("{}")));
        Activity page = CartTestSupport.open("/app/ui/integral/bill/ActivityIntegralBill", null);
        // texts joins the rows' texts with bars, so Sign in appearing means the server's rows have
        // bound.
        idleUntil(() -> CartTestSupport.texts(page.findViewById(R.id.rv_integral_bill)).contains("Sign in"), 10_000);
        String rows = CartTestSupport.texts(page.findViewById(R.id.rv_integral_bill));
        // Newest first means the sign-in row, added last, leads the joined text.
        assertTrue(rows, rows.startsWith("Sign in|") && rows.contains("+ 10"));
        // the balance sits in the header the page shows while the bill has rows
        assertTrue(CartTestSupport.texts(page.findViewById(R.id.cl_integral_bill_head)).contains("110"));
        assertEquals("Coins history|", CartTestSupport.texts(page.findViewById(R.id.m_base_tv_title_center)));
        // a line parts the first row from the next
        RecyclerView list = page.findViewById(R.id.rv_integral_bill);
        // A height above zero shows the divider under the first row is laid out and not collapsed.
        assertTrue(list.getChildAt(0).findViewById(R.id.v_item_bill_line).getHeight() > 0);
        // The page's no-data text must be absent from the whole window, not only from the list.
        assertFalse(CartTestSupport.texts(page.getWindow().getDecorView()).contains(page.getString(R.string.p_base_no_show_data)));
    }
}
