/*
 * Shows the loading layout in a plain Dialog with a centered dialog theme. The dialog is built
 * once in the constructor, and show and dismiss then reuse that same instance.
 */
package com.dalnovel.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalnovel.base.R;

/**
 * 加载弹窗
 */
public class DialogLoading {
    private Dialog mDialog;

    public DialogLoading(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_loading_layout, null);
        // The view is inflated with no parent, so the dialog's content view and theme set its size
        // and placement.
        mDialog = new Dialog(context, R.style.center_dialog_theme);
        mDialog.setContentView(view);
    }

    public void dismiss() {
        // This only dismisses a dialog that is showing, so calling it again or before show does
        // nothing.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void show(boolean isCancelAble) {
        mDialog.setCancelable(isCancelAble);
        mDialog.show();
    }
}
