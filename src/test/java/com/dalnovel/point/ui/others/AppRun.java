/*
 * Runs the app from its launcher against a local ShopServer. The constructor points the app at the
 * server and clears screens left from earlier tests. open builds each activity from its intent and
 * keeps its controller, while nextStarted and await run the main looper until the app starts
 * something. Tests call launch or launcher first, then follow, nextStarted and open as the app
 * moves on. Afterwards stop must be called: it destroys every activity in reverse order, stops the
 * server and clears the pending deep link on the event bus.
 */
package com.dalnovel.point.ui.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.visitor.ActivityVisitorCenter;
import com.dalnovel.stub.server.ShopServer;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This part's tests run the app as it starts: the shop server replacement on this machine, the app's server setting
 * pointed at it, the launcher activity first, then each activity the app starts, created as Android would.
 */
final class AppRun {
    /**
     * Each AppRun, and so each test instance that makes one, gets its own server.
     */
    final ShopServer server = ShopServer.start();
    private final List<ActivityController<? extends Activity>> made = new ArrayList<>();

    AppRun() {
        // This has to be set before the launcher opens, so that the app's first requests already
        // go to this run's server.
        System.setProperty(OkHttpManager.SERVER_PROPERTY, server.baseUrl());
        // a fresh process: no screens left by earlier tests in the app's process-wide stack
        ActivityStack.getInstance().finishAllActivities();
        // and a new install: no home category chosen yet (the app's settings outlive a test in the sandbox)
        AppConfig2.getInstance().setHomeCatCode("").apply();
    }

    /** Starts the launcher and follows the started activities until one of this class shows. */
    <T extends Activity> T launch(Class<T> target) {
        launcher();
        return follow(target);
    }

    /** Starts the launcher activity. */
    ActivityLoading launcher() {
        return (ActivityLoading) open(new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class));
    }

    /** Creates each activity the app starts until one of this class shows. */
    <T extends Activity> T follow(Class<T> target) {
        while (true) {
            Intent next = nextStarted();
            // Every started activity is opened, not only the target; the loop has no limit of its
            // own, but nextStarted fails after 20 s if nothing is started.
            Activity a = open(next);
            if (target.isInstance(a)) {
                return target.cast(a);
            }
        }
    }

    /** Runs the app's clock until it starts an activity; its intent. */
    Intent nextStarted() {
        Intent[] out = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the condition keeps it in a
        // one-slot array, since a lambda cannot assign to a local variable.
        await(() -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return out[0];
    }

    /** Runs the app's clock until it starts an activity of this class (others started meanwhile are passed over). */
    Intent nextStarted(Class<? extends Activity> type) {
        Intent[] out = new Intent[1];
        await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other classes are taken off the queue and lost, so a test cannot read
            // later what was skipped here.
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                out[0] = next;
            }
            return out[0] != null;
        });
        return out[0];
    }

    /** Creates the activity an intent names, as Android would. */
    Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The controller is kept for stop; setup takes the activity through create, start,
            // postCreate, resume and visible.
            made.add(Robolectric.buildActivity(type, intent).setup());
            return made.get(made.size() - 1).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves this screen for another app (a share target) and comes back to it. */
    void leaveAndReturn(Activity screen) {
        // The screen is only paused and resumed, never stopped; get throws if the screen was not
        // made through open.
        made.stream().filter(c -> c.get() == screen).findFirst().get().pause().resume();
    }

    /** Opens a link as the system does (the app's scheme goes to ActivityVisitorCenter). */
    Activity openLink(String link) {
        // open needs a component name, so the link intent is made explicit for the class the
        // system would resolve the scheme to.
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), ActivityVisitorCenter.class));
    }

    /**
     * Does what the page a web view shows does when its button is pressed: fetches that page from the server, finds
     * the button's call of this bridge method (whose argument holds the given text) and makes it on the object the
     * app gave the page under that name.
     */
    static void press(WebView view, String method, String argument) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl();
        String html;
        // The query is cut off before fetching, so a loaded address such as
        // ".../h5/blindbox?userInfo=..." is read as ".../h5/blindbox".
        try (InputStream in = new URL(url.split("\\?")[0]).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Group 1 is the object name (letters, digits, _ or $) and group 2 is the whole
        // single-quoted argument that contains the text. For example, in "app.share('code 42')"
        // with method share and argument 42, group 1 is "app" and group 2 is "code 42". Only the
        // first match is used.
        Matcher call = Pattern.compile("([$\\w]+)\\." + method + "\\('([^']*" + Pattern.quote(argument) + "[^']*)'\\)").matcher(html);
        if (!call.find()) {
            throw new AssertionError("the page has no " + method + " call: " + html);
        }
        // The object the page calls on is looked up by the name under which the app registered the
        // interface.
        Object bridge = shadowOf(view).getJavascriptInterface(call.group(1));
        // The method must be public and take one String; group 2 is passed as it appears in the
        // page.
        bridge.getClass().getMethod(method, String.class).invoke(bridge, call.group(2));
    }

    /** Runs the main looper (the network answers on its own threads) until the condition holds, at most 20 s. */
    static void await(BooleanSupplier condition) {
        // The deadline is checked before each round, so a condition that is already true returns
        // at once without running the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor runs the tasks due within the next 20 ms of the app's clock, and the real
            // sleep gives the network threads time to answer and post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Ends the activities this run made (the app keeps a process-wide stack of them) and the server. */
    void stop() {
        // Reverse order destroys the newest screen first, the way a back stack unwinds; a screen
        // the app has already finished throws, and that failure is passed over.
        for (int i = made.size() - 1; i >= 0; i--) {
            try {
                made.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        server.stop();
        // and no deep link left pending: the next run's home tab would replay the last one posted
        LiveEventBus.get("key_live_deeplink_delay").post(null);
    }
}
