/*
 * Collects tracking parameters into an insertion-ordered map through chained calls. "spm" gets
 * special handling that joins path segments with dots.
 */
package com.dalnovel.point;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * 访问埋点参数构建器，便于通过便捷风格写法代替Map＜k,v＞的形式
 */
public final class TrackParamsBuilder {
  private final Map<String, Object> params = new LinkedHashMap<>();

  /**
   *  obtain already defined parameters.
   *
   *  @return a map of key/value pair.
   */
  public final Map<String, Object> getParams() {
    // Returns the live map, so later builder calls show up in it.
    return params;
  }

  public final TrackParamsBuilder addSpm(String spmpath) {
    Intrinsics.checkNotNull(spmpath, "value");
    // An absent key gives the text "null" from String.valueOf, so the first call stores the
    // segment alone. Later calls append: "home" then "banner" gives "home.banner".
    if (String.valueOf(params.get("spm")).length() > 0 && ! Intrinsics.areEqual(String.valueOf(params.get("spm")),"null")) {
      params.put("spm", params.get("spm") +"."+ spmpath);
    } else {
      params.put("spm", spmpath);
    }
    return this;
  }

  /**
   *  Adds one parameter to current params builder.
   *
   * @param key of the parameter, must be non-null.
   * @param value of the parameter, must be non-null.
   * @return the current parameters definition builder
   */
  public final TrackParamsBuilder put(String key, Object value) {
    Intrinsics.checkNotNull(key, "key");
    // Null keys or values fail here and never enter the map.
    Intrinsics.checkNotNull(value, "value");

    params.put(key, value);

    return this;
  }

  /**
   * Obtain parameter value of given key
   *
   * @param key of the parameter
   *
   * @return the value of the given parameter
   */
  public final Object get(String key) {
    Intrinsics.checkNotNull(key, "key");
    return params.get(key);
  }
}
