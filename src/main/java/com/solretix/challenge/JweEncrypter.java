/*
 * Produces encrypted bytes from a JWE header, plaintext, IV, ciphertext and authentication tag, or
 * fails with JOSEException.
 */
package com.solretix.challenge;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;

public interface JweEncrypter {
    byte[] encrypt(JWEHeader header, Base64URL plainText, Base64URL iv, Base64URL cipherText, Base64URL authTag) throws JOSEException;
}
