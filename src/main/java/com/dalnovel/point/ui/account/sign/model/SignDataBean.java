/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dalnovel.point.ui.account.sign.model;

public class SignDataBean {
}
