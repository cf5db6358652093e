package com.dalnovel.point.ui.cart.querycard;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.cart.entity.DlocalStagingBean;
import com.dalnovel.point.data.cart.entity.OnlinePayResponse;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;

import java.util.List;

public interface QueryCardViewContract extends MvpView.BaseView2 {
  /**
   * 取消订单成功
   */
  default void onCancelOrderSucceed() {
  }

  /**
   * 取消订单失败
   *
   * @param message 错误信息
   */
  default void onCancelOrderFailed(String message) {
  }
   /**
    * Receives null when the staging request fails, so implementations must handle null as well as
    * a list.
    */
   void showDlocalStagingList(List<DlocalStagingBean> dlocalStagingList);

   void showPayLoading();
   void showPayTimeout();
   /**
    * The online payment path calls this on success and on a 500 code, but showPayTimeout on a
    * request error.
    */
   void hideProgress();
   void showPayError();
   void showOnlinePayResponse(OnlinePayResponse response);
   void showCardList(List<QueryCardBean> cardList);
   void showDeleteResult(String msg);
  /**
   * 显示返回的错误信息
   * @param message 错误信息
   */
  void showPayMessage(String message);
}
