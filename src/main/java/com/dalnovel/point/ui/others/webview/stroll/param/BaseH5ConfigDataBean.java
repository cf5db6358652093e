/*
 * Groups values describing the screen and the user: bar heights, densityDpi, spm, a title,
 * userInfo request parameters and isReg. Each field has a plain getter and setter that stores or
 * returns the value as given, with no checks or conversion.
 */
package com.dalnovel.point.ui.others.webview.stroll.param;

import com.dalnovel.base.net.retrofit.RequestParams;

public class BaseH5ConfigDataBean {

    private int bottomBarHeight;
    private int densityDpi;
    private String spm;
    private int statusBarHeight;
    private String title;
    /**
     * Typed as RequestParams, the same base type that CommitCollectCardTaskBean extends.
     */
    private RequestParams userInfo;
    /**
     * A boxed Integer, unlike the int fields, so it stays null when never set, while the int
     * fields default to 0.
     */
    private Integer isReg;


    public int getBottomBarHeight() {
        return bottomBarHeight;
    }

    public int getDensityDpi() {
        return densityDpi;
    }

    public Integer getIsReg() {
        return isReg;
    }

    public String getSpm() {
        return spm;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public String getTitle() {
        return title;
    }

    public RequestParams getUserInfo() {
        return userInfo;
    }

    public void setBottomBarHeight(int bottomBarHeight) {
        this.bottomBarHeight = bottomBarHeight;
    }

    public void setDensityDpi(int densityDpi) {
        this.densityDpi = densityDpi;
    }

    public void setIsReg(Integer isReg) {
        this.isReg = isReg;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(RequestParams userInfo) {
        this.userInfo = userInfo;
    }
}
