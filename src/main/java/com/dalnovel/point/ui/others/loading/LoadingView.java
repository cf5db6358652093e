package com.dalnovel.point.ui.others.loading;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.other.entity.HomeCatBean;
import com.dalnovel.point.ui.cart.onlinepaystatus.module.OnlinePayAdBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;

import java.util.List;

/**
 * Screen contract for the loading page; onServerConfigLoaded signals the server config is stored so
 * the category load can start.
 */
public interface LoadingView extends MvpView.BaseView2 {
    /**
     * 公钥
     */
  void onPublicKeyLoaded(PublicKeyBean bean);

    /**
     * The server config is stored; the home categories come next.
     */
    void onServerConfigLoaded();

    /**
     * 中心部分
     */
    void onCategoriesLoaded(List<HomeCatBean> listBeans);

    void onConfigLoaded(String name);

    /**
     * Records the launch requests' status, "Success" or "Failed".
     */
    void recordLaunchStatus(String status);

    void onAdsLoaded(List<OnlinePayAdBean> adsList);
}
