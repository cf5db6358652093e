package com.dalnovel.point;

/**
 * The name the sign-in screen uses for GoodsApi, the goods calls.
 */
public interface GoodsService extends GoodsApi {
}
