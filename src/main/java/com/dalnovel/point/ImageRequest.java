/*
 * Collects a load's settings in public fields through chained setters that each return this, so
 * calls can be strung together before the final into call. Subclasses supply the Glide-facing
 * steps (context, transformations, listeners, targets); the concrete setters here only record
 * flags and values for those steps to read. asBitmap flips the load kind, and listener and
 * into(Target) read that flag at the moment they are called, so asBitmap must come before them in
 * the chain.
 */
package com.dalnovel.point;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * One image load being set up: its source (url, resource, file or uri), where it goes, and how
 * it is shown (placeholder and error images, crop, rounded corners, size, caching). The chain
 * ends with into(...), which hands it to the loader.
 */
public abstract class ImageRequest {
    /** Source kind: 1 url, 2 resource, 3 file, 4 uri. */
    public int type;
    public String url;
    public int resourceId;
    public File file;
    public Uri uri;
    /** Decodes to a Bitmap instead of a Drawable. */
    public boolean useRequestBuilder;
    public ImageView imageView;
    /** The view whose lifecycle the load follows. */
    public View view;
    public int placeholderResId;
    public int errorResId;
    public Drawable placeholderDrawable;
    public Drawable errorDrawable;
    /**
     * The crop flags are independent booleans; more than one may be set, and how they combine is
     * decided by the subclass that reads them.
     */
    public boolean centerCrop;
    public boolean fitCrop;
    public boolean insideCrop;
    public boolean circleCrop;
    public float cornerRadius;
    /**
     * Both stay 0 until override sets them.
     */
    public int width;
    public int height;
    public int size;
    public boolean diskCacheAll;

    public abstract ImageRequest context(Context context);

    public abstract ImageRequest transformation(Transformation<Bitmap> transformation);

    public abstract ImageRequest transformations(Transformation<Bitmap>... transformations);

    public abstract ImageRequest dontAnimate();

    public abstract ImageRequest skipMemoryCache();

    public abstract ImageRequest bitmapTransition(RequestListener<Bitmap> listener);

    public abstract ImageRequest drawableTransition(RequestListener<Drawable> listener);

    public abstract void into(ImageView imageView);

    public abstract void intoDrawable(Target<Drawable> target);

    public abstract void intoBitmap(Target<Bitmap> target);

    public ImageRequest withView(View view) {
        this.view = view;
        return this;
    }

    public ImageRequest placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public ImageRequest error(int resId) {
        errorResId = resId;
        return this;
    }

    public ImageRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    public ImageRequest fitCenter() {
        fitCrop = true;
        return this;
    }

    public ImageRequest circleCrop() {
        circleCrop = true;
        return this;
    }

    public ImageRequest override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageRequest asBitmap() {
        useRequestBuilder = true;
        return this;
    }

    public ImageRequest transform(Transformation<Bitmap>... transformations) {
        // A single transformation goes to transformation; any other count, including none, goes to
        // transformations as an array.
        return transformations.length == 1 ? transformation(transformations[0]) : transformations(transformations);
    }

    /** Listens to the load of the kind chosen so far (Bitmap after asBitmap, else Drawable). */
    @SuppressWarnings("unchecked")
    public ImageRequest listener(RequestListener<?> listener) {
        // The cast is unchecked, so a listener of the wrong kind fails only when the subclass uses
        // it. Example: asBitmap then listener(l) routes l to bitmapTransition, but listener(l)
        // then asBitmap routes it to drawableTransition.
        return useRequestBuilder ? bitmapTransition((RequestListener<Bitmap>) listener)
                : drawableTransition((RequestListener<Drawable>) listener);
    }

    /** Loads into a Glide target of the kind chosen so far (Bitmap after asBitmap, else Drawable). */
    @SuppressWarnings("unchecked")
    public void into(Target<?> target) {
        // Read at call time, so asBitmap must already have been called for a Bitmap target;
        // otherwise the target is handed on as a Drawable target.
        if (useRequestBuilder) {
            intoBitmap((Target<Bitmap>) target);
        } else {
            intoDrawable((Target<Drawable>) target);
        }
    }
}
