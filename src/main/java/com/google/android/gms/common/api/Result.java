/*
 * Any result that reports its outcome as a Status.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
