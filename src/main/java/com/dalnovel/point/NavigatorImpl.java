/*
 * Implements Navigator for one MvpView activity. Most routing calls go to RouterEntry with that
 * view, and fragment lookup, hide and back-stack pops go to the activity's support
 * FragmentManager. navigateTo and setResult act only while baseView.isActive(); the dialog, sheet
 * and fragment-creation paths skip that check.
 */
package com.dalnovel.point;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.bottomsheet.FragmentSheetDialogMvpBase;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogMvpBase;

import java.util.Stack;

/**
 * 默认实现路由器
 *
 */
public class NavigatorImpl implements Navigator {
    private MvpView baseView;

    /**
     * baseView is assigned only when the activity implements MvpView; otherwise
     * LogUtil.throwException is called and baseView stays null if that call returns.
     */
    public NavigatorImpl(Activity activity) {
        if (activity instanceof MvpView) {
            baseView = (MvpView) activity;
        } else {
            LogUtil.throwException("DefaultNavigator", "构造函数-> 参数activity未实现IBaseView。");
        }
    }

    /**
     * Walks from the top of the stack downward, collecting activities until one whose exact class
     * equals targetActivity, so subclasses do not match. For [A, B, C, D] with D on top and target
     * B, it returns [D, C]; with no match it returns every activity.
     */
    private Stack<Activity> activitiesAbove(Stack<Activity> activities, Class targetActivity) {
        Stack<Activity> _items = new Stack<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == targetActivity) {
                break;
            } else {
                _items.add(activity);
            }
        }
        return _items;
    }

    /**
     * Opens path as a bottom-sheet dialog with no callback; replaceFragment below opens it as a
     * plain dialog.
     */
    @Override
    public void addFragment(String path, ViewParamsModel params) {
        showSheetDialog(path, params, null);
    }

    @Override
    public void replaceFragment(String path, ViewParamsModel params) {
        showDialog(path, params, null);
    }

    @Override
    public Fragment findFragment(String path) {
        // The activity context must be a FragmentActivity or the cast throws ClassCastException;
        // path serves as the fragment tag.
        return ((FragmentActivity) baseView.getActivityCtx()).getSupportFragmentManager().findFragmentByTag(path);
    }

    @Override
    public void showFragment(String path, ViewParamsModel params) {
        // Routed through navigateTo, so nothing happens while the view is inactive.
        navigateTo(path, params, null);
    }

    @Override
    public void hideFragment(String path) {
        ((FragmentActivity) baseView.getActivityCtx()).getSupportFragmentManager().beginTransaction().hide(findFragment(path)).commit();
    }

    @Override
    public void showDialog(String path, ViewParamsModel dialogParams, FragmentCallback<FragmentDialogMvpBase> onCallback) {
        RouterEntry.showDialog(baseView, path, dialogParams, onCallback);
    }

    @Override
    public void showSheetDialog(String path, ViewParamsModel dialogParams, FragmentCallback<FragmentSheetDialogMvpBase> onCallback) {
        RouterEntry.showSheetDialog(baseView, path, dialogParams, onCallback);
    }

    @Override
    public void navigateLegacy(String path, FragmentCallback<Postcard> onCallback) {
        navigateTo(path, null, onCallback);
    }

    public void navigateTo(String path, ViewParamsModel params, FragmentCallback<Postcard> onCallback) {
        if (baseView.isActive()) {
            RouterEntry.navigateTo(baseView, path, params, onCallback);
        }
    }

    @Override
    public Fragment createFragment(String path, ViewParamsModel params) {
        return openFragment(path, params, null);
    }

    public Fragment openFragment(String path, ViewParamsModel params, FragmentCallback<Fragment> onCallback) {
        return RouterEntry.openFragment(baseView, path, params, onCallback);
    }

    /**
     * 关闭栈顶到targetClass之间的Activity，并把结果交给targetClass
     */
    @Override
    public void startActivityForResult(Class targetClass, int requestCode, Intent data) {
        Stack<Activity> activities = ActivityStack.getInstance().getActivities();
        if (activities != null) {
            // 找到targetClass之上的Activity
            Stack<Activity> _items = activitiesAbove(activities, targetClass);
            // 路径存在-》
            if (_items.size() > 0) {
                // A list shorter than the whole stack means the target was found; equal size means
                // the walk reached the bottom without a match.
                if (_items.size() < activities.size()) {
                    // 构建返回数据并设置结果
                    Intent intent = RouterEntry.buildResultIntent(baseView, data);
                    // peek returns the last collected activity, the one directly above the target
                    // (C in the example above), and it receives requestCode as its result code
                    // before all collected activities are finished.
                    _items.peek().setResult(requestCode, intent);
                    ActivityStack.getInstance().finishTopActivities(_items.size());
                } else {
                    LogUtil.throwException("goBackMoreWithResult", "未找到路径" + targetClass.getName() + ", popActivitySize超标：" + activities.size());
                    // finishActivity is called only when more than one activity remains.
                    if (activities.size() > 1) {
                        finishActivity();
                    }
                }
            } else {
                // An empty list means the top activity already has targetClass, or the stack is
                // empty.
                LogUtil.throwException("goBackMoreWithResult", "未找到路径" + targetClass.getName() + ", popActivitySize为0！");
            }
        }
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        if (baseView.isActive()) {
            RouterEntry.setResult(baseView, resultCode, data);
        }
    }

    /**
     * Flag 0 pops the entries added after the one named path and leaves that entry itself on the
     * stack.
     */
    @Override
    public void popBackStack(String path) {
        ((FragmentActivity) baseView.getActivityCtx()).getSupportFragmentManager().popBackStack(path, 0);
    }

    @Override
    public void finishActivity() {
        this.popBackStackTo(1);
    }

    @Override
    public void popBackStackTo(int result) {
        // The argument becomes the result code with no data, subject to the isActive check in
        // setResult; finishActivity passes 1.
        setResult(result, null);
    }
}
