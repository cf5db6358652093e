/*
 * Implements the public Illllllllllllllllllllllllll interface without adding any members.
 */
package com.google.android.gms.internal.location;

public final class Illlllllllllllllllllllllllll implements com.google.android.gms.location.Illllllllllllllllllllllllll {

}
