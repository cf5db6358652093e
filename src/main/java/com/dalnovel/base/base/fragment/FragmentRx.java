/*
 * Turns each Fragment lifecycle callback, from ATTACH through DETACH, into a LifecycleEvent pushed
 * on one BehaviorSubject. lifecycle() exposes that stream for reading only. bindUntilEvent builds
 * an RxLifecycle transformer that ends a composed stream at the given event, and bindToLifecycle
 * hands the same subject to LifecycleTransformers. Subclasses must still supply onClick, because
 * the class declares View.OnClickListener without implementing it.
 */
package com.dalnovel.base.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import com.dalnovel.point.LifecycleEvent;
import io.reactivex.subjects.BehaviorSubject;
import com.dalnovel.point.LifecycleTransformers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

/**
 * A {@link Fragment} that publishes its lifecycle events, so streams can end at a chosen event
 * (the fragment counterpart of FragmentDialogRx).
 */
public abstract class FragmentRx extends Fragment implements View.OnClickListener {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still sees the current state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<LifecycleEvent> lifecycle() {
        // hide() wraps the subject, so callers can observe it but cannot cast it back and push
        // events.
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public LifecycleTransformer bindUntilEvent(Object event) {
        // Untyped variant for callers that hold an Object; anything that is not a LifecycleEvent
        // fails here with a ClassCastException.
        return bindUntilEvent((LifecycleEvent) event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleTransformers.bindToLifecycle(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // While the fragment is coming up, each event is sent after super, so the fragment is
        // already in that state when bound streams see it.
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @Override
    public void onPause() {
        // While the fragment is going down, the event is sent before super, so bound streams end
        // while the fragment and its view are still intact.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }
}
