/*
 * Subclasses implement onMapLoaded, which takes no arguments and returns nothing.
 */
package com.dalnovel.point;

/**
 * Maps' map-loaded callback the renderer calls when it finished drawing the view.
 */
public abstract class OnMapLoadedCallbackStub {

    public abstract void onMapLoaded();
}
