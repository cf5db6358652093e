/*
 * Declares the gift-loading request a member-gift view makes on its presenter.
 */
package com.dalnovel.point.ui.account.member;

import com.dalnovel.point.BasePresenter;

public interface MemberGiftPresenterContract extends BasePresenter.PresenterContract {
    void loadGifts(int type);
}
