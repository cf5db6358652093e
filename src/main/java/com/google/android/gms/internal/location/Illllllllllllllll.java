/*
 * Empty subclass of the public Illlllllllll type; it adds no members of its own.
 */
package com.google.android.gms.internal.location;

final class Illllllllllllllll extends com.google.android.gms.location.Illlllllll {}
