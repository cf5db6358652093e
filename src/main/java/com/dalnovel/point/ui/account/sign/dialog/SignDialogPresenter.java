/*
 * Presenter for the sign-in dialogs, built around the view passed to its constructor; it adds no
 * behavior to the base presenter, and getSub returns it as the SubPresenter role.
 */
package com.dalnovel.point.ui.account.sign.dialog;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ui.account.sign.model.LucyViewParamModel;

public final class SignDialogPresenter extends BasePresenter2<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> implements SignDialogContract.SubPresenter {
    public SignDialogPresenter(MvpView<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public SignDialogContract.SubPresenter getSub() {
        return this;
    }
}
