/*
 * Stores a new cart count through UserManager, then redraws the badge found under R.id.cart_text
 * in the given view.
 */
package com.dalnovel.point;

public class CartBadgeHelper {
  public static void refreshCartBadge(MvpView view, int cartCount) {
    UserManager.getInstance().setCartCount(cartCount).apply();
    TitleBarHelper.refreshBadge(TitleBarHelper.findView(view, R.id.cart_text));
  }
}
