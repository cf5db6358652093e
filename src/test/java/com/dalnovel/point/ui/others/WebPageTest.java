package com.dalnovel.point.ui.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.account.sign.SignInActivity;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.ui.goods.edition.ActivityEdition;
import com.dalnovel.point.ui.goods.sku.FragmentDialogSku;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.main.MainTestSupport;
import com.dalnovel.point.ui.others.choosecat.ActivityChooseCat;
import com.dalnovel.point.ui.others.webview.base.ActivityWebViewBase;
import com.dalnovel.point.ui.others.webview.bindBox.ActivityWebViewBlindBox;
import com.dalnovel.point.ui.others.webview.game.ActivityGameWebView;
import com.dalnovel.point.ui.others.webview.stroll.ActivityStrollWeb;
import com.dalnovel.point.widget.dialog.share.DialogShareMain;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shop's H5 page calls the app's JS bridge (its add-to-cart fills the server's cart, its log-in answers the page, its browse task commits on the server); its share button shows the server's share info, whose targets are tapped where they show, and a share is reported and its reward told; the web pages show one Back. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * One AppRun per test instance. Its server field is the stub server whose base URL every page
     * link below is built on.
     */
    private final AppRun app = new AppRun();

    @Before
    public void startApp() {
        // The deep links in each test are opened over this screen.
        app.launch(ActivityChooseCat.class);
    }

    /** Opens a web page screen by its deep link and waits for its page to load. */
    private <T extends ActivityWebViewBase<?, ?, ?>> T page(String link) {
        // openLink starts the link and nextStarted returns the intent that resulted. open then
        // creates that screen, whose type the caller names through T.
        app.openLink(link);
        // The cast is unchecked: a link that opens another screen type fails with
        // ClassCastException at the caller's assignment, not here.
        @SuppressWarnings("unchecked")
        T screen = (T) app.open(app.nextStarted());
        // A page counts as loaded once the shadow WebView has recorded a loadUrl.
        AppRun.await(() -> shadowOf(screen.getWebView()).getLastLoadedUrl() != null);
        return screen;
    }

    private ActivityWebViewBlindBox box() {
        // The page URL is percent-encoded with Uri.encode, so its slashes, colon and path survive
        // as the single url parameter of the deep link.
        return page("chicpoint://BFSIB?url=" + Uri.encode(app.server.baseUrl() + "h5/blindbox"));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void shareButtonShowsServerShareInfoAndCopiesLink() throws Exception {
        ActivityWebViewBlindBox box = box();
        // share(box) returns the dialog only once its view exists, so its child views can be
        // looked up at once.
        View sheet = share(box).getView();
        assertEquals("Share and get coins", ((TextView) sheet.findViewById(R.id.tv_dialog_share_head_title2)).getText().toString());
        // of the first row's apps only Facebook is on this device: the other slots hide with their icons
        assertTrue(sheet.findViewById(R.id.iv_share_dialog_1).isShown());
        assertFalse(sheet.findViewById(R.id.iv_share_dialog_2).isShown());
        TextView copy = sheet.findViewById(R.id.tv_share_dialog_6);
        assertEquals("Copy link", copy.getText().toString());
        MainTestSupport.tap(copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy may reach the clipboard after the tap returns, so the test waits for a clip
        // before reading it.
        AppRun.await(clipboard::hasPrimaryClip);
        // Only the prefix is compared, so anything the app appends after id=1 does not affect the
        // result.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(app.server.baseUrl() + "share?type=5&id=1"));
    }

    @Test
    public void smsShareOfSignedInUserIsRecordedByTheServer() throws Exception {
        // Logs in first so the share is reported for a known token, which is used to look the user
        // up on the server below.
        UserBean user = AccountTestSupport.loginByPhone(app.server);
        ActivityWebViewBlindBox box = box();
        // Row 5 of the dialog is the SMS target. Its click starts a smsto: intent, which
        // nextStarted then yields.
        share(box).getView().findViewById(R.id.rl_share_dialog_5).performClick();
        Intent sms = app.nextStarted();
        assertEquals("smsto:", sms.getDataString());
        // The SMS body must carry the same share link that the copy-link test reads from the
        // clipboard.
        assertTrue(sms.getStringExtra("sms_body").contains(app.server.baseUrl() + "share?type=5&id=1"));
        // back from the messages app: the share is reported, as the blind box's (type 4 off a draw page), and its reward told
        ShadowToast.reset();
        // Pausing and resuming the screen stands for leaving to the messages app and coming back.
        app.leaveAndReturn(box);
        // The server keeps shares as type:id strings, so 4:1 is a type 4 share of id 1.
        AppRun.await(() -> app.server.state().userByToken(user.getToken()).shared.contains("4:1"));
        AppRun.await(() -> CartTestSupport.toast() != null);
        assertEquals("You got 10 coins for sharing", CartTestSupport.toast());
    }

    /** Presses the page's share button and waits for the share dialog with the server's share info. */
    private static DialogShareMain share(ActivityWebViewBlindBox box) throws Exception {
        // Fires the page's toShare bridge method with an empty argument, as the page's share
        // button would.
        AppRun.press(box.getWebView(), "toShare", "");
        // Waits for the fragment and its view together, because a fragment is added to the manager
        // before its view is created.
        AppRun.await(() -> box.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogShareMain && f.getView() != null));
        // findFirst().get() finds a dialog here because the wait above has already seen one.
        return (DialogShareMain) box.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogShareMain).findFirst().get();
    }

    @Test
    public void nativePageButtonOpensTheLinkedScreen() throws Exception {
        ActivityWebViewBlindBox box = box();
        // Only the started intent's class is checked; the game screen itself is never created.
        AppRun.press(box.getWebView(), "toNativePage", "");
        assertEquals(ActivityGameWebView.class.getName(), app.nextStarted().getComponent().getClassName());
    }

    @Test
    public void strollPageGetsItsConfigThroughChicWebToNative() throws Exception {
        ActivityStrollWeb stroll = page("chicpoint://link?title=Stroll&url=" + Uri.encode(app.server.baseUrl() + "h5/stroll"));
        // chicWebToNative carries the action name as its argument, unlike toShare or toLogin,
        // which are pressed by their own names with an empty argument.
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toBaseH5Config");
        // The reply reaches the page later as evaluated JavaScript, so the test waits until the
        // shadow has recorded one.
        AppRun.await(() -> shadowOf(stroll.getWebView()).getLastEvaluatedJavascript() != null);
        String reply = shadowOf(stroll.getWebView()).getLastEvaluatedJavascript();
        // The reply is passed as the assertion message, so a failure shows the whole script.
        assertTrue(reply, reply.startsWith("javascript:chicNativeToWeb(") && reply.contains("toBaseH5Config"));
    }

    @Test
    public void plainGameAndStrollPagesShowOneBackThatClosesThem() throws InterruptedException {
        // The same encoded page serves the two web link forms; the game link names only its
        // gameCode.
        String page = Uri.encode(app.server.baseUrl() + "h5/stroll");
        // Covers the webview, link and game forms. Each opens a different web page screen type,
        // all handled through the common base class.
        for (String link : new String[]{"chicpoint://webview?title=Stroll&url=" + page, "chicpoint://link?url=" + page, "chicpoint://game?gameCode=100"}) {
            ActivityWebViewBase<?, ?, ?> screen = page(link);
            List<View> backs = new ArrayList<>();
            // Walks the whole decor view instead of one toolbar id, so a second Back anywhere on
            // screen would also be counted.
            shown(screen.getWindow().getDecorView(), "Back", backs);
            // The link is the failure message, naming which of the three screens got the count
            // wrong.
            assertEquals(link, 1, backs.size());
            // a user's taps on two pages' Backs lie further apart than the app's repeat-click filter (350 ms of wall-clock time)
            Thread.sleep(400);
            MainTestSupport.tap(backs.get(0));
            // Waits until the tap has really finished the screen before the next link is opened.
            AppRun.await(screen::isFinishing);
        }
    }

    @Test
    public void strollPageAskedForNoBarShowsNoBack() {
        // barType=1 asks for no bar, and with it no shown view reads Back.
        ActivityWebViewBase<?, ?, ?> screen = page("chicpoint://link?barType=1&url=" + Uri.encode(app.server.baseUrl() + "h5/stroll"));
        List<View> backs = new ArrayList<>();
        shown(screen.getWindow().getDecorView(), "Back", backs);
        assertEquals(0, backs.size());
    }

    /** The shown text views under the view that read the text. */
    private static void shown(View view, String text, List<View> out) {
        // isShown also requires every ancestor to be visible, so a Back inside a hidden bar is not
        // counted. contentEquals compares against the CharSequence without calling toString.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        // The loop condition doubles as the type check: for a plain View it stops before any
        // child, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), text, out);
        }
    }

    @Test
    public void gamePageLogsOutAndGoesHome() throws Exception {
        AccountTestSupport.loginByPhone(app.server);
        ActivityGameWebView game = page("chicpoint://game?gameCode=100");
        // With a user logged in, the game URL loaded after the server's h5/game path carries a uid
        // query.
        assertTrue(shadowOf(game.getWebView()).getLastLoadedUrl().startsWith(app.server.baseUrl() + "h5/game?uid="));
        AppRun.press(game.getWebView(), "toLogout", "");
        // The flag is checked right after the press with no wait, so toLogout must log out before
        // press returns.
        assertFalse(UserManager.getInstance().isLoggedIn());
        // the page reloads for the changed user, then home
        app.nextStarted(ActivityMain.class);
    }

    @Test
    public void strollPageAddsToCartThroughTheSkuSheet() throws Exception {
        UserBean user = AccountTestSupport.loginByPhone(app.server);
        ActivityStrollWeb stroll = page("chicpoint://link?url=" + Uri.encode(app.server.baseUrl() + "h5/stroll"));
        // toAddCart opens the SKU sheet instead of adding at once; the item reaches the cart only
        // after a size is picked.
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toAddCart");
        // A one-element array lets the wait's lambda hand out the view it found, since a lambda
        // cannot assign to a local variable.
        View[] size = new View[1];
        AppRun.await(() -> (size[0] = stroll.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentDialogSku && f.getView() != null)
                .map(f -> withText(f.getView(), "S")).filter(v -> v != null).findFirst().orElse(null)) != null);
        // Picks size S. The add-to-cart button is then found from the sheet's root view, because
        // it is not a child of the size label.
        size[0].performClick();
        ((View) size[0].getRootView()).findViewById(R.id.tv_add_cart).performClick();
        // The cart is read from the server as JSON text and counts as filled once it names
        // productId 1001.
        AppRun.await(() -> app.server.cartOf(user.getToken()).toString().contains("\"productId\":1001"));
    }

    private static View withText(View view, String text) {
        // Matches only views with the tv_sku_prop id, so other text in the sheet that reads S is
        // ignored. Returns the first match in depth-first order, or null.
        if (view instanceof TextView && view.getId() == R.id.tv_sku_prop && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ActivityStrollWeb stroll() {
        // Same link form as the add-to-cart test, with no title parameter.
        return page("chicpoint://link?url=" + Uri.encode(app.server.baseUrl() + "h5/stroll"));
    }

    @Test
    public void strollLogInOpensLogInAndThePageHearsTheUser() throws Exception {
        UserManager.getInstance().onChanged(true);
        ActivityStrollWeb stroll = stroll();
        AppRun.press(stroll.getWebView(), "toLogin", "");
        // nextStarted(ActivityLogin.class) expects the login screen next, and open creates it so
        // that its views exist.
        ActivityLogin login = (ActivityLogin) app.open(app.nextStarted(ActivityLogin.class));
        AppRun.await(() -> "+966".contentEquals(((TextView) login.findViewById(R.id.tv_mobile_prefix)).getText()));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_mobile)).setText(AccountTestSupport.PHONE);
        // With the protocol box ticked and the phone entered, the login button asks the server to
        // send an SMS code.
        login.findViewById(R.id.btn_login).performClick();
        // The stub server keeps the last code sent to each phone, so waiting for it shows the
        // request arrived.
        AppRun.await(() -> app.server.lastSmsCode(AccountTestSupport.PHONE) != null);
        // Every dialog fragment on the login screen gets the code in its vciv field. No further
        // tap follows before the wait below.
        login.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).forEach(f ->
                ((TextView) ((DialogFragment) f).getDialog().findViewById(R.id.vciv)).setText(app.server.lastSmsCode(AccountTestSupport.PHONE)));
        // String.valueOf turns a reply that has not come yet (null) into text, so the wait keeps
        // polling instead of throwing.
        AppRun.await(() -> String.valueOf(shadowOf(stroll.getWebView()).getLastEvaluatedJavascript()).contains("\"key\":\"toLogin\""));
    }

    @Test
    public void strollShareButtonShowsTheShareDialog() throws Exception {
        ActivityStrollWeb stroll = stroll();
        // On the stroll page, share goes through chicWebToNative, not the direct toShare that the
        // blind box page uses.
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toShare");
        AppRun.await(() -> stroll.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogShareMain && f.getView() != null));
    }

    @Test
    public void strollPunchOpensSignInAndCloseEndsThePage() throws Exception {
        AccountTestSupport.loginByPhone(app.server);
        ActivityStrollWeb stroll = stroll();
        // The sign-in intent is taken by nextStarted and checked by class only.
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toPunch");
        app.nextStarted(SignInActivity.class);
        // toBack ends the page at once, so isFinishing holds without any wait.
        AppRun.press(stroll.getWebView(), "toBack", "");
        assertTrue(stroll.isFinishing());
    }

    @Test
    public void strollBrowseTaskCommitsOnTheServerAfterBrowsing() throws Exception {
        UserBean user = AccountTestSupport.loginByPhone(app.server);
        ActivityStrollWeb stroll = stroll();
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toBaseH5Config");
        AppRun.press(stroll.getWebView(), "chicWebToNative", "toBrowse");
        // toBrowse opens the edition screen, and the browse task is then counted there.
        ActivityEdition edition = (ActivityEdition) app.open(app.nextStarted(ActivityEdition.class));
        AppRun.await(() -> edition.findViewById(R.id.rv_edition) != null);
        // the user drags the topic's goods list: the browse timer runs while the list scrolls
        View list = edition.findViewById(R.id.rv_edition);
        // Both events take their times from the current uptime, so the down and the move form one
        // gesture 50 ms long.
        long t = SystemClock.uptimeMillis();
        // A down at y 400 and a move to y 200, both at x 50, drag the list up 200 px. No up is
        // sent, so the drag is still open during the wait.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // The server marks the mission done under an id that starts with BROWSE_EDITION:; the rest
        // of the id is not checked.
        AppRun.await(() -> app.server.state().userByToken(user.getToken()).missionsDone.stream().anyMatch(m -> m.startsWith("BROWSE_EDITION:")));
        // and the page, told the task is done, refreshes
        AppRun.await(() -> shadowOf(stroll.getWebView()).getLastEvaluatedJavascript().contains("\"key\":\"toBrowse\""));
    }
}
