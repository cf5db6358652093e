/*
 * Tracks an add-to-cart task on a web page. It counts distinct product ids posted on the
 * key_added_goods_task LiveEventBus channel and shows the count in a round badge over the activity
 * content. The task is committed once the count reaches the task's minimum number. The constructor
 * subscribes to the channel and registers with the lifecycle owner, whose ON_DESTROY event removes
 * the subscription. addAddedNumView must be called to create the badge; until then, events only
 * update the count.
 */
package com.dalnovel.point.ui.others.webview.stroll.util;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.LanguageManager;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.Logger;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.Navigator;
import com.dalnovel.point.R;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.ui.others.task.CommonTaskParamBean;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.ValueOf;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;

public final class AddCartNumTaskUtil implements LifecycleObserver {
    private final MvpView<?,?,?> mIBaseView;
    private final FragmentActivity activity;
    /**
     * Holds every id received, duplicates included; duplicates are dropped only when counting.
     */
    private final ArrayList<Long> productIdList;
    private final LifecycleOwner lifecycleOwner;
    private int goodsAddedNum;
    private final CommonTaskParamBean taskParamBean;
    /**
     * Set once the task is committed. It stops further counting and makes a tap on the badge
     * finish the activity.
     */
    private boolean isCommit;
    private Observer<Long> observer;
    /**
     * Null until addAddedNumView runs, so text updates made before then are skipped.
     */
    private TextView mTextView;

    public AddCartNumTaskUtil(MvpView<?,?,?> mIBaseView, FragmentActivity activity, LifecycleOwner lifecycleOwner, CommonTaskParamBean taskParamBean) {
        super();
        this.mIBaseView = mIBaseView;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.taskParamBean = taskParamBean;
        this.productIdList = new ArrayList<>();

        AddCartNumTaskUtil util = this;
        observer = l -> util.addGoodsToCart(l);

        if (observer != null) {
            com.jeremyliao.liveeventbus.core.Observable<Long> channel = LiveEventBus.get("key_added_goods_task", long.class);
            // observeForever is not tied to a lifecycle, so the subscription lasts until onDestroy
            // removes this same observer instance.
            channel.observeForever(observer);
        }

        if (activity != null && !activity.isFinishing()) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }


    }


    /**
     * Ignored when there is no task bean or the task is already committed. Example with minimum 3:
     * ids 5, 5, 8 give counts 1, 1, 2, and the badge shows each count through the items_added
     * text. Id 9 then gives 3, which commits the task and switches the badge to the added-items
     * message.
     */
    private final void addGoodsToCart(Long productId) {
        if (taskParamBean != null && !this.isCommit) {
            this.goodsAddedNum = this.getAddedNum(productId);
            // Each event adds at most one distinct id, so the count reaches the minimum exactly
            // and cannot skip past it.
            if (this.goodsAddedNum == this.taskParamBean.getMinNumber()) {
                this.commit(this.taskParamBean);
                this.isCommit = true;
                Activity currentActivity = this.activity;
                if (currentActivity != null) {
                    TextView textView = this.mTextView;
                    if (textView != null) {
                        textView.setText(currentActivity.getString(com.dalnovel.point.R.string.view_added_items));
                    }
                }
            }

            // After a commit in the step above the count equals the minimum, so this branch does
            // not overwrite the committed text.
            if (this.goodsAddedNum < this.taskParamBean.getMinNumber()) {
                Activity currentActivity = this.activity;
                if (currentActivity != null) {
                    TextView textView = this.mTextView;
                    if (textView != null) {
                        String template = currentActivity.getString(com.dalnovel.point.R.string.items_added);
                        String format = String.format(template, Arrays.copyOf(new Object[]{ValueOf.toString(this.goodsAddedNum)}, 1));

                        textView.setText(format);
                    }
                }
            }
        }

        Logger.d("commit   加购数量= " + this.goodsAddedNum);
    }

    private final Drawable createInitBg() {
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(ColorUtils.getColor(R.color.brandWhite));
        return bg;
    }

    /**
     * The badge text starts at a count of 0, using the same items_added template as later updates.
     * Text direction follows the first strong character.
     */
    private final TextView createText() {
        TextView text = new TextView(this.activity);
        text.setGravity(Gravity.CENTER);
        text.setBackground(this.createInitBg());
        text.setTextColor(ColorUtils.getColor(R.color.defaultBlack));
        text.setTextSize(10.0F);
        text.setPadding(SizeUtils.dp2px(9.0F), 0, SizeUtils.dp2px(9.0F), 0);
        text.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);

        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            String template = currentActivity.getString(com.dalnovel.point.R.string.items_added);

            String format = String.format(template, Arrays.copyOf(new Object[]{"0"}, 1));

            text.setText(format);
        }
        return text;
    }

    // Number of distinct products added so far
    private final int getAddedNum(Long productId) {
        // A null id adds nothing, but the distinct count of earlier ids is still returned.
        if (productId != null) {
            productId.longValue();
            this.productIdList.add(productId);
        }

        return ListStream.of(productIdList).distinct().toList().size();
    }

    /**
     * Adds a 56dp square badge to the window's content frame, near the bottom and 16dp in from the
     * start side. It does nothing when the activity is missing or finishing.
     */
    public final void addAddedNumView() {
        Activity currentActivity = this.activity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            FrameLayout rootView = (FrameLayout) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
            this.mTextView = this.createText();
            int width = DensityUtils.dp2px(this.activity, 56.0F);
            int height = DensityUtils.dp2px(this.activity, 56.0F);
            ViewGroup.LayoutParams params = (new ViewGroup.LayoutParams(width, height));
            if (rootView != null) {
                rootView.addView(this.mTextView, params);
            }
            if (this.mTextView != null) {
                // Y is the screen height minus the sum of 116 raw pixels, the status bar height
                // and 16dp. Example: a 2000px screen, a 60px status bar and 48px for 16dp give
                // 2000 - (116 + 60 + 48) = 1776.
                this.mTextView.setY(ScreenUtils.getScreenHeight(this.activity) - (116.0F + ScreenUtils.getStatusBarHeight(this.activity) + DensityUtil.dip2px(this.activity, 16.0F)));
                // In right-to-left layouts the same 16dp offset is applied as a negative X.
                if (LanguageManager.getInstance().isRtl()) {
                    TextView textView = this.mTextView;
                    if (textView != null) {
                        textView.setX(-(float) SizeUtils.dp2px(16.0F));
                    }
                } else {
                    TextView textView = this.mTextView;
                    if (textView != null) {
                        textView.setX(SizeUtils.dp2px(16.0F));
                    }
                }

                TextView textView = this.mTextView;

                if (textView != null) {

                    AddCartNumTaskUtil util = this;
                    // Before the commit a tap only reports the click to Sensors Analytics; after
                    // it, the tap also finishes the activity through the navigator.
                    textView.setOnClickListener((view) -> {
                        if (util.isCommit) {
                            MvpView<?, ?, ?> baseView = util.mIBaseView;
                            if (baseView != null) {
                                Navigator navi = baseView.getNavi();
                                if (navi != null) {
                                    navi.finishActivity();
                                }
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
            }
        }

    }

    public final void commit(CommonTaskParamBean bean) {
        Logger.d("commit   加购任务提交");

        CommitTaskUtil.INSTANCE.commitTask(mIBaseView, bean);
    }

    /**
     * Removes the observer added in the constructor, so later channel events no longer reach this
     * object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        if (observer != null) {
            com.jeremyliao.liveeventbus.core.Observable<Long> channel = LiveEventBus.get("key_added_goods_task", long.class);

            channel.removeObserver(this.observer);
        }
    }
}
