/*
 * Shows one order's details: its status, action buttons, goods strip, address, logistics and price
 * breakdown. Each time the activity resumes, it shows the spinner, hides the content and the
 * action bar, and asks the presenter for the order. The view callback showOrderDetail then stores
 * the order in orderBean, resolves a currency symbol and fills every section. Click handlers,
 * dialogs and navigation all read that stored orderBean, so most actions depend on a first load
 * having finished. Action buttons carry an integer tag that onViewClick maps back to confirm-info,
 * pay, pay-now, cancel, review or return.
 */
package com.dalnovel.point.ui.account.order.detail;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.callback.IDialogCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.account.entity.OrderAddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartAmountBean;
import com.dalnovel.point.data.other.entity.CurrencyBean;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.NumberUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.comment.model.ReviewViewParams;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderCancelReasonViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderDetailsViewParams;
import com.dalnovel.point.ui.account.order.detail.model.OrderGoodsViewParamModel;
import com.dalnovel.point.ui.account.order.fragment.adapter.OrderGoodsSimpleAdapter;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.cart.payment.model.SelectPaymentViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@Route(path = "/ui/account/order/detail/ActivityOrderDetails")
public class ActivityOrderDetails extends ActivityAnalyticsBase<OrderDetailsViewParams, OrderDetailsPresenterContract, OrderDetailsView>
    implements OrderDetailsView {

  @BindView(R2.id.tvOrderStatus) TextView tvOrderStatus;
  @BindView(R2.id.tvOrderStatusDes) TextView tvOrderStatusDes;
  @BindView(R2.id.tvOrderAddress) TextView tvOrderAddress;
  @BindView(R2.id.tvOrderUser) TextView  tvOrderUser;
  @BindView(R2.id.tvOrderPhone) TextView tvOrderPhone;
  @BindView(R2.id.tvCoinTitle) TextView                         tvCoinTitle;
  @BindView(R2.id.tvCodeServiceFee) TextView                       tvServiceFee;

  @BindView(R2.id.rlOrderAction) ConstraintLayout  rlOrderAction;
  @BindView(R2.id.clLogisticsInfo) ConstraintLayout  clLogisticsInfo;
  @BindView(R2.id.rlOnlinePaymentDiscount) RelativeLayout rlOnlinePaymentDiscount;
  @BindView(R2.id.rl_balance_amount) RelativeLayout       rl_balance_amount;
  @BindView(R2.id.rvGoods) RecyclerView          rvGoods;
  @BindView(R2.id.rlVatAndDuty) RelativeLayout       rlVatAndDuty;
  @BindView(R2.id.tvOnlinePaymentDiscount) TextView          tvOnlinePaymentDiscount;
  @BindView(R2.id.tvVatAndDutyTitle) TextView          tvVatAndDutyTitle;
  @BindView(R2.id.tvVatAndDutyTotal) TextView          tvVatAndDutyTotal;
  @BindView(R2.id.tvVatSym) TextView          tvVatSym;
  @BindView(R2.id.ivVatDutyInfo) ImageView         ivVatDutyInfo;
  @BindView(R2.id.ivCopyAction) ImageView         ivCopyAction;
  @BindView(R2.id.tvOrderTimeBottom) TextView          tvOrderTimeBottom;
  @BindView(R2.id.llOrderDetailsContainer) LinearLayout llOrderDetailsContainer;
  @BindView(R2.id.tvLogisticState) TextView          tvLogisticState;
  @BindView(R2.id.tvLogisticDetail) TextView tvLogisticDetail;
  @BindView(R2.id.tvLogisticTime) TextView          tvLogisticTime;
  @BindView(R2.id.tvLogisticTrack) TextView          tvLogisticTrack;
  @BindView(R2.id.tv_balance_amount) TextView          tv_balance_amount;

  /**
   * Created in initAdapter; showOrderDetail checks it for null before handing it the goods list.
   */
  private OrderGoodsSimpleAdapter goodsAdapter;

  @BindView(R2.id.tvOrderPayment) TextView          tvOrderPayment;
  @BindView(R2.id.tvOrderActionLeft) TextView          tvOrderActionLeft;
  @BindView(R2.id.tvOrderActionRight) TextView          tvOrderActionRight;
  @BindView(R2.id.rlCoupon) RelativeLayout       rlCoupon;
  @BindView(R2.id.rlCoin) RelativeLayout       rlCoin;
  @BindView(R2.id.rlCodeService) RelativeLayout       rlCodeService;
  @BindView(R2.id.rlShipping) RelativeLayout  rlShipping;
  @BindView(R2.id.tvCoinFee) TextView          tvCoinFee;
  @BindView(R2.id.tvCouponFee) TextView          tvCouponFee;
  @BindView(R2.id.tvCouponTitleBottom) TextView          tvCouponTitleBottom;
  @BindView(R2.id.tvShippingPrice) TextView          tvShippingPrice;
  @BindView(R2.id.tvPaymentAmmount) TextView tvPaymentAmmount;
  @BindView(R2.id.tvProductTotal) TextView          tvProductTotal;
  @BindView(R2.id.tvTotal) TextView          tvTotal;
  @BindView(R2.id.tvOrderNumber) TextView          tvOrderNumber;
  @BindView(R2.id.tvItems) TextView          tvItems;


  /**
   * The order last passed to showOrderDetail, or null before the first load; click handlers,
   * dialogs and updateActionButtons read it.
   */
  private OrderBean                orderBean;

  /**
   * Set from the first currency entry matching both the order's currency and the current language;
   * if nothing matches it keeps its earlier value (null at start), and that value is still passed
   * to every price format call.
   */
  private String                   currencySymbol = null;
  @BindView(R2.id.mBasePbLoading) ProgressBar mBasePbLoading;

  /**
   * Makes the cancel-button exposure event fire once per activity instance, even though
   * updateActionButtons runs again on every reload.
   */
  private boolean cancelExposed = false;

  /**
   * Logs a "Return" click, then opens the return-apply screen keyed by the order serial number; it
   * reads orderBean without a check, so it needs a loaded order.
   */
  private void navigateToReturn() {
    AnalyticsEvents.trackOrderPageClick(getScreenName(), orderBean.getOrderId(), orderBean.getOrderSn(), "Return");
    getNavi().showFragment("/ui/account/order/refund/apply/OrderReturnActivity", new OrderReturnViewParamModel(
        orderBean.getOrderSn()));
  }

  /**
   * Sets up a horizontal goods strip; clicking an item opens that product's detail page with
   * tracking data attached.
   */
  @Override
  public void initAdapter(Bundle savedInstanceState) {
    super.initAdapter(savedInstanceState);
    goodsAdapter = new OrderGoodsSimpleAdapter(this,1);
    rvGoods.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
    rvGoods.setAdapter(goodsAdapter);
    goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bounds and null check skip a click whose position no longer maps to an item, since
        // the cast and product lookups below would fail on it.
        if (position < adapter.getData().size() && adapter.getData().get(position) != null) {
          final OrderGoodsBean orderGoodsBean = (OrderGoodsBean) adapter.getData().get(position);
          // Positions are 1-based in the node name, so position 0 becomes "L1". The node must be
          // attached before the next call reads the spm back from the same view.
          ViewTrackUtils.setSpmNode(view, builder -> builder.addSpm("L" + (position + 1))
              .put("productId", orderGoodsBean.getProductId()));
          NavigationHelper.openGoodsDetailsDefault(getNavi(), orderGoodsBean.getProductId(), "ActivityOrderDetails", "",
              0, null, null, ViewTrackUtils.getSpm(view), null);
          // The click event is tracked after navigation is started, tagged with the page spm
          // carried in this screen's view params.
          ViewTrackUtils.trackEvent(view, "click-other", getViewParams().getSpm());
        }
      }
    });
  }

  @Override
  public void initListener(Bundle savedInstanceState) {
    // Every listed view routes its clicks to onViewClick.
    ViewUtils.setOnClick(this,ivCopyAction, tvOrderActionLeft, tvOrderActionRight, tvVatAndDutyTitle, tvVatSym,
        ivVatDutyInfo, tvItems, clLogisticsInfo);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Bound to this activity's lifecycle; each "key_confirm_cod_info" event reloads the order
    // through onConfirmCodInfo.
    LiveEventBus.get("key_confirm_cod_info").observe(this, this::onConfirmCodInfo);
  }

  /**
   * Takes one of two paths. When the order reports it can be cancelled, it logs a click and opens
   * the reason sheet, whose fragment is handed to showCancelReasonDialog for a second
   * confirmation. Otherwise it shows a plain yes/no dialog whose "yes" calls onCancelConfirmed.
   */
  private void cancelOrder() {
    if(orderBean != null && orderBean.getCanCancelOrder()) {
      AnalyticsEvents.trackOrderEvent("OrderCancelBtnClick", orderBean.getOrderId(),orderBean.getOrderSn(),2);
      getNavi().showSheetDialog("/ui/account/order/detail/dialog/OrderCancelReasonDialogFragment",
          new OrderCancelReasonViewParams(orderBean.getOrderId(),
              orderBean.getOrderSn(), orderBean.getReturnReasonOptions()), r -> {
            showCancelReasonDialog(r);
          });
    } else {
      // No-reason path: "yes" runs the presenter's cancelOrder, and "no" only dismisses the dialog
      // and records the tap.
      AnalyticsEvents.trackOrderPageClick(getScreenName(), orderBean.getOrderId(), orderBean.getOrderSn(), "Cancel");
      FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.order_cancel_message))
          .setPositiveButtonText(getString(R.string.dialog_sure))
          .setPositiveButtonListener((dialog, which) -> onCancelConfirmed(dialog, which))
          .setNegativeButtonText(getString(R.string.dialog_no))
          .setNegativeButtonListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          })
          .show(getSupportFragmentManager());
    }
  }

  /**
   * Reloads on every return to the foreground, so changes made on screens opened from here show up
   * when the user comes back.
   */
  @Override
  protected void onResume() {
    super.onResume();
    // Content and action bar stay hidden until showOrderDetail makes them visible again.
    ViewUtils.setVisible(mBasePbLoading);
    ViewUtils.setGone(llOrderDetailsContainer, rlOrderAction);
    if(getViewParams() != null && getViewParams() instanceof OrderDetailsViewParams) {
      getPre().getSub().loadOrderDetail();
    }
  }

  /**
   * Dispatches clicks by view id. The two action buttons decode the integer tag that
   * setActionButtonStyled stored.
   */
  @Override
  public void onViewClick(View view) {
    if (view.getId() == R.id.tv_items) {
      showGoodsDialog();
    } else if (view.getId() == R.id.cl_logistics_info) {
      // Opens the tracking web page only when the order has a latest tracking node; the page is
      // keyed by order id.
      if(orderBean != null && orderBean.getLatestTrackingNode() != null) {
        String orderTrackUrl = "https://app.shop.example/app-api//shipping/shipping.html?orderId=" + orderBean.getOrderId();
        NavigationHelper.openWebView(getNavi(), orderTrackUrl, getString(R.string.order_track_title));
      }
    } else if (view.getId() == R.id.iv_vat_duty_info || view.getId() == R.id.tv_vat_and_duty_title || view.getId() == R.id.tv_vat_sym) {
      showVatDescription();
    } else if (view.getId() == R.id.iv_copy_action) {
      getPre().getSub().copyOrderNumber();
    } else if (view.getId() == R.id.tv_order_action_left) {
      // The tag is reset to 0 on each reload and 0 matches no case, so a click on a hidden or
      // stale button does nothing. The left button handles only cancel (4) and return (6).
      int actionType = NumberUtils2.toInt(view.getTag());
      switch (actionType) {
        case 0x4:
          cancelOrder();
          break;
        case 0x6:
          navigateToReturn();
          break;
      }
    } else if (view.getId() == R.id.tv_order_action_right) {
      // The right button needs a loaded order, because every case reads orderBean.
      if(orderBean == null) {
        return ;
      }
      int actionType = NumberUtils2.toInt(view.getTag());
      switch (actionType) {
        // Tag 1 is set only for a cash-on-delivery issue on a paid, unshipped order; it opens the
        // info check screen with both id and serial number.
        case 0x1:
          OrderCheckInfoViewParams orderCheckInfoViewParams = new OrderCheckInfoViewParams();
          orderCheckInfoViewParams.setOrderId(orderBean.getOrderId());
          orderCheckInfoViewParams.setOrderSn(orderBean.getOrderSn());
          getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", orderCheckInfoViewParams);
          break;
        // Tag 2 (unpaid, pay status 0 or 4) logs "Pay" and opens payment selection for this order
        // id.
        case 0x2:
          AnalyticsEvents.trackOrderPageClick(getScreenName(), orderBean.getOrderId(), orderBean.getOrderSn(), "Pay");
          SelectPaymentViewParams viewParam = new SelectPaymentViewParams();
          viewParam.setOrderId(orderBean.getOrderId());
          getNavi().showFragment("/ui/cart/payment/ActivitySelectPayment", viewParam);
          break;
        // Tag 3 (pay status 3) opens the payment info page, but only when the term URL is
        // non-empty; otherwise the click is ignored.
        case 0x3:
          if(orderBean != null && orderBean.getOxxoPayUrl() != null) {
            String url = orderBean.getOxxoPayUrl().getTermUrl();
            if(StringUtils.isNotEmpty(url)) {
              NavigationHelper.openWebView(getNavi(), url, getString(R.string.order_payment_info));
            }
          }
          break;
        // Tag 5 is set once shipping status is 2 and the order is not yet commented; it opens the
        // review screen for this order.
        case 0x5:
          getNavi().showFragment("/ui/account/comment/ActivityReview", new ReviewViewParams(orderBean.getOrderId()));
          break;
        // Does the same as navigateToReturn, inlined.
        case 0x6:
          AnalyticsEvents.trackOrderPageClick(getScreenName(), orderBean.getOrderId(), orderBean.getOrderSn(), "Return");
          getNavi().showFragment("/ui/account/order/refund/apply/OrderReturnActivity", new OrderReturnViewParamModel(
              orderBean.getOrderSn()));
          break;
        case 0x4:
          cancelOrder();
          break;
      }
    }
  }

  @Override
  public void showTitle(Bundle savedInstanceState) {
    // The status bar is set to light before the title bar is initialised and given the
    // order-details title.
    StatusBarUtils.setLightStatusBar(this);
    TitleBarHelper.initTitleBar(this);
    TitleBarHelper.setTitle(this, R.string.order_details_title);
  }

  @Override
  public void bindData(@Nullable Bundle savedInstanceState) {

  }

  @Override
  public int getContentViewResId() {
    return R.layout.activity_order_details;
  }

  @Override
  public int getViewCode() {
    return ViewCodes.ORDER_DETAILS;
  }

  @NonNull
  @Override
  public BasePresenter<OrderDetailsViewParams, OrderDetailsPresenterContract, OrderDetailsView> createPresenter() {
    // Hands this activity to the presenter as its view.
    return new OrderDetailsPresenter(this);
  }

  /**
   * Default action-button look: bold text.
   */
  private void setActionButton(@NonNull TextView textView, int textRes, int colorRes, int bgRes, int actionType) {
    setActionButtonStyled(textView, textRes, colorRes, bgRes, actionType, Typeface.DEFAULT_BOLD);
  }

  /**
   * Applies text, colour, background and action tag in one place. It also makes both the button
   * and the action bar visible, so any call reveals rlOrderAction.
   */
  private void setActionButtonStyled(@NonNull TextView textView, int textRes, int colorRes, int bgRes, int actionType,
                                     @NonNull Typeface typeface) {
    textView.setText(textRes);
    textView.setTextColor(ColorUtils.getColor(colorRes));
    textView.setBackgroundResource(bgRes);
    textView.setTag(actionType);
    textView.setTypeface(typeface);

    ViewUtils.setVisible(textView,  rlOrderAction);
  }

  /**
   * Rebuilds both buttons from scratch: tags go to 0 and everything is hidden first, so buttons
   * from a previous load do not linger. Only order status 1 gets a primary action, picked by the
   * first matching rule. Cancel and return then fill the right slot if it is empty, or else the
   * left one, and a later call overwrites an earlier one. Example: status 1, pay 0, not COD,
   * cancellable, not returnable gives right=Pay(2), left=Cancel(4); if it were also returnable,
   * left would become Return(6).
   */
  private void updateActionButtons(@NonNull OrderBean order) {
    tvOrderActionLeft.setTag(0);
    tvOrderActionRight.setTag(0);
    ViewUtils.setGone(tvOrderActionLeft, tvOrderActionRight, rlOrderAction);
    if (order.getOrderStatus() == 0x1) {
      if(order.getCodIssueStatus() == 1 && order.getPayStatus() == 1 && order.getShippingStatus() == 0) {
        setActionButton(tvOrderActionRight, R.string.order_confirm_info, R.color.text_dark, R.drawable.rect_8_all_fffffff_border_1_000000, 0x1);
      } else if (order.getPayStatus() == 0 || order.getPayStatus() == 4) {
        setActionButton(tvOrderActionRight, R.string.order_pay, R.color.white, R.drawable.shape_so_primary_cor_8, 0x2);
        if (!order.isIsCodOrder()) {
          setActionButtonStyled(tvOrderActionLeft, R.string.cancel, R.color.text_active, R.drawable.shape_str_e0e0e0_cor_8, 0x4, Typeface.DEFAULT);
        }
      } else if (order.getPayStatus() == 3 && order.getOxxoPayUrl() != null) {
        setActionButton(tvOrderActionRight, R.string.order_pay_now, R.color.white, R.drawable.shape_so_primary_cor_8, 0x3);
      } else if (order.getShippingStatus() == 0x2 && order.getCommentStatus() == 0x0) {
        setActionButton(tvOrderActionRight, R.string.order_review, R.color.white, R.drawable.shape_so_primary_cor_8, 0x5);
      }
    }
    // Reads the field, not the parameter. showOrderDetail assigns the field before calling, so
    // both are the same order.
    if(orderBean.getCanCancelOrder()) {
      if(tvOrderActionRight.getVisibility() == View.VISIBLE) {
        setActionButtonStyled(tvOrderActionLeft, R.string.cancel, R.color.text_active, R.drawable.shape_str_e0e0e0_cor_8, 0x4, Typeface.DEFAULT);
      } else {
        setActionButtonStyled(tvOrderActionRight, R.string.cancel, R.color.text_active, R.drawable.shape_str_e0e0e0_cor_8, 0x4, Typeface.DEFAULT);
      }
      // Sent only the first time the cancel button is shown in this activity instance.
      if(!cancelExposed) {
        AnalyticsEvents.trackOrderEvent("OrderCancelBtnExpose", orderBean.getOrderId(),orderBean.getOrderSn(), orderBean
            .getCanCancelOrder() ? 2 :1);
        cancelExposed = true;
      }
    }
    if(order.isCanApply()) {
      if(tvOrderActionRight.getVisibility() == View.VISIBLE) {
        setActionButton(tvOrderActionLeft, R.string.order_return, R.color.text_dark, R.drawable.rect_8_all_fffffff_border_1_000000, 0x6);
      } else {
        setActionButton(tvOrderActionRight, R.string.order_return, R.color.text_dark, R.drawable.rect_8_all_fffffff_border_1_000000, 0x6);
      }
    }
  }

  /**
   * Maps payment, shipping and comment codes to a status label. Pay status 1 picks by shipping: 0
   * processing, 1 shipped, 2 delivered or completed, anything else completed. Pay status 2 or 3 is
   * pending, and every other value, including 0 and 4, is unpaid. Example: pay 1, ship 2, comment
   * 1 gives "completed".
   */
  private void updateStatusByPayShipComment(int payStatus, int shippingStatus, int commentStatus) {
    switch (payStatus) {
      case 1:
        if(shippingStatus == 0) {
          tvOrderStatus.setText(R.string.order_status_processing);
        } else if(shippingStatus == 1) {
          tvOrderStatus.setText(R.string.order_status_shipped);
        } else if (shippingStatus == 2){
          // Delivered orders count as completed once comment status is non-zero.
          if (commentStatus == 0) {
            tvOrderStatus.setText(R.string.order_status_delivered);
          } else {
            tvOrderStatus.setText(R.string.order_status_completed);
          }
        } else {
          tvOrderStatus.setText(R.string.order_status_completed);
        }
        break;
      case 2:
      case 3:
        tvOrderStatus.setText(R.string.order_status_pay_pending);
        break;
      default:
        tvOrderStatus.setText(R.string.order_status_unpaid);
        break;
    }
  }

  /**
   * Order status 1 uses the detailed mapping, 2 shows the cancel label, and 3 shows refunded;
   * other values leave the previous text.
   */
  private void updateStatusText(@NonNull OrderBean order) {
    switch (order.getOrderStatus()) {
      case 0x1:
        updateStatusByPayShipComment(order.getPayStatus(), order.getShippingStatus(), order.getCommentStatus());
        break;
      case 0x2:
        tvOrderStatus.setText(R.string.cancel);
        break;
      case 0x3:
        tvOrderStatus.setText(R.string.order_details_status_refunded);
        // Runs after updateActionButtons, so a refunded order loses its action bar even if buttons
        // were set up.
        ViewUtils.setGone(rlOrderAction);
        break;
    }
  }

  /**
   * Fills every section from the loaded order, in a set order.
   */
  @Override
  public void showOrderDetail(OrderBean orderBean) {
    ViewUtils.setGone(mBasePbLoading);
    // Reverses the hiding done in onResume; updateActionButtons may hide the action bar again.
    ViewUtils.setVisible(llOrderDetailsContainer, rlOrderAction);

    this.orderBean = orderBean;
    // The currency list is parsed from app config on each load; the loop stops at the first entry
    // with a matching currency code and language id.
    List<CurrencyBean> list = JsonUtils.parseList(AppConfig2.getInstance()
        .getCurrencyList(), CurrencyBean.class);
    for (int i = 0; i < ListUtils.size(list); i++) {
      CurrencyBean currencyBean = list.get(i);
      if (StringUtils.equals(currencyBean.getCurrency(), orderBean.getCurrency())
          && currencyBean.getLanguageId() == LanguageManager.getInstance().getLanguageId()) {
        currencySymbol = currencyBean.getTranResult();
        break;
      }
    }
    // Buttons are set before the status text so that the refunded case can hide the bar
    // afterwards.
    updateActionButtons(orderBean);
    updateStatusText(orderBean);

    // The logistics block is hidden without a tracking node. With one, its state name row is shown
    // only when non-empty.
    if (orderBean.getLatestTrackingNode() == null) {
      ViewUtils.setGone(clLogisticsInfo);
    } else {
      ViewUtils.setVisible(clLogisticsInfo);
      if(com.blankj.utilcode.util.StringUtils.isEmpty(orderBean.getLatestTrackingNode().getStateName())) {
        ViewUtils.setGone(tvLogisticState);
      } else {
        tvLogisticState.setText(orderBean.getLatestTrackingNode().getStateName());
        ViewUtils.setVisible(tvLogisticState);
      }
      // The occur time is in seconds and is multiplied by 1000L to get milliseconds in long
      // arithmetic; for example, 1 becomes 1000.
      tvLogisticTime.setText(DateUtils.formatDate(
          orderBean.getLatestTrackingNode().getOccerTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
      tvLogisticDetail.setText(orderBean.getLatestTrackingNode().getTrankingMsg());
    }
    if(goodsAdapter != null) {
      goodsAdapter.setNewInstance(orderBean.getOrderGoodsList());
    }
    // The count sums item quantities, not lines. Two lines with quantities 2 and 3 show "5".
    tvItems.setText(String.format(getString(R.string.order_items_count),
        String.valueOf(ListStream.of(orderBean.getOrderGoodsList())
            .sumOf(OrderGoodsBean::getNum))));

    // The address is dereferenced directly, so the order must carry one; its parts are joined with
    // single spaces.
    final OrderAddressBean orderAddress = orderBean.getOrderInfoAddress();
    tvOrderUser.setText(orderAddress.getFirstName() + " " + orderAddress.getLastName());
    tvOrderPhone.setText(orderAddress
        .getPhoneCountryCode() + " " + orderAddress.getUserPhone());
    tvOrderAddress.setText(orderAddress.getDefaultAddress() + " " + orderAddress.getDistrictName()
        + " " + orderAddress.getCityName() + " "
        + orderAddress.getProvinceName() + " " + orderAddress.getCountryName());

    // The payment amount and the total both use the order's summed amount.
    tvPaymentAmmount.setText(PriceFormatter.formatPrice(orderBean.getSumOrderAmount(), currencySymbol));

    // The shipping row is shown for a fee of zero or more, so a free shipment shows a formatted
    // zero; only a negative value hides it.
    if(NumberUtils2.toDouble(orderBean.getShippingFee()) >= 0) {
      tvShippingPrice.setText(PriceFormatter.formatPrice(orderBean.getShippingFee(),
          currencySymbol));
      ViewUtils.setVisible(rlShipping);
    } else {
      ViewUtils.setGone(rlShipping);
    }

    String orderBalanceUsed = orderBean.getOrderBalanceUsed();
    // The balance row appears only for a non-empty, positive amount. Both branches format it as a
    // discount with no currency symbol.
    if (StringUtils.isNotEmpty(orderBalanceUsed) && NumberUtils2.toDouble(orderBean.getOrderBalanceUsed()) > 0.0) {

      if (LanguageManager.getInstance().getLanguageId() == 1 && StringUtils.equals("US", AppConfig2.getInstance()
          .getCountryCode())) {
        tv_balance_amount.setText(PriceFormatter.formatDiscount(NumberUtils2.toDouble(orderBalanceUsed)));
      } else {
        tv_balance_amount.setText(PriceFormatter.formatDiscount(NumberUtils2.toDouble(orderBalanceUsed)));
      }

      rl_balance_amount.setVisibility(View.VISIBLE);
    } else {
      rl_balance_amount.setVisibility(View.GONE);
    }

    tvTotal.setText(PriceFormatter.formatPrice(orderBean.getSumOrderAmount(), currencySymbol));
    // The payment method line is visible only for paid orders (pay status 1) with a payment name;
    // its text is set either way.
    tvOrderPayment.setVisibility(orderBean.getPayStatus() == 1 && StringUtils.isNotEmpty(orderBean.getPayName())? View.VISIBLE : View.GONE);
    tvOrderPayment.setText(String.format(getString(R.string.order_payment_method), orderBean.getPayName()));
    tvOrderNumber.setText(String.format(getString(R.string.order_number), orderBean.getOrderSn()));
    // The creation time is converted from seconds to milliseconds, like the tracking time.
    tvOrderTimeBottom.setText(String.format(getString(R.string.order_time), DateUtils.formatDate(
        orderBean.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm:ss")));

    CartAmountBean totalMoneyInfo = orderBean.getTotalMoneyInfo();
    // Without money info, the breakdown rows keep whatever visibility and text they had from the
    // layout or a previous load.
    if (totalMoneyInfo != null) {

      tvProductTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalGoodsAmount(),
          currencySymbol));
      // Each breakdown row is shown only when its amount is above zero, but its text is always
      // set, so a hidden row still holds a formatted zero.
      if (totalMoneyInfo.getCoinAmount() > 0) {
        ViewUtils.setVisible(rlCoin);
        tvCoinTitle.setText(getResources().getString(R.string.coins_title) + ":");
      } else {
        ViewUtils.setGone(rlCoin);
      }
      tvCoinFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getCoinAmount(), currencySymbol));

      if(totalMoneyInfo.getTotalCouponAmount() > 0) {
        ViewUtils.setVisible(rlCoupon);
      } else {
        ViewUtils.setGone(rlCoupon);
      }
      tvCouponFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalCouponAmount(), currencySymbol));

      if(totalMoneyInfo.getCodAmount() > 0) {
        ViewUtils.setVisible(rlCodeService);
      } else {
        ViewUtils.setGone(rlCodeService);
      }
      tvServiceFee.setText(PriceFormatter.formatPrice(totalMoneyInfo.getCodAmount(), currencySymbol));

      if(NumberUtils2.toDouble(totalMoneyInfo.getTaxAmount()) > 0) {
        tvVatAndDutyTotal.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTaxAmount().doubleValue(), currencySymbol));
        ViewUtils.setVisible(rlVatAndDuty);
      } else {
        ViewUtils.setGone(rlVatAndDuty);
      }

      if(NumberUtils2.toDouble(totalMoneyInfo.getTotalPaymentAmount()) > 0) {
        tvOnlinePaymentDiscount.setText(PriceFormatter.formatPrice(totalMoneyInfo.getTotalPaymentAmount().doubleValue(), currencySymbol));
        ViewUtils.setVisible(rlOnlinePaymentDiscount);
      } else {
        ViewUtils.setGone(rlOnlinePaymentDiscount);
      }
    }
  }

  /**
   * Opens the goods sheet with the full list, the resolved symbol and type 1, with no result
   * callback. It does nothing before an order is loaded.
   */
  private void showGoodsDialog() {
    if(orderBean != null) {
      OrderGoodsViewParamModel orderGoodsModel = new OrderGoodsViewParamModel();
      orderGoodsModel.setGoodsBeanList(orderBean.getOrderGoodsList());
      orderGoodsModel.setCurrencySymbol(currencySymbol);
      orderGoodsModel.setType(1);
      getNavi().showSheetDialog("/ui/account/order/detail/dialog/OrderGoodsDialogFragment", orderGoodsModel, null);
    }
  }

  /**
   * Shows the VAT text only when the order has one, with a single confirm button that dismisses
   * the dialog.
   */
  private void showVatDescription() {
    if (orderBean != null && !TextUtils.isEmpty(orderBean.getVatDesc())) {
      FragmentDialogV2Custom.newInstance().setMessage(orderBean.getVatDesc())
          .setPositiveButtonListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          })
          .setPositiveButtonText(getString(R.string.dialog_confirm))
          .show(getSupportFragmentManager());
    }
  }

  @Override
  public String getScreenName() {
    // Screen name passed to the analytics click events in this class.
    return "OrderDetailPage";
  }

  @NonNull
  @Override
  public OrderDetailsView getSub() {
    // The activity is its own view.
    return this;
  }

  @Override
  public String getSpmPage() {
    // Page code for view tracking.
    return "ODE";
  }


  /**
   * Reloads after the cash-on-delivery confirmation. The payload is ignored, and unlike onResume
   * the current content stays visible under the spinner.
   */
  private void onConfirmCodInfo(Object object) {

    ViewUtils.setVisible(mBasePbLoading);

    getPre().getSub().loadOrderDetail();

  }

  /**
   * Shows the reason sheet for a result under request code 1028. Only result code 2041 with data
   * leads to a second confirmation; other results are dropped.
   */
  private void showCancelReasonDialog(FragmentSheetDialogMvpBase r) {
    r.showForResult(getSupportFragmentManager(), new IDialogCallback() {
      @Override
      public void onDialogCallback(int requestCode, int resultCode, @Nullable Intent data) {
        if(resultCode == 2041 && data != null) {
          FragmentDialogV2Custom.newInstance().setMessage(getString(R.string.order_cancel_message))
              .setPositiveButtonText(getString(R.string.dialog_sure))
              .setPositiveButtonListener((dialog, which) -> onCancelReasonConfirmed(data, dialog, which))
              .setNegativeButtonText(getString(R.string.dialog_no))
              .setNegativeButtonListener((dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
              })
              .show(getSupportFragmentManager());

        }
      }

      @SensorsDataInstrumented
      private void onCancelReasonConfirmed(Intent data, DialogInterface dialog, int which) {
        // Reads the chosen reason id, or -1 if the extra is missing, and asks the presenter to
        // cancel the paid order with it.
        getPre().getSub().cancelPaidOrder(data.getLongExtra("key_cancel_paid_order_reason_id", -1L));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
      }
    }, (short) 1028);
  }

  /**
   * Positive action of the no-reason dialog: the presenter's cancelOrder runs, then the tap is
   * recorded.
   */
  @SensorsDataInstrumented
  private void onCancelConfirmed(DialogInterface dialog, int which) {
    getPre().getSub().cancelOrder();
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }
}
