package com.dalnovel.point;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A {@link com.bumptech.glide.load.Transformation} that has no effect on passed in
 * {@link com.bumptech.glide.load.engine.Resource}s.
 *
 * @param <T> The type of {@link com.bumptech.glide.load.Transformation} to return.
 */
public final class NoTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every type, because the transformation never touches the resource.
   */
  private static final Transformation<?> INSTANCE = new NoTransformation<>();

  @SuppressWarnings("unchecked")
  public static <T> NoTransformation<T> get() {
    // The unchecked cast is sound because transform hands back its input and holds no per-type
    // state.
    return (NoTransformation<T>) INSTANCE;
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Nothing goes into the digest, so the disk cache key is left unchanged.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  private NoTransformation() {
  }
}
