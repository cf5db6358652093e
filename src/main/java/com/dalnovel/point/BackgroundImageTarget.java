/*
 * Glide target that loads a drawable into an ImageView and uses the view's background to show a
 * loading or error resource. Load start sets the loading background, failure replaces it with the
 * error background, and success or clear removes the background so only the loaded image remains.
 * Both resource ids are given through chained setters before the load starts.
 */
package com.dalnovel.point;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BackgroundImageTarget extends DrawableImageViewTarget {

    private ImageView imageView;
    private int loadingResId;
    private int errorResId;

    public BackgroundImageTarget(ImageView view) {
        super(view);
        this.imageView = view;
    }

    /**
     * Returns this so the setters can be chained onto the constructor.
     */
    public BackgroundImageTarget setLoadingResource(int res) {
        loadingResId = res;
        return this;
    }

    public BackgroundImageTarget setErrorResource(int res) {
        errorResId = res;
        return this;
    }


    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (imageView != null) {
            imageView.setBackground(null);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (imageView != null && imageView.getContext() != null) {
            try {
                // errorResId stays 0 if never set; any exception from the lookup is swallowed and
                // the background keeps its previous value.
                imageView.setBackground(imageView.getContext().getDrawable(errorResId));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (imageView != null && imageView.getContext() != null) {
            try {
                // Same handling as the error case, using loadingResId.
                imageView.setBackground(imageView.getContext().getDrawable(loadingResId));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        if (imageView != null) {
            // Removes the loading background once the real image is in place.
            imageView.setBackground(null);
        }
    }
}
