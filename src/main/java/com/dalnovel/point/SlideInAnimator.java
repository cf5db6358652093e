/*
 * Gives the list adapter library one item animator: a 400 ms slide along translationX from the
 * root view's width to 0.
 */
package com.dalnovel.point;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.animation.BaseAnimation;

public final class SlideInAnimator implements BaseAnimation {
    @Override
    public Animator[] animators(View view) {
        // slides the view in from the right edge of its root view
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0.0f);
        objectAnimator.setDuration(400);
        // A factor above 1 makes the ease-out stronger than the default factor of 1.
        objectAnimator.setInterpolator(new DecelerateInterpolator(1.8f));
        return new Animator[]{objectAnimator};
    }
}
