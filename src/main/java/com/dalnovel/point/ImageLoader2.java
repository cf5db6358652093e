/*
 * Turns an ImageRequest2 description into a Glide load. accept first picks a RequestManager from
 * the first usable host. It then builds RequestOptions, either the request's own or a set
 * assembled step by step, and chooses bitmap or drawable decoding and a source by the request's
 * type number. The load helpers add listener and thumbnail settings. They then deliver the result
 * to an ImageView, to a view's background or to a custom target. Nothing loads when no host is
 * usable, when type is outside 1 to 4, or when no target is set.
 */
package com.dalnovel.point;


import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader2 implements Loader<ImageRequest2> {

    /**
     * Applies circle crop first, then rounded corners paired with the first crop flag set, checked
     * in the order fit, center, inside. The radius is cast to int, so a cornerRadius of 8.5 with
     * centerCrop gives CenterCrop plus 8-pixel corners with zero margin. Glide keeps one
     * transformation per resource class, so each later transform call here replaces the circle or
     * corner transform rather than stacking with it.
     */
    private RequestOptions applyTransforms(ImageRequest2 request, RequestOptions options) {

        if (request.circleCrop) {
            options = options.circleCrop();
        }

        // Crop flags are honoured here only when corners are rounded, and applyCrop honours them
        // only when cornerRadius is 0. A crop is therefore never applied twice, and a negative
        // radius gets no crop from either method.
        if (request.cornerRadius > 0 && request.fitCrop) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.FitCenter(), new RoundedCornersTransformation((int) request.cornerRadius, 0));
        } else if (request.cornerRadius > 0 && request.centerCrop) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation((int) request.cornerRadius, 0));
        } else if (request.cornerRadius > 0 && request.insideCrop) {
            options = options.transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(), new RoundedCornersTransformation((int) request.cornerRadius, 0));
        } else if (request.cornerRadius > 0) {
            options = options.transform(new RoundedCornersTransformation((int) request.cornerRadius, 0));
        }

        if (request.transformations != null) {
            options = options.transform(request.transformations);
        }
        if (request.transformation != null) {
            options = options.transform(request.transformation);
        }

        if (request.dontAnimate) {
            options = options.noAnimation();
        }
        return options;
    }

    /**
     * A nonzero resource id wins over a drawable, for the placeholder and for the error image
     * alike. A drawable is used only when the id is 0.
     */
    private RequestOptions applyPlaceholders(ImageRequest2 request, RequestOptions options) {
        if (request.placeholderResId != 0) {
            options = options.placeholder(request.placeholderResId);
        } else if (request.placeholderDrawable != null) {
            options = options.placeholder(request.placeholderDrawable);
        }

        if (request.errorResId != 0) {
            options = options.error(request.errorResId);
        } else if (request.errorDrawable != null) {
            options = options.error(request.errorDrawable);
        }

        return options;
    }

    /**
     * Width and height win only when both are above zero; otherwise a positive size sets both
     * dimensions. For example, width 200, height 0 and size 100 give a 100 by 100 override.
     */
    private RequestOptions applySize(ImageRequest2 request, RequestOptions options) {
        if (request.width > 0 && request.height > 0) {
            options = options.override(request.width, request.height);
        } else if (request.size > 0) {
            options = options.override(request.size);
        }
        return options;
    }

    private RequestOptions applyCrop(ImageRequest2 request, RequestOptions options) {
        if (request.fitCrop && request.cornerRadius == 0) {
            options = options.fitCenter();
        } else if (request.centerCrop && request.cornerRadius == 0) {
            options = options.centerCrop();
        } else if (request.insideCrop && request.cornerRadius == 0) {
            options = options.centerInside();
        }
        return options;
    }

    /**
     * diskCacheAll sets ALL first, but an explicit diskCacheStrategy is applied afterwards and
     * replaces it when both are given.
     */
    private RequestOptions applyCache(ImageRequest2 request, RequestOptions options) {
        if (request.skipMemoryCache) {
            options = options.skipMemoryCache(true);
        }
        if (request.onlyRetrieveFromCache) {
            options = options.onlyRetrieveFromCache(true);
        }
        if (request.diskCacheAll) {
            options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        if (request.diskCacheStrategy != null) {
            options = options.diskCacheStrategy(request.diskCacheStrategy);
        }
        return options;
    }

    /**
     * Builder calls return the builder to continue with, so the parameter is reassigned. A
     * positive thumbnail multiplier takes precedence over thumbnail builders. Targets are tried in
     * order: ImageView, then targetView's background, then drawableTarget. With none set, into is
     * never called and the load never starts.
     */
    private void loadDrawable(RequestBuilder<Drawable> drawableRequest, ImageRequest2 request) {

        if (request.drawableTransitionOptions != null) {
            drawableRequest = drawableRequest.listener(request.drawableTransitionOptions);
        }

        if (request.thumbnailSizeMultiplier > 0) {
            drawableRequest = drawableRequest.thumbnail(request.thumbnailSizeMultiplier);
        } else if (request.drawableThumbnailBuilders != null) {
            drawableRequest = drawableRequest.thumbnail(request.drawableThumbnailBuilders);
        }
        if (request.imageView != null) {
            drawableRequest.into(request.imageView);
        } else if (request.targetView != null) {
            // SimpleTarget with no size requests the original image size unless options override
            // it. The result becomes the view's background, not its content.
            drawableRequest.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition transition) {
                    request.targetView.setBackground(resource);
                }
            });
        } else if (request.drawableTarget != null) {
            drawableRequest.into(request.drawableTarget);
        }
    }

    /**
     * Follows the same order as loadDrawable for bitmap decoding. For targetView, the bitmap is
     * wrapped in a BitmapDrawable before being set as the background.
     */
    private void loadBitmap(RequestBuilder<Bitmap> bitmapRequest, ImageRequest2 request) {

        if (request.bitmapTransitionOptions != null) {
            bitmapRequest = bitmapRequest.listener(request.bitmapTransitionOptions);
        }

        if (request.thumbnailSizeMultiplier > 0) {
            bitmapRequest = bitmapRequest.thumbnail(request.thumbnailSizeMultiplier);
        } else if (request.bitmapThumbnailBuilders != null) {
            bitmapRequest = bitmapRequest.thumbnail(request.bitmapThumbnailBuilders);
        }

        if (request.imageView != null) {
            bitmapRequest.into(request.imageView);
        } else if (request.targetView != null) {
            bitmapRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition transition) {
                    request.targetView.setBackground(new BitmapDrawable(resource));
                }
            });
        } else if (request.bitmapTarget != null) {
            bitmapRequest.into(request.bitmapTarget);
        }
    }


    /**
     * Options supplied on the request are used unchanged, and every per-field flag is then
     * ignored. Otherwise applyTransforms runs last, so its circle crop or custom transformations
     * replace a crop set earlier by applyCrop.
     */
    private RequestOptions buildRequestOptions(ImageRequest2 request) {

        RequestOptions result;
        if (request.requestOptions != null) {
            result=request.requestOptions;
        } else {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = applyPlaceholders(request, requestOptions);
            requestOptions = applyCache(request, requestOptions);
            requestOptions = applyCrop(request, requestOptions);
            requestOptions = applySize(request, requestOptions);
            requestOptions = applyTransforms(request, requestOptions);
            result = requestOptions;
        }

        return result;
    }



    /**
     * Hosts are tried in a fixed order: view, activity, fragmentActivity, support fragment,
     * fragment, then context. A destroyed activity is skipped and the next host is tried, and
     * fragments count only while attached to an activity. A context that is a destroyed
     * FragmentActivity returns null at once, since Glide.with rejects destroyed activities.
     */
    private RequestManager getRequestManager(ImageRequest2 request) {

        RequestManager requestManager = null;
        if (request.view != null) {
            requestManager = Glide.with(request.view);
        } else if (null != request.activity && !request.activity.isDestroyed()) {
            requestManager = Glide.with(request.activity);
        } else if (null != request.fragmentActivity && !request.fragmentActivity.isDestroyed()) {
            requestManager = Glide.with(request.fragmentActivity);
        } else if (null != request.supportFragment && null != request.supportFragment.getActivity()) {
            requestManager = Glide.with(request.supportFragment);
        } else if (null != request.fragment && null != request.fragment.getActivity()) {
            requestManager = Glide.with(request.fragment);
        } else if (null != request.context) {
            if (request.context instanceof FragmentActivity && ((FragmentActivity) request.context).isDestroyed()) {
                return null;
            } else {
                requestManager = Glide.with(request.context);
            }
        }
        return requestManager;
    }


    /**
     * type selects the source: 1 url, 2 resource id, 3 file, 4 uri; any other value loads nothing.
     * useRequestBuilder picks bitmap decoding through asBitmap; otherwise drawables are decoded.
     * Options are applied before the helpers run, so the helpers only add listener, thumbnail and
     * target.
     */
    @Override
    public void accept(ImageRequest2 request) {
        RequestManager requestManager = getRequestManager(request);
        if (requestManager != null) {
            RequestOptions options = buildRequestOptions(request);
            if (request.useRequestBuilder) {
                if (request.type == 1) {
                    loadBitmap(requestManager.asBitmap().load(request.url).apply(options), request);
                } else if (request.type == 2) {
                    loadBitmap(requestManager.asBitmap().load(request.resourceId).apply(options), request);
                } else if (request.type == 3) {
                    loadBitmap(requestManager.asBitmap().load(request.file).apply(options), request);
                } else if (request.type == 4) {
                    loadBitmap(requestManager.asBitmap().load(request.uri).apply(options), request);
                }
            } else {
                if (request.type == 1) {
                    loadDrawable(requestManager.load(request.url).apply(options), request);
                } else if (request.type == 2) {
                    loadDrawable(requestManager.load(request.resourceId).apply(options), request);
                } else if (request.type == 3) {
                    loadDrawable(requestManager.load(request.file).apply(options), request);
                } else if (request.type == 4) {
                    loadDrawable(requestManager.load(request.uri).apply(options), request);
                }
            }
        }
    }
}
