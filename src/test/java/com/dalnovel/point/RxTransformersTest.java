/*
 * Subscribes a ticking stream through RxTransformers.bindView tied to a Robolectric activity and
 * drains the main looper until two ticks arrive. It then destroys the activity and checks that the
 * stream ended with a completion, delivered nothing more and was disposed.
 */
package com.dalnovel.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** bindView: results come back on the main thread and the stream ends when the screen is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxTransformersTest {

    @Test
    public void boundStreamDeliversOnMainAndCompletesOnDestroy() throws Exception {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Thread-safe list, because the subscriber and the test thread both touch it; ticks and
        // the final "completed" marker go into one ordered list.
        List<Object> out = new CopyOnWriteArrayList<>();
        Disposable d = Observable.interval(10, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.<Long>bindView(screen.get()))
                .doOnComplete(() -> out.add("completed"))
                .subscribe(t -> {
                    assertTrue(Looper.getMainLooper().isCurrentThread());
                    out.add(t);
                });
        long end = System.currentTimeMillis() + 5000;
        // Ticks only arrive while the main looper is idled, so the loop drains it until two ticks
        // arrive or five seconds pass.
        while (out.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        screen.pause().stop().destroy();
        // Taken right after destroy, so the completion must already be in the list; the 50 ms
        // pause and second drain must leave the size unchanged, proving no tick follows
        // completion.
        int seen = out.size();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("completed", out.get(out.size() - 1));
        assertEquals(seen, out.size());
        assertTrue(d.isDisposed());
    }
}
