/*
 * Declares the two sides of the code-check step: the presenter takes an email and a typed code to
 * check, and the view is told either an error message or that the check passed.
 */
package com.dalnovel.point.widget.dialog.email;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

public interface ContractDialogForgotCode {

    interface SubView extends MvpView.BaseView2 {

        // 邮箱验证错误信息
        void checkEmailErrorMsg(String msg);

        // 验证验证码结果
        void checkEmailCodeData();

    }

    interface SubPresenter extends BasePresenter.PresenterContract {
        // 校验邮件验证码
        void checkEmailCode(String emailName, String emailCheckCode);
    }
}
