/*
 * Walks the forgotten-password flow on the log-in page against a stub shop server: after a log-in
 * that creates the user, the test opens the log-in page, asks for an e-mail code, types the code
 * the server recorded and sets a new password through ModifyPasswordDialog. shown is the shared
 * step that waits for each dialog fragment in turn. The checks read the server's stored password
 * and, after signing in, the user behind the app's new token.
 */
package com.dalnovel.point.ui.account.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.R;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ui.account.login.ActivityLogin;
import com.dalnovel.point.ui.cart.CartTestSupport;
import com.dalnovel.point.widget.dialog.email.DialogForgotCode;
import com.dalnovel.point.widget.dialog.email.DialogForgotPassword;
import com.dalnovel.stub.server.ShopServer;
import com.dalnovel.stub.server.ShopState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Forgotten e-mail password: from the log-in page's "forgot password" the e-mail gets a code from the server,
 * the code opens the new-password sheet (a mismatched confirmation is shown as such), the new password is saved on
 * the server, the sheet swaps its form for "Later"/"Sign in", and signing in logs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String EMAIL = "reset@shop.test";
    private final ShopServer server = CartTestSupport.startServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the page's fragments up to 10 s for a DialogFragment of the given type whose dialog
     * exists; the last match wins, and null comes back if none shows in time.
     */
    private static Dialog shown(ActivityLogin page, Class<? extends DialogFragment> type) {
        Dialog[] out = new Dialog[1];
        CartTestSupport.idleUntil(() -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                    out[0] = ((DialogFragment) f).getDialog();
                }
            }
            return out[0] != null;
        }, 10_000);
        return out[0];
    }

    @Test
    public void emailedCodeSetsANewPasswordThatSignsIn() {
        // Logging in first creates the user on the server and gives the token used to fetch its
        // record.
        CartTestSupport.login(EMAIL);
        ShopState.User user = server.state().userByToken(UserManager.getInstance().getUserToken());
        UserManager.getInstance().onChanged(true);
        // Opening the coupon route lands on the log-in page, as the cast shows.
        ActivityLogin page = CartTestSupport.open("/ui/account/coupon/ActivityCoupon", new ViewParamsModel());
        ((CheckBox) page.findViewById(R.id.cb_protocol)).setChecked(true);
        page.findViewById(R.id.tv_sign_register_tab).performClick();
        ((TextView) page.findViewById(R.id.et_email)).setText(EMAIL);
        page.findViewById(R.id.tv_email_forget_pwd).performClick();

        // Submitting the forgot-password dialog makes the server send the e-mail code and brings
        // up the code dialog.
        shown(page, DialogForgotPassword.class).findViewById(R.id.btn_dialog_submit).performClick();
        Dialog code = shown(page, DialogForgotCode.class);
        assertTrue(server.lastEmailCode(EMAIL) != null);
        ((TextView) code.findViewById(R.id.verificationCodeInputView)).setText(server.lastEmailCode(EMAIL));
        code.findViewById(R.id.tv_checkCode).performClick();

        Dialog reset = shown(page, ModifyPasswordDialog.class);
        View signIn = reset.findViewById(R.id.tv_reset_password_success_done);
        // The sign-in action stays hidden until the new password is saved.
        assertEquals(View.GONE, signIn.getVisibility());
        ((TextView) reset.findViewById(R.id.et_email_new_pwd)).setText("abcd5678");
        ((TextView) reset.findViewById(R.id.et_email_confirm_pwd)).setText("abcd5679");
        reset.findViewById(R.id.btn_modify_submit).performClick();
        assertEquals("The passwords do not match|", CartTestSupport.texts(reset.findViewById(R.id.tv_confirm_pwd_error)));
        ((TextView) reset.findViewById(R.id.et_email_confirm_pwd)).setText("abcd5678");
        CartTestSupport.idleUntil(() -> false, 400); // the app lets a repeated click through after 350 ms
        reset.findViewById(R.id.btn_modify_submit).performClick();
        // Waits for both the server's stored password and the sign-in action, since the sheet
        // switches only after the save answer.
        CartTestSupport.idleUntil(() -> "abcd5678".equals(user.password) && signIn.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("abcd5678", user.password);
        // After a save the submit button is gone, leaving only the success actions.
        assertEquals(View.GONE, reset.findViewById(R.id.btn_modify_submit).getVisibility());

        signIn.performClick();
        // Signing in finishes the log-in page.
        CartTestSupport.idleUntil(page::isFinishing, 10_000);
        // The token saved after signing in has to map to the same server user whose password was
        // changed.
        assertEquals(user.userId, server.state().userByToken(UserManager.getInstance().getUserToken()).userId);
    }
}
