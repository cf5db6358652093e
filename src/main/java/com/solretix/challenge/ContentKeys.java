/*
 * Splits a composite content-encryption key into a MAC key and an AES key, and offers a URL-safe
 * Base64 helper that returns text. The constructor sizes both halves from the encoded key length,
 * so each SecretKeySpec covers exactly half of the bytes. decodeBase64Url is static and shares
 * only the guardState and guardParity counters, which it rewrites on each call.
 */
package com.solretix.challenge;

import android.util.Base64;

import com.nimbusds.jose.KeyLengthException;
import com.solretix.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class ContentKeys {
    public final SecretKey macKey;
    public final int subKeyLength;
    public final SecretKey encKey;
    // Counters driving the opaque branch checks below
    private static int guardParity = 0;
    private static int guardState = 1;

    /**
     * The first half of the encoded key becomes the HMAC key and the second half the AES key. For
     * example, a 48-byte key gives bytes 0-23 for HMACSHA384, bytes 24-47 for AES, and a
     * subKeyLength of 24. Any length other than 32, 48 or 64 bytes throws KeyLengthException
     * before any field is set.
     */
    public ContentKeys(SecretKey cek) throws KeyLengthException {
        byte[] keyBytes = cek.getEncoded();
        if (keyBytes.length == 32) {
            this.macKey = new SecretKeySpec(keyBytes, 0, 16, "HMACSHA256");
            this.encKey = new SecretKeySpec(keyBytes, 16, 16, "AES");
            this.subKeyLength = 16;
        } else if (keyBytes.length == 48) {
            this.macKey = new SecretKeySpec(keyBytes, 0, 24, "HMACSHA384");
            this.encKey = new SecretKeySpec(keyBytes, 24, 24, "AES");
            this.subKeyLength = 24;
        } else if (keyBytes.length == 64) {
            this.macKey = new SecretKeySpec(keyBytes, 0, 32, "HMACSHA512");
            this.encKey = new SecretKeySpec(keyBytes, 32, 32, "AES");
            this.subKeyLength = 32;
        } else {
            throw new KeyLengthException("Unsupported AES/CBC/PKCS5Padding/HMAC-SHA2 key length, must be 256, 384 or 512 bits");
        }
    }

    public static String decodeBase64Url(String base64Input) throws InvalidInputException {
        int i = (guardState & 103) + (guardState | 103);
        guardParity = i % 128;
        int i2 = i % 2;
        // Flag 8 is Base64.URL_SAFE, so '-' and '_' stand in for '+' and '/' in the input.
        byte[] decodedBytes = Base64.decode(base64Input, 8);
        if (decodedBytes == null) {
            Throwable th = new Throwable("Null decodedBytes");
            throw new InvalidInputException("InvalidInputException", th);
        }
        // The decoded bytes are read as UTF-8, and malformed byte sequences are replaced rather
        // than rejected.
        String str = new String(decodedBytes, StandardCharsets.UTF_8);
        int i3 = (guardState & 83) + (guardState | 83);
        guardParity = i3 % 128;
        if (i3 % 2 == 0) {
            return str;
        }
        int i4 = 5 / 0;
        return str;
    }
}
