/*
 * Stores a configuration, key and nonce plus a tag length fixed at 128, and supplies a static
 * bit-interleaving helper; key and nonce pass through ByteArrays.copyOf on the way in and on the
 * way out.
 */
package com.solretix.challenge;

public final class CipherState implements CompositeKey {
    // params
    public CipherConfig config;
    private byte[] key;
    private byte[] nonce;

    public int tagLength;

    public CipherState(CipherConfig cipherConfig, byte[] nonce, byte[] key) {
        this.config = cipherConfig;
        this.nonce = ByteArrays.copyOf(nonce);
        this.tagLength = 128;
        this.key = ByteArrays.copyOf(key);
    }

    public final byte[] getKey() {
        return ByteArrays.copyOf(this.key);
    }

    public final byte[] getNonce() {
        return ByteArrays.copyOf(this.nonce);
    }

    // Permutes the bits of value and writes two masked words to out[offset] and out[offset + 1].
    public static void interleaveBits(long value, long[] out, int offset) {
        // Delta swaps of 16, 8, 4, 2 and 1 bits send bit i of the low half to position 2i and bit
        // 32+i to 2i+1; value 1 gives v5 = 1, and value 1L<<32 gives v5 = 2.
        long m1 = (value ^ (value >>> 16)) & 4294901760L;
        long v1 = (value ^ m1) ^ (m1 << 16);
        long m2 = (v1 ^ (v1 >>> 8)) & 0xff000000ff00L;
        long v2 = (v1 ^ m2) ^ (m2 << 8);
        long m3 = (v2 ^ (v2 >>> 4)) & 0xf000f000f000f0L;
        long v3 = (v2 ^ m3) ^ (m3 << 4);
        long m4 = (v3 ^ (v3 >>> 2)) & 0xc0c0c0c0c0c0c0cL;
        long v4 = (v3 ^ m4) ^ (m4 << 2);
        long m5 = (v4 ^ (v4 >>> 1)) & 0x2222222222222222L;
        long v5 = (v4 ^ m5) ^ (m5 << 1);
        // Upper-half bits stay at the odd positions here, while offset + 1 gets the lower half
        // shifted onto them; value 1 writes 0 and 2.
        out[offset] = v5 & 0xaaaaaaaaaaaaaaaaL;
        out[1 + offset] = (v5 << 1) & 0xaaaaaaaaaaaaaaaaL;
    }
}
