package com.dalnovel.base.base.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.dalnovel.point.ActivityEvent;
import com.dalnovel.point.BehaviorSubject;
import com.dalnovel.point.LifecycleTransformers;
import com.dalnovel.point.Observable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

/**
 * Publishes lifecycle events to a behavior subject so streams can end at a chosen event.
 */
public abstract class ActivityRx extends ActivityBase {

    /**
     * A behavior subject replays the latest event, so a late subscriber still learns the current
     * state.
     */
    protected final BehaviorSubject<ActivityEvent> lifecycleSubject =
            BehaviorSubject.create();

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleTransformers.bindLifecycle(lifecycleSubject);
    }

    /**
     * The cast throws when given anything that is not an ActivityEvent.
     */
    public LifecycleTransformer bindUntilEvent(Object event) {
        return bindUntilEvent((ActivityEvent) event);
    }

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        // Create, start and resume are sent after the platform call, so subscribers only see them
        // once the activity is in that state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);

    }

    @CallSuper
    @Override
    protected void onPause() {
        // Pause, stop and destroy are sent before the platform call so bound streams end while the
        // activity is still whole.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
