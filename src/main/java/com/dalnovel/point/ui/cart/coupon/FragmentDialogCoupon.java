/*
 * Bottom-sheet dialog where the user picks checkout coupons from two tabs, usable and unusable,
 * and can redeem a coupon code. The selection lives in UserManager's selected coupon id list.
 * Tapping a usable coupon toggles its id there and asks the presenter to recalculate. Every
 * response then rewrites the list from the server's accepted ids before showCoupons refreshes the
 * adapter. Initial data comes from CouponViewParams rather than a request, and checkoutCoupon
 * keeps the latest response so a tab switch can redraw without calling the server. Apply returns
 * the selection with result code 2009, and a redeem result other than code 1070 makes the later
 * dismissal call back with code 2037.
 */
package com.dalnovel.point.ui.cart.coupon;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.ListUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ToastUtils;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.data.cart.entity.CheckoutCouponBean;
import com.dalnovel.point.data.cart.entity.CouponBean;
import com.dalnovel.point.ui.cart.coupon.adapter.CouponListAdapter;
import com.dalnovel.point.ui.cart.coupon.model.CouponViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import com.dalnovel.point.R;

@Route(path = "/ui/cart/coupon/FragmentDialogCoupon")
public class FragmentDialogCoupon extends
        BottomSheetFragmentDialogAnalyticsBase<CouponViewParams, CouponPresenterContract, CouponView> implements CouponView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.base_pb_loading)
    ProgressBar mBasePbLoading;

    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;

    @BindView(R.id.tv_redeem_coupon)
    TextView tvRedeemCoupon;

    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.v_apply_bg)
    View vApplyBg;

    @BindView(R.id.divider_apply)
    View dividerApply;

    /**
     * Backs the recycler view; showCoupons clears and refills its list in place.
     */
    private CouponListAdapter couponAdapter;

    /**
     * Latest checkout data shown, taken from the view params or the last presenter response; tab
     * switches redraw from it.
     */
    private CheckoutCouponBean checkoutCoupon;

    /**
     * Guards the automatic jump to the unusable tab so it happens at most once per dialog
     * instance.
     */
    private boolean autoSelectUnusable = true;

    /**
     * Set once a redeem returns anything but code 1070; read in onDismiss.
     */
    private boolean couponChanged = false;

    private TextWatcher couponCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The redeem button is enabled only while the code field has text, so an empty code
            // cannot be sent from it.
            tvRedeemCoupon.setEnabled(s.length() > 0);
        }
    };

    private void setupTabs() {
        tlCoupon.removeAllTabs();
        tlCoupon.addTab(tlCoupon.newTab().setText(getResources().getString(R.string.coupon_available)));
        tlCoupon.addTab(tlCoupon.newTab().setText(getResources().getString(R.string.coupon_unavailable)));
        // The listener is added after both tabs, so TabLayout's automatic selection of the first
        // added tab does not fire it; only later selections redraw the list.
        tlCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // showCoupons reads the selected tab position, which TabLayout has already updated
                // by this callback, to choose which list to show.
                showCoupons(checkoutCoupon);
                if (tab.getPosition() == 1) {
                    // Unusable coupons cannot be chosen, so the apply bar is hidden on the second
                    // tab.
                    ViewUtils.setGone(btnApply, vApplyBg, dividerApply);
                } else {
                    ViewUtils.setVisible(btnApply, vApplyBg, dividerApply);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Only CouponBean entries with status 0 react; showCoupons sets the unusable tab's coupons to
     * status 1, so taps there do nothing.
     */
    private void onCouponItemClick(View view, int position) {
        Object obj = couponAdapter.getList().get(position);
        if (obj instanceof CouponBean) {
            CouponBean couponBean = (CouponBean) obj;
            if (couponBean.getStatus() == 0) {
                // Toggles the coupon's recId in the shared selection list in place: with selection
                // [5], a tap on coupon 7 sends [5, 7], and a second tap on 7 sends [5].
                List<Long> selectedCouponIds = UserManager.getInstance().getSelectedCouponIds();
                if (selectedCouponIds.contains(couponBean.getUserCoupon().getRecId())) {
                    selectedCouponIds.remove(couponBean.getUserCoupon().getRecId());
                } else {
                    selectedCouponIds.add(couponBean.getUserCoupon().getRecId());
                }
                // The list is not redrawn here; showCoupons does that when the presenter's
                // response arrives.
                getPre().getSub().applyCoupons(selectedCouponIds);
            }
        }
    }

    private void setWindowGravity() {
        // getWindow can return null, hence the early return.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        // Anchors the sheet to the bottom edge at full width.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
    }

    /**
     * Redraws the list for the selected tab and resets the selection to the server's accepted ids.
     * A null argument is stored, but it leaves the list and the selection untouched.
     */
    private void showCoupons(CheckoutCouponBean checkoutCouponBean) {
        this.checkoutCoupon = checkoutCouponBean;
        if (checkoutCouponBean != null) {
            List<CouponBean> validCoupons = checkoutCouponBean.getValidCoupons();
            couponAdapter.getList().clear();
            if (tlCoupon.getSelectedTabPosition() == 0) {
                if (ListUtils.isNotEmpty(validCoupons)) {
                    couponAdapter.getList().addAll(validCoupons);
                }
            } else {
                List<CouponBean> list = checkoutCouponBean.getUnValidCoupons();
                if (ListUtils.isNotEmpty(list)) {
                    // 设置为无效券
                    ListStream.of(list).forEach(couponBean -> couponBean.setStatus(1));
                    couponAdapter.getList().addAll(list);
                }
            }
            // Copies useSuccessCouponIds so later toggles do not change the response bean, and ids
            // the server rejected drop out: sending [5, 7] with only [5] accepted leaves [5]
            // selected.
            UserManager.getInstance().setSelectedCouponIds(new ArrayList<>(checkoutCouponBean.getUseSuccessCouponIds()));
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_coupon_2;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        if (getViewParams() instanceof CouponViewParams) {
            // Seeds the shared selection from the initial checkout; when it has no accepted ids,
            // an empty mutable list is used so later contains and add calls have a list to work
            // on.
            UserManager.getInstance().setSelectedCouponIds(CollectionUtils.isNotEmpty(getViewParams().getCheckOutCouponInfo().getUseSuccessCouponIds()) ?
                    new ArrayList<>(getViewParams().getCheckOutCouponInfo().getUseSuccessCouponIds()) : new ArrayList<>());
            checkoutCoupon = getViewParams().getCheckOutCouponInfo();
        }
        couponAdapter = new CouponListAdapter(getActivityCtx(), new ArrayList<>());
        couponAdapter.setOnItemClickListener((view, position) -> onCouponItemClick(view, position));
        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivityCtx(), LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(couponAdapter);
        // Turns off change animations so items rebound after notifyDataSetChanged do not
        // cross-fade; the Optional skips a null animator.
        Optional.ofNullable((SimpleItemAnimator) rvCoupon.getItemAnimator())
                .ifPresent(animator -> animator.setSupportsChangeAnimations(false));
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClick(this, tvRedeemCoupon, ivClose, btnApply);
        etCouponCode.addTextChangedListener(couponCodeWatcher);
        setupTabs();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setWindowGravity();
    }

    @Override
    public void onDestroyView() {
        // Detaches the watcher before the views are torn down so it is not left on the old
        // EditText.
        etCouponCode.removeTextChangedListener(couponCodeWatcher);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports only after a redeem changed the coupons; closing without one sends nothing.
        if (couponChanged) {
            callback(2037, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindowOnStart();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                Intent intent = new Intent();
                // Passes a copy of the selected ids under key_selected_coupon, returned with
                // result code 2009.
                intent.putExtra("key_selected_coupon", new ArrayList(UserManager.getInstance().getSelectedCouponIds()));
                dismissForResult(2009, intent);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_redeem_coupon:
                // Sends the typed code together with the current selection, so the response
                // reflects both.
                getPre().getSub().redeemCoupon(etCouponCode.getText().toString(), UserManager.getInstance().getSelectedCouponIds());
                break;
            default:
                break;
        }
    }

    @Override
    protected void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void showTitle(Bundle savedInstanceState) {
        super.showTitle(savedInstanceState);
        tvTitle.setText(R.string.coupon_title);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        loadInitialCoupons();
    }

    /**
     * Stretches the design_bottom_sheet container to full height, sets the peek height the same
     * way and expands it, so the sheet opens fully; it also sets the bottom-dialog window
     * animation.
     */
    private void setDialogWindowOnStart() {
        Optional.ofNullable(getDialog()).ifPresent(dialog -> {
            FrameLayout frameLayout = dialog.findViewById(R.id.design_bottom_sheet);
            frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog;
            if (dialog instanceof BottomSheetDialog) {
                ((BottomSheetDialog) dialog).setDismissWithAnimation(true);
            }
        });
    }

    @Override
    public BasePresenter<CouponViewParams, CouponPresenterContract, CouponView> createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public CouponView getSub() {
        return this;
    }

    private void loadInitialCoupons() {
        // The spinner is hidden at once because the initial data comes from view params, not from
        // a request.
        ViewUtils.setGone(mBasePbLoading);
        if (getViewParams() instanceof CouponViewParams) {
            // With no usable coupons, switch once to the second tab
            if (!ListUtils.isNotEmpty(getViewParams().getCheckOutCouponInfo().getValidCoupons()) && autoSelectUnusable) {
                autoSelectUnusable = false;
                // Selecting tab 1 fires the tab listener, which draws checkoutCoupon and hides the
                // apply bar; this needs setupTabs and initAdapter to have run first.
                tlCoupon.getTabAt(1).select();
            } else {
                showCoupons(getViewParams().getCheckOutCouponInfo());
            }
        }
    }

    @Override
    public void onCheckoutCouponLoaded(CheckoutCouponBean checkoutCouponBean) {
        showCoupons(checkoutCouponBean);
    }

    @Override
    public void onRedeemResult(int code, CheckoutCouponBean checkoutCouponBean) {
        // Code 1070 only shows the coupon_received message; the input, the selection and
        // couponChanged stay as they are.
        if (code == 1070) {
            ToastUtils.showResource(R.string.coupon_received);
            return;
        }
        // Any other code marks a change for onDismiss, clears the field, hides the keyboard and
        // redraws with the returned data; null data leaves the list as it was.
        couponChanged = true;
        etCouponCode.setText("");
        KeyboardUtils.hideSoftInput(etCouponCode);
        showCoupons(checkoutCouponBean);
    }

    @Override
    public String getScreenName() {
        // Uses the class's simple name as the screen name.
        return this.getClass().getSimpleName();
    }
}
