/*
 * Dialog presenter that passes its MVP view to the generic base presenter and serves as its own
 * dialog sub-presenter.
 */
package com.dalnovel.point;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

public class DialogPresenter2<TParams extends ViewParamsModel>
        extends BasePresenter2<TParams, DialogPresenter, DialogView>
        implements DialogPresenter {
    public DialogPresenter2(MvpView<TParams, DialogPresenter, DialogView> mvpView) {
        super(mvpView);
    }

    @Override
    public DialogPresenter getSub() {
        return this;
    }
}
