/*
 * Runs the cash-on-delivery verification screen: it loads an order, shows its address, total,
 * goods and a countdown, and lets the user confirm the order's phone with an SMS code. bindData
 * asks the presenter to load the order, and the view callbacks showOrderDetail, processSendCode
 * and showVerifyResult receive the presenter's results. Clicks on the send and verify buttons pass
 * the displayed phone to the presenter, and a successful verification sends analytics events
 * before opening the next screen. Two timers, the order countdown and the 60-second resend timer,
 * share the screen's lifetime and are stopped in onDestroyBefore.
 */
package com.dalnovel.point.ui.cart.cod;


import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.data.account.entity.AddressBean;
import com.dalnovel.point.data.account.entity.OrderAddressBean;
import com.dalnovel.point.data.account.entity.OrderBean;
import com.dalnovel.point.data.account.entity.OrderDetailsResponse;
import com.dalnovel.point.data.account.entity.OrderGoodsBean;
import com.dalnovel.point.data.cart.entity.CartGoodsBean;
import com.dalnovel.point.data.cart.entity.CartPopBean;
import com.dalnovel.point.data.cart.entity.CartPopGoodsBean;
import com.dalnovel.point.data.cart.entity.CheckoutInfoResponse;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.OrderGoodsUtils;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ui.account.order.checkinfo.model.OrderCheckInfoViewParams;
import com.dalnovel.point.ui.account.order.container.ActivityOrderContainer;
import com.dalnovel.point.ui.cart.cod.adapter.AdapterOrderGoods;
import com.dalnovel.point.ui.cart.cod.model.CodVerifyViewParams;
import com.dalnovel.point.ui.cart.result.model.PayResultViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.dalnovel.point.widget.dialog.FragmentDialogCustom;
import com.dalnovel.point.StatusBarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;
import com.dalnovel.point.R;

/**
 * cod 校验
 */
@Route(path = "/ui/cart/cod/ActivityCodVerify")
@Deprecated
public class ActivityCodVerify extends ActivityAnalyticsBase<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView>
    implements CodVerifyView {

  /**
   * Order info taken from the loaded details in showOrderDetail; it stays null until then, which
   * is why the trackers fall back to an empty order_sn.
   */
  private OrderBean order;
  private AdapterOrderGoods goodsAdapter;
  /**
   * Full response kept for trackPaymentDetails, which uses it only when the view params carry no
   * checkout data.
   */
  private OrderDetailsResponse orderDetails;
  /**
   * Country code read from the order address in showOrderDetail; onViewClick sends it together
   * with the displayed mobile when a code is requested.
   */
  private String phoneCountryCode;

  @BindView(R.id.tv_ship_address)
  TextView tvShipAddress;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;
  @BindView(R.id.tv_order_total)
  TextView tvOrderTotal;
  @BindView(R.id.tv_remain_days)
  TextView tvRemainDays;
  @BindView(R.id.tv_remain_hours)
  TextView tvRemainHours;
  @BindView(R.id.tv_remain_minutes)
  TextView tvRemainMinutes;
  @BindView(R.id.tv_remain_seconds)
  TextView tvRemainSeconds;

  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.tv_mobile_prefix)
  TextView tvMobilePrefix;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.btn_verify)
  Button btnVerify;
  @BindView(R.id.tv_send_code)
  TextView tvSendCode;
  @BindView(R.id.nsv_cod_verify)
  NestedScrollView nsvCodVerify;
  @BindView(R.id.base_pb_loading)
  ProgressBar mBasePbLoading;
  @BindView(R.id.rl_order_details)
  RelativeLayout rlOrderDetails;
  @BindView(R.id.iv_order_reviews_signal)
  ImageView ivOrderReviewsSignal;
  @BindView(R.id.tv_order_mobile)
  TextView tvOrderMobile;
  @BindView(R.id.rv_order_goods)
  RecyclerView rvOrderGoods;
  @BindView(R.id.rl_order_reviews_title)
  RelativeLayout rlOrderReviewsTitle;


  /**
   * Drives the order countdown labels; onFinish passes 0 so the display ends on zeros instead of
   * the last tick's value.
   */
  private CountDownTimer.OnCountdownListener countdownListener = new CountDownTimer.OnCountdownListener() {
    @Override
    public void onTick(long millis) {
      updateCountdown(millis);
    }

    @Override
    public void onFinish() {
      updateCountdown(0);
    }
  };

  private void updateCountdown(long millis) {
    // DateUtils splits the milliseconds into four parts; the first three are padded to two digits,
    // so 7 is shown as "07" and 12 stays "12".
    int[] parts = DateUtils.toTimeParts(millis);

    tvRemainDays.setText(parts[0] < 10 ? ("0" + parts[0]) : String.valueOf(parts[0]));
    tvRemainHours.setText(parts[1] < 10 ? ("0" + parts[1]) : String.valueOf(parts[1]));
    tvRemainMinutes.setText(parts[2] < 10 ? ("0" + parts[2]) : String.valueOf(parts[2]));

    tvRemainSeconds.setText(String.valueOf(parts[3] / 100));
  }

  @Override
  public CodVerifyView getSub() {
    return this;
  }

  @Override
  public BasePresenter<CodVerifyViewParams, CodVerifyPresenterContract, CodVerifyView> createPresenter() {
    return new CodVerifyPresenter(this);
  }

  private TextWatcher sendCodeWatcher = new TextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {
      tvSendCode.setEnabled(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  };

  private TextWatcher codeWatcher = new TextWatcher() {
    // Runs before the edit is applied, so the new length is computed from the pending change.
    // Deleting the only character gives 1 - 1 + 0 = 0 and disables the button, while typing into
    // an empty field gives 0 - 0 + 1 = 1 and enables it. The button also stays off until
    // showOrderDetail has filled in the mobile number.
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // length of the code once the pending change is applied
      btnVerify.setEnabled(s.length() - count + after > 0 && tvMobile.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  };

  /**
   * A 60-second resend timer that ticks once per second. For language id 2 it fills a localized
   * template with the seconds left. Otherwise it shows text such as "45 S" for 45300 ms, wrapped
   * as left-to-right so the number and suffix keep their order in right-to-left layouts. onFinish
   * restores the label and re-enables sending.
   */
  private android.os.CountDownTimer sendCodeTimer = new android.os.CountDownTimer(60 * 1000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {
      if (LanguageManager.getInstance().getLanguageId() == 2) {
        tvSendCode.setText(String.format(getString(R.string.button_rescend_verify_code_hint),
            String.valueOf(millisUntilFinished / 1000)));
      } else {
        BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        tvSendCode.setText(
            bidiFormatter.unicodeWrap(String.valueOf(millisUntilFinished / 1000) + " S", TextDirectionHeuristics.LTR));
      }
    }

    @Override
    public void onFinish() {
      tvSendCode.setText(R.string.button_send_verify_code);
      tvSendCode.setEnabled(true);
    }
  };

  private void setSendCodeDefault(TextView view) {
    view.setText(R.string.button_send_verification_code);
    view.setTextColor(ContextCompat.getColor(this, R.color.font_black_2));
  }

  /**
   * Navigates back first and then reports the click to the Sensors auto-tracker, as the
   * instrumented annotation expects.
   */
  @SensorsDataInstrumented
  private void onBackClick(View view) {
    onBackPressed();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Checking the activity stack first reuses an order container that is already open, through
   * backToOrderList, instead of opening home and then another container.
   */
  private void openOrderPage() {
    if (ActivityStack.getInstance().getActivity(ActivityOrderContainer.class) == null) {
      // 如果订单页面不存在,跳转到订单页面
      NavigationHelper.openHome(getNavi());
      NavigationHelper.openOrderContainer(getNavi(), 1);
    } else {
      // 已存在, 让其返回
      NavigationHelper.backToOrderList(getNavi(), 1);
    }
  }

  /**
   * Sends one "PayOrderDetail" event for an item of a loaded order, with is_payAgain true. Nothing
   * is sent when orderDetails is null, and any exception while building or sending the event is
   * swallowed.
   */
  private void trackOrderGoods(OrderGoodsBean goodsBean, OrderDetailsResponse orderDetails) {
    JSONObject data = new JSONObject();
    if (orderDetails == null) {
      return;
    }
    try {
      data.put("order_id", getViewParams().getOrderId() + "");
      data.put("order_sn", order != null ? order.getOrderSn() : "");
      data.put("item_id", goodsBean.getProductId() + "");
      data.put("sku_id", goodsBean.getSkuId() + "");
      data.put("item_name", goodsBean.getProductName());
      data.put("original_price", goodsBean.getShopPrice());
      data.put("now_price", goodsBean.getSellPrice());
      data.put("item_amount", goodsBean.getNum());
      data.put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goodsBean));
      data.put("actual_amount", goodsBean.getRealPayPrice());
      data.put("currency", orderDetails.getOrderInfoDetailVo().getCurrency());
      //使用余额
      String useBalance = orderDetails.getOrderInfoDetailVo().getOrderBalanceUsed();
      //使用积分
      String useCoins = orderDetails.getOrderInfoDetailVo().getOrderCoinUsed();
      // Balance counts as used only when the string is non-empty and not "0"; for example "0"
      // gives false and "12.5" gives true. The coins check below follows the same rule.
      if (!StringUtils.isNotEmpty(useBalance) || "0".equals(useBalance)) {
        data.put("is_use_balance", false);
      } else {
        data.put("is_use_balance", true);
      }
      if (!StringUtils.isNotEmpty(useCoins) || "0".equals(useCoins)) {
        data.put("is_use_coins", false);
      } else {
        data.put("is_use_coins", true);
      }
      // discount_percent is the ratio of sell price to shop price, and it is left out when shop
      // price is 0 so no division by zero is attempted.
      if (goodsBean.getShopPrice() != 0) {
        data.put("discount_percent", (goodsBean.getSellPrice() / goodsBean.getShopPrice()));
      }
      data.put("is_payAgain", true);
      SensorsDataAPI.sharedInstance().track("PayOrderDetail", data);
    } catch (Exception e) {
    }
  }

  /**
   * Sends the "PayOrderDetail" event for one checkout cart item, with is_payAgain false. It
   * returns early when there is no checkout info or no address, because address_id is read from
   * that address.
   */
  private void trackCheckoutGoods(CartGoodsBean goodsBean, CheckoutInfoResponse checkoutInfo) {
    JSONObject data = new JSONObject();
    if (checkoutInfo == null) {
      return;
    }
    if (checkoutInfo.getAddress() == null) {
      return;
    }
    try {
      data.put("order_id", getViewParams().getOrderId() + "");
      data.put("order_sn", order != null ? order.getOrderSn() : "");
      data.put("address_id", checkoutInfo.getAddress().getAddressId() + "");
      data.put("item_id", goodsBean.getProductId() + "");
      data.put("sku_id", goodsBean.getSkuId() + "");
      data.put("item_name", goodsBean.getProductName());
      data.put("original_price", goodsBean.getShopPrice());
      data.put("now_price", goodsBean.getSellPrice());
      data.put("item_amount", goodsBean.getNum());
      data.put("item_total_amount", OrderGoodsUtils.getItemTotalAmount(goodsBean));
      data.put("actual_amount", goodsBean.getRealPayPrice());
      // On this path coin and balance use come from flags on the checkout info, where 1 means
      // used, rather than from the order's used amounts.
      data.put("is_use_coins", checkoutInfo.getCoinInfo().getUseCoin() == 1);
      data.put("is_use_balance", checkoutInfo.getBalanceInfo().getUseBalance() == 1);
      if (goodsBean.getShopPrice() != 0) {
        data.put("discount_percent", (goodsBean.getSellPrice() / goodsBean.getShopPrice()));
      }
      // Coupons are reported only when some were applied. The valid coupons are filtered to those
      // whose record id is in the applied list and joined with "&", so applied ids 11 and 15 give
      // "11&15". coupon_type lists the matching code types in the same order.
      if (ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
        data.put("coupon_id", TextUtils.join("&", ListStream
            .of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
            .filter(obj -> checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(
                obj.getUserCoupon().getRecId()))
            .map(obj -> obj.getUserCoupon().getRecId())
            .toList()));
        data.put("coupon_type", TextUtils.join("&", ListStream
            .of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
            .filter(obj -> checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(
                obj.getUserCoupon().getRecId()))
            .map(obj -> obj.getCodeType())
            .toList()));
      }
      data.put("is_payAgain", false);
      SensorsDataAPI.sharedInstance().track("PayOrderDetail", data);
    } catch (Exception e) {
    }
  }

  /**
   * Sends the "PayOrder" summary for a loaded order. item_count counts goods lines and
   * item_total_count adds their quantities, so lines with quantities 2 and 3 give 2 and 5. It
   * returns when the goods list is null.
   */
  private void trackOrderSummary(OrderDetailsResponse orderDetails) {
    JSONObject data = new JSONObject();
    List<OrderGoodsBean> goodBeans = orderDetails.getOrderInfoDetailVo().getOrderGoodsList();
    if (goodBeans == null) {
      return;
    }
    try {
      data.put("order_id", getViewParams().getOrderId() + "");
      data.put("order_sn", order != null ? order.getOrderSn() : "");
      data.put("item_count", goodBeans.size());
      data.put("item_total_count", countItems(orderDetails));
      data.put("shipping_method", "EXPRESS SHIPPING");
      data.put("payment_method", "COD");
      data.put("item_total_amount", sumItemAmount(orderDetails));
      data.put("cod_service_fee", orderDetails.getOrderInfoDetailVo().getCodShippingFee());
      data.put("shipping_fee", orderDetails.getOrderInfoDetailVo().getShippingFee());
      data.put("actual_amount", orderDetails.getOrderInfoDetailVo().getSumOrderAmount());
      data.put("currency", orderDetails.getOrderInfoDetailVo().getCurrency());
      String useBalance = orderDetails.getOrderInfoDetailVo().getOrderBalanceUsed();
      String useCoins = orderDetails.getOrderInfoDetailVo().getOrderCoinUsed();
      if (!StringUtils.isNotEmpty(useBalance) || "0".equals(useBalance)) {
        data.put("is_use_balance", false);
      } else {
        data.put("is_use_balance", true);
      }
      if (!StringUtils.isNotEmpty(useCoins) || "0".equals(useCoins)) {
        data.put("is_use_coins", false);
      } else {
        data.put("is_use_coins", true);
      }
      data.put("is_success", true);
      data.put("is_payAgain", true);
      SensorsDataAPI.sharedInstance().track("PayOrder", data);
    } catch (Exception e) {
    }
  }

  /**
   * Sends the "PayOrder" summary for a checkout. It first counts cart goods across every pop group
   * and promote group, skipping null groups and empty lists, so groups holding 2 and 3 goods give
   * item_count 5. The totals come from the checkout's money info.
   */
  private void trackCheckoutSummary(CheckoutInfoResponse checkoutInfo) {
    JSONObject data = new JSONObject();
    AddressBean addressBean = checkoutInfo.getAddress();
    List<CartPopBean> goodBeans = checkoutInfo.getPopDatas();
    if (goodBeans == null) {
      return;
    }
    int index = 0;
    for (CartPopBean item : goodBeans) {
      List<CartPopGoodsBean> cartGoodsBean = item.getPopCartPromoteInfos();
      for (CartPopGoodsBean goodsBean : cartGoodsBean) {
        if (goodsBean != null && CollectionUtils.isNotEmpty(goodsBean.getCartGoodsList())) {
          index += goodsBean.getCartGoodsList().size();
        }
      }
    }
    try {
      data.put("order_id", getViewParams().getOrderId() + "");
      data.put("order_sn", order != null ? order.getOrderSn() : "");
      data.put("address_id", addressBean.getAddressId() + "");
      data.put("item_count", index);
      data.put("item_total_count", checkoutInfo.getTotalMoneyInfo().getTotalGoodsCount());
      data.put("shipping_method", "EXPRESS SHIPPING");
      data.put("payment_method", "COD");
      data.put("item_total_amount", checkoutInfo.getTotalMoneyInfo().getTotalGoodsAmount());
      data.put("cod_service_fee", checkoutInfo.getTotalMoneyInfo().getCodAmount());
      data.put("shipping_fee", checkoutInfo.getTotalMoneyInfo().getShippingAmount());
      data.put("actual_amount", checkoutInfo.getTotalMoneyInfo().getTotalAmount());
      data.put("is_use_coins", checkoutInfo.getCoinInfo().getUseCoin() == 1);
      data.put("is_use_balance", checkoutInfo.getBalanceInfo().getUseBalance() == 1);
      if (ListUtils.size(checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds()) > 0) {
        data.put("coupon_id", TextUtils.join("&", ListStream
            .of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
            .filter(obj -> checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(
                obj.getUserCoupon().getRecId()))
            .map(obj -> obj.getUserCoupon().getRecId())
            .toList()));
        data.put("coupon_type", TextUtils.join("&", ListStream
            .of(checkoutInfo.getCheckOutCouponInfo().getValidCoupons())
            .filter(obj -> checkoutInfo.getCheckOutCouponInfo().getUseSuccessCouponIds().contains(
                obj.getUserCoupon().getRecId()))
            .map(obj -> obj.getCodeType())
            .toList()));
      }
      data.put("is_success", true);
      data.put("is_payAgain", false);
      SensorsDataAPI.sharedInstance().track("PayOrder", data);
    } catch (Exception e) {
      //ignore
    }

  }

  /**
   * Checkout data in the view params takes precedence over the loaded order details. Each path
   * sends its summary event first and then one detail event per item, walking the same nested pop,
   * promote and goods lists on the checkout path.
   */
  private void trackPaymentDetails() {
    CheckoutInfoResponse checkoutInfo = getViewParams().getCheckOutData();
    if (checkoutInfo != null) {
      trackCheckoutSummary(checkoutInfo);
      List<CartPopBean> list = checkoutInfo.getPopDatas();
      for (CartPopBean item : list) {
        List<CartPopGoodsBean> cartGoodsBean = item.getPopCartPromoteInfos();
        for (CartPopGoodsBean goodsBean : cartGoodsBean) {
          List<CartGoodsBean> list1 = goodsBean.getCartGoodsList();
          for (CartGoodsBean cartGoodsBean1 : list1) {
            trackCheckoutGoods(cartGoodsBean1, checkoutInfo);
          }
        }
      }
    } else if (orderDetails != null) {
      trackOrderSummary(orderDetails);
      for (OrderGoodsBean goodsBean : orderDetails.getOrderInfoDetailVo().getOrderGoodsList()) {
        trackOrderGoods(goodsBean, orderDetails);
      }
    }
  }

  /**
   * Adds up the quantity of each goods line, so a single line of 4 counts as 4 items.
   */
  private int countItems(OrderDetailsResponse orderDetail) {
    int total = 0;
    for (OrderGoodsBean goodsBean : orderDetail.getOrderInfoDetailVo().getOrderGoodsList()) {
      total += goodsBean.getNum();
    }
    return total;
  }

  /**
   * Adds quantity times sell price for each line; for example 2 × 10 plus 1 × 5 gives 25.
   */
  private double sumItemAmount(OrderDetailsResponse orderDetail) {
    double total = 0;
    for (OrderGoodsBean goodsBean : orderDetail.getOrderInfoDetailVo().getOrderGoodsList()) {
      total += goodsBean.getNum() * goodsBean.getSellPrice();
    }
    return total;
  }

  @Override
  public int getViewCode() {
    return ViewCodes.COD_VERIFY;
  }

  /**
   * Send and verify both read the mobile from tvMobile, which showOrderDetail fills. Tapping the
   * reviews title switches the details block between visible and gone.
   */
  @Override
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.tv_send_code:
        // 按钮发送验证码
        getPre().getSub().sendCode(tvMobile.getText().toString(), phoneCountryCode);
        break;
      case R.id.btn_verify:
        getPre().getSub().verifyCode(tvMobile.getText().toString(), etCode.getText().toString());
        break;

      case R.id.rl_order_reviews_title:
        rlOrderDetails.setVisibility(rlOrderDetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        break;
      default:
        //ignore
        break;
    }
  }

  /**
   * The send button stays disabled while the 60-second timer runs, and the timer's onFinish
   * enables it again.
   */
  @Override
  public void processSendCode() {
    tvSendCode.setEnabled(false);
    sendCodeTimer.start();
  }

  /**
   * Only the load request starts here; the content becomes visible in showOrderDetail, which hides
   * the progress bar.
   */
  @Override
  public void bindData(Bundle savedInstanceState) {
    getPre().getSub().loadOrderDetail();
  }

  @Override
  public void showOrderDetail(OrderDetailsResponse orderDetails) {
    ViewUtils.setGone(mBasePbLoading);
    ViewUtils.setVisible(nsvCodVerify);
    this.orderDetails = orderDetails;
    order = orderDetails.getOrderInfoDetailVo();
    // The adapter created in initAdapter with no list receives the goods here and is then
    // refreshed.
    goodsAdapter.setList(order.getOrderGoodsList());
    goodsAdapter.notifyDataSetChanged();
    // Close time is scaled by 1000, treating it as seconds, so 3600 becomes 3600000 ms. The
    // countdown key is the same one that onDestroyBefore destroys.
    long millis = order.getCloseTime() * 1000L;
    CountdownManager.getInstance().start("key_countdown_cod_verify", millis, countdownListener);

    String currency = PriceFormatter.getCurrencySymbol(order.getCurrency());
    // The displayed total adds the COD shipping fee to the order sum.
    tvOrderTotal.setText(PriceFormatter.formatPrice(order.getSumOrderAmount() + order.getCodShippingFee(), currency));
    OrderAddressBean orderAddress = order.getOrderInfoAddress();
    // Address parts are joined with single spaces, from the street-level address up to the
    // country.
    tvShipAddress.setText(orderAddress.getDefaultAddress() + " " + orderAddress.getDistrictName() + " " + orderAddress.getCityName() + " "
        + orderAddress.getProvinceName() + " " + orderAddress.getCountryName());
    tvOrderTime.setText(DateUtils.formatDate(order.getCreateTime() * 1000L, "dd/MM/yyyy HH:mm:ss"));
    tvOrderMobile.setText(order.getOrderInfoAddress().getUserPhone());
    this.phoneCountryCode = order.getOrderInfoAddress().getPhoneCountryCode();
    // The country code is shown with a leading "+", and it is the same value that onViewClick
    // sends with the code request.
    tvMobilePrefix.setText("+" + phoneCountryCode);
    tvMobile.setText(order.getOrderInfoAddress().getUserPhone());
    // Sending a code is enabled only now that the mobile number is set.
    tvSendCode.setEnabled(true);
    etCode.requestFocus();
  }

  @Override
  public void initAdapter(Bundle savedInstanceState) {
    // The adapter starts without data because the goods arrive later through showOrderDetail; the
    // list scrolls horizontally.
    goodsAdapter = new AdapterOrderGoods(this, null);
    rvOrderGoods.setAdapter(goodsAdapter);
    rvOrderGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  }

  @Override
  public void initListener(Bundle savedInstanceState) {
    // codeWatcher is added here and removed in onDestroyBefore.
    ViewUtils.setOnClick(this, tvSendCode, btnVerify, rlOrderReviewsTitle);
    etCode.addTextChangedListener(codeWatcher);
    new InputFilter.LengthFilter(AppConfig2.getInstance().getVerifyCodeLength());
  }

  @Override
  public void showVerifyResult(String reason, int payType) {
    // An empty reason means the code was accepted; a non-empty reason leaves the screen as it is.
    // Pay type 1 tracks the payment and opens the order check-info page with the loaded order's id
    // and number, so the order must already be loaded. Any other type opens the pay result page
    // with the order id, the checkout data and 1.
    if (StringUtils.isEmpty(reason)) {
      if (payType == 1) {
        trackPaymentDetails();
        OrderCheckInfoViewParams param = new OrderCheckInfoViewParams();
        param.setOrderId(order.getOrderId());
        param.setOrderSn(order.getOrderSn());
        getNavi().showFragment("/ui/account/order/checkinfo/ActivityOrderCheckInfo", param);
      } else {
        getNavi().showFragment("/ui/cart/result/ActivityPayResult", new PayResultViewParams(
            getViewParams().getOrderId(), getViewParams().getCheckOutData(), 1));
      }
    }
  }

  @Override
  public void showTitle(Bundle savedInstanceState) {
    StatusBarUtils.setStatusBarColor(this, R.color.colorPrimary);
    TitleBarHelper.setBackgroundColor(this, R.color.colorPrimary);
    // Registers setSendCodeDefault as the title bar's action view callback, which sets that view's
    // text and color.
    TitleBarHelper.initActionView(this, this::setSendCodeDefault);
    Drawable arrow_back = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp));
    // mutate gives this drawable its own state, so the white tint does not change other uses of
    // the same back-arrow resource.
    arrow_back = arrow_back.mutate();
    DrawableCompat.setTint(arrow_back, Color.WHITE);
    TitleBarHelper.findView(this, R.id.iv_title_bar_action_left_img).setBackground(arrow_back);

    //动态设置返回点击事件
    TitleBarHelper.setBackListener(this, this::onBackClick);
  }

  /**
   * The loading indicator is handled by showOrderDetail, which hides the progress bar and shows
   * the content.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public int getContentViewResId() {
    return R.layout.act_cod_verify1;
  }

  @Override
  protected void onActivityResultInner(ActivityResultModel resultModel) {
    // Only result code 2023 is handled, by popping the navigation back stack to that code; other
    // results are ignored.
    if (resultModel.getResultCode() == 2023) {
      getNavi().popBackStackTo(resultModel.getResultCode());
    }
  }

  @Override
  public void onBackPressed() {
    //回退到订单列表
    if (getViewTraceModel().getPreviousViewCode() == ViewCodes.CHECKOUT) {
      FragmentDialogCustom.newInstance()
          .setMessage(getString(R.string.dialog_cancel_cod_verify_message))
          .setPositiveButtonListener(this::onConfirmLeave)
          .setNegativeButtonListener((dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
          })
          .show(getSupportFragmentManager());
    } else {
      getNavi().finishActivity();
    }
  }

  @SensorsDataInstrumented
  private void onConfirmLeave(DialogInterface dialog, int which) {
    openOrderPage();
    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
  }

  @Override
  protected void onDestroyBefore() {
    // Both timers and the watcher are stopped here so that none of their callbacks update views
    // after the screen is destroyed.
    if (sendCodeTimer != null) {
      sendCodeTimer.cancel();
    }
    CountdownManager.getInstance().destroy("key_countdown_cod_verify");
    etCode.removeTextChangedListener(codeWatcher);
  }

  @Override
  public String getScreenName() {
    // Name under which this screen is reported to analytics.
    return "CODVerifyPage";
  }
}
