/*
 * Opens the member gift page by its route for a logged-in user and checks, against a stub shop
 * server, that its list holds the server's gift goods in order and that a row's Claim button
 * brings up the goods options dialog.
 */
package com.dalnovel.point.ui.account.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.data.goods.entity.GoodsBean;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.stub.server.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member gift: the monthly gift page (its deep link's route) lists the server's gift goods, each to Claim, whose tap opens its options. */
@RunWith(RobolectricTestRunner.class)
public class MemberGiftTest {
    /**
     * Each test instance starts its own server; tearDown stops it.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void giftPageListsTheMonthsGifts() {
        CartTestSupport.login("member@shop.test");
        MemberGiftActivity page = CartTestSupport.open("/ui/account/member/MemberGiftActivity", new ViewParamsModel());
        RecyclerView list = page.findViewById(R.id.rv_goods);
        // Waits for the adapter to hold any rows before its data is read.
        CartTestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10_000);
        // The unchecked cast exposes getData so the gifts are compared by product id instead of by
        // text.
        BaseQuickAdapter<GoodsBean, ?> goods = (BaseQuickAdapter<GoodsBean, ?>) list.getAdapter();
        assertEquals(2, goods.getData().size());
        assertEquals(1003L, (long) goods.getData().get(0).getProductId());
        assertEquals(2001L, (long) goods.getData().get(1).getProductId());
        String row = CartTestSupport.texts(list.getChildAt(0));
        // Texts are joined with bars, so a row ending in the Claim label ends with |Claim|.
        assertTrue(row, row.endsWith("|Claim|"));

        // a row's Claim opens the gift's options to claim it
        list.getChildAt(0).findViewById(R.id.itemRemindBtn).performClick();
        // The options sheet is a fragment added to the page, so the wait polls the fragment
        // manager for FragmentDialogSku.
        CartTestSupport.idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku), 5_000);
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDialogSku));
    }
}
