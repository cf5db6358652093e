/*
 * Plain holder for one entry that pairs a user name with a prize name; both fields start null and
 * change only through the setters.
 */
package com.dalnovel.point.ui.account.sign.bean;

public class SignLuckyFlipperBean {
    private String prizeName;
    private String userName;

    public String getPrizeName() {
        return prizeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
