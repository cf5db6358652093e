/*
 * A type whose resources are freed by calling release().
 */
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
