/*
 * Drives the sign-in page's task and coupon rows against a stub server. It covers a browse task
 * that pays after 30 s of dragging on the flash-sale page, a share task that pays once the page
 * comes back from sharing, and a coins-for-coupon exchange that is refused below the coupon's
 * price. Rows are found through the adapter's data: indexOnceListed waits until the wanted item
 * and a coupon are both listed and returns the data index. That index is offset by the header
 * count before scrolling, because RecyclerView positions include headers. find then looks for a
 * shown view by id inside the bound rows, while coins are read and set through the server's User
 * object for the logged-in token.
 */
package com.dalnovel.point.ui.account.sign;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.RouterEntry;
import com.dalnovel.point.R;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import com.dalnovel.point.ui.account.sign.bean.SignDoTaskCoinBean;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.flashdeal.container.ActivityFlashDealContainer;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

/**
 * Tasks: the sign-in page's browse task opens the flash-sale page with its timer; browsing (the list dragged)
 * for the task's 30 s commits it, the server pays its coins and the task shows done. The tasks read what they are
 * (Browse"Flash sale" 30s) and the coins coupon's button reads Exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCommitTest {
    /**
     * JUnit builds a new instance for each test, so every test starts its own server, which
     * tearDown stops.
     */
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    private static View find(View root, int id) {
        // isShown also requires every ancestor to be visible and attached to a window, so rows in
        // hidden parents never match.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        // The instanceof test sits in the loop condition, so for a plain view the loop ends at
        // once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Waits until the sign-in list holds a row the test picks and the coupons (put above the tasks whichever answers first), and answers its position in the data. */
    private static int indexOnceListed(BaseQuickAdapter<?, ?> items, Predicate<Object> row) {
        // Both the chosen row and a coupon must be listed first. Coupons are put above the tasks
        // whichever answers first, so an index taken before they arrive would shift once they are
        // inserted.
        idleUntil(() -> items.getData().stream().anyMatch(row) && items.getData().stream().anyMatch(o -> o instanceof HomeCouponBean), 10_000);
        // The returned index points into getData and leaves out header views.
        return items.getData().indexOf(items.getData().stream().filter(row).findFirst().get());
    }

    @Test
    public void browseTaskPaysItsCoinsAfterItsTime() {
        ShopState.User user = server.state().userByToken(CartTestSupport.login("task@shop.test"));
        Activity sign = CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        RecyclerView rows = sign.findViewById(R.id.rv_signIn);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        int task = indexOnceListed(items, o -> o instanceof SignDoTaskCoinBean);
        // Adding the header count turns a data index into an adapter position; for example, data
        // index 3 with one header scrolls to position 4.
        rows.scrollToPosition(task + items.getHeaderLayoutCount());
        idleUntil(() -> find(rows, R.id.tv_right_item_sign_do_task_coin) != null, 5_000);
        // the tasks read what they are (the browse task names its page), and the coins coupon's button says Exchange
        assertEquals(2, items.getData().stream().filter(o -> o instanceof SignDoTaskCoinBean).count());
        // The browse task shows its target page and its time between separators.
        assertTrue(CartTestSupport.texts(rows), CartTestSupport.texts(rows).contains("|Browse\"Flash sale\" 30s|"));
        // The coupon's index is looked up after the task's, so it reflects the list as it now
        // stands.
        int coupon = indexOnceListed(items, o -> o instanceof HomeCouponBean);
        rows.scrollToPosition(coupon + items.getHeaderLayoutCount());
        idleUntil(() -> find(rows, R.id.tv_button) != null, 5_000);
        assertEquals("Exchange", ((TextView) find(rows, R.id.tv_button)).getText().toString());
        // The test scrolls back to the task row, because scrolling to the coupon may have recycled
        // the task's view.
        rows.scrollToPosition(task + items.getHeaderLayoutCount());
        idleUntil(() -> find(rows, R.id.tv_right_item_sign_do_task_coin) != null, 5_000);
        find(rows, R.id.tv_right_item_sign_do_task_coin).performClick();
        // peekNextStartedActivity waits for the flash-sale intent without consuming it;
        // CartTestSupport.next then yields the started page.
        idleUntil(() -> shadowOf(sign.getApplication()).peekNextStartedActivity() != null, 5_000);
        ActivityFlashDealContainer flash = (ActivityFlashDealContainer) CartTestSupport.next();
        idleUntil(() -> find(flash.getWindow().getDecorView(), R.id.rv_flash_deal_goods) != null, 10_000);
        View goods = find(flash.getWindow().getDecorView(), R.id.rv_flash_deal_goods);
        int before = user.coins;

        // A DOWN at y 300 followed by a MOVE to y 100 on the goods list is a 200-pixel drag, the
        // browsing the task waits for.
        long t = SystemClock.uptimeMillis();
        goods.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        goods.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        // Robolectric's main looper advances 29 s of virtual time; an unchanged balance shows the
        // task does not pay before its 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(before, user.coins);
        // Two more seconds make 31 s in total, past the task's 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> user.coins > before, 10_000);
        // The browse task pays 5 coins, and its toast mentions the 5.
        assertEquals(before + 5, user.coins);
        // String.valueOf turns a missing toast into "null", so contains never runs on null while
        // waiting.
        idleUntil(() -> String.valueOf(CartTestSupport.toast()).contains("5"), 5_000);
        assertTrue(CartTestSupport.toast(), CartTestSupport.toast().contains("5"));
    }

    /** Share task: a day's first share (the user shared on an earlier day) pays the task's coins and turns its row done. */
    @Test
    public void shareTaskPaysEachDayAndTurnsDone() {
        ShopState.User user = server.state().userByToken(CartTestSupport.login("sharetask@shop.test"));
        user.shared.add("1:1"); // an earlier day's share
        int before = user.coins;
        // The page is reached by route and then built from the recorded intent with
        // ActivityController, so the test can pause and resume it later.
        RouterEntry.navigate(RuntimeEnvironment.getApplication(), RouterEntry.build("/ui/account/sign/SignInActivity")
                .withParcelable(ViewParamsModel.KEY_VIEW_PARAMS_MODEL, new SignInViewParamModel()), -1);
        ActivityController<SignInActivity> page = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView rows = page.get().findViewById(R.id.rv_signIn);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Here the header count is added inside task itself, so task is already an adapter
        // position for findViewByPosition.
        int task = indexOnceListed(items, o -> o instanceof SignDoTaskCoinBean
                && "Share".equals(((SignDoTaskCoinBean) o).getDefinition().getMissionType())) + items.getHeaderLayoutCount();
        rows.scrollToPosition(task);
        idleUntil(() -> rows.getLayoutManager().findViewByPosition(task) != null, 5_000);
        rows.getLayoutManager().findViewByPosition(task).findViewById(R.id.tv_right_item_sign_do_task_coin).performClick();
        // The share dialog must have a view before one of its share targets is tapped.
        idleUntil(() -> page.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogShareMain && f.getView() != null), 10_000);
        page.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogShareMain).findFirst().get()
                .getView().findViewById(R.id.rl_share_dialog_5).performClick();
        page.pause().resume(); // back from the messages app
        idleUntil(() -> CartTestSupport.texts(rows).contains("Completed|Share(1/1)|"), 10_000);
        // The day's first share pays 10 coins.
        assertEquals(before + 10, user.coins);
        assertTrue(CartTestSupport.texts(rows), CartTestSupport.texts(rows).contains("Completed|Share(1/1)|"));
    }

    /** Coupons for coins: the server charges a coupon's own price and refuses it for too few coins. */
    @Test
    public void couponForCoinsCostsItsCoins() {
        ShopState.User user = server.state().userByToken(CartTestSupport.login("exchange@shop.test"));
        FragmentActivity sign = CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        RecyclerView rows = sign.findViewById(R.id.rv_signIn);
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The coupon chosen is the one whose getNeedCoin is 300, the price quoted in the toasts.
        int coupon = indexOnceListed(items, o -> o instanceof HomeCouponBean && ((HomeCouponBean) o).getNeedCoin() == 300);
        // The 100-coin pass is below the price of 300 and must be refused; the 400-coin pass must
        // succeed. Both passes leave 100 coins.
        for (int coins : new int[]{100, 400}) {
            user.coins = coins;
            rows.scrollToPosition(coupon + items.getHeaderLayoutCount());
            // The condition is never true, so only the 400 ms span ends this wait, giving the
            // scroll time to bind the row.
            idleUntil(() -> false, 400);
            rows.getLayoutManager().findViewByPosition(coupon + items.getHeaderLayoutCount()).findViewById(R.id.tv_button).performClick();
            // The first dialog fragment with a view is taken as the exchange confirmation.
            idleUntil(() -> sign.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment && f.getView() != null), 5_000);
            DialogFragment confirm = (DialogFragment) sign.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().get();
            confirm.getView().findViewById(R.id.btn_positive).performClick();
            idleUntil(() -> CartTestSupport.toast() != null, 5_000);
            assertEquals(coins == 100 ? "Not enough coins: this coupon costs 300" : "Exchanged for 300 coins", CartTestSupport.toast());
            assertEquals(100, user.coins); // refused: unchanged; exchanged: 400 less 300
            // Robolectric's recorded toasts are cleared, so the next pass waits for its own toast
            // instead of seeing this one.
            ShadowToast.reset();
        }
        // The successful exchange leaves exactly one coupon with couponId 2 on the user, and the
        // refused pass adds none.
        assertEquals(1, user.coupons.stream().filter(c -> c.get("couponId").getAsInt() == 2).count());
    }
}
