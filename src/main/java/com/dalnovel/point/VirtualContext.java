/*
 * Holds the services a virtual-view engine needs per context: an expression engine and native
 * object manager wired to a data store shared statically by all instances, a view manager, an
 * optional view pool, a cache and several registries. The two-argument constructor wires these,
 * and release destroys and nulls the engine, object manager, view manager and pool, so their
 * getters return null afterwards. touchSlop is static, so each construction overwrites it for all
 * instances.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

public class VirtualContext {
    protected Context context;
    protected Activity activity;
    protected ViewPool viewPool;
    /**
     * One store for all instances; each constructor also passes it to DataStoreHolder.init.
     */
    protected static DataStore dataStore = new DataStore();

    protected com.tmall.wireless.vaf.expr.engine.NativeObjectManager nativeObjectManager = new com.tmall.wireless.vaf.expr.engine.NativeObjectManager();
    protected com.tmall.wireless.vaf.expr.engine.ExprEngine expressionEngine = new com.tmall.wireless.vaf.expr.engine.ExprEngine();

    protected ViewManager viewManager = new ViewManager();
    protected RenderRegistry renderRegistry = new RenderRegistry();
    protected ClassRegistry classRegistry = new ClassRegistry();

    protected ListenerRegistry listenerRegistry = new ListenerRegistry();
    protected ObjectMap objectMap = new ObjectMap();
    protected NodeRegistry nodeRegistry = new NodeRegistry();
    protected VirtualCache virtualCache;
    protected WidgetRegistry widgetRegistry = new WidgetRegistry();
    protected ConcurrentCache concurrentCache = new ConcurrentCache();

    static public int touchSlop;

    /**
     * Clearing the message pool here affects every context since that pool is static; the
     * registries and cache are left as they are.
     */
    public void release() {
        this.context = null;
        this.activity = null;
        ViewUpdateMessage.clearPool();
        if (null != expressionEngine) {
            expressionEngine.destroy();
            expressionEngine = null;
        }
        if (null != nativeObjectManager) {
            nativeObjectManager.destroy();
            nativeObjectManager = null;
        }
        if (null != viewManager) {
            viewManager.destroy();
            viewManager = null;
        }
        if (null != viewPool) {
            viewPool.destroy();
            viewPool = null;
        }
    }

    /**
     * Create a new virtual context.
     *
     * @param context context
     */
    public VirtualContext(Context context) {
        // Delegates with view reuse enabled, so a ViewPool is created.
        this(context, false);
    }

    public final ViewManager getViewManager() {
        return viewManager;
    }

    public final DataStore getDataStore() {
        return dataStore;
    }

    public final com.tmall.wireless.vaf.expr.engine.NativeObjectManager getExpressionContext() {
        return nativeObjectManager;
    }

    public final VirtualCache getVirtualCache() {
        return virtualCache;
    }

    public final com.tmall.wireless.vaf.expr.engine.ExprEngine getExpressionEngine() {
        return expressionEngine;
    }

    public final ListenerRegistry getListenerRegistry() {
        return listenerRegistry;
    }

    public final Activity getActivity() {
        return activity;
    }

    @Deprecated
    public final Context getAppContext() {
        return context;
    }

    public final ViewPool getViewPool() {
        return viewPool;
    }

    public NodeRegistry getNodeRegistry() {
        return nodeRegistry;
    }

    public final RenderRegistry getRenderRegistry() {
        return renderRegistry;
    }

    /**
     * Prefers the activity when set, else the constructor's context; both are null after release.
     */
    public final Context getContext() {
        Context context = activity == null ? this.context : activity;
        return context;
    }

    /**
     * Create a new virtual context.
     *
     * @param context        context
     * @param disableViewReuse true if disable view reuse
     */
    public VirtualContext(Context context, boolean disableViewReuse) {
        this.context = context;
        DataStoreHolder.init(dataStore);
        viewManager.init(this);
        // Both the object manager and the engine get the shared store as string support, and the
        // engine receives the object manager, before initFinished is called.
        nativeObjectManager.setStringSupport(dataStore);
        expressionEngine.setNativeObjectManager(nativeObjectManager);
        expressionEngine.setStringSupport(dataStore);
        expressionEngine.initFinished();
        // With reuse disabled viewPool stays null, and getViewPool returns null.
        if (!disableViewReuse) {
            viewPool = new ViewPool();
            viewPool.init(this);
        }

        virtualCache = VirtualCache.create(context);

        try {
            // If the system lookup throws, touch slop falls back to 8.
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        } catch (Exception e) {
            e.printStackTrace();
            touchSlop = 8;
        }

    }
}
