/*
 * Declares an empty class with no fields or methods.
 */
package com.dalnovel.point.ui.category.main.model;

public class SecondCategoryBottomModel {
}
