/*
 * Declares the view and presenter roles for the sign-in dialogs; neither adds members to its base
 * contract.
 */
package com.dalnovel.point.ui.account.sign.dialog;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

public interface SignDialogContract {

    public interface SubView extends MvpView.BaseView2 {

    }

    public interface SubPresenter extends BasePresenter.PresenterContract {

    }
}
