/*
 * Presenter contract for sending an email password change with its check code.
 */
package com.dalnovel.point.ui.account.modify;

import com.dalnovel.point.BasePresenter;

public interface EmailModifyPresenter extends BasePresenter.PresenterContract {
    void modifyEmailPassword(String emailName, String new_pwd, String old_pwd, String emailCheckCode);
}
