/*
 * Glide target that, when the drawable is ready, sets its ImageView's height so the image keeps
 * its aspect ratio at full screen width, then shows the drawable.
 */
package com.dalnovel.point;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 说明：广告图片适配
 */
public final class AdImageTarget extends SimpleTarget<Drawable> {

    AdImageTarget(ImageView imageView) {
        this.view = imageView;
    }

    final ImageView view;

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        int width = resource.getIntrinsicWidth();
        int bih = resource.getIntrinsicHeight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "layoutParams");
        // The height is screen width times intrinsic height over intrinsic width, in integer math.
        // For example, a 750×300 image on a 1080-pixel-wide screen gives 1080*300/750 = 432.
        layoutParams.height = (ScreenUtils.getScreenWidth(view.getContext()) * bih) / width;
        view.setLayoutParams(layoutParams);
        view.setImageDrawable(resource);
    }
}
