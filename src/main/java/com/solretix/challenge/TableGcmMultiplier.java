/*
 * Multiplies a 16-byte block by a hash key in GCM's field using a 256-entry table built by init,
 * so multiplyH does one lookup per byte. init must run before multiplyH. Calling init again with
 * an equal key keeps the existing table.
 */
package com.solretix.challenge;

public final class TableGcmMultiplier implements GcmMultiplier {
    /**
     * Copy of the last key, which init compares against to skip rebuilding the table.
     */
    private byte[] hashSubKeyBytes;
    /**
     * Entry b holds the key times byte b taken as a field element. Entry 0 is never written and
     * stays zero.
     */
    private long[][] multiplierTable;

    @Override
    public final void init(byte[] hashKey) {
        if (this.multiplierTable == null) {
            this.multiplierTable = new long[256][2];
        } else if (ByteArrays.areEqual(this.hashSubKeyBytes, hashKey)) {
            return;
        }
        this.hashSubKeyBytes = ByteArrays.copyOf(hashKey);
        // Entry 1 holds the hash key as big-endian longs
        long[] first = this.multiplierTable[1];
        int offset = 0;
        for (int k = 0; k < first.length; k++) {
            int high = Pack.bigEndianToInt(this.hashSubKeyBytes, offset);
            first[k] = (Pack.bigEndianToInt(this.hashSubKeyBytes, offset + 4) & 0xffffffffL) | ((high & 0xffffffffL) << 32);
            offset += 8;
        }
        int n = 2;
        long[][] table = this.multiplierTable;
        long[] highTarget = table[1];
        long[] lowTarget = table[1];
        long[] source = table[1];
        long x0 = source[0];
        long x1 = source[1];
        // Entry 1 is shifted right 7 bits across both words, with the 7 bits leaving x1 folded
        // back by shifts 0, 1, 2 and 7. After seven doublings, entry 128 therefore equals the key.
        long carry = x1 << 57;
        lowTarget[0] = (carry >>> 7) ^ ((x0 >>> 7) ^ carry ^ (carry >>> 1) ^ (carry >>> 2));
        highTarget[1] = (x0 << 57) | (x1 >>> 7);
        // Entry n is entry n/2 shifted by one bit, entry n+1 adds entry 1
        while (n < 256) {
            table = this.multiplierTable;
            long[] half = table[n >> 1];
            long[] even = table[n];
            long[] base = table[1];
            long high = half[0];
            long low = half[1];
            // Doubling shifts left one bit. When the top bit is set, the reduction constant is
            // XORed in first and the low word's bottom bit is set through -sign.
            long sign = high >> 63;
            even[0] = (low >>> 63) | ((high ^ (sign & -2233785415175766016L)) << 1);
            even[1] = (low << 1) | (-sign);
            long[] odd = table[n + 1];
            long[] doubled = table[n];
            odd[0] = doubled[0] ^ base[0];
            odd[1] = doubled[1] ^ base[1];
            n += 2;
        }
    }

    @Override
    public final void multiplyH(byte[] block) {
        long[] entry = this.multiplierTable[block[15] & 0xff];
        long z0 = entry[0];
        long z1 = entry[1];
        // Horner's rule from byte 15 down to byte 0: each step shifts z right 8 bits, folds the 8
        // bits dropped from z1 back in through carry, then adds the next byte's entry.
        for (int i = 14; i >= 0; i--) {
            long[] next = this.multiplierTable[block[i] & 0xff];
            long carry = z1 << 56;
            z1 = ((z1 >>> 8) | (z0 << 56)) ^ next[1];
            z0 = (((((z0 >>> 8) ^ next[0]) ^ carry) ^ (carry >>> 1)) ^ (carry >>> 2)) ^ (carry >>> 7);
        }
        // Writes the product back over block in big-endian order.
        Pack.intToBigEndian((int) (z0 >>> 32), block, 0);
        Pack.intToBigEndian((int) z0, block, 4);
        Pack.intToBigEndian((int) (z1 >>> 32), block, 8);
        Pack.intToBigEndian((int) z1, block, 12);
    }
}
