/*
 * Maps a Status to the Exception that should stand for it.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface ExceptionProvider {
    Exception getException(Status status);
}
