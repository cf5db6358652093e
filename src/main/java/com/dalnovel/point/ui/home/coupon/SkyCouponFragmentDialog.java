/*
 * Shows a centered coupon dialog with an optional banner, a list of coupons and a gradient or
 * plain background, then hands the user's choice back to the caller. initView reads the screen
 * height, takes the SkyCouponBean from the view params and calls setupCouponList. That method
 * fills and sizes the list, sizes and loads the banner and sets the background, and since the
 * banner size depends on the list height, the list must be stored first. Opening the dialog saves
 * the current time in AppConfig and logs an exposure. Every exit calls dismissForResult with code
 * 1026, and the get-it button adds the comma-joined coupon codes.
 */
package com.dalnovel.point.ui.home.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CouponAdapter2;
import com.dalnovel.point.ImageLoader;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.NumberUtils2;
import com.dalnovel.point.PriceFormatter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.data.cart.entity.CouponBean;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

@Route(path = "/ui/home/coupon/SkyCouponFragmentDialog")
public class SkyCouponFragmentDialog extends FragmentDialogAnalyticsBase<SkyCouponViewParamModel, SkyCouponPresenterContract, SkyCouponPresenter> implements SkyCouponPresenter {

    private SkyCouponBean skyCouponBean;

    /**
     * Click labels for trackSqClick; in this class close is sent when the close button is tapped.
     */
    public static String failAfterLogin = "Fail_AfterLogin";
    public static String successAfterLogin = "Success_AfterLogin";
    public static String fail = "Fail";
    public static String success = "Success";
    public static String login = "Login";
    public static String close = "Close";

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_get_it)
    TextView tvGetIt;

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    private CouponAdapter2 couponAdapter;
    /**
     * Replaced by the bean's list in setupCouponList, so any height worked out before that sees
     * zero coupons.
     */
    private List<CouponBean> couponList = new ArrayList<>();
    private int screenHeight;

    /**
     * Gives every row except the first an 8dp top gap, which is why the list height counts one gap
     * fewer than rows.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = SizeUtils.dp2px(8);
            }
        }
    };

    /**
     * Each coupon counts as 100dp; from three coupons up, the list is sized to two and a half rows
     * with two gaps. Two coupons give 200dp + 8dp = 208dp and five give 250dp + 16dp = 266dp,
     * converted to pixels.
     */
    private int calculateCouponListHeight() {
        int size = ListUtils.size(couponList);
        //每个红包大约是100高
        double listHeight = SizeUtils.dp2px(100) * (size >= 3 ? 2.5 : size);
        int dividers = SizeUtils.dp2px(8) * (size >= 3 ? 2 : size - 1);
        return (int) (listHeight + dividers);
    }

    /**
     * With five coupons this is 266dp + 136dp = 402dp.
     */
    private int calculateContainerHeight() {

        int couponListHeight = calculateCouponListHeight();
        //红包列表外的高度是136
        int containerPaddings = SizeUtils.dp2px(136);

        return couponListHeight + containerPaddings;
    }

    private boolean handleBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean isHandle = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the key release dismisses; the press returns false, and other keys are left
                // alone.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    dismissForResult(1026, new Intent());
                    isHandle = true;
                }
                break;
            default:
                break;
        }
        return isHandle;
    }

    /**
     * With no bean or no list, nothing is set up, so the banner and the custom background are
     * skipped as well.
     */
    private void setupCouponList() {
        if (skyCouponBean == null || skyCouponBean.getCouponInfoList() == null) {
            return;
        }
        // Must be assigned before updateListHeight and applyBannerImage, which both size from this
        // list.
        couponList = skyCouponBean.getCouponInfoList();
        couponAdapter = new CouponAdapter2(getActivityCtx());
        rvCoupon.setAdapter(couponAdapter);
        rvCoupon.addItemDecoration(itemDecoration);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        couponAdapter.setList(couponList);
        updateListHeight();
        applyBannerImage();
        applyBackground();
    }

    /**
     * 将弹窗的背景设置为渐变色
     */
    private void applyBackground(){
        //判断有无背景颜色
        //带banner的弹窗圆角在banner上，不带的在整个弹窗上
        //初始化背景色
        try {
            // A gradient needs both colours; with no gradient and no banner the white rounded
            // drawable is used, and with a banner but no gradient the layout's own background
            // stays.
            if (skyCouponBean != null && StringUtils.isNotEmpty(skyCouponBean.getGradientStart()) && StringUtils.isNotEmpty(skyCouponBean.getGradientEnd())) {
                //如果背景色不为空, 首先初始化背景色
                GradientDrawable gradientDrawable = new GradientDrawable();
                // parseColor throws IllegalArgumentException on a malformed string, which is
                // caught below and leaves the background unchanged.
                gradientDrawable.setColors(new int[]{Color.parseColor(skyCouponBean.getGradientStart()), Color.parseColor(skyCouponBean.getGradientEnd())});
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                //初始化四角半径
                float radius = StringUtils.isNotEmpty(skyCouponBean.getAdImgUrl()) ? 0 : SizeUtils.dp2px(8);
                // The eight values are x and y radii for top-left, top-right, bottom-right and
                // bottom-left, so radius, which is 0 when a banner is shown, affects only the top
                // corners.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, SizeUtils.dp2px(8), SizeUtils.dp2px(8),
                        SizeUtils.dp2px(8), SizeUtils.dp2px(8)});
                clContainer.setBackground(gradientDrawable);
            } else if (skyCouponBean != null && !StringUtils.isNotEmpty(skyCouponBean.getAdImgUrl())) {
                //如果背景色为空，且连图片都没有，使用默认背景
                clContainer.setBackground(ResourceUtils.getDrawable(R.drawable.rect_8_all_ffffff));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置banner图片的尺寸并加载
     */
    private void applyBannerImage() {
        // Reached only from setupCouponList after its null check, so skyCouponBean is set here;
        // nothing is shown without a URL and a non-zero ratio.
        if (StringUtils.isNotEmpty(skyCouponBean.getAdImgUrl()) && skyCouponBean.getAspectRatio() != null && NumberUtils2.toDouble(skyCouponBean.getAspectRatio()) != 0) {
            //只有当图片路径不为空时才显示
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBg.getLayoutParams();
            //计算图片的高, 屏幕宽减掉两边的margin32,再乘以比例
            int imageHeight = (int) ((com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32)) * skyCouponBean.getAspectRatio());
            //如果图片总高度大于屏幕高度,则图片高度需要重新计算
            imageHeight = imageHeight + calculateContainerHeight() >= screenHeight
                    ? screenHeight - calculateContainerHeight() - SizeUtils.dp2px(64) : imageHeight;
            // The height is width times ratio, cut down once it plus the container reaches the
            // screen height. On a 1080 by 2340 screen at density 3 with five coupons the container
            // is 1206px: ratio 0.5 gives 492px, which fits, while 1.2 gives 1180px, which becomes
            // 2340 - 1206 - 192 = 942px.
            layoutParams.height = imageHeight;
            layoutParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
            ivBg.setLayoutParams(layoutParams);

            // The URL passes through PriceFormatter.imageUrl first, and a placeholder shows while
            // the image loads.
            ImageLoader.getInstance().load(PriceFormatter.imageUrl(skyCouponBean.getAdImgUrl()))
                    .context(requireActivity()).centerCrop().skipMemoryCache()
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(ivBg);
        }
    }

    private void updateListHeight() {
        if (rvCoupon != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rvCoupon.getLayoutParams();
            params.height = calculateCouponListHeight();
            rvCoupon.setLayoutParams(params);
        }
    }

    @Override
    protected void setDialogStyle() {
        setStyle(2, R.style.DialogNoFrame);
    }

    private void setWindowAttr(int gravity) {
        // Does nothing when the dialog has no window; otherwise it applies the gravity and uses
        // full width and content height.
        Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_sky_coupon_fragment;
    }

    @Override
    public BasePresenter<SkyCouponViewParamModel, SkyCouponPresenterContract, SkyCouponPresenter> createPresenter() {
        return new SkyCouponPresenterImpl(this);
    }

    @Override
    public SkyCouponPresenter getSub() {
        return this;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        ViewUtils.setOnClick(this, ivClose, tvGetIt);
        // With no dialog, no back-key handling is attached.
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialogInterface, i, keyEvent)
                    -> handleBackKey(dialogInterface, i, keyEvent));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //获取屏幕高
        screenHeight = ScreenUtils.getScreenHeight(getActivityCtx());
        setWindowAttr(Gravity.CENTER);
        // Also false when the params are null, which leaves skyCouponBean null and the list empty.
        if (getViewParams() instanceof SkyCouponViewParamModel) {
            skyCouponBean = getViewParams().getSkyCouponBean();
        }
        setupCouponList();
        //记录弹窗时间
        AppConfig.getInstance().setSkyCouponTime(System.currentTimeMillis()).commit();
        if (skyCouponBean != null)
            AnalyticsEvents.trackSqExpose(skyCouponBean.getAdCode(), skyCouponBean.getAdLocId());
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        final int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_close:
                if (skyCouponBean != null) {
                    AnalyticsEvents.trackSqClick(skyCouponBean.getAdCode(), skyCouponBean.getAdLocId(), close);
                }
                dismissForResult(1026, new Intent());
                break;
            case R.id.tv_get_it:
                Intent intent = new Intent();
                if (skyCouponBean != null && skyCouponBean.getCouponInfoList() != null) {
                    // Drops coupons without code info, then null codes, and joins what remains;
                    // three coupons with codes A and B and one without info give "A,B".
                    String joinedCouponCodes =
                            TextUtils.join(",",
                                    ListStream.of(skyCouponBean.getCouponInfoList())
                                            .map(CouponBean::getCouponCodeInfo)
                                            .withoutNulls()
                                            .map(couponCodeInfo -> {
                                                if (couponCodeInfo != null) {
                                                    return couponCodeInfo.getCouponCode();
                                                }

                                                return null;
                                            })
                                            .withoutNulls()
                                            .toList());
                    intent.putExtra("couponCode", joinedCouponCodes);
                }
                // Close and get-it share code 1026; the caller tells them apart by the couponCode
                // extra, which is absent when there is no bean or list.
                dismissForResult(1026, intent);
                break;
        }
    }
}
