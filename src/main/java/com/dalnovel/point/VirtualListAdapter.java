/*
 * Base for adapters that supply virtual views to a list: subclasses bind the data, create holders
 * by type and bind them by index, with the engine's container pool at hand.
 */
package com.dalnovel.point;

import android.view.View;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.framework.cm.ContainerService;

public abstract class VirtualListAdapter {
    public static class ViewHolder {
        public int type;
        public View view;
        public int index;

        public ViewHolder(View view) {
            this.view = view;
            // Stores the holder as the view's tag, so code holding only the view can get its
            // holder back through getTag.
            this.view.setTag(this);
        }
    }

    protected ContainerService viewPool;
    protected VafContext engine;
    protected boolean enabled = true;
    protected int position = 0;

    public VirtualListAdapter(VafContext engine) {
        // Keeps the engine's container service for subclasses that create pooled views.
        this.viewPool = engine.getContainerService();
        this.engine = engine;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract void bind(Object obj);

    public abstract ViewHolder createHolder(int type);

    public abstract void bindHolder(ViewHolder holder, int idx);

    public abstract int getItemType(int idx);

    public abstract int getCount();
}
