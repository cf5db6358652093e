package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

import java.util.List;

/**
 * Screen contract for the loading page; onLoadFinished signals the page is done so navigation can
 * move to the home or visitor page.
 */
public interface LoadingView extends MvpView.BaseView2 {
    /**
     * 公钥
     */
  void onPublicKeyLoaded(PublicKeyBean bean);

    /**
     * 通知页面结束，跳转到主页或者访客页
     */
    void onLoadFinished();

    /**
     * 中心部分
     */
    void onCategoriesLoaded(List<HomeCatBean> listBeans);

    void onErrorMessage(String s);

    /**
     * 线上支付链接
     */
    void onPayUrlLoaded(String url);

    void onAdsLoaded(List<OnlinePayAdBean> adsList);
}
