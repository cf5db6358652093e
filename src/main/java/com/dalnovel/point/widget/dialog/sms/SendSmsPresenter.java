/*
 * Presenter for the SMS dialog; every SubPresenter method comes from AbstractLoginPresenter, and
 * this class only wires in the contract types.
 */
package com.dalnovel.point.widget.dialog.sms;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.ui.account.login.AbstractLoginPresenter;
import com.dalnovel.point.widget.dialog.sms.model.SendSmsViewParams;

public class SendSmsPresenter extends AbstractLoginPresenter<SendSmsViewParams, SendSmsContract.SubPresenter, SendSmsContract.SubView> implements SendSmsContract.SubPresenter {
    public SendSmsPresenter(MvpView<SendSmsViewParams, SendSmsContract.SubPresenter, SendSmsContract.SubView> mvpView) {
        super(mvpView);
    }

    /**
     * Returns the presenter itself, so getPre().getSub() in the dialog reaches the inherited login
     * and send-code logic.
     */
    @Override
    public SendSmsContract.SubPresenter getSub() {
        return this;
    }
}
