// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

/**
 * Null-tolerant byte-array helpers (the SDK's copy of BouncyCastle's Arrays).
 */
final class ByteArrays {

    private ByteArrays() {
    }

    static boolean areEqual(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }
}
