/*
 * Runs the app's launch under Robolectric as a JUnit test that main can also invoke directly.
 * start launches a local ShopServer and uses launch, which relies on follow, to reach the main
 * activity. It then prints the activity class, its visible fragments and every visible non-empty
 * text found by collectTexts. The server is stopped in finally, so it is stopped even when the
 * main screen never appears.
 */
package com.dalnovel.point;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.stub.server.ShopServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start outside {@code mvn test} (see README): under Robolectric, with the shop server replacement on this
 * machine and the app's server setting pointed at it, launches the launcher activity, follows the activities the app
 * itself starts until the main screen shows, and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Runs this class through JUnitCore so the Robolectric runner sets up the Android
        // environment. Failure traces go to standard error and the exit code is 0 on success, 1
        // otherwise.
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        try {
            Activity main = launch(server);
            System.out.println("Showing: " + main.getClass().getName());
            // The cast requires the main activity to be a FragmentActivity; only fragments
            // reporting isVisible are printed.
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) System.out.println("Fragment: " + f.getClass().getName());
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(main.getWindow().getDecorView(), texts);
            System.out.println("Texts:" + texts);
        } finally {
            server.stop();
        }
    }

    /** Points the app at the server and runs it from the launcher to the main screen. */
    static Activity launch(ShopServer server) throws Exception {
        // Set before the launcher activity is built, so requests it makes go to the local server.
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
        // setup takes the launcher through create, start and resume; any activity it starts next
        // is picked up by follow.
        Robolectric.buildActivity(ActivityLoading.class).setup();
        // Allows the app 30 seconds to reach ActivityMain.
        return follow(ActivityMain.class, 30_000);
    }

    /** Creates each activity the app starts (as Android would) until one of the given class shows. */
    static Activity follow(Class<? extends Activity> target, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // the app's clock moves on with the wall clock, so its delayed posts run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Started: " + next.getComponent().getShortClassName());
                // Resolves the component by name; Class.forName throws if the class is missing,
                // and asSubclass throws if it is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Builds the activity with the intent that started it, so its extras reach
                // onCreate. Activities that are not the target stay alive so they can start the
                // next one.
                Activity started = Robolectric.buildActivity(type, next).setup().get();
                if (target.isInstance(started)) {
                    // One more idle lets the target's posted start-up work run before it is
                    // returned.
                    shadowOf(Looper.getMainLooper()).idle();
                    return started;
                }
            }
            Thread.sleep(20);
        }
        // The message includes the latest toast text, or null if none was shown, to help tell why
        // the target never appeared.
        throw new AssertionError(target.getSimpleName() + " did not show; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static void collectTexts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with all its children. For example, a
        // visible layout holding TextViews "Home" and "Cart" appends " [Home] [Cart]".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
