package com.dalnovel.point;

/**
 * View callbacks a presenter uses to show a message or dialog.
 */
public interface BasePresenterApi extends BasePresenter.PresenterContract {

    void showMessage(String message);

    void showDialog(String positiveTitle, String content);
}
