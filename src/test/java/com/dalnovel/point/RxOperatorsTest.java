/*
 * Tests the app's Observable, RxSubject and schedulers on the operators listed in the class
 * comment. It uses the plain Application, so no app start-up code runs. Synchronous chains are
 * asserted right away. Timed chains either pump the main looper through idleUntil or sleep on the
 * test thread.
 */
package com.dalnovel.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The operators the app's jobs chain: zip, map/filter/take, retry, interval + observeOn main, subscribeOn io, debounce, doOnSubscribe. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxOperatorsTest {

    /**
     * Emits the given values synchronously on subscribe and then completes; each subscriber gets
     * its own run.
     */
    private static <T> Observable<T> just(T... values) {
        return Observable.create(e -> {
            for (T v : values) {
                e.onNext(v);
            }
            e.onComplete();
        });
    }

    /** Runs the main looper until the condition holds (or fails after 5 s). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each idle runs queued main-thread work, such as items delivered by observeOn; the
            // short sleep lets background timers fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void doOnSubscribeRunsBeforeTheSourceAndItsFailureEndsTheStream() {
        List<Object> out = new ArrayList<>();
        // Order matters: the "subscribed" entry must appear before the value 1.
        just(1).doOnSubscribe(d -> out.add("subscribed")).subscribe(out::add, out::add);
        IllegalStateException refused = new IllegalStateException();
        // A throw in doOnSubscribe must reach the error consumer and stop the source, so 2 never
        // appears in the list.
        just(2).doOnSubscribe(d -> {
            throw refused;
        }).subscribe(out::add, out::add);
        assertEquals(Arrays.asList("subscribed", 1, refused), out);
    }

    @Test
    public void zipPairsInOrderThenMapFilterTake() {
        List<String> out = new ArrayList<>();
        // zip pairs values by position and stops with the shorter source: a1, b2, c3. After
        // uppercasing and dropping B2, take(1) keeps A1 and completes, so "done" follows it.
        Observable.zip(just(1, 2, 3, 4), just("a", "b", "c"), (n, s) -> s + n)
                .map(String::toUpperCase)
                .filter(s -> !s.equals("B2"))
                .take(1)
                .doOnComplete(() -> out.add("done"))
                .subscribe(out::add);
        assertEquals(Arrays.asList("A1", "done"), out);
    }

    @Test
    public void retrySubscribesAgainAfterAnError() {
        int[] calls = {0};
        List<Object> out = new ArrayList<>();
        // Fails on the first two subscriptions. retry(2) allows exactly two resubscriptions, so
        // the third emits 3, and doFinally then runs once.
        Observable.<Integer>create(e -> {
            if (++calls[0] < 3) {
                e.onError(new Exception("fail " + calls[0]));
            } else {
                e.onNext(calls[0]);
                e.onComplete();
            }
        }).retry(2).doFinally(() -> out.add("finally")).subscribe(out::add);
        assertEquals(Arrays.asList(3, "finally"), out);
    }

    @Test
    public void intervalTicksOffMainAndObserveOnBringsThemToMain() throws Exception {
        List<Long> ticks = new CopyOnWriteArrayList<>();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        // interval ticks on a background thread, so the thread recorded for the first tick must
        // not be the main thread. observeOn then delivers ticks on the main looper, and they
        // arrive only as idleUntil idles it.
        Observable.interval(10, TimeUnit.MILLISECONDS)
                .doOnNext(t -> threads.add(Thread.currentThread()))
                .take(3)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(t -> {
                    assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                    ticks.add(t);
                });
        idleUntil(() -> ticks.size() == 3);
        assertEquals(Arrays.asList(0L, 1L, 2L), ticks);
        assertNotSame(Looper.getMainLooper().getThread(), threads.get(0));
    }

    @Test
    public void subscribeOnIoAndTimer() throws Exception {
        List<Object> out = new CopyOnWriteArrayList<>();
        // timer emits 0 once after 20 ms; subscribeOn io starts it off the main thread, and
        // observeOn brings the value back to main.
        Observable.timer(20, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(out::add);
        idleUntil(() -> !out.isEmpty());
        assertEquals(Arrays.asList(0L), out);
    }

    @Test
    public void debounceKeepsTheLastOfABurst() throws Exception {
        RxSubject<String> input = RxSubject.create();
        List<String> out = new CopyOnWriteArrayList<>();
        // Each new item restarts the 100 ms window, so a, ab and abc sent back to back leave only
        // abc. The 300 ms sleep covers the window before dispose.
        Disposable d = input.debounce(100, TimeUnit.MILLISECONDS).subscribe(out::add);
        input.onNext("a");
        input.onNext("ab");
        input.onNext("abc");
        Thread.sleep(300);
        d.dispose();
        assertEquals(Arrays.asList("abc"), out);
    }
}
