/*
 * Shows the daily sign-in result as a dialog whose body depends on the prize type: type 1 adds a
 * row with a close or try-again button, type 2 adds a coin reward, and type 3 adds a coupon card.
 * Callers pass the current prize, the next prize, the first-round flag and a close listener
 * through showDialog before the dialog is shown. initView reads these fields when it inflates the
 * matching row into the ll_container layout. Closing through closeDialog reports the tryAgain and
 * needScroll flags to the listener, while the coupon's action button navigates and dismisses
 * without notifying it.
 */
package com.dalnovel.point.ui.account.sign.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DensityUtils;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.DateUtils;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.dialog.listener.SetOnCloseListener;
import com.dalnovel.point.ui.account.sign.model.LucyViewParamModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;

import java.util.List;
import java.util.Objects;

public final class SignInDialog extends FragmentDialogAnalyticsBase<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> implements SignDialogContract.SubView {

    /**
     * Passed to the close listener; only the no-prize row sets it to true, and the close icon
     * resets it to false.
     */
    private boolean tryAgain;
    private boolean isFirstRound;
    /**
     * Starts true and is cleared only by the no-prize row, so the listener gets false for that
     * case and true for coin and coupon prizes.
     */
    private boolean needScroll = true;
    private SetOnCloseListener setOnCloseListener;
    private PrizeBean prizeBean;
    private PrizeBean nextPrize;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        super.initListener(bundle);
        // The close icon clears tryAgain first, so closing from it never asks for a retry, even
        // after the no-prize row offered one.
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> {
            tryAgain = false;
            closeDialog();
        });
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        super.initView(bundle);
        // A null prize, or a type other than 1, 2 or 3, adds nothing, which leaves ll_container
        // empty apart from the layout's own views.
        Integer prizeType = prizeBean == null ? null : prizeBean.getPrizeType();
        if (prizeType != null && prizeType == 1) {
            addNoPrizeView();
        } else if (prizeType != null && prizeType == 3) {
            addCoupon();
        } else if (prizeType != null && prizeType == 2) {
            addCoin();
        }
    }

    private void closeDialog() {
        // The listener is optional, and dismiss runs whether or not one was set.
        if (setOnCloseListener != null)
            setOnCloseListener.onClose(tryAgain, needScroll);
        dismiss();
    }

    /**
     * 新一轮时提示用于抽奖
     * 否则提示下次签到可获得的奖励
     */
    private String showNextPrize() {
        // The first round takes priority: its text is returned even when nextPrize is null.
        if (isFirstRound)
            return getString(R.string.use_for_lucky_draw);
        if (nextPrize == null)
            return "";
        Integer prizeType = nextPrize.getPrizeType();
        // Type 2 shows the amount followed by the coin label; every other type, including null,
        // shows the prize title followed by the coupon label.
        return prizeType != null && prizeType == 2 ?
                getString(R.string.sign_tomorrow) + nextPrize.getAmount() + " " + getString(R.string.coin) :
                getString(R.string.sign_tomorrow) + nextPrize.getPrizeTitle() + " " + getString(R.string.coupon);
    }

    /**
     * @param prizeBean     当前奖励
     * @param nextPrize     下次奖励
     * @param isFirstRound  是否是新一轮签到
     */
    public void showDialog(PrizeBean prizeBean, PrizeBean nextPrize, Boolean isFirstRound, FragmentManager manage, SetOnCloseListener setOnCloseListener) {
        this.nextPrize = nextPrize;
        this.prizeBean = prizeBean;
        // A null flag leaves the previous value, which is false on a fresh instance.
        if (isFirstRound != null) this.isFirstRound = isFirstRound;
        this.setOnCloseListener = setOnCloseListener;
        // initView builds its content from prizeBean, so all fields are assigned before show is
        // called.
        show(manage);
    }

    @Override
    protected void setDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.CommonDialog);
    }

    @Override
    public BasePresenter<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> createPresenter() {
        return new SignDialogPresenter(this);
    }

    @Override
    public SignDialogContract.SubView getSub() {
        return this;
    }

    /******************************************无奖励*******************************************/
    private void addNoPrizeView() {
        // The listener receives needScroll false for this case.
        needScroll = false;
        View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_add_message, null);
        TextView tvOperation = itemView.findViewById(R.id.tv_operation);
        String operation = getString(R.string.close);
        if (prizeBean != null) {
            int needCoin = prizeBean.getCharge();
            // The retry is offered when the charge fits within the user's coins. For example, a
            // charge of 10 with 12 coins turns the button into try again with tryAgain true, while
            // 15 coins needed against 12 keeps the plain close button.
            if (prizeBean != null && prizeBean.getUserCoinTotal() != null && needCoin <= prizeBean.getUserCoinTotal().getUserCoin()) {
                tryAgain = true;
                operation = getString(R.string.lanKey_tryAgain);
                tvOperation.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_oval_right_orange));
                tvOperation.setTextColor(ColorUtils.getColor(R.color.ff));
            }
        }
        tvOperation.setText(operation);
        // Both button states go through closeDialog, so the listener learns whether the user chose
        // to retry.
        tvOperation.setOnClickListener(v -> closeDialog());
        ((LinearLayout) getView().findViewById(R.id.ll_container)).addView(itemView);
    }

    /******************************************金币*******************************************/
    private void addCoin() {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_add_coin, null);
        TextView tvOperation = view.findViewById(R.id.tv_operation);
        tvOperation.setOnClickListener(v -> closeDialog());
        TextView tvGold = view.findViewById(R.id.tv_gold);
        // The amount is concatenated after a plus sign, so an amount of 50 reads "+50".
        tvGold.setText("+" + (prizeBean == null ? null : prizeBean.getAmount()));

        TextView tvTomorrowCouponTips = view.findViewById(R.id.tv_tomorrow_coupon_tips);
        tvTomorrowCouponTips.setText(showNextPrize());
        ((LinearLayout) getView().findViewById(R.id.ll_container)).addView(view);
    }

    /******************************************优惠券*******************************************/
    private void addCoupon() {
        View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_coupon_gift, null);
        if (prizeBean != null) {
            TextView tvPrice = itemView.findViewById(R.id.tv_price);
            // A missing coupon info, or any code type other than 2, including null, shows the
            // formatted amount.
            if (prizeBean.getCouponInfo() == null || null == prizeBean.getCouponInfo().getCodeType() || 2 != prizeBean.getCouponInfo().getCodeType()) {
                tvPrice.setText(PriceFormatter.formatPrice(prizeBean.getAmount()).toString());
            } else if (prizeBean.getCouponInfo() != null && prizeBean.getCouponInfo().getCouponCodeInfo() != null &&
                    Objects.equals(prizeBean.getCouponInfo().getCouponCodeInfo().getCouponType(), 2) && prizeBean.getCouponInfo().getCouponCodeRule() != null && (int) prizeBean.getCouponInfo().getCouponCodeRule().getFreePrice() == 1) {
                tvPrice.setText(tvPrice.getContext().getString(R.string.order_coupon_free_delivery));
                tvPrice.setTextSize(16);
            } else if (prizeBean.getCouponInfo() != null && prizeBean.getCouponInfo().getCouponCodeInfo() != null &&
                    Objects.equals(prizeBean.getCouponInfo().getCouponCodeInfo().getCouponType(), 3) && prizeBean.getCouponInfo().getCouponCodeRule() != null && (int) prizeBean.getCouponInfo().getCouponCodeRule().getFreePrice() == 1) {
                tvPrice.setText(tvPrice.getContext().getString(R.string.order_coupon_duty_free));
                tvPrice.setTextSize(18);
            } else tvPrice.setText(prizeBean.getAmount());

            TextView tvCondition = itemView.findViewById(R.id.tv_condition);
            // The condition text is left unset when there is no code rule.
            if (prizeBean.getCouponInfo() != null && prizeBean.getCouponInfo().getCouponCodeRule() != null)
                tvCondition.setText(String.format(getString(R.string.order_over), AppConfig2.getInstance().getCurrencySymbol() + prizeBean.getCouponInfo().getCouponCodeRule().getStartPrice()));
            // The start and end times are multiplied by 1000 before being formatted as
            // day/month/year.
            String startDateStr = DateUtils.formatDate(prizeBean.getStartTime() * 1000, "dd/MM/yyyy");
            Long sendTime = null;
            if (prizeBean.getCouponInfo() != null && prizeBean.getCouponInfo().getUserCoupon() != null && prizeBean.getCouponInfo().getUserCoupon().getSendTime() != null) {//有领取时间时取领取时间，否则取优惠券开始时间
                startDateStr = DateUtils.formatDate(prizeBean.getCouponInfo().getUserCoupon().getSendTime() * 1000, "dd/MM/yyyy");
                sendTime = prizeBean.getCouponInfo().getUserCoupon().getSendTime();
            }
            String endDateStr;
            //getTimeType == 0 且 getDurationTime() != null 时直接取优惠券结束时间
            if (prizeBean.getCouponInfo() != null && prizeBean.getCouponInfo().getCouponCodeInfo() != null &&
                    prizeBean.getCouponInfo().getCouponCodeInfo().getTimeType() != null && prizeBean.getCouponInfo().getCouponCodeInfo().getTimeType() == 0
                    && prizeBean.getCouponInfo().getCouponCodeInfo().getDurationTime() != null) {
                // Time type 0 with a duration present uses the prize's own end time.
                endDateStr = DateUtils.formatDate(prizeBean.getEndTime() * 1000, "dd/MM/yyyy");
                ((TextView) itemView.findViewById(R.id.tv_date)).setText(startDateStr + "-" + endDateStr);
            } else {//有领取时间时按领取时间加有效天数计算结束时间
                // This starts from the prize end time and replaces it only when both a send time
                // and a duration exist. For example, a send day plus a duration of 7 shows an end
                // date seven days after the send date.
                endDateStr = DateUtils.formatDate(prizeBean.getEndTime() * 1000, "dd/MM/yyyy");
                if (sendTime != null && prizeBean.getCouponInfo().getCouponCodeInfo() != null
                        && prizeBean.getCouponInfo().getCouponCodeInfo().getDurationTime() != null) {
                    // getDurationTime() may be null in this branch, because it is also reached when
                    // only the duration is missing, so it is checked above.
                    endDateStr = DateUtils.formatDate(DateUtils.addDays(sendTime * 1000, prizeBean.getCouponInfo().getCouponCodeInfo().getDurationTime()), "dd/MM/yyyy");
                }
                ((TextView) itemView.findViewById(R.id.tv_date)).setText(startDateStr + "-" + endDateStr);
            }

            TextView tvOperation = itemView.findViewById(R.id.tv_operation);
            tvOperation.setText(getString(R.string.check_it_out));
            tvOperation.setOnClickListener(v -> {
                // The button opens the cart screen and dismisses directly, so the close listener
                // is not called on this path.
                getNavi().showFragment("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
                dismiss();
            });

            LinearLayout llTips = itemView.findViewById(R.id.ll_tips);
            if (prizeBean.getCouponInfo() != null) {
                List<String> couponDescList = prizeBean.getCouponInfo().getCouponDescList();
                // One tip chip is added for each description string, and a null list adds none.
                if (couponDescList != null) {
                    for (String couponDesc : couponDescList) {
                        llTips.addView(createTextView(couponDesc));
                    }
                }
            }

            TextView tvTomorrowCouponTips = itemView.findViewById(R.id.tv_tomorrow_coupon_tips);
            tvTomorrowCouponTips.setText(showNextPrize());
            // The text is hidden when there is no next prize, even though the first-round text
            // does not depend on nextPrize.
            tvTomorrowCouponTips.setVisibility(nextPrize != null ? View.VISIBLE : View.GONE);
        }
        ((LinearLayout) getView().findViewById(R.id.ll_container)).addView(itemView);
    }

    /**
     * Builds one rounded tip chip: a single line, ellipsized at the end, with a minimum height of
     * 23dp and 4dp of side margin and padding.
     */
    private TextView createTextView(String tips) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(SizeUtils.dp2px(4.0F), 0, SizeUtils.dp2px(4.0F), 0);
        TextView textView = new TextView(getContext());
        textView.setMinHeight(DensityUtils.dp2px(requireActivity(), 23f));
        textView.setPadding(DensityUtils.dp2px(requireActivity(), 4f), 0, DensityUtils.dp2px(requireActivity(), 4f), 0);
        textView.setTextSize(12f);
        textView.setMaxLines(1);
        textView.setTextColor(ColorUtils.getColor(R.color.ff5757));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(layoutParams);
        textView.setBackground(ResourcesCompat.getDrawable(textView.getResources(), R.drawable.bg_effect_coupon_tips_xml, null));
        textView.setGravity(Gravity.CENTER);
        textView.setText(tips);
        return textView;
    }

}
