package com.dalnovel.point;

/**
 * View contract of the simple screens and dialogs that need no callbacks of their own.
 */
public interface DialogView extends MvpView.BaseView2 {
}
