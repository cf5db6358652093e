/*
 * Stacks an icon, a title and a hidden count badge vertically, and renders the item's selected or
 * unselected look on request from the bar. Resources left at 0 are skipped, so the last icon or
 * colour set stays in place.
 */
package com.dalnovel.point.widget.bottom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The view of one bottom bar tab: icon, title and, for tabs that have one, a count badge.
 */
public class BottomNavigationTab extends LinearLayout {
    private final BottomNavigationItem item;
    private final ImageView icon;
    private final TextView title;
    private final TextView num;

    public BottomNavigationTab(Context context, BottomNavigationItem item) {
        super(context);
        this.item = item;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setText(item.title);
        num = new TextView(context);
        // The badge starts hidden and appears only when a positive count is shown.
        num.setVisibility(GONE);
        addView(icon);
        addView(title);
        addView(num);
        // Starts in the unselected look with the title visible; the bar's initialise then applies
        // its mode.
        setActive(false, true);
    }

    /** Shows the selected or the other look; the title shows only when the bar wants it. */
    void setActive(boolean active, boolean showTitle) {
        // The active icon is used when the tab is selected or has no inactive icon. For example,
        // with active A and inactive 0, the tab shows A in both states.
        int iconRes = active || item.inactiveIconRes == 0 ? item.activeIconRes : item.inactiveIconRes;
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        int colorRes = active ? item.activeColorRes : item.inActiveColorRes;
        // A colour of 0 keeps the title's current colour rather than clearing it.
        if (colorRes != 0) {
            title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        title.setVisibility(showTitle ? VISIBLE : GONE);
    }

    /** Shows the count on the badge of a tab that has one; 0 or less hides it. */
    public void showNumViewContent(int count) {
        // Tabs without a badge ignore counts.
        if (item.showNumView) {
            num.setText(String.valueOf(count));
            num.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
