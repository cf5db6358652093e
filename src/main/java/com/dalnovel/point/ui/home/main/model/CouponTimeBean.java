/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.dalnovel.point.ui.home.main.model;

public class CouponTimeBean {
}
