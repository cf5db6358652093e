package com.dalnovel.point;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自定义视图
 */
@Deprecated
public class CustomVirtualView extends VirtualView {
    private ChildView childView;
    /**
     * -1 until the index property is set; optJSONObject(-1) returns null, so no child is created
     * before then.
     */
    private int childIndex = -1;

    /**
     * Lets the view engine build this view from a template config.
     */
    public static class Factory implements VirtualView.Factory {
        @Override
        public VirtualView create(VirtualContext context, ViewConfig viewConfig) {
            return new CustomVirtualView(context, viewConfig);
        }
    }

    public CustomVirtualView(VirtualContext context, ViewConfig viewConfig) {
        super(context, viewConfig);
    }

    @Override
    public void measure(int parentWidth, int parentHeight) {
        if (childView != null) {
            childView.measure(parentWidth, parentHeight);
        }
    }

    @Override
    public void layout(int l, int t) {
        if (childView != null) {
            childView.layout(l, t);
        }
    }

    @Override
    public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {
        if (childView != null) {
            childView.onLayoutChanged(changed, l, t, r, b);
        }
    }

    @Override
    public void setBounds(int l, int t, int r, int b) {
        super.setBounds(l, t, r, b);
        if (childView != null) {
            childView.setBounds(l, t, r, b);
        }
    }

    @Override
    public void setData(Object data) {
        // The old child goes back to the pool and leaves the holder before a new one is added, so
        // only one child is attached at a time.
        super.setData(data);
        // 移除之前的child
        ViewPool viewPool = context.getViewPool();
        if (childView != null) {
            viewPool.recycle((ChildViewWrapper) childView);
            ((ViewGroup) container.getHolderView()).removeView((View) childView);
        }
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            // optJSONObject also returns null for an out-of-range index, so a missing or
            // non-object entry leaves no child.
            if (childIndex < array.length()) {
                JSONObject jsonObject = array.optJSONObject(childIndex);
                if (jsonObject != null) {
                    // The JSON "type" field picks which pooled view is obtained; if the pool has
                    // none, childView is null.
                    childView = (ChildView) viewPool.obtain(jsonObject.optString("type"));
                    if (childView != null) {
                        VirtualView virtualView = ((ChildViewWrapper) childView).getVirtualView();
                        virtualView.bindJson(jsonObject);
                        ((ViewGroup) container.getHolderView()).addView((View) childView);
                        // Event 1 is emitted only after the child is bound and attached, so
                        // listeners see the filled-in view.
                        if (virtualView.shouldNotifyEvent()) {
                            context.getEventManager().emitEvent(1, EventData.obtain(context, virtualView));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean handleProperty(int key, int intValue) {
        boolean bool = super.handleProperty(key, intValue);
        if (!bool) {
            bool = true;
            switch (key) {
                // This key sets childIndex; unknown keys return false so callers can try other
                // handlers.
                case 106006350:
                    childIndex = intValue;
                    break;
                default:
                    bool = false;
                    break;
            }
        }
        return bool;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (childView != null) {
            ViewPool viewPool = context.getViewPool();
            viewPool.recycle((ChildViewWrapper) childView);
            ((ViewGroup) container.getHolderView()).removeView((View) childView);
            // Cleared so a later setData or destroy does not recycle the same child twice.
            childView = null;
        }
    }

    @Override
    public int getComMeasuredHeight() {
        // With no child the view takes up no space.
        if (childView != null) {
            return childView.getComMeasuredHeight();
        }
        return 0;
    }

    @Override
    public int getComMeasuredWidth() {
        if (childView != null) {
            return childView.getComMeasuredWidth();
        }
        return 0;
    }
}
