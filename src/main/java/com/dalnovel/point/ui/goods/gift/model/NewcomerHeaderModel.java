package com.dalnovel.point.ui.goods.gift.model;

/**
 * 新人赠礼的列表头信息
 */

public class NewcomerHeaderModel  {
}
