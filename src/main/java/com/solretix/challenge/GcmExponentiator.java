/*
 * Raises the key given to init to a power, writing the field element as bytes.
 */
package com.solretix.challenge;

public interface GcmExponentiator {
    void exponentiateX(long power, byte[] output);

    void init(byte[] hashKey);
}
