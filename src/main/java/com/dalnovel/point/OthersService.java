package com.dalnovel.point;

/**
 * The name the sign-in and bind-phone screens use for ApiService2, the shared calls (SMS, ads, coupons, sharing).
 */
public interface OthersService extends ApiService2 {
}
