/*
 * Checks under Robolectric that the app's two push services turn incoming messages into
 * notifications and keep the push tokens they are given. Each test builds a message as a Bundle
 * and hands it to the service's onMessageReceived, or passes a token to onNewToken. It then reads
 * the result back through the shadow NotificationManager, the notification's saved PendingIntent
 * intent, or AppConfig. The FCM service and the notification manager are fields, so JUnit builds
 * them fresh for each test instance, and Robolectric gives each test a fresh application.
 */
package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalnovel.base.base.activity.ActivityStack;
import com.dalnovel.point.AppConfig;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.push.fcm.NotifyService;
import com.dalnovel.point.ui.others.push.hw.HWPushService;
import com.dalnovel.point.ui.others.visitor.ActivityHmVisitorCenter;
import com.dalnovel.point.ui.others.visitor.ActivityVisitorCenter;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification whose tap opens the app's link; the push token is kept. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Built through Robolectric's service controller with create(), so the service's onCreate has
     * run before any message reaches it.
     */
    private final NotifyService service = Robolectric.buildService(NotifyService.class).create().get();
    private final NotificationManager notifications =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Builds a RemoteMessage from the raw Bundle keys the FCM client reads. A null title leaves
     * out both notification keys, which makes a data-only message whose only payload is the
     * deepLink entry.
     */
    private static RemoteMessage message(String title, String deepLink) {
        Bundle b = new Bundle();
        b.putString("google.message_id", "m1");
        if (title != null) {
            b.putString("gcm.notification.title", title);
            b.putString("gcm.notification.body", "Only today");
        }
        b.putString("deepLink", deepLink);
        return new RemoteMessage(b);
    }

    @Test
    public void messageShowsNotificationThatOpensItsLink() {
        service.onMessageReceived(message("Sale", "chicpoint://flashsale"));
        // get(0) relies on the manager being empty when the test starts, so the first notification
        // is the one this message posted.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        // The saved intent is what the PendingIntent would launch on a tap, so its component, data
        // and extras are checked without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityVisitorCenter.class.getName(), tap.getComponent().getClassName());
        assertEquals("chicpoint://flashsale", tap.getDataString());
        assertEquals("yes", tap.getStringExtra("notify"));
        // the tap while the app is not running (no screens left by earlier tests) starts it from its launcher
        ActivityStack.getInstance().finishAllActivities();
        // setup() takes the screen through create, start and resume with the tap intent, as the
        // system would when the notification is tapped.
        Robolectric.buildActivity(ActivityVisitorCenter.class, tap).setup();
        // getNextStartedActivity pops the first start recorded by the application, which here is
        // the one the visitor screen made.
        assertEquals(ActivityLoading.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void huaweiMessageOpensItsLinkAndKeepsToken() {
        // Unlike the FCM service, the Huawei service is built inside the test because only this
        // test uses it.
        HWPushService hw = Robolectric.buildService(HWPushService.class).create().get();
        // HMS message keys differ from FCM's: notification_title and notification_body take the
        // place of the gcm.notification keys.
        Bundle b = new Bundle();
        b.putString("message_id", "h1");
        b.putString("notification_title", "Sale");
        b.putString("notification_body", "Only today");
        b.putString("deepLink", "chicpoint://flashsale");
        hw.onMessageReceived(new com.huawei.hms.push.RemoteMessage(b));
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityHmVisitorCenter.class.getName(), tap.getComponent().getClassName());
        // Here the link travels as the deepLink extra, not as the intent's data as in the FCM tap.
        assertEquals("chicpoint://flashsale", tap.getStringExtra("deepLink"));
        // The token goes to AppConfig under its own getter, apart from the FCM token checked in
        // newTokenIsKept.
        hw.onNewToken("hms-token-1");
        assertEquals("hms-token-1", AppConfig.getInstance().getHmToken());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        service.onMessageReceived(message(null, "chicpoint://flashsale"));
        // With no title the service posts nothing, so the list is empty instead of holding a
        // notification without text.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsKept() {
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", AppConfig.getInstance().getFcmToken());
    }
}
