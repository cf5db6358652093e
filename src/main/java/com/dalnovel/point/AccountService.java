package com.dalnovel.point;

/**
 * The name the sign-in and bind-phone screens use for ShopApi, the account calls.
 */
public interface AccountService extends ShopApi {
}
