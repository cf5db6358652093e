/*
 * Leaves a gap above each list item that begins a group and paints that group's title in it.
 * getItemOffsets and onDraw both decide through startsGroup, so a gap is reserved exactly where a
 * header is drawn. Group ids and titles come from the DecorationCallback for each adapter
 * position. Headers are painted in onDraw, beneath the items, so they move with their first item
 * instead of staying pinned at the top.
 */
package com.dalnovel.point.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Header above the first item of each group of a list, showing the group's title: items whose
 * group id differs from the item before them start a new group; items without a group id get
 * no header.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    private final DecorationCallback callback;
    private final int headerHeight;
    private final int padding;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionDecoration(Context context, DecorationCallback callback) {
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, turned into pixels by screen density and truncated: at density 3 the
        // header is 108px tall and the text inset is 36px.
        headerHeight = (int) (36 * density);
        padding = (int) (12 * density);
        background.setColor(Color.WHITE);
        text.setColor(Color.parseColor("#333333"));
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    /**
     * TextUtils.equals treats a null id and a non-null id as different. So ids a, a, b give
     * headers at positions 0 and 2, and an item with an id right after one without an id also
     * starts a group.
     */
    private boolean startsGroup(int position) {
        String id = callback.getGroupId(position);
        return id != null && (position == 0 || !TextUtils.equals(id, callback.getGroupId(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && startsGroup(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsGroup(position)) {
                continue;
            }
            int top = child.getTop() - headerHeight;
            canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), background);
            String title = callback.getGroupFirstLine(position);
            if (title != null) {
                // Centres the text: ascent is negative, so the baseline sits below the header's
                // middle by half of ascent plus descent. With a 108px header at top 0, ascent -40
                // and descent 10, the baseline lands at 54 + 15 = 69.
                canvas.drawText(title, parent.getPaddingLeft() + padding, top + headerHeight / 2F - (text.ascent() + text.descent()) / 2, text);
            }
        }
    }

    /** Gives each position its group id and the title shown above the group. */
    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }
}
