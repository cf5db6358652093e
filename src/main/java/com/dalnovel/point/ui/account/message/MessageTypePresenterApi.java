/*
 * Presenter side of the message center contract: starts loading the message types.
 */
package com.dalnovel.point.ui.account.message;

import com.dalnovel.point.BasePresenter;

public interface MessageTypePresenterApi extends BasePresenter.PresenterContract {
    void fetchMessageTypes();
}
