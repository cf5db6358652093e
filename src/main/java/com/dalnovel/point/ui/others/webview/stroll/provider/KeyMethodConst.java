/*
 * Defines the string keys that name web-page messages, such as login, bind phone, browse, add to
 * cart, share and native page requests. Each constant's value equals its own name. key and data
 * match the field names used by most message classes.
 */
package com.dalnovel.point.ui.others.webview.stroll.provider;

/**
 * 包含所有路由定义
 */
public final class KeyMethodConst {
    /*原生提供给H5的数据*/
    public final static String toBaseH5Config ="toBaseH5Config";
    /*-----------------------公共方法----------------------------------*/
    public final static String key = "key";
    public final static String data = "data";
    /*-----------------------请求的key----------------------------------*/
    /*登录方法*/
    public final static String toLoginV2 = "toLoginV2";
    public final static String toLogin = "toLogin";
    /**获取用户是否绑定手机号**/
    public static final String toBindPhone="toBindPhone";
    /**提交主动拉起第三方浏览记录**/
    public static final String toBrowse ="toBrowse";
    /**添加购物车*/
    public static final String toAddCart="toAddCart";
    /**js通知原生跟新版本*/
    public static final String toAndroidUpdate = "toAndroidUpdate";
    /*h5-->原生主动添加任务方法*/
    public static final String toAddCartTask="toAddCartTask";
    /*H5--->push 原生页面*/
    public static final String toNativePageV2 = "toNativePageV2";
    /*调起签到*/
    public static final String toPunch = "toPunch";

    public static final String chicNativeToWeb ="chicNativeToWeb";
    /**
     * 调起分享
     */
    public static final String toShare="toShare";
    /**
     * 调起分享<原生>
     */
    public static final String toShareImage="toShareImage";

    /**
     * The single INSTANCE, backed by a private constructor so no other instance can be made. The
     * constants are static and need no instance.
     */
    public static final KeyMethodConst INSTANCE = new KeyMethodConst();

    private KeyMethodConst() {
    }

}
