/*
 * Builds the board in code as three rows of three TextViews, kept in cells in row order, so cell 4
 * is the centre button. setPrizes fills the eight ring cells and the price, and setClickEnable
 * dims the button and sets the flag passed with each tap. setStartAnim spins the highlight and
 * reports the prize when the spin ends uncancelled.
 */
package com.dalnovel.point.widget.view.lucy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.dialog.listener.OnLuckyClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky draw board: eight prizes around a draw button in a 3x3 grid. A tap on the button asks
 * the listener to draw (saying whether drawing is allowed now); the draw animation runs the
 * highlight round the board and stops on the won prize's place, then tells the listener.
 */
public class LuckyDrawView extends LinearLayout {
    /** Grid cells in the order the highlight runs, clockwise from the top left; the prize of sort n sits at step n-1. */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * Full laps the highlight runs before it stops.
     */
    private static final int ROUNDS = 3;
    private final List<TextView> cells = new ArrayList<>();
    private OnLuckyClickListener listener;
    /**
     * Does not block taps; the flag goes to the listener, which decides what a tap does.
     */
    private boolean clickEnable;
    private ValueAnimator animator;

    public LuckyDrawView(Context context) {
        this(context, null);
    }

    public LuckyDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 3; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                // Zero width with weight 1 splits each row's width equally between its three
                // cells.
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                cells.add(cell);
            }
            addView(line);
        }
        cells.get(4).setOnClickListener(v -> {
            // Taps during a running spin are dropped, so no second draw begins mid-spin.
            if (listener != null && (animator == null || !animator.isRunning())) {
                listener.onClick(clickEnable);
            }
        });
    }

    public void setOnLuckyClickListener(OnLuckyClickListener listener) {
        this.listener = listener;
    }

    /** Puts the prizes on the board by their sort (1 to 8) and the draw price on the button. */
    public void setPrizes(List<PrizeBean> prizes, int charge) {
        // Clears all eight prize cells first, so a prize missing from the new list leaves no stale
        // name.
        for (int step = 0; step < RING.length; step++) {
            cells.get(RING[step]).setText("");
        }
        if (prizes != null) {
            for (PrizeBean prize : prizes) {
                int step = prize.getPrizeSort() - 1;
                // Sorts outside 1..8 are skipped; if two prizes share a sort, the later one's name
                // stays.
                if (step >= 0 && step < RING.length) {
                    cells.get(RING[step]).setText(prize.getPrizeName());
                }
            }
        }
        cells.get(4).setText(String.valueOf(charge));
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
        cells.get(4).setAlpha(clickEnable ? 1F : 0.5F);
    }

    /** Runs the highlight round the board and stops on the place of sort {@code sort}. */
    public void setStartAnim(PrizeBean prize, int sort) {
        cancelAnim();
        int target = Math.max(0, Math.min(RING.length - 1, sort - 1));
        // Example: sort 3 gives target 2, so the value runs 0..26 and ends on 26 % 8 = 2, which is
        // RING cell 2, the top right, after three laps. Sorts below 1 or above 8 are held to the
        // first or last place.
        animator = ValueAnimator.ofInt(0, ROUNDS * RING.length + target);
        animator.setDuration(3000);
        animator.addUpdateListener(a -> highlight((Integer) a.getAnimatedValue() % RING.length));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // Cancelling also ends the animation, so this flag stops a cancelled spin from
            // reporting a prize.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && listener != null) {
                    // The prize passed in is reported as given; it is not looked up from sort.
                    listener.onAnimEnd(prize);
                }
            }
        });
        animator.start();
    }

    public void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void highlight(int step) {
        for (int i = 0; i < RING.length; i++) {
            cells.get(RING[i]).setBackgroundColor(i == step ? Color.parseColor("#FFE3B5") : Color.TRANSPARENT);
        }
    }
}
