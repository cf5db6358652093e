/*
 * Shows a flash-sale header whose days, hours, minutes and seconds fields follow a countdown. The
 * countdown is shared through CountdownManager under a key built from the cell's recId.
 * postBindView starts the countdown only if none exists for that key; otherwise it reattaches this
 * view's listener, so a recycled view follows the running timer. postUnBindView detaches the
 * listener again, and the single listener routes every tick into refreshText.
 */
package com.dalnovel.point.ui.home.main.tangram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnovel.point.DateUtils;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewTrackUtils;
import com.dalnovel.point.widget.countdown.CountDownTimer;
import com.dalnovel.point.widget.countdown.CountdownManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class FlashSaleTitleView extends ConstraintLayout implements ITangramViewLifeCycle {
    @BindView(R.id.tv_flashsale_title)
    TextView tvFlashSaleTitle;
    @BindView(R.id.tv_remain_days)
    TextView tvRemainDays;
    @BindView(R.id.tv_remain_hours)
    TextView tvRemainHours;
    @BindView(R.id.tv_remain_minutes)
    TextView tvRemainMinutes;
    @BindView(R.id.tv_remain_seconds)
    TextView tvRemainSeconds;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    @BindView(R.id.cl_flashsale_title)
    ConstraintLayout clFlashsaleTitle;
    @BindView(R.id.tv_flashsale_hint)
    TextView tvFlashSaleHint;

    public FlashSaleTitleView(Context context) {
        this(context, null);
    }

    public FlashSaleTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashSaleTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.item_flashsale_title, this);
        ButterKnife.bind(this);
    }

    /**
     * There is one listener per view instance; the manager holds it under the cell's key until
     * postUnBindView replaces it with null.
     */
    private CountDownTimer.OnCountdownListener mOnCountdownListener = new CountDownTimer.OnCountdownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            refreshText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
        }
    };

    private void refreshText(long remainTime) {
        int[] remainTimes = DateUtils.toTimeParts(remainTime);
        // Days, hours and minutes are zero-padded to two digits, e.g. 5 becomes "05" while 12
        // stays "12".
        tvRemainDays.setText(remainTimes[0] < 10 ? "0" + remainTimes[0] : String.valueOf(remainTimes[0]));
        tvRemainHours.setText(remainTimes[1] < 10 ? "0" + remainTimes[1] : String.valueOf(remainTimes[1]));
        tvRemainMinutes.setText(remainTimes[2] < 10 ? "0" + remainTimes[2] : String.valueOf(remainTimes[2]));
        // The last part is divided by 100 in integer math and not padded, e.g. 950 shows "9".
        tvRemainSeconds.setText(String.valueOf(remainTimes[3] / 100));
    }

    @Override
    public void cellInited(BaseCell cell) {
        ViewTrackUtils.setSpmNode(this, builder -> builder
                .addSpm("M" + cell.optStringParam("recId")));
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // The time param is multiplied by 1000, so 90 becomes 90000, for both the countdown and
        // the first refresh.
        long time = cell.optLongParam("time") * 1000L;
        // A missing flashsaleStatus falls back to -1, so only an explicit 0 picks the reminder
        // hint.
        int flashsaleStatus = cell.extras.has("flashsaleStatus") ? cell.optIntParam("flashsaleStatus") : -1;
        tvFlashSaleHint.setText(flashsaleStatus == 0 ? R.string.reminder : R.string.countdown_hint);

        // A zero time never starts a countdown, and an existing key keeps its running timer
        // instead of being restarted.
        if (time != 0 && CountdownManager.getInstance().notContainsKey("key_countdown_flash_sale" + cell.optStringParam("recId"))) {
            CountdownManager.getInstance().start("key_countdown_flash_sale" + cell.optStringParam("recId"), time, mOnCountdownListener);
        } else {
            CountdownManager.getInstance().setOnCountdownListener("key_countdown_flash_sale" + cell.optStringParam("recId"), mOnCountdownListener);
        }
        // Fills the fields at once from the cell's time so they are not blank before the first
        // tick.
        refreshText(time);
    }


    @Override
    public void postUnBindView(BaseCell cell) {
        CountdownManager.getInstance().setOnCountdownListener("key_countdown_flash_sale" + cell.optStringParam("recId"), null);
    }
}
