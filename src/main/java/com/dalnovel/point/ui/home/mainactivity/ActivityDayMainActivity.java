/*
 * Hosts a home fragment inside a container layout and runs an optional task timer for this screen.
 * initView builds the fragment through the navigation helper, passing along the title from
 * DayMainActivityViewParams, and adds it to R.id.container. It then creates the timer from the
 * same params. Activity results are forwarded to that fragment. updateTaskTimer passes timer state
 * changes on to the timer view once it exists.
 */
package com.dalnovel.point.ui.home.mainactivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DayMainActivityContract;
import com.dalnovel.point.DayMainActivityPresenter;
import com.dalnovel.point.DayMainActivityView;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.StatusBarUtils;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.home.main.FragmentHomeOther;
import com.dalnovel.point.ui.home.main.activity.HomeViewParams;
import com.dalnovel.point.ui.others.task.TaskTimerFactory;
import com.dalnovel.point.ui.others.task.TaskTimerView;

@Route(path = "/ui/home/mainactivity/ActivityDayMainActivity", extras = 2)
public class ActivityDayMainActivity extends ActivityAnalyticsBase<DayMainActivityViewParams, DayMainActivityContract, DayMainActivityView> implements DayMainActivityView {


    /**
     * Held after initView so that activity results can be passed down to it. Null until initView
     * runs.
     */
    private FragmentHomeOther homeFragment;
    /**
     * Stays null when the view params are missing, so every use checks it first.
     */
    private TaskTimerView taskTimerView;


    @Override
    public BasePresenter<DayMainActivityViewParams, DayMainActivityContract, DayMainActivityView> createPresenter() {
        return new DayMainActivityPresenter<>(this);
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_day_main_activity;
    }

    /**
     * The fragment must be created and added before initTaskTimer is called.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this);

        HomeViewParams viewParams = new HomeViewParams();
        viewParams.setTitle(getViewParams().getTitle());
        // Only the title is copied into the fragment's own HomeViewParams. The timer fields stay
        // with this activity.
        homeFragment = (FragmentHomeOther) getNavi().createFragment("/ui/home/main/FragmentHomeOther", viewParams);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag is the fragment's view code turned into a string, so the fragment can be found
        // again by that code.
        transaction.add(R.id.container, homeFragment, "" + homeFragment.getViewCode());
        // commitAllowingStateLoss does not throw if the activity has already saved its state. In
        // that case the add may be lost.
        transaction.commitAllowingStateLoss();
        initTaskTimer();
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel request) {
        super.onActivityResultInner(request);
        // Results that arrive before initView has created the fragment are handled by the base
        // class only.
        if (homeFragment != null) {
            homeFragment.dispatchActivityResult(request);
        }
    }

    @Override
    public String getScreenName() {
        return "DayMainActivityPage";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.DAY_MAIN;
    }

    @Override
    public DayMainActivityView getSub() {
        return this;
    }

    private void initTaskTimer() {
        // The instanceof test also fails when the params are null, which leaves taskTimerView
        // null.
        if (getViewParams() instanceof DayMainActivityViewParams) {
            taskTimerView = TaskTimerFactory.Companion.createTaskTimerView(this, this, getViewParams().getFromType(), getViewParams().getVisitTime(), getViewParams().getRecId());
        }
    }


    /**
     * Does nothing when no timer was created.
     */
    public void updateTaskTimer(int timerState) {
        if (null != taskTimerView) {
            taskTimerView.handleTimerState(timerState);
        }
    }
}
