/*
 * Final class with no members. Settings.Builder.build() passes null of this type to select a
 * Settings constructor.
 */
package com.google.android.gms.common.api;

public final class Illllllllllllllllll {
}
