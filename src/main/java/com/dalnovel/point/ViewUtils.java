/*
 * Static view helpers that apply one setting to many views at once. Each skips null views and
 * returns early on a null or empty argument array, so callers can pass optional views without
 * checks. setBoldStyle and initView are the exceptions and need a non-null TextView.
 */
package com.dalnovel.point;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public interface ViewUtils{

    public static void setOnClick(View.OnClickListener listener, View... views) {
        if (views == null || views.length <= 0) return;
        // A null listener returns early and leaves the existing listeners in place rather than
        // clearing them.
        if (listener == null) return;
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }


    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setVisibility(int visibility, View... views) {
        if (views == null || views.length <= 0) return;
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    public static void setTextColorRes(Context context, int colorResId, TextView... tvs) {
        if (context == null || tvs == null || tvs.length == 0) return;
        for (TextView tv : tvs) {
            if (tv != null) {
                // The color is resolved from the context for every view, and an unknown resource
                // id throws here.
                tv.setTextColor(ContextCompat.getColor(context, colorResId));
            }
        }
    }

    public static void setBackgroundColorRes(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
        }
    }

    public static void setTag(View view, Object tag) {
        if (view != null && tag != null) {
            view.setTag(tag);
        }
    }

    public static void setText(TextView textView, Object text) {
        if (textView == null || text == null) return;
        if (text instanceof String) {
            textView.setText((String) text);
        } else if (text instanceof CharSequence) {
            textView.setText((CharSequence) text);
        } else if (text instanceof Integer) {
            try {
                textView.setText((Integer) text);
            } catch (Exception e) {
                // A failed resource lookup is printed, and the text stays unchanged.
                e.printStackTrace();
            }
        }
    }

    public static void setFilters(InputFilter[] inputFilters, EditText... editText) {
        if (editText == null || editText.length <= 0) return;
        // A null filter array returns early instead of clearing the existing filters.
        if (inputFilters == null) return;
        for (EditText ev : editText) {
            if (ev != null) {
                ev.setFilters(inputFilters);
            }
        }
    }

    /** Top padding of the status bar's height, for a title bar drawn under it. */
    public static void applyStatusBarPadding(Fragment fragment, View view) {
        if (view == null) return;
        // Replaces the top padding rather than adding to it, so repeated calls do not stack.
        // requireContext throws if the fragment is not attached.
        view.setPadding(view.getPaddingLeft(), ScreenUtils.getStatusBarHeight(fragment.requireContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setBoldStyle(TextView textView) {
        // Unlike the other helpers, this has no null check.
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** Back to the normal (not bold) typeface. */
    public static void initView(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT);
    }
}
