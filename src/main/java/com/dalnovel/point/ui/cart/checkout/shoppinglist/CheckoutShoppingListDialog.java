/*
 * Shows the goods of a checkout in a full-screen bottom sheet with a close icon. The view params,
 * a CheckoutViewParams, supply the goods and an optional currency symbol. initAdapter builds a
 * CheckoutGoodsAdapter with that symbol, or the app-wide one, and hands it the goods. onStart
 * stretches the sheet to full height and opens it expanded, and a click on the close icon
 * dismisses it. The presenter from createPresenter adds no logic of its own.
 */
package com.dalnovel.point.ui.cart.checkout.shoppinglist;


import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.dalnovel.base.base.fragment.bottomsheet.BottomSheetFragmentDialogAnalyticsBase;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.CheckoutGoodsAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.ui.cart.checkout.model.CheckoutViewParams;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnovel.point.R;

@Route(path = "/ui/cart/checkout/shoppinglist/CheckoutShoppingListDialog")
public class CheckoutShoppingListDialog extends BottomSheetFragmentDialogAnalyticsBase<CheckoutViewParams, CheckoutShoppingListPresenterContract, CheckoutShoppingListView> implements CheckoutShoppingListView {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initAdapter and null until then.
     */
    private CheckoutGoodsAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_checkout_shopping_list;
    }

    @Override
    public BasePresenter<CheckoutViewParams, CheckoutShoppingListPresenterContract, CheckoutShoppingListView> createPresenter() {
        return new CheckoutShoppingListPresenter(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CHECKOUT_SHOPPING_LIST;
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The app config symbol is the default. A non-empty symbol in the params overrides it, so
        // null or an empty string keeps the config value. The instanceof test also fails on null
        // params, which leaves the default in place.
        String currencySymbol = AppConfig2.getInstance().getCurrencySymbol();
        if (getViewParams() instanceof CheckoutViewParams && StringUtils.isNotEmpty(getViewParams().getCurrencySymbol())) {
            currencySymbol = getViewParams().getCurrencySymbol();
        }
        adapter = new CheckoutGoodsAdapter(currencySymbol);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        rvContent.setAdapter(adapter);

        // Goods are set only when present. Params rebuilt from a parcel below Android Q carry an
        // empty goodsList, so the list then stays empty.
        if (getViewParams() instanceof CheckoutViewParams && CollectionUtils.isNotEmpty(getViewParams().getGoodsList())) {
            adapter.setNewInstance(getViewParams().getGoodsList());
        }
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // Passes this dialog and the close icon to ViewUtils.setOnClick; onViewClick dismisses on
        // that icon's id.
        ViewUtils.setOnClick(this, ivClose);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText(R.string.checkout_shopping_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can return null, so the sheet setup runs only when a dialog exists.
        Optional.ofNullable(getDialog())
                .ifPresent(dialog -> {
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    // Making the sheet match its parent and opening it expanded shows the whole
                    // list at once rather than a collapsed peek.
                    bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Sets the window animation style. Dismissing with animation is turned on only
                    // when the dialog is a BottomSheetDialog.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.AnimBottomDialog;
                    if (dialog instanceof BottomSheetDialog) {
                        BottomSheetDialog behaviors = (BottomSheetDialog) dialog;
                        behaviors.setDismissWithAnimation(true);
                    }
                });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The superclass handler sees every click first; only the close icon's id dismisses.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public CheckoutShoppingListView getSub() {
        return this;
    }
}
