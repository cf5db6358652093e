/*
 * Routes external launches that carry a link in the intent data, covering both outside scheme
 * links and push notifications marked by the extra "notify" set to "yes". Push launches are
 * reported to analytics first. With no live screen, the loading screen is started and only
 * non-push links are posted on the event bus as type 1. With a live screen, push links are posted
 * as type 2 with a task id, while other links go straight to the deep-link manager on the last
 * live screen. The activity finishes in onStart.
 */
package com.dalnovel.point.ui.others.visitor;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnovel.base.base.activity.ActivityMvpBase;
import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * =======================================
 * 处理应用外部的跳转逻辑
 *      两大块跳转:
 *          1,外部（Schema） 的方式
 *          2，推送跳转
 * =====================================
 */
public class ActivityVisitorCenter extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uri = getIntent().getDataString();
        //如果是推送通知，把数据发给神策
        if ("yes".equals(getIntent().getStringExtra("notify"))){
            trackPushClick(uri);
        }
        //首先判断是否有可用的Activity
        if (!hasActiveActivity()){
            Intent startIntent = new Intent(this,ActivityLoading.class);
            startActivity(startIntent);
            //存入EventBus等待分发
            if (StringUtils.isNotEmpty(uri) && !"yes".equals(getIntent().getStringExtra("notify"))) {
                LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).post(new PushDeepLinkEventBean(uri));
            }
        }else {
            if (StringUtils.isNotEmpty(uri)){
                //1.处理推送的
                if ("yes".equals(getIntent().getStringExtra("notify"))){
                    // The task id uses the same join of label + "PUSHJOINER" + click parameter; a
                    // missing extra appears as "null".
                    LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class).post(new PushDeepLinkEventBean(uri,
                            getIntent().getStringExtra("pushLabel") + "PUSHJOINER" + getIntent().getStringExtra("clickParam")));
                }else {  //2.其他来源跳转的，借助父的ActivityStack即可
                    processDeepLink(uri);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

    /**
     * 上报点击事件
     *
     * @param deepLink  推送的deepLink地址
     */
    private void trackPushClick(String deepLink) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null extras are dropped by JSONObject.put, so absent fields are simply missing from
            // the PushClick event.
            jsonObject.put("push_title",getIntent().getStringExtra("push_title"))
                    .put("push_content", getIntent().getStringExtra("push_content"))
                    .put("page_redirect", deepLink)
                    .put("msg_config_id", getIntent().getStringExtra("messageId"))
                    .put("push_extra",getIntent().getStringExtra("clickParam"))
                    .put("task_id",getIntent().getStringExtra("pushLabel"));
            SensorsDataAPI.sharedInstance().track("PushClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 处理deeplink跳转
     */
    private void processDeepLink(String deepLink) {
        // The reduce keeps the last matching element of the stack list, e.g. active screens [A, B]
        // yield B. If that one is not an ActivityMvpBase, no link is processed and earlier screens
        // are not tried.
        ActivityStack.getInstance().getActivities().stream().filter(activity -> activity instanceof MvpView && ((MvpView) activity).isActive()).reduce((below, above) -> above).ifPresent(activity -> {
            if (activity instanceof ActivityMvpBase) {
                ActivityMvpBase activity1 = (ActivityMvpBase) activity;
                if (activity1.isActive()) {
                    DeepLinkManager.getInstance().processDeepLink4Outer(activity1, deepLink);
                }
            }
        });
    }
    /**
     * 当前是否有其他可用的activity
     */
    private boolean hasActiveActivity() {
        return ActivityStack.getInstance().getActivities().stream().anyMatch(activity -> activity instanceof MvpView && ((MvpView) activity).isActive());
    }
}
