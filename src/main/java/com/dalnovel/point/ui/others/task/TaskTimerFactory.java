/*
 * Builds a floating 56dp countdown badge (TaskTimerView) and attaches it near the bottom of an
 * activity's content view. Callers go through the static Companion. createVisitTimerView and
 * createTaskTimerView validate their input and return null when the task cannot run. Otherwise
 * they call the $default helper, which fills the masked arguments before reaching createTimerView.
 * createTimerView binds the task data, registers the view for the activity's lifecycle events and
 * positions it.
 */
package com.dalnovel.point.ui.others.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.dalnovel.point.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.StringUtils;
import com.luck.picture.lib.utils.DensityUtil;

public final class TaskTimerFactory {
    /**
     * Single shared helper instance; the marker-taking constructor exists only to reach the
     * private one.
     */
    public static final VisitTaskHelper Companion = new VisitTaskHelper(null);

    public static final class VisitTaskHelper {
        private VisitTaskHelper() {
        }

        // Bit 0x40 of the mask defaults the task param to null, bit 0x80 defaults the bottom offset to 116
        public static TaskTimerView createTimerViewWithDefaults$default(VisitTaskHelper visitTaskHelper, MvpView mvpView, ViewGroup viewGroup, FragmentActivity fragmentActivity, int taskType, int seconds, String taskId, CommonTaskParamBean taskParam, float bottomOffset, int defaultsMask, Object marker) {
            return visitTaskHelper.createTimerView(mvpView, viewGroup, fragmentActivity, taskType, seconds, taskId, (defaultsMask & 64) != 0 ? null : taskParam, (defaultsMask & 128) != 0 ? 116.0f : bottomOffset);
        }

        public final TaskTimerView createTimerView(MvpView<?, ?, ?> mvpView, ViewGroup viewGroup, FragmentActivity fragmentActivity, int taskType, int seconds, String taskId, CommonTaskParamBean taskParam, float bottomOffset) {
            Intrinsics.checkNotNullParameter(mvpView, "iBaseView");
            Intrinsics.checkNotNullParameter(fragmentActivity, "mActivity");
            TaskTimerView taskTimerView = new TaskTimerView(fragmentActivity);
            taskTimerView.bind(taskType, Integer.valueOf(seconds), taskId, mvpView, taskParam);
            // A finishing activity is not observed, so its pause event will not cancel this view's
            // countdown.
            if (!fragmentActivity.isFinishing()) {
                fragmentActivity.getLifecycle().addObserver(taskTimerView);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp2px(fragmentActivity, 56.0f), DensityUtils.dp2px(fragmentActivity, 56.0f));
            // With a null parent the view is still created, bound and positioned, but it is never
            // shown.
            if (viewGroup != null) {
                viewGroup.addView(taskTimerView, layoutParams);
            }
            // Y measures the bottom offset, status bar and a 16dp margin up from the screen
            // bottom, and bottomOffset is added as given, without dp conversion. For example, a
            // 2000px screen, offset 116, a 60px status bar and 16dp as 48px give Y = 2000 - 224 =
            // 1776.
            taskTimerView.setY(ScreenUtils.getScreenHeight(fragmentActivity) - (bottomOffset + ScreenUtils.getStatusBarHeight(fragmentActivity) + DensityUtil.dip2px(fragmentActivity, 16.0f)));
            // In right-to-left layouts the horizontal offset is negated, giving -16dp instead of
            // +16dp.
            if (LanguageManager.getInstance().isRtl()) {
                taskTimerView.setX(-((float) SizeUtils.dp2px(16.0f)));
            } else {
                taskTimerView.setX(SizeUtils.dp2px(16.0f));
            }
            return taskTimerView;
        }

        public final TaskTimerView createVisitTimerView(FragmentActivity fragmentActivity, MvpView<?, ?, ?> mvpView, CommonTaskParamBean taskParam) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
            Intrinsics.checkNotNullParameter(mvpView, "iBaseView");
            // Returns null unless there is a param with a positive visit time and a non-empty
            // activity type.
            if (taskParam == null || taskParam.getVisitTime() <= 0 || !StringUtils.isNotEmpty(taskParam.getActivityType())) {
                return null;
            }
            View contentView = fragmentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "window.decorView.findViewById(R.id.content)");
            // Task type 3 routes completion to CommitTaskUtil. Mask 128 replaces the 0 offset with
            // 116, while the param is kept because bit 64 is clear.
            return createTimerViewWithDefaults$default(this, mvpView, (FrameLayout) contentView, fragmentActivity, 3, taskParam.getVisitTime(), null, taskParam, 0.0f, 128, null);
        }

        public final TaskTimerView createTaskTimerView(FragmentActivity fragmentActivity, MvpView<?, ?, ?> mvpView, int taskType, int seconds, String taskId) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "<this>");
            Intrinsics.checkNotNullParameter(mvpView, "iBaseView");
            // Rejects type 0, non-positive seconds, and an empty or literal "null" / "NULL" task
            // id.
            if (taskType == 0 || seconds <= 0 || StringUtils.isEmpty(taskId) || Intrinsics.areEqual((Object) taskId, (Object) "null") || Intrinsics.areEqual((Object) taskId, (Object) "NULL")) {
                return null;
            }
            View contentView = fragmentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "window.decorView.findViewById(R.id.content)");
            // Mask 192 sets both bits 64 and 128, so the task param becomes null and the offset
            // becomes 116.
            return createTimerViewWithDefaults$default(this, mvpView, (FrameLayout) contentView, fragmentActivity, taskType, seconds, taskId, null, 0.0f, 192, null);
        }

        public VisitTaskHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
