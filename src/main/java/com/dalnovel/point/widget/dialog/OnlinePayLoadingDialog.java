/*
 * Wraps a plain Dialog that shows a payment loading state at the bottom of the screen, at full
 * width. show resets the views to the loading state on each call, and updateLoadingTimeOutMessage
 * switches the same views to a waiting state with a failure icon and a checkout-order link. Taps
 * on that link go to the listener given by setCheckoutOrderClickListener. Most methods return
 * this, so calls can be chained.
 */
package com.dalnovel.point.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Optional;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dalnovel.point.R;

public class OnlinePayLoadingDialog implements View.OnClickListener {
    private final Dialog mDialog;

    private View.OnClickListener onClickListener;

    ProgressBar pbDialogLoading;
    TextView tvPayLoadingMessage;
    TextView tvCheckoutOrder;
    ImageView ivPayFailed;

    /**
     * Views are looked up once here, so the layout must contain all four ids; tvCheckoutOrder is
     * used at once, and the others are used in show and updateLoadingTimeOutMessage.
     */
    public OnlinePayLoadingDialog(Context context) {
        mDialog = new Dialog(context, R.style.DialogTransparent);
        mDialog.setContentView(R.layout.dialog_online_pay_loading);


        Optional.ofNullable(mDialog.getWindow())
                .ifPresent(window -> {
                    WindowManager.LayoutParams wdl = window.getAttributes();
                    wdl.gravity = Gravity.BOTTOM;
                    window.setAttributes(wdl);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                });

        pbDialogLoading = mDialog.findViewById(R.id.pb_dialog_loading);
        tvPayLoadingMessage = mDialog.findViewById(R.id.tv_pay_loading_message);
        tvCheckoutOrder = mDialog.findViewById(R.id.tv_checkout_order);
        ivPayFailed = mDialog.findViewById(R.id.iv_pay_failed);
        tvCheckoutOrder.setOnClickListener(this);
    }

    /**
     * Dismisses only a dialog that is showing, so a second call does nothing.
     */
    public OnlinePayLoadingDialog dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Only tvCheckoutOrder registers this listener, so every click here comes from the checkout
     * link; the caller's listener runs first, then SensorsData records the click.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v != null) {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public OnlinePayLoadingDialog setCheckoutOrderClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Resets the loading look on every call, so an instance that earlier timed out starts again
     * with the spinner shown and the failure icon and checkout link hidden.
     */
    public OnlinePayLoadingDialog show(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        tvPayLoadingMessage.setText(R.string.pay_loading_message);
        ivPayFailed.setVisibility(View.GONE);
        pbDialogLoading.setVisibility(View.VISIBLE);
        tvCheckoutOrder.setVisibility(View.GONE);
        mDialog.show();
        return this;
    }

    /**
     * Changes the views only and does not show the dialog; the next show call reverts these
     * changes.
     */
    public void updateLoadingTimeOutMessage() {
        tvPayLoadingMessage.setText(R.string.pay_loading_wait);
        ivPayFailed.setVisibility(View.VISIBLE);
        pbDialogLoading.setVisibility(View.GONE);
        tvCheckoutOrder.setVisibility(View.VISIBLE);
    }
}
