/*
 * Multiplies a 16-byte block in place by the hash key given to init.
 */
package com.solretix.challenge;

public interface GcmMultiplier {
    void init(byte[] hashKey);

    void multiplyH(byte[] block);
}
