/*
 * Publishes each activity lifecycle step on a BehaviorSubject so that Rx streams can be tied to
 * the activity and disposed at a chosen event. Create, start and resume are emitted after the
 * platform call; pause, stop and destroy are emitted before it, so subscribers tear down while the
 * activity is still in that state.
 */
package com.dalnovel.base.base.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.dalnovel.point.LifecycleEvent;
import io.reactivex.subjects.BehaviorSubject;
import com.dalnovel.point.LifecycleTransformers;
import io.reactivex.Observable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

public abstract class ActivityRx extends ActivityBase {

    /**
     * A BehaviorSubject replays the latest event, so a stream bound after onResume still learns
     * the current state.
     */
    protected final BehaviorSubject<LifecycleEvent> lifecycleSubject =
            BehaviorSubject.create();

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event paired with the latest emitted one, as
        // LifecycleTransformers defines the pairing.
        return LifecycleTransformers.bindToLifecycle(lifecycleSubject);
    }

    /**
     * The cast throws when given anything that is not an LifecycleEvent.
     */
    public LifecycleTransformer bindUntilEvent(Object event) {
        // Delegates to the typed overload; the cast is the only check on the argument.
        return bindUntilEvent((LifecycleEvent) event);
    }

    public final Observable<LifecycleEvent> lifecycle() {
        // hide() exposes the events as a plain Observable, so callers cannot push events of their
        // own.
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);

    }

    @CallSuper
    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
