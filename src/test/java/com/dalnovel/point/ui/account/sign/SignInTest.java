/*
 * Checks the sign-in page, opened by its route, against a stub shop server whose user record the
 * tests read and write directly. It covers four things: signing pays the day's coins, the reward
 * and prize dialogs appear, a drawn coupon shows its discount and dates, and the sign button's
 * text does not depend on binding order. setUp logs in a fresh user and keeps that user's
 * server-side User object, so coin changes caused by the app show up in user.coins with no further
 * request. find walks the view tree for a visible view by id, and dialog waits until a dialog
 * fragment of a given type has a view.
 */
package com.dalnovel.point.ui.account.sign;

import static com.dalnovel.point.ui.cart.CartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnovel.point.R;
import com.dalnovel.point.SignDataAdapter;
import com.dalnovel.point.SignListAdapter;
import com.dalnovel.point.ui.account.integral.bill.ActivityIntegralBill;
import com.dalnovel.point.ui.account.sign.dialog.LuckyPrizeDialog;
import com.dalnovel.point.ui.account.sign.dialog.SignInDialog;
import com.dalnovel.point.ui.account.sign.model.SignDataBean;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * On the sign-in page opened by its route, tapping sign signs the user in for today on the server
 * (the day's coins are paid once) and the reward dialog shows today's prize; closed, it scrolls to the lucky
 * draw, and a draw paid with those coins shows the server's prize; the title's Bill opens the coin bill.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private ShopServer server;
    /**
     * The server-side record of the logged-in user; tests compare its coins before and after app
     * actions, and one test sets them directly.
     */
    private ShopState.User user;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        user = server.state().userByToken(CartTestSupport.login("sign@shop.test"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search that returns the first view with the id whose own visibility is VISIBLE.
     * A match that is invisible or gone is skipped, but its children are still searched. Returns
     * null when nothing matches.
     */
    private static View find(View root, int id) {
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static <T extends DialogFragment> T dialog(FragmentActivity page, Class<T> type) {
        // A one-element array lets the lambda store the match, since captured locals must be
        // effectively final.
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Keeps the last fragment of the type that already has a view, so a dialog still
                // being built is not returned; non-matching fragments leave an earlier match in
                // place.
                found[0] = type.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        }, 10_000);
        // type.cast of null gives null, so callers get null if the wait ends with no match.
        return type.cast(found[0]);
    }

    @Test
    public void signTodayPaysTheCoinsAndShowsThePrize() {
        int before = user.coins;
        FragmentActivity page = CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        View rows = page.findViewById(R.id.rv_signIn);
        // The sign button lives in a RecyclerView row, so the tap waits until the list has bound a
        // visible one.
        idleUntil(() -> find(rows, R.id.m_sign_empty_view) != null, 10_000);
        find(rows, R.id.m_sign_empty_view).performClick();
        idleUntil(() -> user.coins > before, 10_000);
        // Signing in for the day pays exactly 10 coins, and the dialog below repeats this as +10.
        assertEquals(before + 10, user.coins);

        SignInDialog dialog = dialog(page, SignInDialog.class);
        // texts joins the view's strings with '|', so the reward dialog must read OK and then +10
        // before anything else.
        assertTrue(CartTestSupport.texts(dialog.getView()), CartTestSupport.texts(dialog.getView()).startsWith("OK|+10|"));

        // closing the dialog scrolls the list up to the draw row, whose centre the day's coins pay for a draw
        dialog.getView().findViewById(R.id.iv_close).performClick();
        // The dialog is gone once the close handler has run; a negative app bar top then shows the
        // page has scrolled up toward the draw row.
        idleUntil(() -> dialog.getDialog() == null, 5_000);
        assertTrue(page.findViewById(R.id.appBarLayout).getTop() < 0);
        // The draw board comes from the adapter's lucky provider rather than from an id lookup;
        // the cell tapped is its second child's second child.
        ViewGroup board = ((SignListAdapter) ((RecyclerView) rows).getAdapter()).getLuckyProvider().getDrawView();
        ((ViewGroup) board.getChildAt(1)).getChildAt(1).performClick();
        // Only the prize dialog's appearance is checked, since the prize itself is the server's
        // choice.
        assertTrue(dialog(page, LuckyPrizeDialog.class).getView().isShown());

        // the title's Bill, in its frame, opens the coin bill, as the header's History does
        assertEquals("Bill|", CartTestSupport.texts(page.findViewById(R.id.base_fl_title_right)));
        page.findViewById(R.id.base_tv_title_right).performClick();
        // Robolectric records started activities instead of running them, so the bill page is
        // identified by its component's class name.
        assertEquals(ActivityIntegralBill.class.getName(), shadowOf(page.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Draw: a coupon won in the draw shows its discount and the dates it holds from the server. */
    @Test
    public void drawnCouponShowsItsDiscountAndDates() {
        // A large balance lets the loop below keep drawing until a coupon comes up.
        user.coins = 1000;
        FragmentActivity page = CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        RecyclerView rows = page.findViewById(R.id.rv_signIn);
        // The board is read from the adapter only once the adapter holds more than two items.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2, 10_000);
        ViewGroup board = ((SignListAdapter) rows.getAdapter()).getLuckyProvider().getDrawView();
        View coupon = null;
        // the board shows a prize in each of its eight cells (its prizes come with their own answer)
        idleUntil(() -> !("|" + CartTestSupport.texts(board)).contains("||"), 10_000);
        assertFalse(CartTestSupport.texts(board), ("|" + CartTestSupport.texts(board)).contains("||"));
        // the prize is the server's random pick (one in eight a coupon): draw until a coupon comes
        for (int i = 0; i < 60 && coupon == null; i++) {
            ((ViewGroup) board.getChildAt(1)).getChildAt(1).performClick();
            // A coupon prize is recognised by its end_time view. Any other prize is dismissed
            // through tv_button, and the loop waits until no LuckyPrizeDialog remains, so that
            // dialog() cannot return the old one on the next draw.
            View shown = dialog(page, LuckyPrizeDialog.class).getView();
            coupon = shown.findViewById(R.id.end_time);
            if (coupon == null) {
                shown.findViewById(R.id.tv_button).performClick();
                idleUntil(() -> page.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LuckyPrizeDialog), 5_000);
            }
        }
        // Dates are expected as day/month/year: today through today plus 30 days, joined by a
        // hyphen, as one text between separators.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String texts = CartTestSupport.texts((View) coupon.getParent());
        // The coupon's parent lists the discount 10.00 first and the date range later.
        assertTrue(texts, texts.startsWith("10.00|"));
        assertTrue(texts, texts.contains("|" + LocalDate.now().format(day) + "-" + LocalDate.now().plusDays(30).format(day) + "|"));
    }

    /** The sign button shows its words whether the sign-in list answers before or after its row is bound. */
    @Test
    public void signButtonShowsItsWordsWhicheverComesFirst() {
        FragmentActivity page = CartTestSupport.open("/ui/account/sign/SignInActivity", new SignInViewParamModel());
        SignDataAdapter shown = ((SignListAdapter) ((RecyclerView) page.findViewById(R.id.rv_signIn)).getAdapter()).getSignProvider();
        // The page's own provider supplies the server's real sign list, which is replayed into
        // fresh adapters below.
        idleUntil(() -> SignDataAdapter.getSignList(shown) != null, 10_000);
        List days = SignDataAdapter.getSignList(shown);
        // The two passes bind the row after the list is set and before it; each pass builds a new
        // adapter and row, so neither inherits the other's state.
        for (boolean listFirst : new boolean[] {true, false}) {
            SignDataAdapter sign = new SignDataAdapter(page);
            BaseViewHolder row = new BaseViewHolder(View.inflate(page, sign.getLayoutId(), null));
            if (listFirst) {
                sign.updateSignList(days, false);
            }
            // convert binds an empty SignDataBean to the inflated row, as the list would for a
            // sign row.
            sign.convert(row, new SignDataBean());
            if (!listFirst) {
                sign.updateSignList(days, false);
            }
            // The same text is expected in both orders; the message names which order failed.
            assertEquals("list first " + listFirst, "Sign in today", ((TextView) row.getView(R.id.m_sign_empty_view)).getText().toString());
        }
    }
}
