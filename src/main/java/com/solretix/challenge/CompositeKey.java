package com.solretix.challenge;

/**
 * Marker for cipher parameters (a key, or a key with its nonce); it has no members of its own.
 */
public interface CompositeKey {
}
