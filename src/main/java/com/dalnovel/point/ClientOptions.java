/*
 * Holds no fields, and the private constructor keeps DEFAULT the only instance, so callers can
 * compare it by identity.
 */
package com.dalnovel.point;

/**
 * The sign-in options a Play services client connects with (Play services' SignInOptions, which
 * the decompiler moved into the app package); the app's clients use DEFAULT, no sign-in options.
 */
public final class ClientOptions {
    public static final ClientOptions DEFAULT = new ClientOptions();

    private ClientOptions() {
    }
}
