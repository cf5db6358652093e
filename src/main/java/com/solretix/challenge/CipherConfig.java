/*
 * Holds cipher parameters as its own copy of the key bytes, made at construction; a null key fails
 * at key.length.
 */
package com.solretix.challenge;

public final class CipherConfig implements CompositeKey {
    private byte[] keyBytes;

    private CipherConfig(byte[] key, int length) {
        this.keyBytes = new byte[length];
        System.arraycopy(key, 0, this.keyBytes, 0, length);
    }

    public CipherConfig(byte[] key) {
        this(key, key.length);
    }

    /**
     * Returns the stored array itself, so writes by a caller change this config.
     */
    public final byte[] getKeyBytes() {
        return this.keyBytes;
    }
}
