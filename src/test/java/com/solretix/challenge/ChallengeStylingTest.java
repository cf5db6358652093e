package com.solretix.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import com.dalnovel.point.ButtonCustomization;
import com.dalnovel.point.ChallengeCallback;
import com.dalnovel.point.ChallengeOutcome;
import com.dalnovel.point.ConfigParameters;
import com.dalnovel.point.ErrorEvent;
import com.dalnovel.point.EditTextSettings;
import com.dalnovel.point.FlowAction;
import com.dalnovel.point.PageType;
import com.dalnovel.point.RenderMode;
import com.dalnovel.point.StyleConfig;
import com.dalnovel.point.ValidationListener;
import com.dalnovel.point.ValidationResult;

import java.lang.ref.WeakReference;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 3-D Secure challenge screen's views take the merchant's UI customization: a button its text
 * and background colours and size, the entry field its border colour and text colour. The continue
 * checks (no final status, challenge not complete) open the screen by ACS UI type (the HTML one
 * shows the ACS page) and the close ends the challenge as N; session set-up refuses an empty JWT
 * and an HTML page under native rendering; the SDK app id lasts until an update.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeStylingTest {

    @Test
    public void viewsTakeTheMerchantsCustomization() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ButtonCustomization verify = new ButtonCustomization();
        verify.setTextColor("#FFFFFF");
        verify.setTextFontSize(18);
        verify.setBackgroundColor("#0A7CFF");
        verify.setCornerRadius(8);
        StyledView submit = new StyledView(activity);
        ViewStyler.applyTextBackgroundStyle(submit, verify, activity);
        assertEquals(Color.WHITE, submit.getCurrentTextColor());
        assertEquals(18f, submit.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(Color.parseColor("#0A7CFF"), ((GradientDrawable) submit.getBackground()).getColor().getDefaultColor());

        StyleConfig config = new StyleConfig();
        config.setButtonCustomization(verify, FlowAction.VERIFY);
        EditTextSettings field = new EditTextSettings();
        field.setTextColor("#333333");
        field.setBorderColor("#FF0000");
        config.setEditTextSettings(field);
        StyledEditText otp = new StyledEditText(activity);
        ViewStyler.applyEditTextStyle(otp, config, activity);
        assertEquals(Color.parseColor("#333333"), otp.getCurrentTextColor());

        StyledEditText plain = new StyledEditText(activity);
        ViewStyler.applyEditTextStyle(plain, new StyleConfig(), activity);
        assertEquals(activity.getResources().getColor(com.solretix.cardinalmobilesdk.R.color.edit_text_default_color), plain.getCurrentTextColor());
    }

    @Test
    public void continueChecksOpenTheScreenAndCloseEndsTheChallenge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoggerFactory.sharedContextRef = new WeakReference<>(activity);
        ConfigParameters config = new ConfigParameters(ConfigParameters.Environment.STAGING, RenderMode.NATIVE, new JSONArray(), true, new StyleConfig());
        ValidationResult[] refused = new ValidationResult[1];
        ChallengeRequest cres = ChallengeExample.textChallenge();
        cres.transStatus = "Y";
        RequestValidator.validate(cres, activity, config, (context, result, jwt) -> refused[0] = result, "event-1");
        assertEquals(10607, refused[0].getError().code);
        cres.transStatus = "";
        cres.challengeCompletion = "Y";
        RequestValidator.validate(cres, activity, config, (context, result, jwt) -> refused[0] = result, "event-1");
        assertEquals(10608, refused[0].getError().code);

        ChallengeOutcome[] outcome = new ChallengeOutcome[1];
        ChallengeState.callback = new ChallengeCallback() {
            @Override
            public void onComplete(ChallengeOutcome done) {
                outcome[0] = done;
            }

            @Override
            public void onError(ErrorEvent error) {
                throw new AssertionError(error.code);
            }
        };
        cres.challengeCompletion = "N";
        RequestValidator.validate(cres, activity, config, (context, result, jwt) -> {
            throw new AssertionError(result.getError().code);
        }, "event-1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NativeChallengeScreen.class.getName(), started.getComponent().getClassName());
        NativeChallengeScreen screen = Robolectric.buildActivity(NativeChallengeScreen.class, started).setup().get();
        NativeChallengeScreen.getToggleText(screen).performClick();
        NativeChallengeScreen.getSecondaryToggleText(screen).performClick();
        assertEquals(View.VISIBLE, NativeChallengeScreen.getDetailsView(screen).getVisibility());
        assertEquals(View.VISIBLE, NativeChallengeScreen.getSecondaryDetailsView(screen).getVisibility());
        new ProgressOverlayShowRunnable(screen).run();
        assertEquals(View.VISIBLE, NativeChallengeScreen.getProgressOverlay(screen).getVisibility());
        assertFalse(NativeChallengeScreen.getCloseButton(screen).isEnabled());
        new ProgressOverlayHideRunnable(screen).run();
        assertTrue(NativeChallengeScreen.getCloseButton(screen).isEnabled());
        NativeChallengeScreen.getCloseButton(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cres.sdkTransId, outcome[0].sdkTransId);
        assertEquals("N", outcome[0].transStatus);
        assertTrue(screen.isFinishing());

        cres.challengeType = "05";
        cres.acsHtml = Base64.encodeToString("<p>Enter the code</p>".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        BaseValidator.launchChallengeActivity(activity, cres, null);
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView page = WebViewActivity.access$4100(web);
        assertEquals("<p>Enter the code</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        shadowOf(page).getWebViewClient().onPageStarted(page, "about:blank", null);
        assertEquals(View.VISIBLE, WebViewActivity.access$3800(web).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertEquals(View.GONE, WebViewActivity.access$3800(web).getVisibility());
        BaseValidator.broadcastFinish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void sessionSetUpRefusesEmptyJwtAndHtmlUnderNativeRendering() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoggerFactory.sharedContextRef = new WeakReference<>(activity);
        ValidationResult[] failed = new ValidationResult[1];
        LoggerFactory session = LoggerFactory.getInstance();
        session.validationListener = new ValidationListener() {
            @Override
            public void onSetupCompleted(String sessionId) {
                throw new AssertionError(sessionId);
            }

            @Override
            public void onValidated(ValidationResult result, String serverJwt) {
                failed[0] = result;
            }
        };
        session.config = new ConfigParameters(ConfigParameters.Environment.PRODUCTION, RenderMode.NATIVE,
                new JSONArray().put(PageType.OTP).put(PageType.HTML), false, null);
        session.setupWithJwt("header.payload.signature");
        assertEquals(10207, failed[0].getError().code);
        session.config = new ConfigParameters(ConfigParameters.Environment.PRODUCTION, RenderMode.BOTH,
                new JSONArray().put(PageType.HTML), false, null);
        session.setupWithJwt("");
        assertEquals(10202, failed[0].getError().code);
        PackageInfo installed = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        installed.lastUpdateTime = 1000L;
        String appId = LoggerFactory.getSdkAppId(activity);
        assertEquals(appId, LoggerFactory.getSdkAppId(activity));
        installed.lastUpdateTime = 2000L;
        assertNotEquals(appId, LoggerFactory.getSdkAppId(activity));
    }
}
