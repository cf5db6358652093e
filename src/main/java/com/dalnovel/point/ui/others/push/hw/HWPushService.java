/*
 * Receives Huawei Mobile Services push messages and handles them like the FCM service: each
 * message with a notification payload is shown as a system notification that opens
 * ActivityHmVisitorCenter when tapped. It is also reported to Sensors analytics as PushReceive
 * with push_channel set to AppGallery. onMessageReceived skips uninstall-tracking messages, logs
 * the content, then calls showNotification and reportPushReceive in that order. showNotification
 * builds the tap intent with buildClickIntent and posts it under the instance counter
 * notificationId; onNewToken stores a non-empty token in AppConfig.
 */
package com.dalnovel.point.ui.others.push.hw;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dalnovel.point.AppConfig;
import com.dalnovel.point.Logger;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.others.visitor.ActivityHmVisitorCenter;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 华为上推送消息接收<p>
 */
public class HWPushService extends HmsMessageService {
    /**
     * Raised before each post and used as both the PendingIntent request code and the notification
     * id, so the first message this instance shows gets 1.
     */
    private int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getDataOfMap();
        if (data.containsKey("af-uinstall-tracking")) {
            //卸载测量的推送 不需要展示
            return;
        }

        // 获取消息内容
        RemoteMessage.Notification notification = remoteMessage.getNotification();


        // Data-only messages, which have no notification payload, fall through without a
        // notification or an analytics event.
        if (notification != null) {
            //推送支持data 结构 公共字段如下:
            //deepLink 【跳转链接】
            //pushLabel 【运营上报信息】
            //clickParam 【点击透传信息】
            String title = notification.getTitle();
            String body = notification.getBody();
            Logger.d("notification title is " + title);
            Logger.d("notification body is " + body);
            Logger.d("messageId=" + remoteMessage.getMessageId() + "   data: " + remoteMessage.getData());
            String deepLink = data.get("deepLink");
            showNotification(title, body, data, remoteMessage.getMessageId());
            //打点
            reportPushReceive(remoteMessage, data, deepLink);
        }
    }

    /**
     * Builds the PushReceive event from the title, body, deep link and message id. org.json drops
     * keys whose value is null, so page_redirect, push_extra or task_id are left out when missing,
     * and any JSONException drops the whole event. It reads getNotification again, so it relies on
     * the caller having checked that it is non-null.
     */
    private void reportPushReceive(RemoteMessage remoteMessage, Map<String, String> data, String deepLink) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("push_title", remoteMessage.getNotification().getTitle())
                    .put("push_content", remoteMessage.getNotification().getBody())
                    .put("page_redirect", deepLink)
                    .put("push_channel", "AppGallery")
                    .put("msg_config_id", remoteMessage.getMessageId());

            // If reading clickParam or pushLabel throws, the field is sent as an empty string
            // instead.
            try {
                jsonObject.put("push_extra", data.get("clickParam"));
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject.put("push_extra", "");
            }
            try {
                jsonObject.put("task_id", data.get("pushLabel"));
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject.put("task_id", "");
            }
            SensorsDataAPI.sharedInstance().track("PushReceive", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showNotification(String title, String body, Map<String, String> map, String messageId) {
        Intent intent = buildClickIntent(getApplicationContext(), title, body, map, messageId);
        // Incremented first so this PendingIntent gets a request code no earlier one used.
        // PendingIntents with an equal request code and an intent equal apart from extras are
        // matched, which could give a tap the extras of a previous push.
        notificationId++;
        //初始化一个渠道id
        String chanelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        //初始化声音文件
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        //PendingIntent.FLAG_IMMUTABLE filed in android 23
        PendingIntent pi;
        // FLAG_IMMUTABLE exists from API 23, and FLAG_ONE_SHOT is used below that. The Sensors
        // helper gets the same request code, intent and flag before and after getActivity so it
        // can tie a later tap to this push.
        if (Build.VERSION.SDK_INT >= 23) {
            PushAutoTrackHelper.hookIntentGetActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pi = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            PushAutoTrackHelper.hookIntentGetActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            pi = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder notification
                = new NotificationCompat.Builder(this, chanelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                .setAutoCancel(true)
                .setSound(ringUri)
                .setContentIntent(pi);
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        //8.0之上的版本
        if (Build.VERSION.SDK_INT >= 26) {
            //Android 8.0 以上的通知适配，注意，设置channel的代码要在notify方法调用之前初始化
            NotificationChannel notificationChannel = null;
            // Channels are required from API 26 and must exist before notify, so the channel is
            // created on every message with the same id and name.
            notificationChannel = new NotificationChannel(chanelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The notification id equals the request code, so each post adds a new notification unless
        // an id repeats.
        int notifyId = notificationId;
        Notification notification1 = notification.build();
        notificationManager.notify(notifyId, notification1);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification1);
    }

    /**
     * Unlike the FCM version, the values go into a Bundle under the keys title, body, messageId,
     * clickParam, pushLabel and deepLink instead of separate extras and a data URI; only notify
     * stays a direct extra. FLAG_ACTIVITY_NEW_TASK is needed because the activity is launched from
     * a service context.
     */
    private Intent buildClickIntent(Context context, String title, String body, Map<String, String> map, String messageId) {
        Intent intent;
        intent = new Intent(context, ActivityHmVisitorCenter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notify", "yes");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("messageId", messageId);
        try {
            bundle.putString("clickParam", map.get("clickParam"));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putString("clickParam", "");

        }
        try {
            bundle.putString("pushLabel", map.get("pushLabel"));
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putString("pushLabel", "");
        }
        // A missing or empty deep link is stored as the literal "not", so the deepLink key always
        // has a value.
        if (TextUtils.isEmpty(map.get("deepLink"))) {
            bundle.putString("deepLink", "not");
        } else {
            bundle.putString("deepLink", map.get("deepLink"));
        }
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * token返回结果回调
     *
     * @param token token
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logger.d("HWPushService push token: " + token);
        // Only a non-empty token is saved as the Huawei token; it is logged in every case.
        if (!TextUtils.isEmpty(token)) {
            AppConfig.getInstance().setHmToken(token);
        }
    }
}
