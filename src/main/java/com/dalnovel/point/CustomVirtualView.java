/*
 * A virtual-view element that hosts one child container chosen from its data: setData takes the
 * JSON object at a configured index from a JSONArray, gets a pooled container for that object's
 * "type", fills it and adds it to the holder view. Measuring, layout and measured size are
 * forwarded to that child, with 0 reported when there is none. The previous child is recycled to
 * the container pool and detached before a new one is made, and again on destroy.
 */
package com.dalnovel.point;

import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.framework.cm.ContainerService;
import com.tmall.wireless.vaf.virtualview.core.IContainer;
import com.tmall.wireless.vaf.virtualview.core.IView;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.ViewCache;
import com.tmall.wireless.vaf.virtualview.event.EventData;

/**
 * 自定义视图
 */
@Deprecated
public class CustomVirtualView extends ViewBase {
    /**
     * The current pooled child; null until setData finds a matching entry, and again after
     * destroy.
     */
    private IView childView;
    /**
     * Index into the data array; it stays -1 until set through setAttribute, and optJSONObject
     * returns null for -1, so no child is built.
     */
    private int childIndex = -1;

    /**
     * Builder the virtual-view framework calls to create instances of this element.
     */
    public static class Factory implements ViewBase.IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache viewConfig) {
            return new CustomVirtualView(context, viewConfig);
        }
    }

    public CustomVirtualView(VafContext context, ViewCache viewConfig) {
        super(context, viewConfig);
    }

    @Override
    public void measureComponent(int parentWidth, int parentHeight) {
        if (childView != null) {
            childView.measureComponent(parentWidth, parentHeight);
        }
    }

    @Override
    public void onComMeasure(int l, int t) {
        if (childView != null) {
            childView.onComMeasure(l, t);
        }
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        if (childView != null) {
            childView.onComLayout(changed, l, t, r, b);
        }
    }

    /**
     * Lays out this element first, then gives the child the same bounds.
     */
    @Override
    public void comLayout(int l, int t, int r, int b) {
        super.comLayout(l, t, r, b);
        if (childView != null) {
            childView.comLayout(l, t, r, b);
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // 移除之前的child
        ContainerService viewPool = mContext.getContainerService();
        // Recycle and detach the old child before building a new one; otherwise each setData call
        // would leave an extra view in the holder.
        if (childView != null) {
            viewPool.recycle((IContainer) childView);
            ((ViewGroup) mViewCache.getHolderView()).removeView((View) childView);
            childView = null;
        }
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            // Only the upper bound is checked; a negative index reaches optJSONObject, which
            // returns null.
            if (childIndex < array.length()) {
                JSONObject jsonObject = array.optJSONObject(childIndex);
                if (jsonObject != null) {
                    // The object's "type" string selects the pooled container; if no container
                    // comes back, the element is left without a child.
                    childView = (IView) viewPool.getContainer(jsonObject.optString("type"));
                    if (childView != null) {
                        ViewBase virtualView = ((IContainer) childView).getVirtualView();
                        virtualView.setVData(jsonObject);
                        ((ViewGroup) mViewCache.getHolderView()).addView((View) childView);
                        // A child whose virtual view supports exposure emits an event for that
                        // view as soon as it is attached.
                        if (virtualView.supportExposure()) {
                            mContext.getEventManager().emitEvent(1, EventData.obtainData(mContext, virtualView));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean setAttribute(int key, int intValue) {
        // The base class handles its own keys first; only an unhandled key is checked here, and
        // true is returned when this element consumed it.
        boolean bool = super.setAttribute(key, intValue);
        if (!bool) {
            bool = true;
            switch (key) {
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
            ContainerService viewPool = mContext.getContainerService();
            viewPool.recycle((IContainer) childView);
            ((ViewGroup) mViewCache.getHolderView()).removeView((View) childView);
            childView = null;
        }
    }

    /**
     * With no child the element reports zero size in both directions.
     */
    @Override
    public int getComMeasuredHeight() {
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
