/*
 * Hosts the home screen as a routed activity that makes the status bar transparent and adds a
 * single FragmentHome to the home container. The fragment is created through the navigator with a
 * new HomeViewParams carrying only this activity's home type. A DialogPresenter2 is bound to the
 * activity, and getSub returns the activity itself, so it serves as its own DialogView.
 */
package com.dalnovel.point.ui.home.main.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.home.main.FragmentHome;

@Route(path = "/ui/home/main/activity/ActivityHome")
public class ActivityHome extends ActivityAnalyticsBase<HomeViewParams, DialogPresenter, DialogView> implements DialogView {
    @Override
    public BasePresenter<HomeViewParams, DialogPresenter, DialogView> createPresenter() {
        return new DialogPresenter2<>(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.HOME;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this);
        // Only the home type is forwarded, so any select code or title in this activity's params
        // does not reach the fragment. The cast assumes the route resolves to a FragmentHome.
        FragmentHome fragment = (FragmentHome) getNavi().createFragment("/ui/home/main/FragmentHome", new HomeViewParams(getViewParams().getHomeType()));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag is the fragment's view code turned into a string, so the fragment manager can
        // find this fragment by that code.
        transaction.add(R.id.ll_home_container, fragment, "" + fragment.getViewCode());
        transaction.commit();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_home;
    }

    @Override
    public String getScreenName() {
        return "ActivityHome";
    }

    @Override
    public DialogView getSub() {
        return this;
    }
}
