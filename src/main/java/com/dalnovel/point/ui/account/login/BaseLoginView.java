/*
 * Declares loading show/hide and send-code callbacks for login screens.
 */
package com.dalnovel.point.ui.account.login;

import com.dalnovel.point.MvpView;

public interface BaseLoginView extends MvpView.BaseView2 {
    void hideLoading();

    void processSendCode();

    void showLoading();
}
