/*
 * Empty, non-final class with no fields or methods of its own.
 */
package com.solretix.challenge;

public class MarkerBase {}
