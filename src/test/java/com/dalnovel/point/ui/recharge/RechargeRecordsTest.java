package com.dalnovel.point.ui.recharge;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.R;
import com.dalnovel.point.RechargeService;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.recharge.home.VirtualRechargeActivity;
import com.dalnovel.point.ui.recharge.home.records.RechargeRecordsActivity;
import com.dalnovel.stub.server.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28, top-up records: the records page opened by the top-up home's title button shows the server's first page of 20 orders; pulling up at the end of the list appends the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordsTest {
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pullUpAtTheEndLoadsTheNextPage() {
        CartTestSupport.login("records@shop.test");
        String first = null;
        for (int i = 0; i < 21; i++) {
            String sn = CartTestSupport.call(OkHttpManager.getInstance().create(RechargeService.class)
                    .onlinePay(RequestBuilder.fromJson("{\"goodsId\":1,\"paymentId\":5,\"haGoId\":\"512345678\"}"))).getOrderSn();
            first = first == null ? sn : first;
        }
        VirtualRechargeActivity home = CartTestSupport.open("/ui/recharge/home/VirtualRechargeActivity", null);
        home.findViewById(R.id.m_base_tv_title_right).performClick();
        RechargeRecordsActivity page = (RechargeRecordsActivity) CartTestSupport.next();
        RecyclerView list = page.findViewById(R.id.rv_records);
        idleUntil(() -> list.getAdapter().getItemCount() == 20, 10_000);
        assertEquals(20, list.getAdapter().getItemCount());

        // the user scrolls to the end and drags the list up
        list.scrollToPosition(19);
        idleUntil(() -> false, 200);
        SmartRefreshLayout refresh = page.findViewById(R.id.sr_refresh);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 420, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 160, 420 - i * 20, 0));
            idleUntil(() -> false, 16);
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 160, 20, 0));
        idleUntil(() -> list.getAdapter().getItemCount() == 21 && refresh.getState() == RefreshState.None, 10_000);
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, refresh.getState());
        list.scrollToPosition(20);
        idleUntil(() -> false, 200);
        String last = CartTestSupport.texts(list.getLayoutManager().findViewByPosition(20));
        assertTrue(last, last.contains(first));
    }
}
