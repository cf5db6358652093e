/*
 * Shows an order's goods in a full-height bottom sheet, with a close button. The view params
 * supply the goods list plus a type and a currency symbol, which the adapter receives before the
 * list is set. The presenter is created here but does no work beyond returning itself as its
 * contract.
 */
package com.dalnovel.point.ui.account.order.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.order.detail.model.OrderGoodsViewParamModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;
import com.dalnovel.point.R;

@Route(
        path = OrderGoodsDialogFragment.TARGET
)
public class   OrderGoodsDialogFragment  extends BottomSheetFragmentDialogAnalyticsBase<OrderGoodsViewParamModel, ContractOrderGoods.SubPresenter, ContractOrderGoods.SubView> implements ContractOrderGoods.SubView {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    private OrderGoodsAdapter adapter;

    public static final String TARGET = "/ui/account/order/detail/dialog/OrderGoodsDialogFragment";

    @Override
    public BasePresenter<OrderGoodsViewParamModel, ContractOrderGoods.SubPresenter, ContractOrderGoods.SubView> createPresenter() {
        return new PresenterOrderGoods(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ORDER_GOODS_DIALOG;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter is attached before any data is set, so the list is empty until the params
        // are checked below.
        adapter = new OrderGoodsAdapter();
        rvSort.setAdapter(adapter);
        rvSort.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The instanceof test also fails on null params, so missing params or a null goods list
        // leave the list empty rather than throwing.
        if (getViewParams() instanceof OrderGoodsViewParamModel && getViewParams().getGoodsBeanList() != null) {
            // The type and currency symbol are passed before the data, so rows are bound with them
            // already in place.
            adapter.setType(getViewParams().getType(), getViewParams().getCurrencySymbol());
            adapter.setNewInstance(getViewParams().getGoodsBeanList());
        }
    }


    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ivClose.setOnClickListener(v -> {
            dismiss();
            // The click is reported to the Sensors analytics SDK by hand, after the sheet is
            // dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.FullScreenTransparentDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws if the dialog is absent. The sheet container is the Material bottom sheet frame
        // inside it.
        FrameLayout frameLayout = Objects.requireNonNull(getDialog()).findViewById(R.id.design_bottom_sheet);
        // Match-parent height, together with the automatic peek height and expanded state below,
        // opens the sheet at full height.
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.setPeekHeight(-1);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public ContractOrderGoods.SubView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_goods_dialog_layout;
    }
}
