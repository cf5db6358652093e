package com.dalnovel.point;

public class TrackingLayout extends VirtualView{

    protected Helper helper;

    /**
     * The helper is attached during construction so scroll callbacks can forward to it from the
     * start.
     */
    public TrackingLayout(VirtualContext context, ViewConfig viewConfig) {
        super(context, viewConfig);
        helper = new Helper();
        helper.attach(this);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        helper.onScrolled(dx, dy);
    }

    @Override
    public void onScrollStateChanged(int oldState, int newState) {
        helper.onScrollStateChanged(oldState, newState);
    }

    /**
     * Layout changes are ignored; only scroll events reach the helper.
     */
    @Override
    public void onLayoutChanged(boolean changed, int l, int t, int r, int b) {

    }

}
