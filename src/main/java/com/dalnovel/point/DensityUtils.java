/*
 * Converts units and rounds to whole pixels. Each call reads the given context's display metrics,
 * so results follow its density and font scale.
 */
package com.dalnovel.point;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts between dp/sp and pixels with the context's display metrics.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    public static int px2dp(Context context, float px) {
        // The inverse of dp2px for density alone: at density 2.75, 100 px gives 36.36, which
        // rounds to 36.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
