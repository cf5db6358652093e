/*
 * Drives the app from its launcher through each activity it starts, and reads what the screens
 * show. Every controller that launch and next build goes into one static list; leaveAndReturn
 * looks screens up in it, and closeAll destroys and empties it. launch calls next until a main
 * screen appears. shownPage and find read the fragment tree, tap sends a real touch, and texts
 * flattens a view subtree into one string. Because the list is static and shared across tests,
 * closeAll must run after every test that uses launch or next.
 */
package com.dalnovel.point.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.stub.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the main-screen, home, search and category tests: the app started from its launcher against
 * the shop server replacement as a returning user (category chosen, opening ad seen today), the page the
 * main screen shows, and the texts a view shows.
 */
public final class MainTestSupport {
    private MainTestSupport() {
    }

    /**
     * Holds every controller made by launch and next, in the order they were created.
     */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Runs the app from its launcher, creating each activity it starts, until the main screen shows. */
    public static ActivityMain launch(ShopServer server) {
        // Together, these two settings make the launcher start the main screen directly with no ad
        // fragment, which is what LaunchTest's adAlreadySeenTodayGoesStraightToMain checks.
        server.state().setConfig("homeShowCat", 0);
        AppConfig.getInstance().setOpenAdsTime(System.currentTimeMillis()).apply();
        OPEN.add(Robolectric.buildActivity(ActivityLoading.class).setup());
        // Any other activity started on the way is also created and kept open; the loop has no
        // limit of its own and stops only at a main screen or when next's wait fails.
        while (true) {
            Activity a = next();
            if (a instanceof ActivityMain) {
                return (ActivityMain) a;
            }
        }
    }

    /** Creates the activity the app starts next, as Android would. */
    public static Activity next() {
        // It first peeks, so the intent stays queued during the wait of up to 30 s, and only then
        // takes it off the queue.
        CartTestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 30_000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            OPEN.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user goes from the screen to others (Android pauses and stops it) and comes back to it. */
    public static void leaveAndReturn(Activity screen, Runnable away) {
        // get throws NoSuchElementException if the screen was not made through launch or next.
        ActivityController<? extends Activity> c = OPEN.stream().filter(o -> o.get() == screen).findFirst().get();
        c.pause().stop();
        away.run();
        // Restart, start and resume follow pause and stop, the order Android uses when a stopped
        // activity comes back.
        c.restart().start().resume();
    }

    /** Ends the activities a test opened, so that the app-wide event bus reaches none of them later. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> c : OPEN) {
            c.pause().stop().destroy();
        }
        // The list is cleared so the next test's closeAll does not destroy these controllers
        // again.
        OPEN.clear();
    }

    /** The tab page the main screen shows. */
    public static Fragment shownPage(ActivityMain main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Dialog fragments sit in the same manager and can be visible, so they are skipped;
            // the first visible page in the manager's order is returned, or null if there is none.
            if (f.isVisible() && !(f instanceof DialogFragment)) {
                return f;
            }
        }
        return null;
    }

    /** A shown fragment of the named class, in the screen or any of its pages. */
    public static Fragment find(FragmentActivity activity, String simpleName) {
        return find(activity.getSupportFragmentManager(), simpleName);
    }

    private static Fragment find(FragmentManager fm, String simpleName) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth first: each fragment is checked before its children, and an
            // earlier sibling's whole subtree before any later sibling.
            if (f.getClass().getSimpleName().equals(simpleName) && f.isAdded()) {
                return f;
            }
            // Only added fragments are searched for children, because a fragment that is not
            // attached throws when asked for its child manager.
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), simpleName) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The views of a page or of a dialog's window. */
    public static View viewOf(Fragment f) {
        // A dialog fragment built without its own view returns no view, so the dialog window's
        // decor view is used; a fragment with no view that is not a DialogFragment fails the cast.
        return f.getView() != null ? f.getView() : ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    /** A finger's tap on the middle of the view, where it shows: the touch goes to its window at the view's place. */
    public static void tap(View view) {
        // A view that has not been laid out has width 0 and no position yet, so the tap waits up
        // to 5 s for layout.
        CartTestSupport.idleUntil(() -> view.getWidth() > 0, 5_000);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is computed in window coordinates; for example, a view at (100, 40) measuring
        // 200 by 60 gives x 200 and y 70.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root, the touch goes through the view tree's own hit testing, so whatever
        // covers that point receives it; performClick would bypass that.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which makes a short
        // press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        CartTestSupport.idleUntil(() -> false, 100);
    }

    /** The texts of the visible text views under the view. */
    public static String texts(View view) {
        // An invisible or gone view hides everything under it, so none of that subtree is read.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            // Every text ends with '|'; for example, a title "Recommended" above a button "Back"
            // gives "Recommended|Back|". Buttons are included because they are text views.
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
