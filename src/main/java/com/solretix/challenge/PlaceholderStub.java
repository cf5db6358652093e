/*
 * Empty class with no fields or methods.
 */
package com.solretix.challenge;

public class PlaceholderStub {
}
