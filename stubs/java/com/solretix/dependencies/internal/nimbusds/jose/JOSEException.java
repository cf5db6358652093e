// Stand-in (stubs): the Cardinal SDK's shaded copy of nimbus-jose-jwt's JOSEException, handed on to the served com.nimbusds.jose.JOSEException.
package com.solretix.dependencies.internal.nimbusds.jose;

/**
 * A JOSE (signing/encryption) failure in the Cardinal challenge code.
 */
public class JOSEException extends com.nimbusds.jose.JOSEException {

    public JOSEException(String message) {
        super(message);
    }
}
