/*
 * Hosts the category fragment. It creates the fragment through the navigator by route path, hands
 * over the activity's own view params, and adds it to a container in one transaction. Apart from
 * that, the activity only sets a light status bar, its view code and a generic dialog presenter,
 * and returns itself as the sub-view.
 */
package com.dalnovel.point.ui.category;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.cart.main.model.MainTabViewParams;
import com.dalnovel.point.ui.category.main.FragmentCategory;

@Route(path = "/ui/category/CategoryActivity")
public class CategoryActivity extends ActivityAnalyticsBase<MainTabViewParams, DialogPresenter, DialogView> implements DialogView {

    @Override
    public int getViewCode() {
        return ViewCodes.CATEGORY;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public BasePresenter<MainTabViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_category;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);

        // The cast relies on this route producing a FragmentCategory; any other fragment type
        // would throw ClassCastException. The fragment receives this screen's view params.
        FragmentCategory fragmentCategory  = (FragmentCategory) getNavi().createFragment("/ui/category/main/FragmentCategory", getViewParams());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag is the fragment's view code as a string, so the fragment can later be found by
        // that tag in the fragment manager.
        fragmentTransaction.add(R.id.fl_container, fragmentCategory, fragmentCategory.getViewCode() + "");
        // commit is asynchronous: the fragment attaches on a later main-thread pass, not before
        // initView returns. commit also throws if the activity's state has already been saved.
        fragmentTransaction.commit();
    }

    @Override
    public DialogView getSub() {
        return this;
    }
}
