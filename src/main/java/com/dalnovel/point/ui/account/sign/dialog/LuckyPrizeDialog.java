/*
 * Shows a dialog announcing a lucky-draw prize, with a body built from the PrizeBean given to
 * showDialog. showDialog stores the prize and the close listener and then shows the dialog.
 * initView reads the stored prize type to pick a body builder (coupon, coin or single item) or
 * adds nothing for type 1. Each builder inflates its own layout, fills it from the prize, relabels
 * and rewires the shared bottom button, then appends the layout to ll_container. Every close path
 * goes through closeDialog, which notifies the listener before dismissing.
 */
package com.dalnovel.point.ui.account.sign.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.R;
import androidx.core.content.res.ResourcesCompat;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.PriceFormatter;
import com.dalnovel.point.data.home.entity.HomeCouponBean;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.ui.account.sign.bean.PrizeBean;
import com.dalnovel.point.ui.account.sign.dialog.listener.SetOnCloseListener;
import com.dalnovel.point.ui.account.sign.model.LucyViewParamModel;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public final class LuckyPrizeDialog extends FragmentDialogAnalyticsBase<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> implements SignDialogContract.SubView {
    /**
     * Set by showDialog or setPrizeBean; when it is null, initView falls through to addSingle,
     * which shows the item layout unfilled.
     */
    private PrizeBean prizeBean;
    /**
     * Set only by showDialog; closeDialog skips the callback while it is null.
     */
    private SetOnCloseListener setOnCloseListener;

    /**
     * Shows the coin amount with a leading plus sign, so an amount of 50 reads +50; the bottom
     * button becomes a confirm that only closes the dialog.
     */
    private final void addCoin() {
        View coinView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_coin, null);
        TextView tvAmount = coinView.findViewById(R.id.tv_amount);

        tvAmount.setText(Intrinsics.stringPlus("+", prizeBean == null ? null : prizeBean.getAmount()));

        TextView tvButton = getView() == null ? null : getView().findViewById(R.id.tv_button);
        tvButton.setText(tvButton.getResources().getString(R.string.order_sure));
        tvButton.setOnClickListener(v -> {
            closeDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayout llContainer = getView() == null ? null : getView().findViewById(R.id.ll_container);
        llContainer.addView(coinView);
    }

    private final void addCoupon() {
        View couponView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_coupon, null);
        PrizeBean bean = prizeBean;
        if (bean != null) {
            TextView tvPrice = couponView.findViewById(R.id.tv_price);

            // A missing coupon info gives a null codeType.
            Integer codeType = bean.getCouponInfo() == null ? null : bean.getCouponInfo().getCodeType();
            // Any codeType other than 2 shows the formatted amount; for codeType 2, a couponType
            // of 2 or 3 with freePrice 1 shows the free-shipping or free-all label, and anything
            // else shows the raw amount.
            if (codeType == null || 2 != codeType) {
                tvPrice.setText(PriceFormatter.formatPrice(bean.getAmount()).toString());
            } else if (bean.getCouponInfo() != null && bean.getCouponInfo().getCouponCodeInfo() != null && Intrinsics.areEqual(bean.getCouponInfo().getCouponCodeInfo().getCouponType(), 2) && ((int) (bean.getCouponInfo().getCouponCodeRule() == null ? 0 : bean.getCouponInfo().getCouponCodeRule().getFreePrice())) == 1) {
                tvPrice.setText(tvPrice.getContext().getString(R.string.free_ship));
                tvPrice.setTextSize(16f);
            } else if (bean.getCouponInfo() != null && bean.getCouponInfo().getCouponCodeInfo() != null && Intrinsics.areEqual(bean.getCouponInfo().getCouponCodeInfo().getCouponType(), 3) && ((int) (bean.getCouponInfo().getCouponCodeRule() == null ? 0 : bean.getCouponInfo().getCouponCodeRule().getFreePrice())) == 1) {
                tvPrice.setText(tvPrice.getContext().getString(R.string.free_all));
                tvPrice.setTextSize(18f);
            } else {
                tvPrice.setText(bean.getAmount());
            }

            TextView tvUsing = couponView.findViewById(R.id.tv_using);
            if (bean.getCouponInfo() != null) {
                HomeCouponBean couponBean = bean.getCouponInfo();
                if (couponBean.getCouponCodeRule() != null) {
                    // The minimum-spend line fills order_over with the currency symbol joined to
                    // the rule's startPrice, for example a symbol and 100 give the symbol then
                    // 100; without a rule the layout's default text stays.
                    tvUsing.setText(String.format(getString(R.string.order_over),
                            Intrinsics.stringPlus(AppConfig2.getInstance().getCurrencySymbol(), couponBean.getCouponCodeRule().getStartPrice())));
                }
            }

            // Times are in seconds and are scaled by 1000 before formatting; the long literal
            // makes the product long, so a value such as 1,700,000,000 seconds does not overflow
            // int.
            String startTime = DateUtils.formatDate(bean.getStartTime() * 1000L, "dd/MM/yyyy");
            String anotherStartTime;
            // Stays null unless the user coupon carries a send time, and only a non-null sendTime
            // lets the end date be computed from the duration.
            Long sendTime = null;

            if (bean.getCouponInfo() != null && bean.getCouponInfo().getUserCoupon() != null && bean.getCouponInfo().getUserCoupon().getSendTime() != null) {
                anotherStartTime = DateUtils.formatDate(bean.getCouponInfo().getUserCoupon().getSendTime() * 1000L, "dd/MM/yyyy");
                sendTime = bean.getCouponInfo().getUserCoupon().getSendTime();
            } else {
                // Without a send time, the range starts at the prize's own start time.
                anotherStartTime = startTime;
            }

            //时间类型 0 使用固定结束时间
            if (bean.getCouponInfo() != null && bean.getCouponInfo().getCouponCodeInfo() != null && bean.getCouponInfo().getCouponCodeInfo().getTimeType() != null && bean.getCouponInfo().getCouponCodeInfo().getTimeType() == 0 && bean.getCouponInfo().getCouponCodeInfo().getDurationTime() != null) {
                //固定期间
                String endtime = DateUtils.formatDate(bean.getEndTime() * 1000L, "dd/MM/yyyy");
                // This branch needs timeType 0 and a durationTime, and ends the range at the prize
                // end time.
                TextView endTime = couponView.findViewById(R.id.end_time);
                endTime.setText(anotherStartTime + "-" + endtime);
            } else {
                // The prize end time is the fallback when there is no send time or no
                // durationTime.
                String endTime = DateUtils.formatDate(bean.getEndTime() * 1000L, "dd/MM/yyyy");
                // Otherwise, when there is a send time, the end is sendTime plus durationTime
                // days, for example a 7-day duration sent 01/03 ends 08/03. This needs
                // couponCodeInfo and durationTime to be present.
                if (sendTime != null && bean.getCouponInfo().getCouponCodeInfo() != null && bean.getCouponInfo().getCouponCodeInfo().getDurationTime() != null) {
                    //天数
                    endTime = DateUtils.formatDate(DateUtils.addDays(sendTime * 1000L, bean.getCouponInfo().getCouponCodeInfo().getDurationTime().intValue()), "dd/MM/yyyy");
                }
                TextView tvEndTime = couponView.findViewById(R.id.end_time);
                tvEndTime.setText(anotherStartTime + "-" + endTime);
            }

            // For coupons the shared button opens the cart screen with default tab params and then
            // closes the dialog.
            TextView tvBtn = getView() == null ? null : getView().findViewById(R.id.tv_button);
            tvBtn.setText(getString(R.string.order_to_use));
            tvBtn.setOnClickListener(v -> {
                getNavi().showFragment("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Each coupon description becomes one tag view in ll_tag; a null coupon or null list
            // adds no tags.
            LinearLayout llTag = couponView.findViewById(R.id.ll_tag);
            HomeCouponBean couponBean = bean.getCouponInfo();
            if(couponBean != null) {
                List<String> couponDescList = couponBean.getCouponDescList();
                if(couponDescList != null) {
                    for (String s : couponDescList) {
                        llTag.addView(createTextView(s));
                    }
                }
            }

        }

        // The coupon layout is appended even when prizeBean is null, in which case it shows its
        // default contents.
        LinearLayout llContainer = getView() == null ? null : getView().findViewById(R.id.ll_container);
        llContainer.addView(couponView);


    }

    /**
     * Shows a single-item prize: its image, the amount struck through as the original price, and a
     * net price formatted from 0; the button opens the cart and closes the dialog.
     */
    private final void addSingle() {
        View singleView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_single, null);
        PrizeBean bean = prizeBean;
        if (bean != null) {
            String prizeUrl = bean.getPrizeUrl();
            loadImage(prizeUrl, singleView.findViewById(R.id.iv_icon));

            TextView tvUsePrice = singleView.findViewById(R.id.tv_use_price);
            tvUsePrice.setText(bean.getAmount());
            tvUsePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            TextView tvNetPrice = singleView.findViewById(R.id.tv_net_price);
            tvNetPrice.setText(PriceFormatter.formatPrice("0"));
        }
        TextView tvButton = getView() == null ? null : getView().findViewById(R.id.tv_button);
        tvButton.setText(getString(R.string.shopping_ok_mark_use));
        tvButton.setOnClickListener(v -> {
            getNavi().showFragment("/ui/cart/main/activity/ActivityCart", new MainTabViewParams());
            closeDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayout llContainer = getView() == null ? null : getView().findViewById(R.id.ll_container);
        llContainer.addView(singleView);
    }


    /**
     * Passes false, false to the listener before dismissing, and every close path in this dialog
     * uses these same flags.
     */
    private final void closeDialog() {
        if (setOnCloseListener != null) {
            setOnCloseListener.onClose(false, false);
        }
        dismiss();
    }

    /**
     * Builds one single-line tag with a 23dp minimum height, 4dp side padding, a 4dp top margin
     * and 12sp grey text cut off with an ellipsis, on a bordered background.
     */
    private final TextView createTextView(String text) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(0, SizeUtils.dp2px(4), 0, 0);

        TextView textView = new TextView(getContext());

        textView.setMinHeight(DensityUtils.dp2px(requireActivity(), 23));
        textView.setPadding(DensityUtils.dp2px(requireActivity(), 4), 0,
                DensityUtils.dp2px(requireActivity(), 4), 0);
        textView.setTextSize(12f);
        textView.setMaxLines(1);
        textView.setTextColor(ColorUtils.getColor(R.color.FF666666));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(lp);
        textView.setBackground(ResourcesCompat.getDrawable(textView.getResources(), R.drawable.border_half_dp_f4f4f4, null));

        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * Does nothing when the URL is null or empty or no ImageView is given; otherwise it loads with
     * 8dp corners on all sides and uses default_place2 as both placeholder and error image.
     */
    private final void loadImage(String url, ImageView iv) {
        if (!TextUtils.isEmpty(url) && iv != null) {
            RoundedCornersTransformation roundedCornersTransform = new RoundedCornersTransformation(DensityUtils.dp2px(requireActivity(), 8), 0, RoundedCornersTransformation.CornerType.ALL);

            ImageLoader.getInstance().load(url).
                    context(requireActivity())
                    .transform(roundedCornersTransform)
                    .placeholder(R.drawable.default_place2)
                    .error(R.drawable.default_place2)
                    .into(iv);

        }

    }

    /**
     * Pairs the dialog with a SignDialogPresenter that holds this dialog as its view.
     */
    @Override
    public BasePresenter<LucyViewParamModel, SignDialogContract.SubPresenter, SignDialogContract.SubView> createPresenter() {
        return new SignDialogPresenter(this);
    }

    public final PrizeBean getPrizeBean() {
        return prizeBean;
    }

    /**
     * The bundle must be non-null or checkNotNullParameter throws; the close icon routes through
     * closeDialog so the listener hears about the close.
     */
    @Override
    public void initListener(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        super.initListener(bundle);

        View closeView = getView() == null ? null : getView().findViewById(R.id.iv_close);
        ((ImageView) closeView).setOnClickListener(v -> {
            closeDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void initView(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        super.initView(bundle);

        Integer prizeType = prizeBean == null ? null : prizeBean.getPrizeType();
        // 类型 1 不添加内容
        if (prizeType == null || prizeType != 1) {
            // Type 3 builds the coupon body, type 2 the coin body, and every other value,
            // including null and 4, the single-item body.
            if (prizeType == null || prizeType != 3) {
                if (prizeType == null || prizeType != 2) {
                    if (prizeType == null || prizeType != 4) {
                        addSingle();
                    } else {
                        addSingle();
                    }
                } else {
                    addCoin();
                }
            } else {
                addCoupon();
            }
        }

    }

    /**
     * Uses no frame, with FragmentDialogAnim2 as the dialog's theme.
     */
    @Override
    protected void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FragmentDialogAnim2);
    }

    public final void setPrizeBean(PrizeBean prizeBean) {
        this.prizeBean = prizeBean;
    }

    /**
     * All three arguments must be non-null; the prize and the listener are stored before show so
     * that the builders can read them.
     */
    public final void showDialog(PrizeBean prizeBean, FragmentManager manage, SetOnCloseListener setOnCloseListener) {
        Intrinsics.checkNotNullParameter(prizeBean, "prizeBean");
        Intrinsics.checkNotNullParameter(manage, "manage");
        Intrinsics.checkNotNullParameter(setOnCloseListener, "setOnCloseListener");
        this.prizeBean = prizeBean;
        this.setOnCloseListener = setOnCloseListener;
        show(manage);
    }


    /**
     * Does nothing; this class looks up views through getView on each use rather than caching
     * them.
     */
    public void _$_clearFindViewByIdCache() {
    }


    /**
     * This layout must provide iv_close, tv_button and ll_container, which the builders and
     * initListener look up by id.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_lucky;
    }

    /**
     * Returns this dialog as the SubView role.
     */
    @Override
    public SignDialogContract.SubView getSub() {
        return this;
    }

}
