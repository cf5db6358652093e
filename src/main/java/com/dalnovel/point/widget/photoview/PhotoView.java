/*
 * Zooms the image by setting the view's own scaleX and scaleY from pinch gestures. A
 * ScaleGestureDetector sees each event before the ImageView's normal touch handling. Each pinch
 * step multiplies the scale read back through getScale and clamps the result to 1..3.
 */
package com.dalnovel.point.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo that can be pinched between 1x and 3x; the current zoom is {@link #getScale()}, and
 * {@link #getMediumScale()} is the zoom above which a tap counts as part of zooming.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1F;
    private static final float MEDIUM_SCALE = 1.75F;
    private static final float MAX_SCALE = 3F;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at 2.5, a factor of 1.5 gives 3.75, which is held to 3; at 1, a factor
                // of 0.8 gives 0.8, which is held to 1.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public float getScale() {
        return getScaleX();
    }

    public float getMediumScale() {
        return MEDIUM_SCALE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view even when it is
        // not clickable, so the detector sees the second finger go down.
        return super.onTouchEvent(event) || scaleDetector.isInProgress()
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
