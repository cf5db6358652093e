/*
 * NumberPicker whose values are the indexes 0..n-1 of the text entries it shows, so the current
 * index is simply its value.
 */
package com.dalnovel.point.widget.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Scroll wheel for picking one text entry; the picked entry is read by its index.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these entries, from index 0; an empty or null list leaves nothing to pick. */
    public void setEntries(List<String> entries) {
        // Old entries are cleared before the range changes, so the new range is never checked
        // against an entry array of another length.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(entries == null || entries.isEmpty() ? 0 : entries.size() - 1);
        if (entries != null && !entries.isEmpty()) {
            setDisplayedValues(entries.toArray(new String[0]));
        }
    }

    public void setCurrentIndex(int index) {
        setValue(index);
    }

    public int getCurrentIndex() {
        return getValue();
    }
}
