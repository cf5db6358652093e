/*
 * Hosts the cart screen. The activity supplies a layout, an analytics screen name and a view code,
 * then builds the cart fragment from its own view params and places it in the container. Activity
 * results reach the base class first and are then passed on to that fragment.
 */
package com.dalnovel.point.ui.cart.main.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewCodes;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ui.cart.main.FragmentCart;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;

/**
 * 购物车主界面
 *
 */
@Route(path = "/ui/cart/main/activity/ActivityCart", extras = 2)
public class ActivityCart extends ActivityAnalyticsBase<MainTabViewParams, DialogPresenter, DialogView> implements DialogView {


    /**
     * Set only in initView and null until then, which is why result forwarding checks it before
     * use.
     */
    private FragmentCart fragment;

    @Override
    public BasePresenter<MainTabViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CART;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        MainTabViewParams params = getViewParams();
        params.setHasBack(true);
        // The fragment receives the same params object, so hasBack is already true when it reads
        // them.
        fragment = (FragmentCart) getNavi().createFragment("/ui/cart/main/FragmentCart", params);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with its view code as a string, so a code of 12 becomes the tag
        // "12".
        transaction.add(R.id.container, fragment, fragment.getViewCode() + "");
        transaction.commit();
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel model) {
        super.onActivityResultInner(model);
        if (fragment != null) {
            fragment.dispatchActivityResult(model);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_cart;
    }

    @Override
    public String getScreenName() {
        return "CartPage";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public DialogView getSub() {
        // The activity acts as its own DialogView.
        return this;
    }
}
