/*
 * Turns a Status into an exception: a ResolvableApiException when the status has a resolution,
 * otherwise a plain ApiException.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class Illlllllllllllllllllllllllll {
    public static ApiException Illllllllllllllllllllllllllll(Status status) {
        return status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);
    }

}
