package com.dalnovel.point;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceTransformation} that returns its given resource.
 *
 * @param <Z> The type of the unmodified resource.
 */
public class UnitTransformation<Z> implements ResourceTransformation<Z, Z> {

  /**
   * A single instance is shared across all types.
   */
  private static final UnitTransformation<?> INSTANCE = new UnitTransformation<>();

  @SuppressWarnings("unchecked")
  public static <Z> ResourceTransformation<Z, Z> get() {
    // The cast is sound because transform returns its input unchanged.
    return (ResourceTransformation<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transform(Resource<Z> resource, Options options) {
    return resource;
  }

}
