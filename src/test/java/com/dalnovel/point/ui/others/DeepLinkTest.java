/*
 * Opens app-scheme links through AppRun and checks which activity the app starts next. A known
 * host leads to its screen, an unknown host to an update dialog, a link while no app screen is
 * alive to the launcher, and a web address from inside the app to the default web view. Each test
 * gets a new AppRun, which resets the app to a new install, and tearDown stops it.
 */
package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.ui.others.choosecat.ActivityChooseCat;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.loading.ActivityLoading;
import com.dalnovel.point.ui.others.webview.bindBox.ActivityWebViewBlindBox;
import com.dalnovel.point.ui.others.webview.simple.ActivityWebViewDefault;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Links in the app's scheme, opened from outside, reach the screen their host names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private final AppRun app = new AppRun();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void knownHostOpensItsScreen() {
        // On a new install, launch ends at the category choice, so the app is already running when
        // the link arrives.
        app.launch(ActivityChooseCat.class);
        String page = app.server.baseUrl() + "h5/blindbox";
        // The page address is encoded so that its ':' and '/' characters stay inside the single
        // url query value.
        app.openLink("chicpoint://BFSIB?title=Box&url=" + Uri.encode(page));
        // openLink has created the activity that receives the link; the next started intent is the
        // one it sends on.
        Intent started = app.nextStarted();
        assertEquals(ActivityWebViewBlindBox.class.getName(), started.getComponent().getClassName());
        ActivityWebViewBlindBox box = (ActivityWebViewBlindBox) app.open(started);
        AppRun.await(() -> shadowOf(box.getWebView()).getLastLoadedUrl() != null);
        // The web view loads the page with a userInfo query that the app adds.
        assertTrue(shadowOf(box.getWebView()).getLastLoadedUrl().startsWith(page + "?userInfo="));
        // with the choice and the box page alive, the next link opens one page
        app.openLink("chicpoint://BFSIB?title=Box&url=" + Uri.encode(page));
        assertEquals(ActivityWebViewBlindBox.class.getName(), app.nextStarted().getComponent().getClassName());
        // After the single blind-box intent the queue is empty, so the second link started nothing
        // else.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unknownHostAsksForUpdate() {
        ActivityChooseCat screen = app.launch(ActivityChooseCat.class);
        // This stores a latest version code one above the installed one (for example, 12 when 11
        // is installed), so the app knows of a newer version.
        SPUtils.getInstance("chicpoint").put("latest_app_version_code", AppUtils.getAppVersionCode() + 1);
        app.openLink("chicpoint://nosuchhost?id=1");
        // The dialog is looked for in the choose screen's own fragment manager, within await's 20
        // s.
        AppRun.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentDialogV2Custom));
        assertTrue(MainTestSupport.texts(MainTestSupport.viewOf(MainTestSupport.find(screen, "FragmentDialogV2Custom"))).contains("Update the app"));
    }

    @Test
    public void linkWhileAppIsNotRunningStartsItFirst() {
        // There is no launch first, so no app screen is alive when the link opens.
        app.openLink("chicpoint://game?gameCode=100");
        // The first activity started is the launcher, not the game's screen.
        assertEquals(ActivityLoading.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void webLinkInsideTheAppOpensTheWebView() {
        ActivityChooseCat screen = app.launch(ActivityChooseCat.class);
        String page = app.server.baseUrl() + "h5/game";
        // as a banner or message hands its link over
        DeepLinkManager.getInstance().processDeepLink4AppInner(screen, page, "Game");
        ActivityWebViewDefault web = (ActivityWebViewDefault) app.open(app.nextStarted());
        AppRun.await(() -> shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        // startsWith allows for a query the app may add to the address.
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().startsWith(page));
    }
}
