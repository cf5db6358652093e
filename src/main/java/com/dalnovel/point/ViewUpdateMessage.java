/*
 * Carries a virtual view with its native view, view context, activity, optional motion event and
 * extra params, recycled through one static pool shared by every caller. obtain reuses the first
 * pooled message by overwriting its fields or builds a new one, and release returns the message to
 * the pool and nulls its references; clearPool empties the pool.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ViewUpdateMessage {
    protected static List<ViewUpdateMessage> recycledPool = new LinkedList<>();
    /**
     * the root view
     */
    public View view;

    /**
     * the dom
     */
    public ViewBase virtualView;

    /**
     * the view context
     */
    public VafContext virtualContext;

    /**
     * the Android context
     */
    public Activity activity;

    /**
     * the Event
     */
    public android.view.MotionEvent event;

    /**
     * extra params
     */
    public HashMap<String, Object> params;

    protected static void recycle(ViewUpdateMessage message) {
        if (message != null) {
            recycledPool.add(message);
        }
    }

    public ViewUpdateMessage(VafContext vafContext, ViewBase virtualView) {
        this.virtualContext = vafContext;
        this.activity = vafContext.getCurActivity();
        this.virtualView = virtualView;
        this.params = new HashMap<>();
    }

    public ViewUpdateMessage(VafContext vafContext, ViewBase virtualView, View view, MotionEvent event) {
        this.virtualContext = vafContext;
        this.activity = vafContext.getCurActivity();
        this.virtualView = virtualView;
        this.view = view;
        this.event = event;
        this.params = new HashMap<>();
    }

    public static ViewUpdateMessage obtain(VafContext vafContext, ViewBase virtualView,
                                           View view, MotionEvent event) {
        ViewUpdateMessage message;
        // A reused message keeps its old params map and entries, since only the view fields,
        // context and activity are overwritten.
        if (recycledPool.size() > 0) {
            message = recycledPool.remove(0);
            message.virtualView = virtualView;
            message.view = view;
            message.event = event;
            message.virtualContext = vafContext;
            message.activity = vafContext.getCurActivity();
        } else {
            message = new ViewUpdateMessage(vafContext, virtualView, view, event);
        }
        return message;
    }

    /**
     * The native view is preferred, falling back to the view cache's holder view; a null virtual
     * view gives a null view, and no event is attached.
     */
    public static ViewUpdateMessage obtain(VafContext vafContext, ViewBase virtualView) {
        View view = null;
        if (virtualView != null) {
            view = virtualView.getNativeView();
            if (view == null) {
                if (virtualView.getViewCache() != null) {
                    view = virtualView.getViewCache().getHolderView();
                }
            }
        }

        return obtain(vafContext, virtualView, view, null);
    }

    public static void clearPool() {
        recycledPool.clear();
    }

    /**
     * Adding before nulling is harmless because the pooled entry is this same object; after
     * release the message should not be used until obtain hands it out again.
     */
    public void release() {
        ViewUpdateMessage.recycle(this);
        virtualContext = null;
        activity = null;
        virtualView = null;
        view = null;
        event = null;
    }
}
