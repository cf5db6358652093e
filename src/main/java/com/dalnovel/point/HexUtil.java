/*
 * Converts between byte arrays and hexadecimal text, writing uppercase digits and reading either
 * case.
 */
package com.dalnovel.point;

public class HexUtil {
    public static byte[] fromHex(String hex) {
        return decode(hex.toCharArray());
    }

    public static String toHex(byte[] src) {
        StringBuilder hexStringBuffer = new StringBuilder(src.length * 2);
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        for (byte element : src) {
            // Masking after the shift drops sign extension, so byte -1 gives 15 and 15, written as
            // FF.
            hexStringBuffer.append(hexDigits[(element >> 4) & 15]);
            hexStringBuffer.append(hexDigits[element & 15]);
        }
        return hexStringBuffer.toString();
    }

    private static byte[] decode(char[] data) {
        // Each byte needs two characters, so input of odd length is rejected before any decoding.
        if ((data.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[data.length >> 1];
        for (int i = 0, j = 0; j < data.length; i++) {
            int f = Character.digit(data[j], 16);
            if (f == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + j);
            }
            j++;
            int f1 = Character.digit(data[j], 16);
            if (f1 == -1) {
                throw new IllegalArgumentException("Illegal hexadecimal character at index " + j);
            }
            j++;
            // For "1a", f is 1 and f1 is 10, giving 16 + 10 = 26.
            out[i] = (byte) (((f << 4) | f1) & 255);
        }
        return out;
    }
}
