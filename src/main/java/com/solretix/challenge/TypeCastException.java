/*
 * A ClassCastException subtype that declares no members of its own.
 */
package com.solretix.challenge;

public final class TypeCastException extends ClassCastException {
}
