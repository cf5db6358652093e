/*
 * Declares the two sides of the forgot-password step: the presenter checks whether an email exists
 * and sends it a code, and the view receives the existence answer and the sent confirmation.
 */
package com.dalnovel.point.widget.dialog.email;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

public interface ContractDialogForgotPwd {

    interface SubView extends MvpView.BaseView2 {

        // 是否存在该邮箱返回
        void getEmailExistStatusData(Boolean isExist);

        // 发送邮箱验证返回
        void sendEmailCodeData();

    }

    interface SubPresenter extends BasePresenter.PresenterContract {
        // 校验该邮箱是否存在
        void getEmailExistStatus(String emailName);

        // 发送邮箱验证
        void sendEmailCode(String emailName);
    }
}
