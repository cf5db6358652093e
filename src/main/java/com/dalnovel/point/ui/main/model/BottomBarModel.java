/*
 * Holds the look of a tab: icon and title are fixed at construction, while the inactive icon, both
 * colours and the badge flag are set afterwards and stay 0 or false until then.
 */
package com.dalnovel.point.ui.main.model;

/**
 * Look of one bottom tab: title, active/inactive icon and colour resources, and whether it shows a count badge.
 */
public class BottomBarModel {
    private final int iconResource;
    private final String barTitle;
    private int inActiveIconResource;
    private int activeColor;
    private int inActiveColor;
    /**
     * False until setShowNumView(true) is called.
     */
    private boolean showNumView;

    public BottomBarModel(int iconResource, String barTitle) {
        this.iconResource = iconResource;
        this.barTitle = barTitle;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getBarTitle() {
        return barTitle;
    }

    public int getInActiveIconResource() {
        return inActiveIconResource;
    }

    public void setInActiveIconResource(int inActiveIconResource) {
        this.inActiveIconResource = inActiveIconResource;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public int getInActiveColor() {
        return inActiveColor;
    }

    public void setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
    }

    public boolean isShowNumView() {
        return showNumView;
    }

    public void setShowNumView(boolean showNumView) {
        this.showNumView = showNumView;
    }
}
