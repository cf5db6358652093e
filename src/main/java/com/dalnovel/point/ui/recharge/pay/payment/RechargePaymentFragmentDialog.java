/*
 * Bottom-sheet dialog where the user picks a payment method for a recharge item, then moves on to
 * adding or selecting a card. The goods, order id, currency, icon and HaGo check result come from
 * the view params and are shown when the view is set up. The payment-method list is requested from
 * the presenter and filled in when showPaymentTypes is called back. Tapping buy needs a chosen
 * method and then asks the presenter for saved cards. showCards then opens the next sheet with all
 * the collected data and dismisses this one.
 */
package com.dalnovel.point.ui.recharge.pay.payment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.PaymentTypeAdapter;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.querycard.bean.QueryCardBean;
import com.dalnovel.point.ui.recharge.bean.HaGoCheckResultBean;
import com.dalnovel.point.ui.recharge.bean.PayViewParamModel;
import com.dalnovel.point.ui.recharge.bean.PaymentTypeBean;
import com.dalnovel.point.ui.recharge.bean.PaymentViewParamModel;
import com.dalnovel.point.ui.recharge.bean.RechargeGoodsBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Objects;
import com.dalnovel.point.R;

@Route(path = "/ui/recharge/pay/payment/RechargePaymentFragmentDialog",extras = 3)
public class RechargePaymentFragmentDialog extends BottomSheetFragmentDialogAnalyticsBase<PaymentViewParamModel, RechargePaymentPresenterApi, RechargePaymentView>
        implements RechargePaymentView {
    /**
     * Icon path from the view params; loadIcon skips loading when it is empty.
     */
    private String iconUrl;

    /**
     * currency, orderId, haGoCheckResult and goodsBean are copied from the view params in
     * bindGoodsInfo and forwarded in the PayViewParamModel that showCards builds.
     */
    private String currency;
    private Long orderId;
    private HaGoCheckResultBean haGoCheckResult;
    private RechargeGoodsBean.GoodsBean goodsBean;
    @BindView(R.id.g_hago)
    Group gHaGo;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.m_loading)
    FrameLayout mLoading;

    @BindView(R.id.rv_payment)
    RecyclerView rvPayment;

    @BindView(R.id.tv_amount)
    TextView tvAmount;

    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @BindView(R.id.tv_cat_name)
    TextView tvCatName;

    @BindView(R.id.tv_hago_id)
    TextView tvHagoId;

    @BindView(R.id.tv_hago_nick_name)
    TextView tvHaGoNickName;

    @BindView(R.id.tv_hago_tips)
    TextView tvHaGoTips;

    /**
     * Created in initAdapter; showPaymentTypes and onPaymentItemClick both use it, so it must
     * exist before the payment types arrive.
     */
    private PaymentTypeAdapter paymentTypeAdapter;

    // id of the chosen payment method, -1 while none is chosen
    private int selectedPaymentId = -1;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_recharge_payment_fragment;
    }

    @Override
    public BasePresenter<PaymentViewParamModel, RechargePaymentPresenterApi, RechargePaymentView> createPresenter() {
        return new RechargePaymentPresenter(this);
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public RechargePaymentView getSub() {
        return this;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // Starts the payment-method request; the reply arrives in showPaymentTypes.
        getPre().getSub().loadPaymentTypes();
    }


    /**
     * The id is stored only when the position lies inside the data and the item is not null, so
     * selectedPaymentId otherwise keeps its previous value; the checked row is updated for any
     * position.
     */
    private void onPaymentItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < adapter.getData().size() && (PaymentTypeBean.PaymentBean) adapter.getData().get(position) != null) {
            this.selectedPaymentId = ((PaymentTypeBean.PaymentBean) adapter.getData().get(position)).getPaymentId();
        }
        this.paymentTypeAdapter.setCheckedIndex(position);
    }

    private void loadIcon() {
        if (StringUtils.isEmpty(this.iconUrl)) {
            return;
        }
        // The same placeholder is shown while loading and when loading fails.
        ImageLoader.getInstance().load(PriceFormatter.imageUrl(this.iconUrl)).context(requireActivity()).placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).into(this.ivIcon);
    }

    private void bindHaGoInfo() {
        // The result is kept even when null, so showCards forwards whatever the params held.
        HaGoCheckResultBean haGoCheckResultBean = getViewParams().getHaGoCheckResultBean();
        this.haGoCheckResult = haGoCheckResultBean;
        // The HaGo group keeps the visibility the layout gives it unless a result exists and both
        // the id and nickname views are bound.
        if (haGoCheckResultBean != null && this.tvHagoId != null && this.tvHaGoNickName != null) {
            ViewUtils.setText(this.tvHagoId, haGoCheckResultBean.getHaGoId());
            ViewUtils.setText(this.tvHaGoNickName, this.haGoCheckResult.getHaGoNick());
            ViewUtils.setText(this.tvHaGoTips, this.haGoCheckResult.getTips());
            ViewUtils.setVisible(this.gHaGo);
        }
    }

    private void bindGoodsInfo() {
        // Without goods nothing is bound, including order data, icon and HaGo info, so goodsBean
        // stays null and showCards later does nothing.
        if (getViewParams() == null || !(getViewParams() instanceof PaymentViewParamModel) || getViewParams().getGoodsBean() == null) {
            return;
        }
        this.goodsBean = getViewParams().getGoodsBean();
        this.orderId = getViewParams().getOrderId();
        this.currency = getViewParams().getCurrency();
        // With a non-empty currency the button reads the order_pay text, a space, then
        // formatPrice(sellPrice, currency); with no currency the one-argument formatPrice is used.
        // The amount line shows the denomination the same way.
        this.tvBuy.setText(new StringBuilder(getString(R.string.order_pay)).append(" ").append(StringUtils.isNotEmpty(this.currency) ? PriceFormatter.formatPrice(this.goodsBean.getSellPrice().doubleValue(), this.currency) : PriceFormatter.formatPrice(this.goodsBean.getSellPrice().doubleValue())));
        this.tvAmount.setText(StringUtils.isNotEmpty(this.currency) ? PriceFormatter.formatPrice(this.goodsBean.getDenomination().doubleValue(), this.currency) : PriceFormatter.formatPrice(this.goodsBean.getDenomination().doubleValue()));
        this.tvCatName.setText(this.goodsBean.getCatName());
        this.iconUrl = getViewParams().getIconUrl();
        loadIcon();
        bindHaGoInfo();
    }

    @Override
    public void showCards(List<QueryCardBean> cards) {
        // With no goods bound the reply is ignored and this dialog stays open.
        if (this.goodsBean != null) {
            // An empty card list leads to adding a new card; otherwise the cards are passed on so
            // one can be selected. Either way this sheet is dismissed after the next one is
            // requested.
            if (ListUtils.isEmpty(cards)) {
                getNavi().showSheetDialog("/ui/recharge/pay/card/AddNewCardFragmentDialog", new PayViewParamModel(this.selectedPaymentId, this.orderId, this.goodsBean, this.haGoCheckResult), null);
            } else {
                getNavi().showSheetDialog("/ui/recharge/pay/card/SelectPayCardFragmentDialog", new PayViewParamModel(this.selectedPaymentId, this.orderId, this.goodsBean, cards, this.haGoCheckResult), null);
            }
            dismiss();
        }
    }

    @Override
    public void showPaymentTypes(PaymentTypeBean paymentTypeBean) {
        // The loading frame is hidden for every reply; null or empty replies leave the list
        // unchanged.
        ViewUtils.setGone(this.mLoading);
        if (paymentTypeBean != null && ListUtils.isNotEmpty(paymentTypeBean.getPaymentList())) {
            // only the payment methods with id 3 or 4 are offered
            List<PaymentTypeBean.PaymentBean> paymentList = ListStream.of(paymentTypeBean.getPaymentList())
                    .filter(paymentBean -> paymentBean.getPaymentId() == 4 || paymentBean.getPaymentId() == 3).toList();
            this.paymentTypeAdapter.setNewInstance(paymentList);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils.setOnClick(this, this.ivClose, this.tvBuy);
        bindGoodsInfo();
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        PaymentTypeAdapter adapter = new PaymentTypeAdapter();
        this.paymentTypeAdapter = adapter;
        this.rvPayment.setAdapter(adapter);
        this.rvPayment.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.paymentTypeAdapter.setOnItemClickListener((listAdapter, view, position) -> onPaymentItemClick(listAdapter, view, position));
    }

    @Override
    public int getViewCode() {
        return ViewCodes.RECHARGE_PAYMENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL; the theme supplies the full-screen look.
        setStyle(0, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // The Material container that wraps the dialog content; it is resized and reconfigured
        // each time the dialog starts.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // -2 is WRAP_CONTENT, so the sheet is as tall as its content, up to the max height set
        // below.
        bottomSheet.getLayoutParams().height = -2;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // -1 is PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the sheet opens fully instead
        // of peeking.
        behavior.setPeekHeight(-1);
        behavior.setState(3);
        // Caps the sheet at 70% of the screen height; for example, 2000 px gives (int) 1400.0 =
        // 1400 px.
        behavior.setMaxHeight((int) (ScreenUtils.getScreenHeight() * 0.7d));
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_buy) {
            // Without a chosen method only a toast is shown, built from two strings joined by a
            // space, and no card query is sent.
            if (this.selectedPaymentId == -1) {
                ToastUtils.showText(getResources().getString(R.string.recharge_choose) + " " + getResources().getString(R.string.recharge_payment_method));
                return;
            }
            // The reply comes back through showCards.
            getPre().getSub().queryCards();
        }
    }
}
