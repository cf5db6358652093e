/*
 * Hosts the two-step return application. It asks the presenter for the refundable goods of the
 * order named in its view params. When the data arrives, it creates a goods-choosing fragment and
 * a reason-filling fragment for one container and shows the first. The two radio buttons act as
 * step indicators: selectStep swaps their styling and the visible fragment. The back icon and
 * system back step back from the second step before closing the page, and the fetched data stays
 * here for getRefundableData callers.
 */
package com.dalnovel.point.ui.account.order.refund.apply;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import androidx.core.content.ContextCompat;
import com.dalnovel.point.R;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.account.order.refund.apply.bean.OrderReturnViewParamModel;
import com.dalnovel.point.ui.account.order.refund.apply.bean.PictureDataBean;
import com.dalnovel.point.ui.account.order.refund.apply.bean.RefundableDataBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;

/**
 * 申请退货页面
 *
 */
@Route(path = "/ui/account/order/refund/apply/OrderReturnActivity")
public class OrderReturnActivity
    extends ActivityAnalyticsBase<OrderReturnViewParamModel, OrderReturnPresenter,
    OrderReturnView>
    implements OrderReturnView {

    /**
     * Loading overlay stays up until the first data callback; showRefundableData hides it whether
     * or not data came back.
     */
    @BindView(R.id.frameLayout_loading)
    FrameLayout frameLayoutLoading;

    @BindView(R.id.back_icon)
    FrameLayout backIcon;

    @BindView(R.id.rb_choose)
    RadioButton rbChoose;

    @BindView(R.id.rb_reason)
    RadioButton rbReason;

    @BindView(R.id.rg_step)
    RadioGroup rgStep;


    /**
     * Both step fragments are null until setupFragments runs, so selectStep must only be called
     * after data has arrived.
     */
    private ChooseReturnGoodsFragment chooseGoodsFragment;
    private FillReasonReturnGoodsFragment fillReasonFragment;
    /**
     * Fragment now visible in the container; switchFragment hides it before showing the next one.
     */
    private Fragment currentFragment;

    /**
     * Null until a non-null result reaches showRefundableData.
     */
    private RefundableDataBean refundableData;
    private int currentStep;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_return;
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
    public int getViewCode() {
        return ViewCodes.ORDER_RETURN;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showRefundableData(RefundableDataBean refundableDataBean) {
        ViewUtils.setGone(frameLayoutLoading);
        // A null result, which the presenter also sends on request error, leaves the page empty
        // with no fragments created.
        if (refundableDataBean != null) {
            refundableData = refundableDataBean;
            setupFragments();
        }
    }

    @Override
    public void updatePictureStatus(PictureDataBean pictureDataBean) {
    }

    @Override
    public void onSubmitSuccess() {
    }

    @Override
    public void bindData(Bundle saveInstanceState) {
        super.bindData(saveInstanceState);
        // Starts the load with the order number from the route params; the answer comes back
        // through showRefundableData.
        getPre().getSub().loadRefundableGoods(getViewParams().getOrderSn());
    }

    @Override
    public void showTitle(Bundle saveInstanceState) {
        super.showTitle(saveInstanceState);
        StatusBarUtils.setLightStatusBar(this);
        TitleBarHelper.setTitle(this, R.string.order_return);
    }

    @Override
    public void initListener(Bundle saveInstanceState) {
        super.initListener(saveInstanceState);

    }

    @Override
    public void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        ViewUtils.setOnClick(this, backIcon);
        // Both buttons get the same weight, so they split the row equally.
        adjustButtonWidth(rbChoose);
        adjustButtonWidth(rbReason);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.back_icon) {
            onBackAction();
        }
    }

    /**
     * System back follows the same rule as the back icon instead of always closing the page.
     */
    @Override
    public void onBackPressed() {
        onBackAction();
    }

    private void onBackAction() {
        // 如果在第二步，则返回第一步
        if (rbReason.isChecked()) {
            selectStep(R.id.rb_choose);
        } else {
            getNavi().finishActivity();
        }

    }

    /**
     * Any id other than rb_choose selects the reason step; the indicators are restyled first, then
     * the fragments are swapped.
     */
    public void selectStep(@IdRes int id) {
        RadioButton selectRb;
        RadioButton unSelectRb;
        if (R.id.rb_choose == id) {
            selectRb = rbChoose;
            unSelectRb = rbReason;
        } else {
            selectRb = rbReason;
            unSelectRb = rbChoose;
        }

        updateStepButtons(selectRb, unSelectRb);
        switchFragment(R.id.rb_choose == id ? chooseGoodsFragment : fillReasonFragment);
    }

    /**
     * The checked button gets the check icon at its start and bold text, and the other loses both.
     */
    private void updateStepButtons(RadioButton selectRb, RadioButton unSelectRb) {
        selectRb.setChecked(true);
        Drawable drawable =
            ContextCompat.getDrawable(this,
                R.drawable.ic_checked);
        selectRb.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable, null, null, null);

        unSelectRb.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null, null, null, null);
        selectRb.getPaint().setFakeBoldText(true);
        unSelectRb.getPaint().setFakeBoldText(false);
        // Once the reason step is checked, the choose button is also marked selected. Nothing in
        // this class sets it back, so it stays selected after returning to step one.
        if (rbReason.isChecked()) {
            rbChoose.setSelected(true);
        }
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * 设置fragment
     */
    private void setupFragments() {
        // Fragments are made through the router by path with no arguments. Only the first is added
        // now; the second is added by switchFragment the first time it is shown.
        chooseGoodsFragment = (ChooseReturnGoodsFragment)
            getNavi().createFragment("/ui/account/order/refund/apply/ChooseReturnGoodsFragment", null);
        fillReasonFragment = (FillReasonReturnGoodsFragment)
            getNavi().createFragment("/ui/account/order/refund/apply/FillReasonReturnGoodsFragment", null);
        getSupportFragmentManager().beginTransaction()
            .add(R.id.frameLayout_container, chooseGoodsFragment)
            .show(chooseGoodsFragment).commit();
        currentFragment = chooseGoodsFragment;
        // Styles step one as current directly, without switchFragment, since its fragment was just
        // added and shown.
        updateStepButtons(rbChoose, rbReason);
    }

    private void adjustButtonWidth(RadioButton button) {
        LinearLayout.LayoutParams params =
            (LinearLayout.LayoutParams) button.getLayoutParams();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Weight is half of the screen width minus 80dp, in integer pixels: on a 1080px screen at
        // density 3 this is (1080 - 240) / 2 = 420.
        params.weight = (screenWidth
            - SizeUtils.dp2px(80.0F)) / 2;
        button.setLayoutParams(params);
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction =
            getSupportFragmentManager().beginTransaction();

        // Null only when setupFragments has not run yet.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // A fragment is added to the container once and afterwards only hidden and shown, so its
        // views and entered input survive switching steps.
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(
                R.id.frameLayout_container, targetFragment);
            transaction.show(targetFragment);

        }

        transaction.commit();
        currentFragment = targetFragment;
    }

    public RefundableDataBean getRefundableData() {
        return refundableData;
    }

}
