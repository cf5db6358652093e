/*
 * Short-lived entry activity for push clicks whose payload arrives as intent extras. It reports
 * the click to analytics, starts the loading screen when no live screen exists, and forwards any
 * deep link with its task id over the shared event bus. It finishes itself in onStart, so it never
 * stays on screen, and the actual navigation is left to whoever receives the event.
 */
package com.dalnovel.point.ui.others.visitor;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.Logger;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.visitor.model.PushDeepLinkEventBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHmVisitorCenter extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();//Bundle中存放推送数据；

        String uri = null;
        String taskId = null;
        if (bundle != null) {
            reportPushClick(bundle);
            uri = bundle.getString("deepLink");
            // Joins the label and the click parameter around a fixed marker, e.g. label "a" and
            // param "b" give "aPUSHJOINERb"; a missing extra becomes the text "null".
            taskId = bundle.getString("pushLabel") + "PUSHJOINER" + bundle.getString("clickParam");
        }
        Logger.d("ActivityHmVisitorCenter: " + uri + "    taskId: " + taskId);
        // The loading screen is started before the link is posted, and the post happens whether or
        // not a live screen was found.
        if (!hasActiveActivity()) {
            //---在ActivityStack中无Activity,跳转到闪屏页--
            Intent startIntent = new Intent(this, ActivityLoading.class);
            startActivity(startIntent);

        }
        if (StringUtils.isNotEmpty(uri)) {
            LiveEventBus.get("key_live_deeplink_delay", PushDeepLinkEventBean.class)
                    .post(new PushDeepLinkEventBean(uri, taskId));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Finishing in onStart keeps this routing activity invisible; all of its work is already
        // done in onCreate.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * 上报华为推送点击事件
     */
    private void reportPushClick(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put drops a key whose value is null, so missing extras are left out of
            // the event rather than sent as null.
            jsonObject.put("push_title",bundle.getString("title"))
                    .put("push_content", bundle.getString("body"))
                    .put("page_redirect", bundle.getString("deepLink"))
                    .put("push_channel", "AppGallery")
                    .put("push_extra",bundle.getString("clickParam"))
                    .put("task_id",bundle.getString("pushLabel"));
            SensorsDataAPI.sharedInstance().track("PushClick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前是否有其他可用的activity
     */
    private boolean hasActiveActivity() {

        return ActivityStack.getInstance().getActivities().stream().anyMatch(activity -> activity instanceof MvpView && ((MvpView) activity).isActive());
    }
}
