// Stand-in (stubs): the Cardinal SDK's shaded copy of nimbus-jose-jwt's KeyLengthException.
package com.solretix.dependencies.internal.nimbusds.jose;

/**
 * A key of a length the algorithm does not accept.
 */
public class KeyLengthException extends JOSEException {

    public KeyLengthException(String message) {
        super(message);
    }
}
