/*
 * Pools virtual views by type string and builds new ones through a ViewFactory. obtainView takes a
 * pooled view of the requested type, or asks the factory for a new one. recycleView resets a view
 * and puts it back under its type. init must come first, because the factory page context and the
 * native object manager for dynamic views come from the VafContext. destroy tears down the pools
 * and the factory and leaves the fields null, so no call may follow it.
 */
package com.dalnovel.point;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.virtualview.ViewFactory;
import com.tmall.wireless.vaf.virtualview.core.Layout;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.ViewCache;
import com.tmall.wireless.vaf.virtualview.view.image.VirtualImage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ViewManager {
    private ViewFactory codec = new ViewFactory();
    private VafContext vafContext;
    /**
     * Maps a type string to the idle views of that type. A list is created the first time a view
     * of that type is recycled.
     */
    private ConcurrentHashMap<String, List<ViewBase>> viewTypes = new ConcurrentHashMap<String, List<ViewBase>>();
    private SparseArray<ViewBase> recycledViews = new SparseArray<ViewBase>();

    public void init(VafContext vafContext) {
        this.vafContext = vafContext;
        codec.setPageContext(vafContext);
    }

    public void recycleView(ViewBase view) {
        if (view != null) {
            String tp = view.getViewType();
            // A view without a type cannot be filed under any pool key, so it is logged with a
            // stack trace and dropped.
            if (!TextUtils.isEmpty(tp)) {
                view.reset();
                List<ViewBase> views = viewTypes.get(tp);
                if (views == null) {
                    views = new LinkedList<ViewBase>();
                    viewTypes.put(tp, views);
                }
                views.add(view);
            } else {
                Log.e("ViewManager_TMTEST", "recycle type invalidate:" + tp);
                RuntimeException e = new RuntimeException("here");
                e.fillInStackTrace();
                Log.w("ViewManager_TMTEST", "Called: " + this, e);
            }
        }
    }

    public int readInt(byte[] data) {
        return codec.loadBinBuffer(data);
    }

    public void writeBytes(String fileName, byte[] data) {
        codec.loadBinBufferAsync(fileName, data);
    }

    public boolean isReady(Context context) {
        return codec.init(context);
    }

    public int getTypeId(String tp) {
        return codec.getViewVersion(tp);
    }

    public ViewBase obtainView(String type) {
        ViewBase ret = null;

        List<ViewBase> views = viewTypes.get(type);
        // A missing list and an empty one both mean there is nothing to reuse, so the factory
        // builds a fresh view.
        if (views == null || views.size() == 0) {
            ret = codec.newView(type, recycledViews);
            if (ret != null) {
                if (ret.supportDynamic()) {
                    vafContext.getNativeObjectManager().addView(ret);
                }
                // Tagging the view with its type lets recycleView file it under the same pool key
                // later.
                ret.setViewType(type);
            } else {
                Log.e("ViewManager_TMTEST", "new view failed type:" + type);
            }
        } else {
            // Reuses the oldest recycled view, which was already reset when it was recycled.
            ret = views.remove(0);
        }

        return ret;
    }

    /**
     * Fallback view: a VirtualImage with default layout params, built with the VafContext from
     * init.
     */
    public ViewBase createDefaultView() {
        ViewBase view =
                new VirtualImage(vafContext, new ViewCache());
        view.setComLayoutParams(new Layout.Params());
        return view;
    }

    public void destroy() {
        Iterator<Map.Entry<String, List<ViewBase>>> iterator = viewTypes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<ViewBase>> entry = iterator.next();
            // This local shadows the field of the same name and holds the pool of one type.
            List<ViewBase> recycledViews = entry.getValue();
            if (null != recycledViews) {
                for(int i = 0; i < recycledViews.size(); i++) {
                    ViewBase view = recycledViews.get(i);
                    // The view and its cache are both destroyed before the list is cleared.
                    view.destroy();
                    ViewCache vc = view.getViewCache();
                    if(vc != null) {
                        vc.destroy();
                    }
                }
                recycledViews.clear();
            }
        }
        viewTypes.clear();
        viewTypes = null;
        codec.destroy();
        recycledViews.clear();
        recycledViews = null;
    }
}
