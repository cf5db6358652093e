/*
 * Requests the fragment makes of its presenter: first page, next page, mark message read.
 */
package com.dalnovel.point.ui.account.message.fragment;

import com.dalnovel.point.BasePresenter;

public interface MessageListPresenterContract extends BasePresenter.PresenterContract {


    void loadFirstPage(int type);

    void loadNextPage(int type);

    void markAsRead(String messageId);

}
