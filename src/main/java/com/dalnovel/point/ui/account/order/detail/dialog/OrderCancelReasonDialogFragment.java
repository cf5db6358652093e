/*
 * Shows the paid order's cancel reasons in a bottom sheet and returns the chosen reason to the
 * caller. The reason options come in through the view params and are loaded into the adapter, with
 * every checked flag cleared first. Tapping a row selects it through the adapter. Confirm then
 * reads the adapter's selected index, logs an analytics event, and dismisses the sheet with the
 * reason id packed into a result intent. If nothing is selected, confirm only shows a toast.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.ListStream;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.ui.account.order.detail.model.OrderCancelReasonViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.point.R;

@Route(
        path = OrderCancelReasonDialogFragment.TARGET,
        extras = 3
)
public class OrderCancelReasonDialogFragment extends BottomSheetFragmentDialogAnalyticsBase<OrderCancelReasonViewParams, DialogPresenter, DialogView> implements DialogView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_cancel_reason)
    RecyclerView rvCancelReason;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created in initAdapter. processOrderCancelReason writes into it, so the adapter must exist
     * before bindData runs.
     */
    private OrderCancelReasonAdapter orderCancelReasonAdapter;

    public static final String TARGET = "/ui/account/order/detail/dialog/OrderCancelReasonDialogFragment";

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Loads the reason list once the base class has bound the view params.
        processOrderCancelReason();
    }

    @Override
    public BasePresenter<OrderCancelReasonViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ORDER_CANCEL_REASON_DIALOG;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        orderCancelReasonAdapter = new OrderCancelReasonAdapter();
        // The row position is passed straight to the adapter, which stores it as the selected
        // index read later by confirm.
        orderCancelReasonAdapter.setOnItemClickListener((baseAdapter, view, position) -> orderCancelReasonAdapter.setCheckedIndex(position));
        rvCancelReason.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvCancelReason.setAdapter(orderCancelReasonAdapter);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // Both clicks are routed through onViewClick, which tells them apart by view id.
        ViewUtils.setOnClick(this, ivClose, btnConfirm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.FullScreenTransparentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog can be null here, so the sheet setup runs only when one exists.
        Optional.ofNullable(getDialog()).ifPresent((Dialog it) -> {
            FrameLayout frameLayout = it.findViewById(R.id.design_bottom_sheet);
            // With wrap-content height, a short list gives a sheet no taller than its rows.
            frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            // -1 is BottomSheetBehavior's automatic peek height. Together with the expanded state,
            // the sheet opens fully instead of half shown.
            bottomSheetBehavior.setPeekHeight(-1);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Caps the sheet at 70% of screen height, for example 1680 px on a 2400 px screen, so
            // a long list scrolls inside it.
            bottomSheetBehavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7));
            Window window = it.getWindow();
            WindowManager.LayoutParams attrParams = window.getAttributes();
            attrParams.windowAnimations = R.style.Animation_AppCompat_DropDownUp;
            if (it instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) it;
                // Only a BottomSheetDialog supports animated dismissal, hence the type check
                // before the cast.
                bottomSheetDialog.setDismissWithAnimation(true);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_confirm:
                // -1 means no row has been tapped yet, so there is no reason to send.
                if (orderCancelReasonAdapter.getMCheckIndex() != -1) {
                    // The reason id is read from the item at the selected index, not from the
                    // row's position in the layout.
                    long reasonId = orderCancelReasonAdapter.getData()
                            .get(orderCancelReasonAdapter.getMCheckIndex()).getRecId();
                    AnalyticsEvents.trackOrderEvent("OrderCancelReasonViewClick", getViewParams().getOrderId(), getViewParams().getOrderSn(), 2, reasonId);
                    Intent intent = new Intent();
                    // The caller reads the chosen reason id from the result intent under this key.
                    intent.putExtra("key_cancel_paid_order_reason_id", reasonId);
                    dismissForResult(2041, intent);
                } else {
                    ToastUtils.showResource(R.string.txt_choose_cancel_reason);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_fragment_order_cancel_reason_layout;
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        tvTitle.setText(R.string.txt_cancel_the_order);
    }

    public void processOrderCancelReason(){
        // An empty option list closes the sheet.
        if (getViewParams().getReturnReasonOptions().isEmpty()) {
            dismiss();
        }
        AnalyticsEvents.trackOrderEvent("OrderCancelReasonViewExpose", getViewParams().getOrderId(), getViewParams().getOrderSn(), 2);
        // Clears each option's checked flag before display, so no row shows as selected when the
        // sheet opens.
        orderCancelReasonAdapter.setNewInstance(ListStream.of(getViewParams().getReturnReasonOptions()).map(option -> {
            option.setChecked(false);
            return option;
        }).toList());
    }

    @Override
    public DialogView getSub() {
        return this;
    }
}
