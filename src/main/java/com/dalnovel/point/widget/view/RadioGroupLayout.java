/*
 * Turns the radio buttons found in its subtree into one group. Each direct child added is searched
 * by watch, which hooks every RadioButton inside it to childListener. A check then goes to
 * setCheckedId, which walks the whole subtree through uncheckOthers, stores the id and informs the
 * listener. Only direct children fire the hierarchy listener, so a row must already hold its
 * buttons when it is added.
 */
package com.dalnovel.point.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Vertical group of rows whose radio buttons, however deep inside a row, act as one radio
 * group: checking one unchecks the others and the listener hears the checked button's id when the
 * choice changes, and NO_ID on every clearCheck.
 */
public class RadioGroupLayout extends LinearLayout {
    private int checkedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs, so the setChecked calls it makes are not taken by
     * childListener as new choices.
     */
    private boolean updating;
    private OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Unchecks are ignored: they come from uncheckOthers, because a tapped RadioButton only ever
     * checks itself.
     */
    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        if (isChecked && !updating) {
            setCheckedId(button.getId());
        }
    };

    public RadioGroupLayout(Context context) {
        this(context, null);
    }

    public RadioGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                watch(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            // Each button needs an id because choices are tracked by id; buttons sharing an id
            // would be checked and unchecked together.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
            if (((RadioButton) view).isChecked()) {
                // A button that is already checked when added becomes the choice, so if several
                // are added checked, the last one added wins.
                setCheckedId(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        updating = true;
        // Sets every button, including the kept one to checked, so check(id) ticks that button
        // itself. With an id no button has, such as NO_ID, every button ends unchecked, yet
        // checkedId still takes that id.
        uncheckOthers(this, id);
        updating = false;
        // clearCheck is reported always, as Android's RadioGroup reports it
        boolean changed = id != checkedId || id == View.NO_ID;
        checkedId = id;
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(View view, int keepId) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == keepId);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keepId);
            }
        }
    }

    /** Checks the radio button with this id and unchecks the others. */
    public void check(int id) {
        // Calling check with the current id does nothing and reports nothing.
        if (id != checkedId) {
            setCheckedId(id);
        }
    }

    public void clearCheck() {
        setCheckedId(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /** Told the id of the newly checked button, or NO_ID after clearCheck. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupLayout group, int checkedId);
    }
}
