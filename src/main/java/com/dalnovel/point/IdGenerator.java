/*
 * Makes tracking ids from a random UUID with its hyphens stripped, so every id is a hex string of
 * fixed length.
 */
package com.dalnovel.point;

import java.util.UUID;

/**
 * Makes the request ids that tie a loaded page's items together in tracking.
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    /** A new random id: 32 hex digits. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
