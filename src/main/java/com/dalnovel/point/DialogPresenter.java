package com.dalnovel.point;

/**
 * Presenter contract of the simple screens and dialogs that need no calls of their own.
 */
public interface DialogPresenter extends BasePresenter.PresenterContract {
}
