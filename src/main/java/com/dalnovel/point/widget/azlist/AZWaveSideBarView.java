/*
 * Draws each letter of the given list centred in an equal horizontal band, top to bottom. Touch
 * events map the finger's y position to a band and report its letter to the listener only when it
 * differs from the last one reported. Lifting or cancelling the touch clears that memory.
 */
package com.dalnovel.point.widget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of letters beside a list: touching or sliding over a letter reports it, so the
 * list can jump to the entries that start with it.
 */
public class AZWaveSideBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * Last letter reported during the current touch. Clearing it on up or cancel means a new touch
     * on the same letter reports it again.
     */
    private String current;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setLetters(List<String> letters) {
        // A null list becomes an empty one, which turns off drawing and touch handling. The list
        // is stored as given.
        this.letters = letters == null ? new ArrayList<>() : letters;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // For example, a height of 260 px with 26 letters gives 10 px bands, and letter i is
        // centred at 10·i + 5.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph sits centred on the band's middle.
            canvas.drawText(letters.get(i), getWidth() / 2F, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // Returning false with no letters lets the touch pass to the views behind.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = null;
            return true;
        }
        // For example, y = 125 in a 260 px bar with 26 letters gives 12.5, which truncates to band
        // 12.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamping keeps a finger dragged above or below the bar on the first or last letter
        // instead of going out of range.
        String letter = letters.get(Math.max(0, Math.min(letters.size() - 1, index)));
        if (!letter.equals(current)) {
            current = letter;
            if (onLetterChangeListener != null) {
                onLetterChangeListener.onLetterChange(letter);
            }
        }
        // Every event is consumed so the move events of the gesture keep arriving.
        return true;
    }

    /** Told the letter under the finger each time it changes. */
    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
