/*
 * Covers the log-in page's phone, WhatsApp and e-mail paths against a fresh server. setUp calls
 * UserManager.onChanged(true) and then opens the coupon route, which lands on the log-in page kept
 * in page. It waits for the +966 prefix, ticks the terms box and waits out the repeat-tap window.
 * Phone tests go through logInByPhone, which types the code the server recorded for the number and
 * returns the code dialog's title. E-mail tests go through emailAttempt, which returns the message
 * of the question dialog the page raises. The last test holds the server's config answer and stops
 * the server before it is sent, to check that the log-in still finishes.
 */
package com.dalnovel.point.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.FragmentDialogV2Custom;
import com.dalnovel.point.widget.dialog.choice.DialogSingleChoice;
import com.dalnovel.point.widget.dialog.sms.SmsInputDialog;
import com.dalnovel.point.widget.view.wheel.WheelView;
import com.dalnovel.stub.server.ShopServer;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in / register: a logged-out user opening a log-in-gated page lands on the log-in page; the phone and
 * the SMS code the server sent log the user in (the page closes, back to where the gate came from), and so does the
 * WhatsApp code, the code dialog's spinner showing while a code is checked; wrong codes, malformed phones, unticked terms, a wrong password and refused e-mail
 * log-in/registration keep the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ShopServer server;
    /**
     * The log-in page the coupon route lands on in setUp; every test drives and inspects it.
     */
    private ActivityLogin page;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        UserManager.getInstance().onChanged(true);
        page = CartTestSupport.open("/ui/account/coupon/ActivityCoupon", new ViewParamsModel());
        // +966 is the prefix the page shows before any country is picked; the country test later
        // changes it to +971.
        CartTestSupport.idleUntil(() -> "+966".contentEquals(text(R.id.tv_mobile_prefix)), 10_000);
        ((CheckBox) page.findViewById(R.id.cb_protocol)).setChecked(true);
        // a user's first tap comes later than the app's repeat-tap window (350 ms, wall clock) after the last test's tap
        CartTestSupport.idleUntil(() -> false, 400);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CharSequence text(int id) {
        return ((TextView) page.findViewById(id)).getText();
    }

    /** Types the phone, asks for the code (SMS or WhatsApp button) and types it into the code dialog; answers the dialog's title. */
    private String logInByPhone(int button, String phone, boolean rightCode) {
        ((TextView) page.findViewById(R.id.et_mobile)).setText(phone);
        // The button picks the channel: btn_login asks for an SMS code, tv_wa for a WhatsApp one,
        // and the dialog title says which.
        page.findViewById(button).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The code dialog is found among the activity's fragments by type; the assignment inside
        // the lambda keeps it for after the wait.
        CartTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmsInputDialog).findFirst().orElse(null)) != null, 10_000);
        assertNotNull("the code dialog did not show after the tap", dialog[0]);
        // The server records the last code it sent for each phone, so the test reads the code from
        // there.
        CartTestSupport.idleUntil(() -> server.lastSmsCode(phone) != null, 10_000);
        String code = server.lastSmsCode(phone);
        // Reads the title, then types either the right code or a wrong one: 1111, or 2222 when the
        // real code is 1111, so a wrong code never matches by chance.
        String title = ((TextView) dialog[0].getDialog().findViewById(R.id.tv_title)).getText().toString();
        ((TextView) dialog[0].getDialog().findViewById(R.id.vciv)).setText(rightCode ? code : code.equals("1111") ? "2222" : "1111");
        // the dialog's spinner shows while the code is checked
        ViewGroup spinner = dialog[0].getDialog().findViewById(R.id.dialog_view);
        // The spinner is checked straight after typing, with no wait, so it must already show
        // while the code is checked.
        assertTrue(spinner.isShown() && spinner.getChildAt(0) instanceof ProgressBar);
        // Either outcome ends the wait, the page finishing on success or a toast on refusal; the
        // caller asserts which one happened.
        CartTestSupport.idleUntil(() -> page.isFinishing() || ShadowToast.getLatestToast() != null, 10_000);
        return title;
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        logInByPhone(R.id.btn_login, AccountTestSupport.PHONE, true);
        assertTrue(page.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The server's user behind the app's stored token has the typed phone, so the log-in
        // reached the account for that number.
        assertEquals(AccountTestSupport.PHONE, server.state().userByToken(UserManager.getInstance().getUserToken()).userPhone);
    }

    @Test
    public void whatsAppCodeLogsIn() {
        assertEquals("Verify with WhatsApp", logInByPhone(R.id.tv_wa, AccountTestSupport.PHONE, true));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void wrongCodeIsRefused() {
        logInByPhone(R.id.btn_login, AccountTestSupport.PHONE, false);
        assertFalse(UserManager.getInstance().isLoggedIn());
        // The toast uses a custom layout, so its text is read from the base library's tv_msg view.
        assertEquals("Verification code is wrong or expired",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.dalnovel.base.R.id.tv_msg)).getText().toString());
    }

    @Test
    public void malformedPhoneSendsNoCode() {
        ((TextView) page.findViewById(R.id.et_mobile)).setText("12345");
        page.findViewById(R.id.btn_login).performClick();
        // A fixed wait, because nothing is expected to arrive; the check afterwards is that the
        // server recorded no code for that number.
        CartTestSupport.idleUntil(() -> false, 500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_wrong_mobile_prompt).getVisibility());
        assertNull(server.lastSmsCode("12345"));
    }

    @Test
    public void untickedTermsSendNoCode() {
        ((CheckBox) page.findViewById(R.id.cb_protocol)).setChecked(false);
        ((TextView) page.findViewById(R.id.et_mobile)).setText(AccountTestSupport.PHONE);
        page.findViewById(R.id.btn_login).performClick();
        // Unticked terms are refused on the page, before any code is asked for.
        CartTestSupport.idleUntil(() -> CartTestSupport.toast() != null, 5_000);
        assertEquals("Please agree to the privacy policy first", CartTestSupport.toast());
        assertNull(server.lastSmsCode(AccountTestSupport.PHONE));
    }

    /** Switches to e-mail, picks the tab, sends the e-mail and password; answers the message of the question the page then asks. */
    private String emailAttempt(int tab, String email, String password) {
        // tv_sign_register_tab switches to the e-mail form; the tab argument then picks sign-in or
        // register inside it.
        page.findViewById(R.id.tv_sign_register_tab).performClick();
        page.findViewById(tab).performClick();
        ((TextView) page.findViewById(R.id.et_email)).setText(email);
        ((TextView) page.findViewById(R.id.et_email_pwd)).setText(password);
        page.findViewById(R.id.btn_login).performClick();
        DialogFragment[] asked = new DialogFragment[1];
        // Both refusals arrive as a FragmentDialogV2Custom question rather than a toast, and its
        // message is the result.
        CartTestSupport.idleUntil(() -> (asked[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentDialogV2Custom).findFirst().orElse(null)) != null, 10_000);
        return ((TextView) asked[0].getDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void unknownEmailLogInIsRefused1074() {
        // An unknown address on the sign-in tab gets the offer to register instead of a log-in.
        assertEquals("This email is not registered yet. Register with it?", emailAttempt(R.id.tv_sign_in, "nobody@shop.test", "abcd1234"));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void takenEmailRegistrationIsRefused1075() {
        CartTestSupport.login("taken@shop.test");
        // Called again after CartTestSupport.login, so the app is logged out before the attempt,
        // as the final check needs.
        UserManager.getInstance().onChanged(true);
        assertEquals("This email is already registered. Sign in with it?", emailAttempt(R.id.tv_register, "taken@shop.test", "abcd1234"));
        // The register tab also shows the password rule hint under the field.
        assertEquals("8 to 16 letters and digits, with at least one of each", text(R.id.tv_email_pwd_rule_hint).toString());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersWords() {
        CartTestSupport.login("pw@shop.test");
        UserManager.getInstance().onChanged(true);
        page.findViewById(R.id.tv_sign_register_tab).performClick();
        ((TextView) page.findViewById(R.id.et_email)).setText("pw@shop.test");
        ((TextView) page.findViewById(R.id.et_email_pwd)).setText("wrong123");
        // A wrong password on a known address is refused with a toast carrying the server's
        // message, not with a dialog.
        page.findViewById(R.id.btn_login).performClick();
        CartTestSupport.idleUntil(() -> CartTestSupport.toast() != null, 10_000);
        assertEquals("The password is wrong", CartTestSupport.toast());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void logInInAnotherCountryEndsWhenTheServerIsGoneBeforeItsConfig() {
        AppConfig2.getInstance().setCountryCode("SA").commit(); // the country the app keeps (as its start stores it)
        // the user picks the other country for the phone
        page.findViewById(R.id.cl_region).performClick();
        DialogFragment[] picker = new DialogFragment[1];
        CartTestSupport.idleUntil(() -> (picker[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogSingleChoice).findFirst().orElse(null)) != null, 5_000);
        ((WheelView) picker[0].getDialog().findViewById(R.id.single_choice_wv)).setCurrentIndex(1);
        // Index 1 on the picker's wheel is the second country; confirming it switches the prefix
        // to +971.
        picker[0].getDialog().findViewById(R.id.tv_confirm).performClick();
        CartTestSupport.idleUntil(() -> "+971".contentEquals(text(R.id.tv_mobile_prefix)), 5_000);
        ((TextView) page.findViewById(R.id.et_mobile)).setText(AccountTestSupport.PHONE);
        page.findViewById(R.id.btn_login).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for both the code dialog and the sent code before the config call is held.
        CartTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SmsInputDialog).findFirst().orElse(null)) != null
                && server.lastSmsCode(AccountTestSupport.PHONE) != null, 10_000);
        // the new country's config is asked for after the log-in; the server is gone before it answers
        CountDownLatch config = server.hold("api/v1/config/initConfig");
        ((TextView) dialog[0].getDialog().findViewById(R.id.vciv)).setText(server.lastSmsCode(AccountTestSupport.PHONE));
        // Typing the code logs in; the server holds its initConfig answer until the latch is
        // counted down.
        CartTestSupport.idleUntil(() -> UserManager.getInstance().isLoggedIn(), 10_000);
        CartTestSupport.idleUntil(() -> false, 500); // the currency list's answer comes in
        // The server is stopped before the held config is released, so that answer never reaches
        // the app; this is the case the test follows.
        server.stop();
        config.countDown();
        // the log-in still ends, in the country kept
        CartTestSupport.idleUntil(page::isFinishing, 10_000);
        assertTrue(page.isFinishing());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The country stays SA: the picked one is not stored when its config never arrives.
        assertEquals("SA", AppConfig2.getInstance().getCountryCode());
    }
}
