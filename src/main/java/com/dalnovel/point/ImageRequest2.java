/*
 * Fluent image request built on Glide types. Each setter stores its value in a public field and
 * returns this. The terminal calls into, intoDrawable and intoBitmap record their target and then
 * pass the whole request to ImageLoaderFactory.getInstance().accept. Source data (file, url, uri
 * or resource id) goes both through the BaseRequestBuilder setter and into the inherited field of
 * the same name. reset() clears the base class first, then returns every field declared here to
 * null, false or 0.
 */
package com.dalnovel.point;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ImageRequest2 extends BaseRequestBuilder {

    public boolean dontTransition;
    public RequestBuilder<Drawable>[] drawableThumbnailBuilders;

    /**
     * Holds the RequestListener given to bitmapTransition(), used for Bitmap loads.
     */
    public RequestListener<Bitmap> bitmapTransitionOptions;
    public int placeholderId;

    /**
     * Set independently of transformations; setting one leaves the other as it was.
     */
    public Transformation<Bitmap> transformation;

    public Target<Bitmap> bitmapTarget;

    public RequestBuilder<Bitmap>[] bitmapThumbnailBuilders;
    public RequestListener<Drawable> drawableTransitionOptions;

    public boolean skipMemoryCache;

    /**
     * Keeps the varargs array itself, not a copy, so a caller that passes an array and later
     * changes it changes this request.
     */
    public Transformation<Bitmap>[] transformations;

    public boolean onlyRetrieveFromCache;
    public Context context;
    public FragmentActivity fragmentActivity;
    public DiskCacheStrategy diskCacheStrategy;
    public View overlayView;

    public View targetView;
    public float thumbnailSizeMultiplier;
    public boolean dontAnimate;

    public Target<Drawable> drawableTarget;

    public Activity activity;

    public Fragment fragment;

    public androidx.fragment.app.Fragment supportFragment;
    public RequestOptions requestOptions;

    @Override
    public ImageRequest2 supportFragment(androidx.fragment.app.Fragment fragment) {
        supportFragment = fragment;
        return this;
    }

    /**
     * Passes the file to the base setter and also writes the inherited file field directly; the
     * other load overloads follow the same pattern.
     */
    public ImageRequest2 load(File file) {
        super.setFile(file);
        this.file = file;
        return this;
    }

    public ImageRequest2 load(String url) {
        super.setUrl(url);
        this.url = url;
        return this;
    }

    public ImageRequest2 load(Uri uri) {
        super.setUri(uri);
        this.uri = uri;
        return this;
    }

    public ImageRequest2 load(int resourceId) {
        super.setResourceId(resourceId);
        this.resourceId = resourceId;
        return this;
    }

    @Override
    public ImageRequest2 bitmapTransition(RequestListener<Bitmap> options) {
        bitmapTransitionOptions = options;
        return this;
    }

    @Override
    public ImageRequest2 drawableTransition(RequestListener<Drawable> options) {
        drawableTransitionOptions = options;
        return this;
    }

    @Override
    public ImageRequest2 dontTransition() {
        dontTransition = true;
        return this;
    }

    @Override
    public ImageRequest2 dontAnimate() {
        dontAnimate = true;
        return this;
    }

    @Override
    public ImageRequest2 skipMemoryCache() {
        skipMemoryCache = true;
        return this;
    }

    @Override
    public ImageRequest2 onlyRetrieveFromCache() {
        onlyRetrieveFromCache = true;
        return this;
    }

    @Override
    public ImageRequest2 context(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        supportFragment = null;
        fragment = null;
        fragmentActivity = null;
        activity = null;
        targetView = null;

        placeholderId = 0;
        dontAnimate = false;
        onlyRetrieveFromCache = false;

        context = null;

        diskCacheStrategy = null;
        transformations = null;
        transformation = null;
        overlayView = null;

        drawableTarget = null;
        bitmapTarget = null;
        drawableTransitionOptions = null;
        bitmapTransitionOptions = null;
        dontTransition = false;
        thumbnailSizeMultiplier = 0;
        drawableThumbnailBuilders = null;
        bitmapThumbnailBuilders = null;
        skipMemoryCache = false;
        requestOptions = null;
    }

    @Override
    public void intoDrawable(Target<Drawable> simpleTarget) {
        drawableTarget = simpleTarget;
        ImageLoaderFactory.getInstance().accept(this);
    }

    @Override
    public void intoBitmap(Target<Bitmap> simpleTarget) {
        // Works like intoDrawable but for Bitmap targets; a drawableTarget set earlier on this
        // instance is not cleared here.
        bitmapTarget = simpleTarget;
        ImageLoaderFactory.getInstance().accept(this);
    }

    @Override
    public ImageRequest2 fragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
        return this;
    }

    @Override
    public ImageRequest2 targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    @Override
    public ImageRequest2 transformations(Transformation<Bitmap>... value) {
        transformations = value;
        return this;
    }

    @Override
    public ImageRequest2 transformation(Transformation<Bitmap> value) {
        transformation = value;
        return this;
    }

    @Override
    public void into(ImageView imageView) {
        this.imageView = imageView;
        ImageLoaderFactory.getInstance().accept(this);
    }
}
