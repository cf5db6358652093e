/*
 * Contract for a block cipher that setKey keys for one direction and processBlock then runs block
 * by block.
 */
package com.solretix.challenge;

public interface CipherKeys {
    int getBlockSize();

    void init();

    int processBlock(byte[] input, int inOff, byte[] output, int outOff) throws IllegalStateException;

    void setKey(boolean forEncryption, CompositeKey cipherConfig) throws IllegalArgumentException;
}
