/*
 * Collects items through chained setters, then initialise turns each item into a
 * BottomNavigationTab with an equal share of the width. selectTab moves the selection, switches
 * the old and new tab's look and, in ripple style, sets the bar colour. It then tells the listener
 * of the unselected and selected positions, or of a reselection. Mode and style must be set before
 * initialise and selectTab, which read them.
 */
package com.dalnovel.point.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: one tab per added item, one tab selected at a time. In fixed
 * mode every title shows, in shifting mode only the selected one; with the ripple background
 * style the bar takes the selected tab's colour.
 */
public class BottomNavigationBar extends LinearLayout {
    public static final int MODE_FIXED = 1;
    public static final int MODE_SHIFTING = 2;
    public static final int BACKGROUND_STYLE_STATIC = 1;
    public static final int BACKGROUND_STYLE_RIPPLE = 2;

    /**
     * Items and tabs share their indexes. Tabs are rebuilt only by initialise, so items added
     * later show up only after initialise runs again.
     */
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<BottomNavigationTab> tabs = new ArrayList<>();
    private int mode = MODE_FIXED;
    private int backgroundStyle = BACKGROUND_STYLE_STATIC;
    /**
     * -1 means no tab is selected.
     */
    private int selectedPosition = -1;
    private OnTabSelectedListener listener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public BottomNavigationBar setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the tabs from the added items; nothing is selected until selectTab. */
    public void initialise() {
        // Clearing first lets initialise run again without duplicate tabs. It also drops the
        // selection, so the next selectTab is a fresh selection and not a reselection.
        removeAllViews();
        tabs.clear();
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationTab tab = new BottomNavigationTab(getContext(), items.get(i));
            // Unselected tabs show their titles only in fixed mode.
            tab.setActive(false, mode == MODE_FIXED);
            final int position = i;
            // A tap goes through selectTab with the listener on, so tapping the selected tab
            // reports onTabReselected.
            tab.setOnClickListener(v -> selectTab(position, true));
            // A width of 0 with weight 1 splits the bar equally; with 4 tabs each gets a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /** Selects a tab; with {@code callListener} the listener hears of the change or the re-selection. */
    public void selectTab(int position, boolean callListener) {
        // Out-of-range positions are ignored, which also covers any call before initialise.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int old = selectedPosition;
        // A reselection leaves the look untouched and only reports to the listener.
        if (old == position) {
            if (callListener && listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        if (old >= 0) {
            tabs.get(old).setActive(false, mode == MODE_FIXED);
        }
        selectedPosition = position;
        // The selected tab always shows its title, in both modes.
        tabs.get(position).setActive(true, true);
        int colorRes = items.get(position).activeColorRes;
        // Only ripple style with a colour set changes the background. Static style, or an item
        // colour of 0, leaves it as it was.
        if (backgroundStyle == BACKGROUND_STYLE_RIPPLE && colorRes != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        }
        // With callListener false the look changes silently. Otherwise the old tab is reported
        // before the new one, and the first selection (old = -1) reports only onTabSelected.
        if (callListener && listener != null) {
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(position);
        }
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    public List<BottomNavigationTab> getTabList() {
        // This is the live list, so callers can reach each tab, for example for its badge.
        return tabs;
    }

    /** Told which tab became selected, which one lost the selection, and taps on the selected one. */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /** Listener for screens that only care about some of the callbacks. */
    public static class SimpleOnTabSelectedListener implements OnTabSelectedListener {
        @Override
        public void onTabSelected(int position) {
        }

        @Override
        public void onTabUnselected(int position) {
        }

        @Override
        public void onTabReselected(int position) {
        }
    }
}
