/*
 * Shows a bottom-sheet-style dialog that lists the promotions passed in through
 * PromotionViewParams. initView anchors the window to the bottom. onStart sizes, dims and animates
 * the window. initAdapter copies the list from the params into a PromotionAdapter, so the loading
 * bar is hidden straight away without any request. A tapped row that is a CouponBean with status 0
 * closes the dialog and returns that coupon to the caller with request code 2009.
 */
package com.dalnovel.point.ui.cart.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.dalnovel.point.R2;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.data.goods.entity.PromotionBean;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ui.cart.promotion.adapter.PromotionAdapter;
import com.dalnovel.point.ui.cart.promotion.model.PromotionViewParams;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is registered under this router path, so other screens can open it by path string.
 */
@Route(path = "/ui/cart/promotion/FragmentDialogPromotion")
public class FragmentDialogPromotion extends FragmentDialogAnalyticsBase<PromotionViewParams, PromotionPresenterContract, PromotionView> implements PromotionView {

    private int currentIndex = 0;
    private PromotionAdapter adapter;

    @BindView(R2.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R2.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_promotion;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setDialogGravity();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public String getScreenName() {
        return "FragmentDialogPromotion";
    }

    @Override
    protected void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs from onStart after super.onStart(), so the dialog's window is already set up; the
     * method does nothing if there is no window.
     */
    private void setDialogWindowOnStart() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The content behind the dialog is dimmed to 80%.
        lp.dimAmount = 0.8f;
        lp.windowAnimations = R.style.DialogAnimationFromBottomTop;
        dialogWindow.setAttributes(lp);
        // The dialog is full width and 450dp tall, converted to pixels for the device density; on
        // a 3x screen that is 1350px.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivityCtx(), 450f));
        // The default window background is replaced by a transparent colour, so only the layout's
        // own drawing is visible.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
    }

    private void setDialogGravity() {
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        // The dialog sits at the bottom and stretches across the full width; this works together
        // with the MATCH_PARENT width set in onStart.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    /***************************************3.Presenter层 start**************************************/
    @Override
    public BasePresenter<PromotionViewParams, PromotionPresenterContract, PromotionView> createPresenter() {
        // The presenter gets this dialog as its view.
        return new PromotionPresenter(this);
    }

    /***************************************3.Presenter层 end**************************************/

    @Override
    public PromotionView getSub() {
        return FragmentDialogPromotion.this;
    }

    /***************************************2.View层 start**************************************/
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        //活动
        List<PromotionBean> topicBeans = getViewParams().getPromotionList();

        // The adapter starts with an empty list and then takes all the promotions. The params must
        // carry a non-null list, because addAll on null throws.
        adapter = new PromotionAdapter(getActivityCtx(), new ArrayList<>());
        adapter.getList().addAll(topicBeans);
        // The data is already local, so the loading indicator is hidden at once.
        ViewUtils.setGone(mBasePbLoading);
        adapter.setOnItemClickListener(this::onCouponClick);

        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivityCtx(), RecyclerView.VERTICAL, false));
        rvCoupon.setAdapter(adapter);

    }

    /***************************************2.View层 end*****************************************/



    /***************************************4.事件层 start**************************************/
    @Override
    public void onViewClick(View view) {
        view.getId();
    }

    private void onCouponClick(View view, int position) {

        // The adapter list holds plain Objects, so the item's type is checked before it is cast.
        Object config = adapter.getList().get(position);

        if (config instanceof CouponBean) {
            CouponBean couponBean = ((CouponBean) config);
            int status = couponBean.getStatus();
            // Only status 0 returns a result; taps on coupons with any other status leave the
            // dialog open.
            if (status == 0) {
                Intent intent = new Intent();
                intent.putExtra("key_coupon_info", couponBean);
                // The caller receives request code 2009 and reads the coupon from the extra
                // "key_coupon_info".
                dismissForResult(2009, intent);
            }
        }

    }

    /***************************************4.事件层 end**************************************/


}
