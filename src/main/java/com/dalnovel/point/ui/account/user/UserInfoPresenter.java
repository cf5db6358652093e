/*
 * Presenter contract for the user info screen: upload an avatar file, then submit avatar, name and
 * gender.
 */
package com.dalnovel.point.ui.account.user;

import com.dalnovel.point.BasePresenter;

public interface UserInfoPresenter extends BasePresenter.PresenterContract {
    void uploadAvatar(String filePath);

    void updateUser(String avatarUrl, String username, Integer gender);
}
