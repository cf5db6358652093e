/*
 * Handles user messages for one activity. Plain and error messages both become toasts. Loading
 * uses a single DialogLoading that is created on first use and kept for the life of this object.
 */
package com.dalnovel.base.widget.message;

import androidx.fragment.app.FragmentActivity;

import com.dalnovel.base.widget.DialogLoading;
import com.dalnovel.point.ToastUtils;

/**
 * 消息提示功能
 */
public class DefaultMsgBox implements IMsgBox {
    private FragmentActivity mActivity;
    private DialogLoading mDialogLoading;

    public DefaultMsgBox(FragmentActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void hideLoading() {
        // hideLoading does nothing if showLoading was never called, because no dialog exists yet.
        if (null != mDialogLoading) {
            mDialogLoading.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showMsg(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and then reused, so hideLoading always dismisses the same
        // dialog that was shown.
        if (null == mDialogLoading) {
            mDialogLoading = new DialogLoading(mActivity);
        }
        // Nothing is shown while the activity is finishing, but the dialog is still created.
        if (!mActivity.isFinishing()) {
            mDialogLoading.show(true);
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void showLoading(boolean isCancelAble) {
        if (null == mDialogLoading) {
            mDialogLoading = new DialogLoading(mActivity);
        }
        // This matches showLoading() except that the caller chooses whether the user can cancel
        // the dialog.
        if (!mActivity.isFinishing()) {
            mDialogLoading.show(isCancelAble);
        }
    }
}
