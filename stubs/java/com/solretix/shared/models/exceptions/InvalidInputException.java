// Stand-in (stubs): com.solretix.shared.models.exceptions.InvalidInputException of the (renamed) Cardinal mobile SDK, which no registry serves.
package com.solretix.shared.models.exceptions;

/**
 * Input the Cardinal SDK cannot use (bad Base64, colour, configuration...), with its cause.
 */
public class InvalidInputException extends Exception {

    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
