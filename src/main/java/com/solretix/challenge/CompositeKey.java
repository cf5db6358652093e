package com.solretix.challenge;

import java.security.Key;
import java.security.PublicKey;

/**
 * It has no members of its own; it only joins Key, a raw Iterable and PublicKey.
 */
public interface CompositeKey extends Key, Iterable, PublicKey {
}
