package com.dalnovel.point;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ViewManager {
    private ViewCodec codec = new ViewCodec();
    private VirtualContext vafContext;
    private ConcurrentHashMap<String, List<VirtualView>> viewTypes = new ConcurrentHashMap<String, List<VirtualView>>();
    private SparseArray<VirtualView> recycledViews = new SparseArray<VirtualView>();

    public void init(VirtualContext vafContext) {
        this.vafContext = vafContext;
        codec.init(vafContext);
    }

    public void recycleView(VirtualView view) {
        if (view != null) {
            String tp = view.getViewType();
            if (!TextUtils.isEmpty(tp)) {
                view.reset();
                List<VirtualView> views = viewTypes.get(tp);
                if (views == null) {
                    views = new LinkedList<VirtualView>();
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
        return codec.load(data);
    }

    public void writeBytes(String fileName, byte[] data) {
        codec.write(fileName, data);
    }

    public boolean isReady(Context context) {
        return codec.isReady(context);
    }

    public int getTypeId(String tp) {
        return codec.getTypeId(tp);
    }

    public VirtualView obtainView(String type) {
        VirtualView ret = null;

        List<VirtualView> views = viewTypes.get(type);
        if (views == null || views.size() == 0) {
            ret = codec.createView(type, recycledViews);
            if (ret != null) {
                if (ret.shouldRegister()) {
                    vafContext.getViewRegistry().add(ret);
                }
                ret.setViewType(type);
            } else {
                Log.e("ViewManager_TMTEST", "new view failed type:" + type);
            }
        } else {
            ret = views.remove(0);
        }

        return ret;
    }

    public VirtualView createDefaultView() {
        VirtualView view =
                new com.tmall.wireless.vaf.virtualview.view.image.Illllllllllllllllllllllllll(vafContext, new ViewConfig());
        view.setLayoutParams(new LayoutContainer.LayoutParams());
        return view;
    }

    public void destroy() {
        Iterator<Map.Entry<String, List<VirtualView>>> iterator = viewTypes.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<VirtualView>> entry = iterator.next();
            List<VirtualView> recycledViews = entry.getValue();
            if (null != recycledViews) {
                for(int i = 0; i < recycledViews.size(); i++) {
                    VirtualView view = recycledViews.get(i);
                    view.destroy();
                    ViewConfig vc = view.getViewConfig();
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
