/*
 * Receives Firebase Cloud Messaging messages, shows each one that carries a notification payload
 * as a system notification that opens ActivityVisitorCenter when tapped, and reports it to Sensors
 * analytics as a PushReceive event. onMessageReceived drops uninstall-tracking messages, then
 * calls showNotification. showNotification builds the tap intent through buildClickIntent, wraps
 * it in a PendingIntent and posts it under the next value of the instance counter notificationId.
 * onNewToken stores a refreshed token in AppConfig and passes it to AppsFlyer.
 */
package com.dalnovel.point.ui.others.push.fcm;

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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.R;
import com.dalnovel.point.ui.others.visitor.ActivityVisitorCenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyService extends FirebaseMessagingService {

    private final String TAG = "NotifyService";
    /**
     * Serves as both the PendingIntent request code and the notification id; it starts at 0 and is
     * raised before use, so the first notification this instance posts gets 1.
     */
    private int notificationId = 0;

    private void showNotification(String title, String body, Map<String, String> map, String messageId) {
        Intent intent = buildClickIntent(getApplicationContext(), title, body, map, messageId);
        // Incremented before the PendingIntent is built so each notification gets its own request
        // code. PendingIntents with an equal request code and an equal intent (extras not counted)
        // are matched to one another, so a reused code could give a tap the extras of an earlier
        // push.
        notificationId++;
        //初始化一个渠道id
        String chanelId = getString(R.string.default_notification_channel_id);
        String channelName = getString(R.string.default_notification_channel_name);
        //初始化声音文件
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // FLAG_IMMUTABLE exists from API 23; older releases get FLAG_ONE_SHOT instead. The Sensors
        // helper calls around getActivity receive the same request code, intent and flag so its
        // push tracking can tie a later tap to this notification.
        PendingIntent pi;
        //PendingIntent.FLAG_IMMUTABLE filed in android 23
        if (Build.VERSION.SDK_INT >= 23) {
            PushAutoTrackHelper.hookIntentGetActivity(this, (notificationId), intent, PendingIntent.FLAG_IMMUTABLE);
            pi = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, (notificationId), intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            PushAutoTrackHelper.hookIntentGetActivity(this, (notificationId), intent, PendingIntent.FLAG_ONE_SHOT);
            pi = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, this, (notificationId), intent, PendingIntent.FLAG_ONE_SHOT);
        }

        NotificationCompat.Builder notification
                = new NotificationCompat.Builder(this, chanelId)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.logo))
                .setAutoCancel(true)
                .setSound(ringUri)
                .setContentIntent(pi);
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        //8.0之上的版本
        if (Build.VERSION.SDK_INT >= 26) {
            //Android 8.0 以上的通知适配，注意，设置channel的代码要在notify方法调用之前初始化
            NotificationChannel notificationChannel = null;
            // From API 26 a notification needs a channel, so the channel is created before notify;
            // it is created again on every message with the same id and name.
            notificationChannel = new NotificationChannel(chanelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The id equals the request code, so each post adds a new notification unless an id
        // repeats.
        int notifyId = notificationId;
        Notification notification1 = notification.build();
        notificationManager.notify(notifyId, notification1);
        PushAutoTrackHelper.onNotify(notificationManager,notifyId,notification1);
    }

    /**
     * The tap intent carries the title, body and message id, plus clickParam and pushLabel from
     * the data map, as string extras; a lookup that throws falls back to an empty string.
     * FLAG_ACTIVITY_NEW_TASK is set because the activity is launched from a service context.
     */
    private Intent buildClickIntent(Context context, String title, String body, Map<String, String> map, String messageId) {
        Intent intent;
        intent = new Intent(context, ActivityVisitorCenter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notify", "yes");
        intent.putExtra("push_title", title);
        intent.putExtra("push_content", body);
        intent.putExtra("messageId", messageId);
        try {
            intent.putExtra("clickParam", map.get("clickParam"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("clickParam", "");
        }
        try {
            intent.putExtra("pushLabel", map.get("pushLabel"));
        } catch (Exception e) {
            e.printStackTrace();
            intent.putExtra("pushLabel", "");
        }
        // The deep link travels as the intent's data URI; when the key is missing or empty the
        // literal "not" is used, so the data is never left unset.
        if (TextUtils.isEmpty(map.get("deepLink"))) {
            intent.setData(Uri.parse("not"));
        } else {
            intent.setData(Uri.parse(map.get("deepLink")));
        }
        return intent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        //appsFlyer 卸载测量 目前只针对 fcm 通道，如果有多通道 ，需要另加逻辑
        if (data.containsKey("af-uinstall-tracking")) {
            //卸载测量的推送 不需要展示
            return;
        }

        // Data-only messages, which have no notification payload, are neither shown nor tracked.
        if (remoteMessage.getNotification() != null) {
            //推送支持data 结构 公共字段如下:
            //deepLink 【跳转链接】
            //pushLabel 【运营上报信息】
            //clickParam 【点击透传信息】
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            String deepLink = data.get("deepLink");
            showNotification(title, body, data, remoteMessage.getMessageId());

            //打点
            JSONObject jsonObject = new JSONObject();
            try {
                // org.json drops a key whose value is null, so page_redirect, push_extra or
                // task_id are absent from the event when the data map lacks them. A JSONException
                // from any put skips the whole PushReceive event, but the notification is already
                // posted by then.
                jsonObject.put("push_title", remoteMessage.getNotification().getTitle())
                        .put("push_content", remoteMessage.getNotification().getBody())
                        .put("page_redirect", deepLink)
                        .put("msg_config_id", remoteMessage.getMessageId());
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

    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM registration
     * token is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A null or empty token is not stored, but the AppsFlyer uninstall token is updated with
        // it in every case.
        if (!TextUtils.isEmpty(token)) {
            AppConfig.getInstance().setFcmToken(token);
        }
        //appsFlyer 卸载测量 目前只针对 fcm 通道，如果有多通道 ，需要另加逻辑
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
