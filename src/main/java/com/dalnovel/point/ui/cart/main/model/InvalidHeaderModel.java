package com.dalnovel.point.ui.cart.main.model;

/**
 * 失效 header
 *
 */
public class InvalidHeaderModel {

}
