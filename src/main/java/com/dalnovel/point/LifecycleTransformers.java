/*
 * Maps each lifecycle event to the event at which a stream started after it must end, and passes
 * that mapping together with the lifecycle stream to RxLifecycle.
 */
package com.dalnovel.point;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Binds a stream to a screen's lifecycle: it ends at the event that closes the one it started in
 * (create - destroy, start - stop, resume - pause, attach - detach, view created - view destroyed).
 */
public final class LifecycleTransformers {
    private static final Function<LifecycleEvent, LifecycleEvent> CLOSING_EVENT = event -> {
        switch (event) {
            case ATTACH:
                return LifecycleEvent.DETACH;
            case CREATE:
                return LifecycleEvent.DESTROY;
            case CREATE_VIEW:
                return LifecycleEvent.DESTROY_VIEW;
            case START:
            // After a pause the screen is still started, so a stream bound then ends at stop.
            case PAUSE:
                return LifecycleEvent.STOP;
            case RESUME:
                return LifecycleEvent.PAUSE;
            case STOP:
            // Stop and view destruction are followed by destroy, so streams started then end
            // there.
            case DESTROY_VIEW:
                return LifecycleEvent.DESTROY;
            default:
                // Events with no later closing event, such as detach and destroy, fail with
                // OutsideLifecycleException.
                throw new OutsideLifecycleException("Cannot bind to a lifecycle after " + event);
        }
    };

    private LifecycleTransformers() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, CLOSING_EVENT);
    }
}
