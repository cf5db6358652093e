package com.dalnovel.point;

import com.tmall.wireless.vaf.framework.VafContext;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;
import com.tmall.wireless.vaf.virtualview.core.ViewCache;

public class TrackingLayout extends ViewBase{

    protected VirtualViewImp helper;

    /**
     * The helper is attached during construction so measure calls can forward to it from the
     * start.
     */
    public TrackingLayout(VafContext context, ViewCache viewConfig) {
        super(context, viewConfig);
        helper = new VirtualViewImp();
        helper.setViewBase(this);
    }

    @Override
    public void onComMeasure(int dx, int dy) {
        helper.onComMeasure(dx, dy);
    }

    @Override
    public void measureComponent(int oldState, int newState) {
        helper.measureComponent(oldState, newState);
    }

    /**
     * Layout changes are ignored; only measuring reaches the helper.
     */
    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {

    }

}
