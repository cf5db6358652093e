/*
 * Declares the presenter side of an MVP screen, generic on its view parameters, a sub-presenter
 * contract and a sub-view. Its callbacks mirror the fragment lifecycle, plus attach and restart,
 * and instance state is saved to and restored from a Bundle.
 */
package com.dalnovel.point;

import android.os.Bundle;

import com.dalnovel.base.base.entity.model.ViewParamsModel;

/**
 * <pre>
 *     desc   : Presenter
 * </pre>
 */

public interface BasePresenter<TParams extends ViewParamsModel,
        TSubPresenter extends BasePresenter.PresenterContract,
        TSubView extends MvpView.BaseView2> {


    //接口
    interface PresenterContract {

    }

    /***********************************Fragment的生命周期************************************************/

    void create(Bundle arguments, Bundle savedInstanceState);

    void createView();

    void activityCreated();

    void start();

    void resume();

    void pause();

    void stop();

    void destroyView();

    void destroy();

    void detach();

    /********************************************************************************************/


    void attach();

    void restart();


    /**
     * Returns a view typed on the same three parameters, so presenter and view stay matched.
     */
    MvpView<TParams, TSubPresenter, TSubView> getView();

    /**
     * Returns the sub-presenter, bounded by the nested PresenterContract.
     */
    TSubPresenter getSub();

    void saveInstanceSate(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);
}
