/*
 * An empty abstract base class with no members or behaviour of its own.
 */
package com.dalnovel.point;

public abstract class AbstractViewHelper {

}
