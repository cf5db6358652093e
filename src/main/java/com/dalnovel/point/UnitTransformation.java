package com.dalnovel.point;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A {@link ResourceTranscoder} that returns its given resource.
 *
 * @param <Z> The type of the unmodified resource.
 */
public class UnitTransformation<Z> implements ResourceTranscoder<Z, Z> {

  /**
   * A single instance is shared across all types.
   */
  private static final UnitTransformation<?> INSTANCE = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTranscoder<Z, Z> get() {
    // The cast is sound because transform returns its input unchanged.
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> resource, Options options) {
    return resource;
  }

}
