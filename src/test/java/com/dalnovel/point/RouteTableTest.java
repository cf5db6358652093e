/*
 * Robolectric tests of Router with the real Application. They check, through the application
 * shadow, which activity each navigate call starts.
 */
package com.dalnovel.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnovel.base.base.activity.error.ActivityNetError;
import com.dalnovel.base.base.activity.error.ActivityPathError;
import com.dalnovel.point.ui.account.login.ActivityLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The route table as the Application sets it up: a known path opens its activity, a log-in-only path
 * (extras 1) opened while logged out opens the log-in screen, an unknown path lands on ActivityPathError.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    /**
     * Returns the class name of the activity the navigation started. A second started activity
     * fails the null check, and none started fails on getComponent.
     */
    private String startedBy(String path) {
        Router.build(path).navigate();
        Intent started = shadowOf(AppInfoHolder.getInstance()).getNextStartedActivity();
        assertNull("one screen per route", shadowOf(AppInfoHolder.getInstance()).getNextStartedActivity());
        return started.getComponent().getClassName();
    }

    @Test
    public void knownPathOpensItsActivity() {
        assertEquals(ActivityNetError.class.getName(), startedBy("/base/activity/error/ActivityNetError"));
    }

    @Test
    public void loginOnlyRouteWhileLoggedOutOpensLogin() {
        // An empty token makes the user count as logged out, so the guarded route redirects to
        // log-in.
        UserManager.getInstance().setUserToken("");
        assertEquals(ActivityLogin.class.getName(), startedBy("/ui/account/comment/ActivityReview"));
    }

    @Test
    public void unknownPathLandsOnPathError() {
        // A path missing from the table still starts a screen, ActivityPathError, rather than
        // nothing.
        assertEquals(ActivityPathError.class.getName(), startedBy("/ui/no/such/ActivityPage"));
    }
}
