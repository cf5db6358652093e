/*
 * Represents a JSON Web Key type as a plain string, with shared constants for EC, RSA, oct and
 * OKP. parse returns the matching constant for a known value and a fresh instance for any other
 * value. equals and hashCode go only by the string, so a fresh instance and a constant with the
 * same value compare equal. toJson writes the value as an escaped, quoted JSON string.
 */
package com.solretix.challenge;

import java.io.Serializable;

import net.minidev.json.JSONValue;

public final class KeyType implements JsonSerializable, Serializable {
    public static final KeyType EC;
    public static final KeyType RSA;
    public static final KeyType OCT;
    public static final KeyType OKP;
    public final String value;

    static {
        Requirement ecRequirement = Requirement.RECOMMENDED;
        EC = new KeyType("EC");
        Requirement rsaRequirement = Requirement.REQUIRED;
        RSA = new KeyType("RSA");
        Requirement octRequirement = Requirement.OPTIONAL;
        OCT = new KeyType("oct");
        OKP = new KeyType("OKP");
    }

    /**
     * Rejects null so that value, which hashCode and equals rely on, is never null.
     */
    private KeyType(String value) {
        if (value == null)
            throw new IllegalArgumentException("The key type value must not be null");
        this.value = value;
    }

    public static KeyType parse(String value) {
        if (value == null)
            throw new IllegalArgumentException("The key type to parse must not be null");
        // Matching is case-sensitive: parse("oct") returns OCT, while parse("OCT") builds a new
        // KeyType that is not equal to OCT.
        if (value.equals(EC.value))
            return EC;
        else if (value.equals(RSA.value))
            return RSA;
        else if (value.equals(OCT.value))
            return OCT;
        else if (value.equals(OKP.value))
            return OKP;
        else
            return new KeyType(value);
    }

    public final String toString() {
        return value;
    }

    @Override
    public final String toJson() {
        return '"' + JSONValue.escape(value) + '"';
    }

    @Override
    public final boolean equals(Object object) {
        return object != null && object instanceof KeyType && toString().equals(object.toString());
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
