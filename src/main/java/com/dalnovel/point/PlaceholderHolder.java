/*
 * Keeps a source view's slot in its parent: the first swap records the parent and index, later
 * swaps replace whichever view is current there, and clear() puts the source back.
 */
package com.dalnovel.point;

import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a source view in its parent for a placeholder view at the same position, and back.
 */
public class PlaceholderHolder {
    private final View sourceView;
    private View currentView;
    private ViewGroup parent;
    private int index;

    public PlaceholderHolder(View sourceView) {
        this.sourceView = sourceView;
        this.currentView = sourceView;
    }

    /** Puts the placeholder where the source view stands; nothing happens while it has no parent. */
    public void setPlaceholderView(View placeholderView) {
        // Parent and index are captured only while the source is shown, because afterwards the
        // source is detached and has no parent.
        if (currentView == sourceView) {
            parent = (ViewGroup) sourceView.getParent();
            if (parent == null) {
                return;
            }
            index = parent.indexOfChild(sourceView);
        }
        parent.removeView(currentView);
        // Example: a source at index 2 leaves, the placeholder takes index 2, and clear() later
        // puts the source back at 2.
        parent.addView(placeholderView, index);
        currentView = placeholderView;
    }

    public View getCurrentView() {
        return currentView;
    }

    /** Puts the source view back. */
    public void clear() {
        if (currentView != sourceView) {
            parent.removeView(currentView);
            parent.addView(sourceView, index);
            currentView = sourceView;
        }
    }
}
