/*
 * View callbacks the presenter drives: show an uploaded avatar URL and react to a completed
 * profile update.
 */
package com.dalnovel.point.ui.account.user;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.params.UpdateUserParams;

public interface UserInfoView extends MvpView.BaseView2 {
    void showAvatar(String url);

    void onUpdateSuccess(UpdateUserParams params);
}
