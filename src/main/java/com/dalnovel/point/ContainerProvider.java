/*
 * Hands out view containers. It reuses an entry from the inherited pool first and builds a new
 * Container from the VafContext's Android context only when the pool is empty.
 */
package com.dalnovel.point;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.framework.cm.ContainerMrg;
import com.tmall.wireless.vaf.virtualview.container.Container;
import com.tmall.wireless.vaf.virtualview.core.IContainer;

public class ContainerProvider extends ContainerMrg {

    @Override
    public IContainer getContainer(VafContext virtualContext) {
        IContainer childViewWrapper;
        if (this.mContainers.size() > 0) {

            // Takes the entry at index 0 and removes it, so the same container is not handed out
            // twice.
            childViewWrapper = this.mContainers.remove(0);
        } else {

            childViewWrapper = new Container(virtualContext.getContext());
        }

        return childViewWrapper;
    }
}
