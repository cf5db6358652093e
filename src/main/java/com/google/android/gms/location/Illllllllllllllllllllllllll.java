/*
 * Empty deprecated interface with no methods, so implementers provide nothing.
 */
package com.google.android.gms.location;

@Deprecated
public abstract interface Illllllllllllllllllllllllll
{
}
