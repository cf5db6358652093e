/*
 * Empty abstract class, generic over a Result type, with no members.
 */
package com.google.android.gms.common.api;

public abstract class Illlllllllllllllllll<R extends Result> {
}
