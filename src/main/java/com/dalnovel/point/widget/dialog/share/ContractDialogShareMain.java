/*
 * Declares the share dialog's contract: the presenter posts share data for an id, and the view
 * receives the resulting string on success.
 */
package com.dalnovel.point.widget.dialog.share;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.MvpView;

public interface ContractDialogShareMain {

    interface SubView extends MvpView.BaseView2 {
        void postShareDataSuccess(String data);
    }

    interface SubPresenter extends BasePresenter.PresenterContract {
        void postShareData(String id);

    }
}
