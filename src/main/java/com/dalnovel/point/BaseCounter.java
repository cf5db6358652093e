/*
 * Declares an empty package-private class with no members.
 */
package com.dalnovel.point;

class BaseCounter {
}
