/*
 * Read-only holder of a list of OnlinePayAdBean items; there is no setter, and the getter returns
 * the stored list itself.
 */
package com.dalnovel.point.ui.home.main.model;

import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;

import java.util.List;

/**
 * The newcomer pop-up the server offers on the home screen: its ad pictures, the first of which is shown.
 */
public class NewcomerListDialogBean {
    private List<OnlinePayAdBean> adImgUrlList;

    public List<OnlinePayAdBean> getAdImgUrlList() {
        return adImgUrlList;
    }
}
