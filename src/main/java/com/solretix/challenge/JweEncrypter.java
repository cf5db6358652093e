package com.solretix.challenge;

import com.solretix.dependencies.internal.nimbusds.jose.JOSEException;
import com.dalnovel.point.EncodedPart;

/**
 * Produces encrypted JWE bytes from a header and encoded parts. Failures surface as JOSEException.
 */
public interface JweEncrypter {
    byte[] encrypt(com.solretix.dependencies.internal.nimbusds.jose.Illllllllllllllllllllllllll header, EncodedPart plainText, EncodedPart iv, EncodedPart cipherText, EncodedPart authTag) throws JOSEException;
}
