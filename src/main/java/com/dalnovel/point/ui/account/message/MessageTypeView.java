/*
 * View side of the message center contract: receives the loaded message types or a load failure.
 */
package com.dalnovel.point.ui.account.message;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.message.entity.MessageTypeBean;

import java.util.List;

public interface MessageTypeView extends MvpView.BaseView2{
    void showMessageTypes(List<MessageTypeBean> data);
    void showLoadError();
}
