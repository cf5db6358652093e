/*
 * Empty abstract type under which PackageInstance.getInstance returns its instances.
 */
package com.dalnovel.point;

public abstract class PackageInstanceBase {

}
