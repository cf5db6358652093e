package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.dalnovel.point.R;
import com.dalnovel.point.ui.others.choosecat.ActivityChooseCat;
import com.dalnovel.point.ui.others.webview.bindBox.ActivityWebViewBlindBox;
import com.dalnovel.point.ui.others.webview.game.ActivityGameWebView;
import com.dalnovel.point.ui.others.webview.stroll.ActivityStrollWeb;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 32 and 29: the shop's H5 page calls the app's JS bridge; its share button shows the server's share info. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private final AppRun app = new AppRun();
    private ActivityWebViewBlindBox box;

    @Before
    public void openPage() {
        app.launch(ActivityChooseCat.class);
        app.openLink("chicpoint://BFSIB?url=" + Uri.encode(app.server.baseUrl() + "h5/blindbox"));
        box = (ActivityWebViewBlindBox) app.open(app.nextStarted());
        AppRun.await(() -> shadowOf(box.getWebView()).getLastLoadedUrl() != null);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void shareButtonShowsServerShareInfoAndCopiesLink() throws Exception {
        AppRun.press(box.getWebView(), "toShare", "");
        AppRun.await(() -> box.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogShareMain && f.getView() != null));
        DialogShareMain dialog = (DialogShareMain) box.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogShareMain).findFirst().get();
        assertEquals("Share and get coins", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_share_head_title2)).getText().toString());
        dialog.getView().findViewById(R.id.rl_share_dialog_6).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(app.server.baseUrl() + "share?type=5&id=1"));
    }

    @Test
    public void nativePageButtonOpensTheLinkedScreen() throws Exception {
        AppRun.press(box.getWebView(), "toNativePage", "");
        assertEquals(ActivityGameWebView.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void strollPageGetsItsConfigThroughChicWebToNative() throws Exception {
        app.openLink("chicpoint://link?title=Stroll&url=" + Uri.encode(app.server.baseUrl() + "h5/stroll"));
        ActivityStrollWeb stroll = (ActivityStrollWeb) app.open(app.nextStarted());
        AppRun.await(() -> shadowOf(stroll.getWebView()).getLastLoadedUrl() != null);
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toBaseH5Config");
        AppRun.await(() -> shadowOf(stroll.getWebView()).getLastEvaluatedJavascript() != null);
        String reply = shadowOf(stroll.getWebView()).getLastEvaluatedJavascript();
        assertTrue(reply, reply.startsWith("javascript:chicNativeToWeb(") && reply.contains("toBaseH5Config"));
    }
}
