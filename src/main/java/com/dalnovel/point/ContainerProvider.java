package com.dalnovel.point;

import com.tmall.wireless.vaf.virtualview.container.Container;

public class ContainerProvider extends ChildViewPool {

    @Override
    public ChildViewWrapper createChildView(VirtualContext virtualContext) {
        ChildViewWrapper childViewWrapper;
        if (this.pool.size() > 0) {

            // Reuses the front pooled entry when the pool holds any. Otherwise it builds a new
            // Container for this context.
            childViewWrapper = this.pool.remove(0);
        } else {

            childViewWrapper = new Container(virtualContext.getContext());
        }

        return childViewWrapper;
    }
}
