/*
 * Kept at runtime and allowed only on methods, so the path can be read by reflection from the
 * service method being called.
 */
package com.dalnovel.point;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method that POSTs its @BodyParam body to this path, relative to the server base
 * URL (a leading slash starts at the host root); OkHttpManager reads it at call time.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestPath {
    String value();
}
