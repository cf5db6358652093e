/*
 * Raises the hash key stored by init to a given power in GCM's 128-bit field by
 * square-and-multiply, keeping each element as two big-endian longs, and writes the 16-byte result
 * to output. init must run before exponentiateX is called with a positive power, or the null key
 * copy fails.
 */
package com.solretix.challenge;

public final class BitwiseGcmExponentiator implements GcmExponentiator {
    /**
     * Key as two longs. It stays null until init and is only read, because exponentiateX squares a
     * copy.
     */
    private long[] hashSubKeyLongs;

    @Override
    public final void exponentiateX(long power, byte[] output) {
        // Starts at the field's one, with only the top bit of the first word set. A power of zero
        // or below writes this value unchanged.
        long[] result = new long[]{Long.MIN_VALUE, 0};
        if (power > 0) {
            long[] key = this.hashSubKeyLongs;
            long[] square;
            if (key == null) {
                square = null;
            } else {
                square = new long[key.length];
                System.arraycopy(key, 0, square, 0, key.length);
            }
            // Square-and-multiply over the bits of the exponent
            do {
                // Example, power 5 (binary 101): multiply by the key, square to key^2, skip,
                // square to key^4, multiply, giving key^5.
                if ((1 & power) != 0) {
                    GcmUtil.multiplyGf128(result, square);
                }
                long[] expanded = new long[4];
                CipherState.interleaveBits(square[0], expanded, 0);
                CipherState.interleaveBits(square[1], expanded, 2);
                long e0 = expanded[0];
                long e1 = expanded[1];
                long e2 = expanded[2];
                long e3 = expanded[3];
                // The two words expanded from square[1] are folded back into two words with shifts
                // 63, 62, 57 and 1, 2, 7, the same reduction that ends multiplyGf128.
                long folded = e2 ^ ((e3 << 63) ^ (e3 << 62) ^ (e3 << 57));
                square[0] = e0 ^ (folded ^ (folded >>> 1) ^ (folded >>> 2) ^ (folded >>> 7));
                square[1] = e1 ^ (e3 ^ (e3 >>> 1) ^ (e3 >>> 2) ^ (e3 >>> 7)) ^ ((folded << 63) ^ (folded << 62) ^ (folded << 57));
                power >>>= 1;
            } while (power > 0);
        }
        int i = 0;
        for (long l : result) {
            Pack.intToBigEndian((int) (l >>> 32), output, i);
            Pack.intToBigEndian((int) l, output, i + 4);
            i += 8;
        }
    }

    @Override
    public final void init(byte[] hashKey) {
        long[] values = new long[2];
        int i = 0;
        int offset = 0;
        while (i < 2) {
            // Masking each int to 32 bits stops a negative low half from sign-extending over the
            // high half.
            values[i] = ((((long) Pack.bigEndianToInt(hashKey, offset)) & 4294967295L) << 32) | (((long) Pack.bigEndianToInt(hashKey, offset + 4)) & 4294967295L);
            offset += 8;
            i++;
        }
        this.hashSubKeyLongs = values;
    }
}
