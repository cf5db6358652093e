/*
 * Helpers for GCM's 128-bit field: converting between 16-byte blocks and pairs of big-endian
 * longs, XORing 16-byte blocks, and multiplying two elements. Each block helper touches exactly 16
 * bytes, unrolled four at a time, so the arrays must reach that far past their offsets.
 */
package com.solretix.challenge;

public abstract class GcmUtil {
    /**
     * Writes 8 big-endian bytes per long starting at output[0], so output needs 8 × values.length
     * bytes.
     */
    public static void longsToBytes(long[] values, byte[] output) {
        int i = 0;
        for (long value : values) {
            Pack.intToBigEndian((int) (value >>> 32), output, i);
            Pack.intToBigEndian((int) value, output, i + 4);
            i += 8;
        }
    }

    /**
     * Reads the first 16 bytes of input. Masking each int keeps a negative low half from
     * sign-extending over the high half.
     */
    public static long[] bytesToLongs(byte[] input) {
        long[] values = new long[2];
        int i = 0;
        int offset = 0;
        while (i < 2) {
            values[i] = ((((long) Pack.bigEndianToInt(input, offset)) & 4294967295L) << 32) | (((long) Pack.bigEndianToInt(input, offset + 4)) & 4294967295L);
            offset += 8;
            i++;
        }
        return values;
    }

    /**
     * Writes block XOR input into 16 bytes of output starting at outOff, reading input from inOff.
     */
    public static void xorBlocks(byte[] block, byte[] input, int inOff, byte[] output, int outOff) {
        int i = 0;
        do {
            output[outOff + i] = (byte) (block[i] ^ input[inOff + i]);
            output[(outOff + i) + 1] = (byte) (block[i + 1] ^ input[(inOff + i) + 1]);
            output[(outOff + i) + 2] = (byte) (block[i + 2] ^ input[(inOff + i) + 2]);
            output[(outOff + i) + 3] = (byte) (block[i + 3] ^ input[(inOff + i) + 3]);
            i += 4;
        } while (i < 16);
    }

    /**
     * XORs 16 bytes of input, starting at inOff, into the start of block.
     */
    public static void xorInPlaceAt(byte[] block, byte[] input, int inOff) {
        int i = 0;
        do {
            block[i] = (byte) (block[i] ^ input[inOff + i]);
            block[i + 1] = (byte) (block[i + 1] ^ input[(inOff + i) + 1]);
            block[i + 2] = (byte) (block[i + 2] ^ input[(inOff + i) + 2]);
            block[i + 3] = (byte) (block[i + 3] ^ input[(inOff + i) + 3]);
            i += 4;
        } while (i < 16);
    }

    // Multiplies x by y in GF(2^128); the product is written back into x
    public static void multiplyGf128(long[] x, long[] y) {
        long x0 = x[0];
        long x1 = x[1];
        long y0 = y[0];
        long y1 = y[1];
        long z2 = 0;
        long z0 = 0;
        long z1 = 0;
        int i = 0;
        while (i < 64) {
            // The arithmetic shift turns the top bit of each x word into an all-ones or all-zero
            // mask, so y is XORed into the 192-bit sum z0..z2 without branching. Bits from x1 land
            // one word lower than bits from x0.
            long m0 = x0 >> 63;
            x0 <<= 1;
            z0 ^= y0 & m0;
            long m1 = x1 >> 63;
            x1 <<= 1;
            z1 = (z1 ^ (y1 & m0)) ^ (y0 & m1);
            z2 ^= y1 & m1;
            // y advances one bit per step. The bit leaving y1 becomes a mask that XORs the
            // reduction constant into y0.
            long reduction = (y1 << 63) >> 8;
            y1 = (y1 >>> 1) | (y0 << 63);
            y0 = (y0 >>> 1) ^ (reduction & -2233785415175766016L);
            i++;
        }
        // z2 lies outside the 128 bits and is folded back with shifts 1, 2, 7 and 63, 62, 57.
        // Example: x = {Long.MIN_VALUE, 0} sets only z0 = y0 and z1 = y1, on the first step, so x
        // becomes y.
        x0 = ((((z2 >>> 1) ^ z2) ^ (z2 >>> 2)) ^ (z2 >>> 7)) ^ z0;
        x1 = (((z2 << 63) ^ (z2 << 62)) ^ (z2 << 57)) ^ z1;
        x[0] = x0;
        x[1] = x1;
    }

    /**
     * Same as xorInPlaceAt with an offset of zero.
     */
    public static void xorInPlace(byte[] block, byte[] other) {
        int i = 0;
        do {
            block[i] = (byte) (block[i] ^ other[i]);
            block[i + 1] = (byte) (block[i + 1] ^ other[i + 1]);
            block[i + 2] = (byte) (block[i + 2] ^ other[i + 2]);
            block[i + 3] = (byte) (block[i + 3] ^ other[i + 3]);
            i += 4;
        } while (i < 16);
    }
}
