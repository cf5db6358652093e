/*
 * Generic single-method callback that receives one result of type R.
 */
package com.google.android.gms.common.api.internal;

public abstract interface Illllllllllllllllllllllll<R>
{
    public abstract void Illllllllllllllllllllllllllll(R result);
}
