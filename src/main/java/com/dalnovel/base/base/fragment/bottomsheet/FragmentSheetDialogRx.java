/*
 * Publishes the lifecycle of a bottom-sheet dialog fragment as RxJava events through a
 * BehaviorSubject, so streams can be bound to it. Attach, create, view-created, start and resume
 * are emitted after the super call. Pause, stop, destroy-view, destroy and detach are emitted
 * before it, so bound streams end while the fragment is still in its earlier state.
 */
package com.dalnovel.base.base.fragment.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import com.dalnovel.point.LifecycleEvent;
import com.dalnovel.point.LifecycleTransformers;
import io.reactivex.subjects.BehaviorSubject;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

/**
 * Description : FragmentDialog的生命周期结合Rx-Android
 */

public abstract class FragmentSheetDialogRx extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a late subscriber
     * still sees the current state once any event has fired.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<LifecycleEvent> lifecycle() {
        // hide() exposes the subject as a plain Observable, so callers cannot push events into it.
        return lifecycleSubject.hide();
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // LifecycleTransformers chooses the ending event from the events this subject emits.
        return LifecycleTransformers.bindToLifecycle(lifecycleSubject);
    }


    /**
     * The untyped overload casts its argument, so anything that is not a LifecycleEvent throws
     * ClassCastException.
     */
    public LifecycleTransformer bindUntilEvent(Object event) {
        return bindUntilEvent((LifecycleEvent) event);
    }


    /**
     * Streams using this transformer end as soon as the subject emits the given event.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitted before super, so bound streams stop before the fragment actually pauses.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy so subscribers are released while the fragment is still
        // intact.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    /**
     * If both onAttach overloads run for one attach, ATTACH is emitted twice.
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
    }
}
