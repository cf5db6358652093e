// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * Big-endian packing of ints into bytes (the SDK's copy of BouncyCastle's Pack).
 */
final class Pack {

    private Pack() {
    }

    static int bigEndianToInt(byte[] bs, int off) {
        return (bs[off] << 24) | ((bs[off + 1] & 0xff) << 16) | ((bs[off + 2] & 0xff) << 8) | (bs[off + 3] & 0xff);
    }

    static void intToBigEndian(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }
}
