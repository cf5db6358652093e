/*
 * Drives the payment-password flow against a local shop server. setUp logs in by phone, opens the
 * payment-password page by its route and waits for its offer dialog, then records the page's
 * visible texts. It taps the dialog's positive button, takes the set page it started, records that
 * page's texts and asks for an SMS code, waiting until the server holds one. The tests then read
 * the two recorded strings, or fill the set page through submit and check the started activity and
 * the server's own user record. The order matters: both strings are captured before later taps
 * change the screens.
 */
package com.dalnovel.point.ui.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.AccountTestSupport;
import com.dalnovel.point.ui.account.wallet.paymentpassword.ActivityPaymentPasswordSuccess;
import com.dalnovel.point.ui.account.wallet.paymentpassword.ActivitySetPaymentPassword;
import com.dalnovel.point.ui.account.wallet.paymentpassword.model.PaymentPasswordViewParams;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Payment password: the wallet's payment-password page finds none on the server and offers to set one (its
 * password rows show only once one is set);
 * the set page (titled, its Send code shown, no e-mail box for a phone user, its password boxes labelled) sends an SMS code to the user's phone and
 * saves the password typed twice.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordTest {
    private ShopServer server;
    private ShopState.User user;
    /**
     * The set page started from the offer dialog; submit types into it and reads its error hint.
     */
    private ActivitySetPaymentPassword page;
    /**
     * Visible texts of the set page as first created, taken before the code is requested.
     */
    private String opened;
    /**
     * Visible texts of the payment-password page while its offer dialog is up, so its password
     * rows can be checked absent before any password exists.
     */
    private String behind;

    @Before
    public void setUp() {
        server = CartTestSupport.startServer();
        AccountTestSupport.loginByPhone(server);
        // The server's own record for the logged-in token; tests read and write its
        // paymentPassword directly, so no request is needed to check or change it.
        user = server.state().userByToken(UserManager.getInstance().getUserToken());
        FragmentActivity home = CartTestSupport.open("/ui/account/wallet/paymentpassword/ActivityPaymentPassword", new PaymentPasswordViewParams());
        // A one-element array lets the lambda below store the dialog it finds, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] offer = new DialogFragment[1];
        // The dialog only appears once the page's server answer is in, so the main looper is run
        // for up to 10 s until dialogOf finds it.
        CartTestSupport.idleUntil(() -> (offer[0] = dialogOf(home)) != null, 10_000);
        behind = CartTestSupport.texts(home.getWindow().getDecorView());
        offer[0].getDialog().findViewById(R.id.btn_positive).performClick();
        // next() takes the start intent the positive button issued and throws if there was none.
        page = (ActivitySetPaymentPassword) CartTestSupport.next();
        opened = CartTestSupport.texts(page.getWindow().getDecorView());
        // The code request needs the phone stored by loginByPhone.
        page.findViewById(R.id.tv_d_payment_password_send_code).performClick();
        // Once the server has recorded a code, submit can read it back through lastSmsCode.
        CartTestSupport.idleUntil(() -> server.lastSmsCode(AccountTestSupport.PHONE) != null, 10_000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first fragment that is a DialogFragment with a created dialog, or null; the
     * getDialog check skips dialog fragments that are added but not yet showing.
     */
    private static DialogFragment dialogOf(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /**
     * Fills the code, the password (always 246810) and its confirmation, taps submit, then waits
     * up to 5 s for an activity start; it returns null when nothing started, which the mismatch
     * test depends on.
     */
    private Intent submit(String code, String again) {
        ((TextView) page.findViewById(R.id.vcet_forgot_code)).setText(code);
        ((TextView) page.findViewById(R.id.vcet_forgot_pwd)).setText("246810");
        ((TextView) page.findViewById(R.id.vcet_forgot_again)).setText(again);
        page.findViewById(R.id.rtv_d_payment_password_submit).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each start is seen only once.
        CartTestSupport.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5_000);
        return started[0];
    }

    @Test
    public void smsCodeAndPasswordTwiceSaveIt() {
        // a phone user's page offers the code by SMS, with no e-mail box
        assertTrue(opened, opened.contains("|Send code|") && !opened.contains("Email"));
        // the page is titled, and its two password boxes are labelled
        assertTrue(opened, opened.contains("|Set payment password|") && opened.contains("|Payment password|") && opened.contains("|Confirm payment password|"));
        // the public key fetched on opening checks nothing: no error shows before a submit
        CartTestSupport.idleUntil(() -> false, 500);
        // After the 500 ms run, an empty hint shows that nothing raised an error before submit.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_d_payment_error_hint)).getText().toString());
        Intent next = submit(server.lastSmsCode(AccountTestSupport.PHONE), "246810");
        // The server keeps the password exactly as typed, and the success page is the activity
        // started.
        assertEquals("246810", user.paymentPassword);
        assertEquals(ActivityPaymentPasswordSuccess.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordRowsShowOnceOneIsSet() {
        // The rows are absent while the server holds no password; the server's record is then set
        // directly and the page reopened.
        assertFalse(behind, behind.contains("Change payment password"));
        user.paymentPassword = "135790";
        FragmentActivity home = CartTestSupport.open("/ui/account/wallet/paymentpassword/ActivityPaymentPassword", new PaymentPasswordViewParams());
        // The rows' container shows only after the reopened page's answer arrives.
        CartTestSupport.idleUntil(() -> home.findViewById(R.id.nsl_payment_password).isShown(), 10_000);
        assertTrue(CartTestSupport.texts(home.findViewById(R.id.nsl_payment_password)).contains("|Change payment password|"));
    }

    @Test
    public void passwordsThatDifferAreRefusedBeforeTheServer() {
        // The confirmation 246811 differs from 246810 in its last digit, so the page must stop
        // before any request: nothing starts, the server stores nothing and the hint names the
        // mismatch.
        assertNull(submit(server.lastSmsCode(AccountTestSupport.PHONE), "246811"));
        assertNull(user.paymentPassword);
        assertEquals("The passwords do not match", ((TextView) page.findViewById(R.id.tv_d_payment_error_hint)).getText().toString());
    }
}
