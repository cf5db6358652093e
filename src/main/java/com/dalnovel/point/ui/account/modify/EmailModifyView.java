/*
 * View callback the presenter invokes once a password change succeeds.
 */
package com.dalnovel.point.ui.account.modify;

import com.dalnovel.point.MvpView;

public interface EmailModifyView extends MvpView.BaseView2 {
    void showResetSuccess();
}
