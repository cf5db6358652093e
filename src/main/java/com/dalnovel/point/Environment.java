package com.dalnovel.point;

/**
 * There are only two targets, so a switch covering both is exhaustive.
 */
public enum Environment {

    /**
     * 开发环境, 一般用于内部测试
     */
    STAGING,

    /**
     * 生产环境, 一般用于用户正式使用
     */
    PRODUCTION

}
