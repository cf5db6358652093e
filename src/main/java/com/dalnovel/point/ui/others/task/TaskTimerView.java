/*
 * Shows a round countdown badge for a timed task and reports the task as done when the count
 * reaches zero. A creator calls bind to set the seconds, type, id, view and params.
 * handleTimerState then starts the count (state 1) or schedules it to stop two seconds later
 * (state 0), and the activity's ON_PAUSE event cancels it. When the countdown finishes, the badge
 * switches to a filled style and dispatchTask sends one request chosen by task type. After that,
 * countdownFinished blocks restarts and makes a click close the page. Pausing keeps
 * remainingSeconds, so a later start resumes where it stopped.
 */
package com.dalnovel.point.ui.others.task;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.point.AnalyticsEvents;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.point.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import com.dalnovel.point.Logger;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.R;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.sign.bean.CommitResultBean;
import com.dalnovel.point.ui.account.sign.bean.CommitTaskBean;
import com.dalnovel.point.ui.others.webview.stroll.param.CommitCollectCardTaskBean;
import com.dalnovel.point.ui.others.webview.stroll.util.CommitTaskUtil;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimerView extends TextView implements LifecycleObserver {
    private MvpView<?, ?, ?> baseView2;
    private CountDownTimer countDownTimer;
    /**
     * Defaults to 15 seconds, so an unbound view, or a bind with null seconds, counts from 15.
     */
    private long countdownMillis = 15000;
    private boolean countdownFinished;
    /**
     * Seconds still to show. onTick reads and then decrements it, and startCountDownTimer rebuilds
     * countdownMillis from it on every start.
     */
    private int remainingSeconds = (int) (countdownMillis / 1000);
    private Timer taskTimer;
    private CommonTaskParamBean taskParam2;
    private int taskType2;
    private String taskId2;
    /**
     * True between a start and the next cancel; handleTimerState checks it so that state 1 does
     * not start a second timer.
     */
    private boolean timerRunning;

    public TaskTimerView(Context context) {
        this(context, (AttributeSet) null);
    }

    public TaskTimerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TaskTimerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        setGravity(Gravity.CENTER);
        setBackground(createBorderDrawable());
        setTextColor(ColorUtils.getColor(R.color.el_e64340));
        setTextSize(14.0f);
        setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        getPaint().setFakeBoldText(true);
        setOnClickListener(view -> onTimerClicked(this, view));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Logger.d("onPause");
        cancelCountdown();
    }

    public final void bind(int taskType, Integer seconds, String taskId, MvpView<?, ?, ?> mvpView, CommonTaskParamBean taskParam) {
        Intrinsics.checkNotNullParameter(mvpView, "iBaseView");
        if (seconds != null) {
            this.remainingSeconds = seconds.intValue();
            this.countdownMillis = this.remainingSeconds * 1000;
            // The label shows, for example, "30 s" at once, before any tick arrives.
            setText(seconds.intValue() + " " + "s");
        }
        this.taskType2 = taskType;
        this.taskId2 = taskId;
        this.baseView2 = mvpView;
        this.taskParam2 = taskParam;
    }

    // Once the countdown has finished, a click closes the current page
    @SensorsDataInstrumented
    private static void onTimerClicked(TaskTimerView taskTimerView, View view) {
        Navigator navi;
        Intrinsics.checkNotNullParameter(taskTimerView, "this$0");
        if (taskTimerView.countdownFinished) {
            MvpView<?, ?, ?> mvpView = taskTimerView.baseView2;
            // Does nothing if there is no bound view or the view has no navigator.
            if (!(mvpView == null || (navi = mvpView.getNavi()) == null)) {
                navi.finishActivity();
            }
        }
        // The click is reported to the analytics tracker whether or not the page was closed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final void tryStartCountdown() {
        // A finished countdown is never restarted, so later starts are ignored.
        if (!this.countdownFinished) {
            startCountDownTimer();
            this.timerRunning = true;
        }
    }

    private final void startCountDownTimer() {
        // A new timer is built on each start, replacing the reference that cancelCountdown uses.
        CountDownTimer timer = new CountDownTimer(1000);
        this.countDownTimer = timer;
        Intrinsics.checkNotNull(timer);
        timer.setOnCountdownListener(new CountDownTimer.OnCountdownListener() {
            @Override
            public void onFinish() {
                TaskTimerView.this.setText(TaskTimerView.this.getResources().getString(R.string.un_text_task_finish));
                TaskTimerView.this.setBackground(TaskTimerView.this.createFilledDrawable());
                TaskTimerView.this.setTextColor(ColorUtils.getColor(R.color.el_ffffff));
                // The request is dispatched before countdownFinished is set, so the flag only
                // affects later clicks and starts.
                TaskTimerView.this.dispatchTask();
                TaskTimerView.this.countdownFinished = true;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the current value and then decrements it. Starting from 15, the first tick
                // shows "15 s" and leaves 14.
                int seconds = TaskTimerView.this.remainingSeconds;
                TaskTimerView.this.remainingSeconds = seconds - 1;
                TaskTimerView.this.setText(new StringBuilder().append(seconds).append(" ").append("s"));
            }
        });
        // A resumed run covers only the remaining seconds; for example, pausing with 9 left means
        // start receives 9000.
        this.countdownMillis = this.remainingSeconds * 1000;
        CountDownTimer currentTimer = this.countDownTimer;
        if (currentTimer != null) {
            currentTimer.start(this.countdownMillis);
        }
    }

    public final void cancelCountdown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Cleared even when no timer exists, so a later handleTimerState(1) is free to start one.
        this.timerRunning = false;
    }

    // State 0 schedules a countdown cancel after 2 seconds; state 1 drops that schedule and starts the countdown
    public final void handleTimerState(int state) {
        if (state == 0) {
            // The TimerTask runs on this java.util.Timer's own thread, not the main thread. Each
            // state 0 call replaces taskTimer, so state 1 can only drop the latest schedule.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    TaskTimerView.this.cancelCountdown();
                }
            }, 2000);
            this.taskTimer = timer;
        } else if (state == 1) {
            Timer timer = this.taskTimer;
            if (timer != null) {
                timer.cancel();
            }
            // Skips the start when a countdown is already running. State values other than 0 and 1
            // do nothing.
            if (!this.timerRunning) {
                tryStartCountdown();
            }
        }
    }

    private final Drawable createBorderDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(ColorUtils.getColor(R.color.el_ffffff));
        // White fill with a 2dp ring in the text colour, used while counting.
        gradientDrawable.setStroke(DensityUtils.dp2px(getContext(), 2.0f), ColorUtils.getColor(R.color.el_e64340));
        return gradientDrawable;
    }

    /**
     * Solid fill used after completion, paired with the white text that onFinish sets.
     */
    private final Drawable createFilledDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(ColorUtils.getColor(R.color.selected_red));
        return gradientDrawable;
    }

    public final void dispatchTask() {
        int i = this.taskType2;
        // Type 1 commits through commitLuckyMission by numeric id, type 2 commits a collect-card
        // mission by id, and type 3 commits the task params through CommitTaskUtil. Any other type
        // sends nothing.
        if (i == 1) {
            submitTaskRequest();
        } else if (i == 2) {
            submitCollectCardTask();
        } else if (i == 3) {
            commitTask();
        }
    }

    private final void commitTask() {
        CommitTaskUtil.INSTANCE.commitTask(this.baseView2, this.taskParam2);
    }

    private final void submitTaskRequest() {
        // Nothing is sent without an id and a view. taskId2 must be numeric text, since it is
        // parsed as an int for the request body.
        if (this.taskId2 != null && this.baseView2 != null) {
            OkHttpManager.getInstance().createServiceInterface(ShopApi.class).commitLuckyMission(RequestBuilder.toRequestBody(new CommitTaskBean(Integer.parseInt(this.taskId2)))).compose(RxTransformers.bindView(this.baseView2)).subscribe(new BaseObserver<NetResponseWithData<CommitResultBean>>() {
                @Override
                protected void onSucceed(NetResponseWithData<CommitResultBean> netResponseWithData) {
                    // The success event is tracked for every successful response, before the
                    // commit result is checked.
                    AnalyticsEvents.trackCheckInTaskClick("Success", TaskTimerView.this.taskId2);
                    if (netResponseWithData != null) {
                        CommitResultBean data = netResponseWithData.getData();
                        if (data != null) {
                            Boolean commitResult = data.getCommitResult();
                            // Only a true commit result posts the task id on the "commit_task"
                            // channel.
                            if (commitResult) {
                                LiveEventBus.get("commit_task").post(TaskTimerView.this.taskId2);
                            }
                        }
                    }
                }
            });
        }
    }

    private final void submitCollectCardTask() {
        if (this.taskId2 != null && this.baseView2 != null) {
            // The response goes to CollectCardSubscriber, which acts only on success.
            OkHttpManager.getInstance().createServiceInterface(ShopApi.class).commitCollectCardMission(RequestBuilder.toRequestBody(new CommitCollectCardTaskBean(this.taskId2))).compose(RxTransformers.bindView(this.baseView2)).subscribe(new CollectCardSubscriber());
        }
    }
}
