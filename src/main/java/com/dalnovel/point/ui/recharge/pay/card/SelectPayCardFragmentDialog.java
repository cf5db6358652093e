/*
 * Shows a full-height bottom sheet of the user's saved cards, lets one be picked, and on the buy
 * tap hands the chosen card to the presenter, which opens the payment-status sheet. Cards come
 * from the view params when present, otherwise from the server through SelectPayCardPresenter,
 * whose result returns through showCardList. A footer row opens the add-new-card sheet with the
 * same goods, payment, order and check-result values, then closes this one. These values are
 * captured once in initView and read by the click handlers.
 */
package com.dalnovel.point.ui.recharge.pay.card;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.CardAdapter;
import com.dalnovel.point.ListUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.ccpayment.model.AddCardBean;
import com.dalnovel.point.ui.cart.publickey.bean.PublicKeyBean;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.recharge.bean.HaGoCheckResultBean;
import com.dalnovel.point.ui.recharge.bean.PayViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.dalnovel.point.ui.recharge.bean.SubmitPayBeanParam;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.List;
import java.util.Objects;
import com.dalnovel.point.R;

@Route(extras = 3, path = "/ui/recharge/pay/card/SelectPayCardFragmentDialog")
public class SelectPayCardFragmentDialog extends BottomSheetFragmentDialogAnalyticsBase<PayViewParamModel, PayCardPresenter, PayCardView> implements PayCardView {
    private CardAdapter cardAdapter;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.tv_buy)
    TextView tvPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only when the view params carry goods. While it is null, the buy tap sends nothing and
     * the add-card row is ignored.
     */
    private RechargeGoodsBean.GoodsBean goodsBean;
    /**
     * The last card tapped. It stays null until a tap lands on a data row, and submitPayment
     * refuses to go on without it.
     */
    private QueryCardBean selectedCard;
    private int paymentId;
    /**
     * Boxed so it can be null; the presenter picks pay type 1 for a null order id and 2 otherwise.
     */
    private Long orderId;
    private HaGoCheckResultBean haGoCheckResult;

    @Override
    public void showCardIcon(int cardIconRes) {
    }

    @Override
    public void showAddCardResult(AddCardBean beanResult) {
    }

    @Override
    public PayCardView getSub() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_select_pay_card_fragment;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public BasePresenter<PayViewParamModel, PayCardPresenter, PayCardView> createPresenter() {
        return new SelectPayCardPresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.SELECT_PAY_CARD;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecycler();
        ViewUtils.setOnClick(this, this.ivClose, this.tvPay);
        this.tvTitle.setText(getString(R.string.card_select_title));
        // Without usable params the goods fields stay unset and the list is always fetched from
        // the server. With them, a list already carried in the params is shown instead of
        // fetching.
        if (getViewParams() == null || !(getViewParams() instanceof PayViewParamModel) || getViewParams().getGoodsBean() == null) {
            getPre().getSub().getCardList();
            return;
        }
        this.goodsBean = getViewParams().getGoodsBean();
        this.paymentId = getViewParams().getPaymentId();
        this.orderId = getViewParams().getOrderId();
        this.haGoCheckResult = getViewParams().getHaGoCheckResultBean();
        initCardList();
    }

    private void initCardList() {
        if (ListUtils.isNotEmpty(((PayViewParamModel) getViewParams()).getCardBeanList())) {
            showCardList(((PayViewParamModel) getViewParams()).getCardBeanList());
        } else {
            getPre().getSub().getCardList();
        }
    }

    public void initRecycler() {
        this.cardAdapter = new CardAdapter();
        this.rvCard.setAdapter(this.cardAdapter);
        this.rvCard.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.cardAdapter.setOnItemClickListener((baseListAdapter, view, i) -> onCardItemClick(baseListAdapter, view, i));
        addAddCardFooter();
    }

    private void addAddCardFooter() {
        // The footer's clicks go to onViewClick, where they act only if the clicked view's id is
        // rl_add_card and goods are set.
        View inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_select_card_sheet, null);
        this.cardAdapter.addFooterView(inflate);
        inflate.setOnClickListener(this);
    }

    private void onCardItemClick(BaseQuickAdapter baseListAdapter, View view, int i) {
        // The bound check keeps a position past the data, such as index 2 with two cards, from
        // reading outside the list; the checked index is updated either way.
        if (i < baseListAdapter.getData().size()) {
            this.selectedCard = (QueryCardBean) baseListAdapter.getData().get(i);
        }
        this.cardAdapter.setCheckedIndex(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fails fast if the fragment has no dialog, since the sheet container is looked up in it.
        Objects.requireNonNull(getDialog());
        FrameLayout frameLayout = (FrameLayout) ((Dialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        // -1 is MATCH_PARENT, so the container fills the window height; peek height -1 is
        // PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the sheet opens fully expanded.
        frameLayout.getLayoutParams().height = -1;
        BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
        from.setPeekHeight(-1);
        from.setState(3);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_buy) {
            // Rapid repeat taps are dropped so one press does not submit twice.
            if (!DoubleUtils.isFastDoubleClick()) {
                submitPayment();
            }
        } else if (id == R.id.rl_add_card && this.goodsBean != null) {
            // The new sheet gets the same goods, payment id, order id and check result, and this
            // sheet closes once it is requested.
            getNavi().showSheetDialog("/ui/recharge/pay/card/AddNewCardFragmentDialog", new PayViewParamModel(this.paymentId, this.orderId, this.goodsBean, this.haGoCheckResult), null);
            dismiss();
        }
    }

    private void submitPayment() {
        if (this.selectedCard == null) {
            ToastUtils.showResource(R.string.card_select_first);
            return;
        }
        SubmitPayBeanParam payBeanParam = new SubmitPayBeanParam();
        // Built fresh for each tap from the selected card and the captured fields. The
        // check-result id is added only when a check result exists.
        payBeanParam.setCardId(this.selectedCard.getRecId());
        payBeanParam.setCardNo(this.selectedCard.getCardNo());
        payBeanParam.setOrderId(this.orderId);
        if (this.haGoCheckResult != null) {
            payBeanParam.setHaGoId(this.haGoCheckResult.getHaGoId());
        }
        if (this.goodsBean != null) {
            payBeanParam.setPaymentId(this.paymentId);
            payBeanParam.setGoodsId(this.goodsBean.getGoodsId().intValue());
            getPre().getSub().submitPay(payBeanParam, this);
        }
    }

    @Override
    public void showCardList(List<QueryCardBean> cardList) {
        // A null or empty list, which the presenter passes on a failed fetch, leaves the adapter
        // showing whatever it already had.
        if (ListUtils.isNotEmpty(cardList)) {
            this.cardAdapter.setNewInstance(cardList);
        }
    }

    @Override
    public void showPublicKey(PublicKeyBean publicKey) {
    }
}
