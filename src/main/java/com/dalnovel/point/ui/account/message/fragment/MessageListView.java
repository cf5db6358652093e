/*
 * Callback the presenter uses to deliver a page. A true flag replaces earlier pages.
 */
package com.dalnovel.point.ui.account.message.fragment;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.message.entity.MessageListBean;

import java.util.List;

public interface MessageListView extends MvpView.BaseView2 {

    void showMessages(List<MessageListBean> messages, boolean b);

}
