/*
 * Callback interface: one method takes a Bundle, and onConnectionSuspended takes an int cause.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public abstract interface Illlllllllllllllllllllll
{
    public abstract void O000000000(Bundle bundle);

    public abstract void onConnectionSuspended(int cause);
}
