/*
 * Shows a placeholder for a source view and hands it to a PlaceholderHolder bound to that view.
 * The placeholder is either a ShimmerLayout wrapping the inflated layout or the inflated layout
 * alone. The Builder collects options, and build both constructs and shows it; hide stops any
 * shimmer and clears the holder. The source view needs a parent when build runs; otherwise an
 * error is logged and nothing is shown.
 */
package com.dalnovel.point;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerPlaceholder implements Placeholder {

    private static final String logTag = "com.dalnovel.point.if";

    private final View sourceView;
    private final PlaceholderHolder placeholderHolder;

    /**
     * 占位视图的布局id
     */
    private final int placeholderLayoutId;
    private final boolean useShimmer;

    private final int shimmerDuration;
    private final int shimmerAngle;
    private final int shimmerColor;

    private View createPlaceholderView() {
        ViewParent parent = sourceView.getParent();
        if (parent == null) {
            Log.e(logTag, "the source view have not attach to any view");
            return null;
        }
        // Inflation uses the parent only to generate layout params. attachToRoot is false, so
        // nothing is added to the parent here.
        ViewGroup placeholderViewParent = (ViewGroup) parent;

        if (useShimmer) {
            return createShimmerLayout(placeholderViewParent);

        } else {
            return LayoutInflater.from(sourceView.getContext()).inflate(placeholderLayoutId, placeholderViewParent, false);
        }

    }

    private ShimmerLayout createShimmerLayout(ViewGroup parent) {
        ShimmerLayout shimmerLayout = (ShimmerLayout) LayoutInflater.from(sourceView.getContext()).inflate(com.dalnovel.base.R.layout.layout_shimmer, parent, false);
        shimmerLayout.setShimmerColor(shimmerColor);

        shimmerLayout.setShimmerAngle(shimmerAngle);
        shimmerLayout.setShimmerAnimationDuration(shimmerDuration);

        //add view to shimmer
        View childView = LayoutInflater.from(sourceView.getContext()).inflate(placeholderLayoutId, shimmerLayout, false);
        ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
        if (null != layoutParams) {
            shimmerLayout.setLayoutParams(layoutParams);
        }
        shimmerLayout.addView(childView);
        // The animation restarts each time the layout attaches to a window and stops on detach.
        shimmerLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shimmerLayout.startShimmerAnimation();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                shimmerLayout.stopShimmerAnimation();
            }
        });
        // Also started at once, before any attach event arrives.
        shimmerLayout.startShimmerAnimation();
        return shimmerLayout;
    }

    public void show() {
        View placeholderView = createPlaceholderView();

        if (null != placeholderView) {
            placeholderHolder.setPlaceholderView(placeholderView);
        }
    }

    @Override
    public void hide() {
        // Only a ShimmerLayout has an animation to stop; a plain inflated placeholder is just
        // cleared.
        if (placeholderHolder.getCurrentView() instanceof ShimmerLayout) {
            ((ShimmerLayout) placeholderHolder.getCurrentView()).stopShimmerAnimation();
        }

        placeholderHolder.clear();
    }

    private ShimmerPlaceholder(Builder builder) {
        this.sourceView = builder.sourceView;
        this.placeholderLayoutId = builder.placeholderLayoutId;
        this.useShimmer = builder.useShimmer;
        this.shimmerDuration = builder.shimmerDuration;
        this.shimmerAngle = builder.shimmerAngle;
        this.shimmerColor = builder.shimmerColor;
        // Each placeholder instance gets its own holder for the source view.
        this.placeholderHolder = new PlaceholderHolder(builder.sourceView);
    }


    public static class Builder {
        private final View sourceView;

        /**
         * Defaults to 0, so setLayoutId must be called before build, or inflating resource 0
         * throws.
         */
        private int placeholderLayoutId;
        private boolean useShimmer = true;

        /**
         * Only useShimmer and the layout id have setters, so duration, angle and color always keep
         * these defaults.
         */
        private int shimmerDuration = 1000;
        private int shimmerAngle = 20;
        private int shimmerColor;

        public Builder(View sourceView) {
            this.sourceView = sourceView;
            // The color is resolved from the source view's context when the Builder is created.
            this.shimmerColor = ContextCompat.getColor(sourceView.getContext(), com.dalnovel.base.R.color.shimmer_color);
        }

        public Builder setUseShimmer(boolean useShimmer) {
            this.useShimmer = useShimmer;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.placeholderLayoutId = layoutId;
            return this;
        }

        /**
         * Callers receive an instance that is already shown and only need to call hide later.
         */
        public ShimmerPlaceholder build() {
            ShimmerPlaceholder shimmerPlaceholder = new ShimmerPlaceholder(this);
            shimmerPlaceholder.show();
            return shimmerPlaceholder;
        }

    }
}
