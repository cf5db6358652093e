/*
 * Forwards host lifecycle calls to a delegate that may not exist yet. Forward steps (create,
 * createView, activityCreated, start, resume) go through addTask, which runs them at once or
 * queues them and requests the delegate. Backward steps (pause, stop, destroyView, destroy) trim
 * the queue instead when there is no delegate. Once the callback given to createDelegate sets the
 * delegate, the queue is replayed in order and the merged saved state is dropped.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.Illlll;

import java.util.LinkedList;

public abstract class DelegateFragment<T extends LifecycleDelegate> {
    /**
     * Null until the callback passed to createDelegate sets it; the lifecycle methods test it to
     * choose between forwarding and queuing.
     */
    private T delegate;
    /**
     * Bundles seen while queuing, merged so saveInstanceState can still pass them on before the
     * delegate exists.
     */
    private Bundle savedState;
    /**
     * Created lazily the first time a task has to be queued.
     */
    private LinkedList<DelegateTask> pendingTasks;
    /**
     * The same callback instance is passed to every createDelegate request.
     */
    private final DelegateCallback<T> destroyTask = new DestroyTask(this);

    /**
     * Called on each queuing addTask call, so a subclass may get repeated requests before it
     * delivers the delegate.
     */
    protected abstract void createDelegate(DelegateCallback<T> delegateCallback);

    // Runs the task at once if the delegate exists, otherwise queues it and asks for the delegate.
    private final void addTask(Bundle bundle, DelegateTask delegateTask) {
        if (delegate != null) {
            delegateTask.execute(delegate);
            return;
        }
        if (pendingTasks == null) {
            pendingTasks = new LinkedList();
        }
        pendingTasks.add(delegateTask);
        // The first bundle is cloned so later merges leave the caller's bundle alone; later ones
        // are merged with putAll, so a repeated key takes the newer value.
        if (bundle != null) {
            if (savedState == null) {
                savedState = (Bundle) bundle.clone();
            } else {
                savedState.putAll(bundle);
            }
        }
        createDelegate(destroyTask);
    }

    // Drops queued tasks from the end whose state is at or above the given one.
    private final void removeTasksFrom(int n) {
        // Example with queue [create 1, createView 2, start 4, resume 5]: n=4 removes resume, then
        // start, and stops at createView. Only the end is examined, so trimming stops at the first
        // task ranked below n.
        while (!pendingTasks.isEmpty() && pendingTasks.getLast().getState() >= n) {
            pendingTasks.removeLast();
        }
    }

    public T getDelegate() {
        return this.delegate;
    }

    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void pause() {
        if (delegate != null) {
            delegate.onPause();
            return;
        }
        // Without a delegate, pausing cancels a resume still queued at the end.
        removeTasksFrom(5);
    }

    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        addTask(bundle, new ActivityCreatedTask(this, frameLayout, layoutInflater, viewGroup, bundle));
        // Checked after addTask because the delegate may have been delivered through the callback
        // during createDelegate; then the queued task has already filled the frame and no error
        // view is needed.
        if (delegate == null) {
            showErrorView(frameLayout);
        }
        return frameLayout;
    }

    protected void showErrorView(FrameLayout frameLayout) {
        DelegateFragment.createErrorView(frameLayout);
    }

    public static void createErrorView(FrameLayout frameLayout) {
        com.google.android.gms.common.GoogleApiAvailability availability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        Context context = frameLayout.getContext();
        // This availability status code feeds both message strings and the resolution intent
        // below.
        int n = availability.isGooglePlayServicesAvailable(context);
        String string = Illlll.Illlllllllllllllllllllllll(context, n);
        String string2 = Illlll.Illllllllllllllllllllllllll(context, n);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(string);
        linearLayout.addView(textView);
        Intent intent = availability.getErrorResolutionIntent(context, n, null);
        // Without a resolution intent the error view holds only the message text, with no button.
        if (intent == null) return;
        Button button = new Button(context);
        button.setId(16908313);
        button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        button.setText(string2);
        linearLayout.addView(button);
        button.setOnClickListener(new ErrorClickListener(context, intent));
    }

    public void create(Bundle bundle) {
        addTask(bundle, new CreateTask(this, bundle));
    }

    public void destroyView() {
        if (delegate != null) {
            delegate.onDestroyView();
            return;
        }
        removeTasksFrom(2);
    }

    public void destroy() {
        if (delegate != null) {
            delegate.onDestroy();
            return;
        }
        removeTasksFrom(1);
    }

    public void stop() {
        if (delegate != null) {
            delegate.onStop();
            return;
        }
        removeTasksFrom(4);
    }

    public void start() {
        addTask(null, new StartTask(this));
    }

    public void resume() {
        addTask(null, new ResumeTask(this));
    }

    public void activityCreated(Activity activity, Bundle bundle, Bundle bundle2) {
        addTask(bundle2, new OnActivityCreatedTask(this, activity, bundle, bundle2));
    }

    /**
     * With a delegate, the delegate saves its own state; otherwise the merged bundles still
     * waiting are copied out so they are not lost before the next create.
     */
    public void saveInstanceState(Bundle bundle) {
        if (delegate != null) {
            delegate.onSaveInstanceState(bundle);
        } else if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    /**
     * Package-level accessors that let the task and callback classes read and set the private
     * fields.
     */
    static void setDelegate(DelegateFragment delegateFragment, LifecycleDelegate lifecycleDelegate) {
        delegateFragment.delegate = lifecycleDelegate;
    }

    static LinkedList getPendingTasks(DelegateFragment delegateFragment) {
        return delegateFragment.pendingTasks;
    }

    static LifecycleDelegate getDelegateOf(DelegateFragment delegateFragment) {
        return delegateFragment.delegate;
    }

    static void clearSavedState(DelegateFragment delegateFragment, Bundle bundle) {
        delegateFragment.savedState = null;
    }
}
