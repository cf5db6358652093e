/*
 * Slides a tool view horizontally over 200ms with deceleration. expand and transparent bring it
 * back to translationX 0 at full or 0.7 alpha, while collapse shifts it by three quarters of its
 * width plus 8dp at 0.7 alpha.
 */
package com.dalnovel.point.widget.utlis;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.LanguageManager;

public class ToolAnimUtil {
    public ToolAnimUtil() {
    }
    public static void expand(View view, Context context){
        view.setAlpha(1f);
        view.animate().translationX(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).withLayer().start();
    }
    public static void transparent(View view,Context context) {
        view.setAlpha(0.7f);
        view.animate().translationX(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).withLayer().start();
    }
    public static void collapse(View view,Context context) {
        // Uses the last measured width, so the view must already have been measured.
        float toolWidth = view.getMeasuredWidth();
        float rightMargin = DensityUtils.dp2px(context, 8);
        float distance = 0;
        int currentLanguageType = LanguageManager.getInstance().getLanguageId();
        // Language ids 1 and 5 slide left, others right; e.g. width 100px with 8dp as 16px gives
        // 75 + 16 = 91px.
        if (currentLanguageType == 1 || currentLanguageType == 5) {
            distance = -(toolWidth * 3 / 4 + rightMargin);// 取负数
        } else {
            distance = toolWidth * 3 / 4 + rightMargin;
        }
        view.setAlpha(0.7f);
        view.animate().translationX(distance).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
    }
}
