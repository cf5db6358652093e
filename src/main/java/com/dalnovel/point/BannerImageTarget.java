/*
 * Glide target that, once the banner's image arrives, sets the banner's height to match the
 * image's aspect ratio; the drawable itself is never displayed by this target.
 */
package com.dalnovel.point;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.common.adapter.AdImageAdapter;
import com.youth.banner.Banner;

public final class BannerImageTarget extends SimpleTarget<Drawable> {
   final Banner<OnlinePayAdBean, AdImageAdapter> banner;

   BannerImageTarget(Banner<OnlinePayAdBean, AdImageAdapter> banner) {
      this.banner = banner;
   }

   @Override
   public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      int intrinsicWidth = resource.getIntrinsicWidth();
      int intrinsicHeight = resource.getIntrinsicHeight();
      ViewGroup.LayoutParams layoutParams = this.banner.getLayoutParams();
      Intrinsics.checkNotNullExpressionValue(layoutParams, "this@apply.layoutParams");
      // scale the banner height to the image's aspect ratio over the screen width minus 32dp
      layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F)) * intrinsicHeight / intrinsicWidth;
      // Reassigning the params makes the banner lay out again with the new height.
      this.banner.setLayoutParams(layoutParams);
   }
}
