/*
 * Runs the first step of a return request: it lists the refundable goods held by the hosting
 * OrderReturnActivity, sums the quantities of the selected ones, and moves to step two only when
 * that sum is above zero. The adapter reports quantity changes, which recompute the total at once,
 * and reports the focused row, which is redrawn and recounted after the soft keyboard closes. Each
 * recount is shown in the counter, sets the next button's selected state and is passed to the
 * activity. The presenter's data callbacks are not used by this step.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.fragment.FragmentAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import java.util.function.Consumer;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.account.order.refund.apply.adapter.RefundableGoodsAdapter;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableGoodsBean;

import java.util.List;

@Route(path = "/ui/account/order/refund/apply/ChooseReturnGoodsFragment")
public class ChooseReturnGoodsFragment extends FragmentAnalyticsBase<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> implements OrderReturnView {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private RefundableGoodsAdapter goodsAdapter;

    /**
     * Sum of returnNum over selected goods, rebuilt from zero by updateReturnTotal; the next
     * button checks this value rather than recounting.
     */
    private int totalReturnNum;

    /**
     * Adapter row whose input last had focus, or -1 when no row is waiting to be redrawn.
     */
    private int selectedPosition = -1;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_choose_goods_for_return;
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public BasePresenter<OrderReturnViewParamModel, OrderReturnPresenter, OrderReturnView> createPresenter() {
        return new OrderReturnPresenterImpl(this);
    }

    @Override
    public OrderReturnView getSub() {
        return this;
    }

    @Override
    public void initAdapter(@Nullable Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Quantity changes update the total straight away, while a focus change only records the
        // row so the keyboard listener can redraw it later.
        goodsAdapter = new RefundableGoodsAdapter(new RefundableGoodsAdapter.QuantityChangeListener() {
            @Override
            public void onQuantityChanged() {
                updateReturnTotal(goodsAdapter.getData());
            }

            @Override
            public void onFocusedPosition(int position) {
                selectedPosition = position;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Runs after the adapter is created, since refreshGoodsList returns without effect while
        // goodsAdapter is null.
        refreshGoodsList();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, tvNext);
        if (getActivity() != null) {
            KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    // A height of zero or less counts as the keyboard being closed; resetting
                    // selectedPosition afterwards makes each focused row redraw only once.
                    if (selectedPosition != -1 && height <= 0 && goodsAdapter != null) {
                        goodsAdapter.notifyItemChanged(selectedPosition);
                        selectedPosition = -1;
                        updateReturnTotal(goodsAdapter.getData());
                    }
                }
            });
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.tv_next) {
            // Closes the keyboard first so any quantity still being typed stops being edited
            // before the step changes.
            KeyboardUtils.hideSoftInput(getActivity());
            // Relies on the total from the last recount; with nothing selected, or selected items
            // whose quantities sum to 0, a hint toast is shown instead.
            if (totalReturnNum > 0) {
                if (getActivity() != null && getActivity() instanceof OrderReturnActivity) {
                    ((OrderReturnActivity) getActivity()).selectStep(R.id.container_step_2);
                }
            } else {
                ToastUtils.showText(getString(R.string.choose_product_refund_hint));
            }
        }
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CHOOSE_RETURN_GOODS;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showRefundableData(RefundableDataBean refundableDataBean) {

    }

    @Override
    public void updatePictureStatus(PictureDataBean pictureData) {

    }

    @Override
    public void onSubmitSuccess() {

    }


    /**
     * Each guard returns silently and leaves the current list in place: no adapter, no
     * OrderReturnActivity host, no refundable data, or no item list.
     */
    private void refreshGoodsList() {
        if (goodsAdapter == null) {
            return;
        }
        if (getActivity() == null || !(getActivity() instanceof OrderReturnActivity)) {
            return;
        }
        if (((OrderReturnActivity) getActivity()).getRefundableData() == null) {
            return;
        }
        if (((OrderReturnActivity) getActivity()).getRefundableData().getReturnApplicableItemList() == null) {
            return;
        }
        goodsAdapter.setNewInstance(((OrderReturnActivity) getActivity()).getRefundableData().getReturnApplicableItemList());
    }

    private void updateReturnTotal(List<RefundableGoodsBean> data) {
        // Reset before summing so repeated calls do not accumulate; for selected items with
        // returnNum 2 and 3 and an unselected one with 5, the total is 5.
        totalReturnNum = 0;
        ListStream.of(data).forEach(new Consumer<RefundableGoodsBean>() {
            @Override
            public void accept(RefundableGoodsBean refundableGoodsBean) {
                if (refundableGoodsBean.isSelected()) {
                    totalReturnNum += refundableGoodsBean.getReturnNum();
                }
            }
        });
        tvReturnNum.setText(String.valueOf(totalReturnNum));
        // The selected state gives the next button its active look only when at least one unit is
        // chosen.
        tvNext.setSelected(totalReturnNum > 0);
        // The activity receives the same count through setCurrentStep each time the total changes.
        if (getActivity() != null && getActivity() instanceof OrderReturnActivity) {
            ((OrderReturnActivity) getActivity()).setCurrentStep(totalReturnNum);
        }
    }
}
