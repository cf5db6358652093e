/*
 * Extends Glide's drawable target for an ImageView so fixed resource ids can stand in for the
 * placeholder and error drawables; the setters chain and must run before the load starts.
 */
package com.dalnovel.point;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Loads into an ImageView, showing the given placeholder resource while loading and the error
 * resource when loading fails (0 leaves the view as Glide sets it).
 */
public class ImageViewTarget extends DrawableImageViewTarget {
    private int placeholderId;
    private int errorId;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    public ImageViewTarget placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public ImageViewTarget error(int resId) {
        errorId = resId;
        return this;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Super runs first so Glide's own placeholder is set, then a nonzero id overwrites it; in
        // the reverse order Glide's drawable would win.
        super.onLoadStarted(placeholder);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }
}
