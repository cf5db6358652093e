/*
 * Wraps DialogFragment so each lifecycle step is published as a LifecycleEvent on a
 * BehaviorSubject, letting Rx streams be cut off at a chosen event. View creation, resume, pause
 * and visibility changes are also forwarded to Sensors Data fragment tracking. Setup events
 * (attach, create, view created, start, resume) are emitted after the framework call. Teardown
 * events (pause, stop, destroy view, destroy, detach) are emitted before it.
 */
package com.dalnovel.base.base.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import io.reactivex.Observable;
import com.dalnovel.point.LifecycleEvent;
import com.dalnovel.point.LifecycleTransformers;
import io.reactivex.subjects.BehaviorSubject;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

/**
 * 对系统组件{@link DialogFragment}的封装
 * <p>
 * 该封装类目的在于对DialogFragment的各生命周期添加RxLifecycle：
 * <br>
 *
 */

public abstract class FragmentDialogRx extends DialogFragment implements View.OnClickListener {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still sees the current state.
     */
    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<LifecycleEvent> lifecycle() {
        // hide() returns a plain Observable, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    /**
     * The bound stream ends when the given event is emitted. For example,
     * bindUntilEvent(DESTROY_VIEW) stops it inside onDestroyView, before super tears the view
     * down.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public LifecycleTransformer bindUntilEvent(Object event) {
        // Casts the argument, so anything other than a LifecycleEvent throws ClassCastException.
        return bindUntilEvent((LifecycleEvent) event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleTransformers.bindToLifecycle(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    /**
     * When the framework's onAttach(Context) also calls this overload, ATTACH is emitted twice for
     * one attach.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(LifecycleEvent.CREATE_VIEW);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // Emitted before super, so streams bound until PAUSE end while the fragment is still
        // resumed.
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(LifecycleEvent.START);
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

    /**
     * 通过Activity操作设置显示还是隐藏时，会调用我
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * 通过viewpager切换时会调用到
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
