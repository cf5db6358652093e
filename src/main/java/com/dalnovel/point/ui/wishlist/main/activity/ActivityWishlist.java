/*
 * Container activity for the wishlist. It sets a light status bar and builds a WishlistViewParams
 * carrying the activity's trace model, with the back option enabled. It then creates
 * FragmentWishlist through the navigator and adds it into the container layout. The activity's own
 * presenter is a plain DialogPresenter2, so the wishlist logic lives in the fragment. Activity
 * results are forwarded to that fragment after the base class has handled them.
 */
package com.dalnovel.point.ui.wishlist.main.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.FragmentMvpBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.wishlist.main.FragmentWishlist;
import com.dalnovel.point.ui.wishlist.main.model.WishlistViewParams;

@Route(extras = 2, path = "/ui/wishlist/main/activity/ActivityWishlist")
public class ActivityWishlist extends ActivityAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {
    private FragmentWishlist wishlistFragment;

    @Override
    public String getScreenName() {
        return "WishlistPage";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_container_status_bar;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);
        WishlistViewParams wishlistViewParams = new WishlistViewParams();
        wishlistViewParams.setViewTraceModel(getViewTraceModel());
        wishlistViewParams.setHasBack(true);
        // The navigator builds the fragment from its route path and the params. The cast assumes
        // that route resolves to a FragmentWishlist.
        this.wishlistFragment = (FragmentWishlist) getNavi().createFragment("/ui/wishlist/main/FragmentWishlist", wishlistViewParams);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        FragmentWishlist fragmentWishlist = this.wishlistFragment;
        // The fragment is tagged with its view code as a string, so the fragment manager can find
        // it by that tag.
        beginTransaction.add(R.id.mFlContainer, fragmentWishlist, "" + this.wishlistFragment.getViewCode());
        // commitAllowingStateLoss does not throw if state was already saved. In that case the add
        // may be lost when the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ACTIVITY_WISHLIST;
    }

    @Override
    public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public DialogView getSub() {
        return this;
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel requestResult) {
        super.onActivityResultInner(requestResult);
        // The field stays null until initView has run, so a result that arrives earlier is handled
        // only by the base class.
        FragmentMvpBase fragmentMvpBase = this.wishlistFragment;
        if (fragmentMvpBase != null) {
            fragmentMvpBase.dispatchActivityResult(requestResult);
        }
    }
}
