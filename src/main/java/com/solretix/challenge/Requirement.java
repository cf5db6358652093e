/*
 * Three requirement levels: required, recommended and optional.
 */
package com.solretix.challenge;

public enum Requirement {
    REQUIRED,
    RECOMMENDED,
    OPTIONAL;
}
