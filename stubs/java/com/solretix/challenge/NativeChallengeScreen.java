// Stand-in (stubs): part of the Cardinal Mobile SDK (shipped here as com.solretix), which no registry serves.
package com.solretix.challenge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnovel.point.StyleConfig;

/**
 * The SDK's native challenge screen (text, select and out-of-band challenges, as a plain stand-in):
 * the challenge info, the entry field, two expandable sections, submit and close buttons and a
 * progress overlay, driven by the SDK's own click handlers and runnables. Close ends the challenge
 * as not authenticated (N); the screen finishes when the SDK broadcasts "finish_activity".
 */
public class NativeChallengeScreen extends Activity {

    private ChallengeRequest request;
    private StyleConfig ui;
    private EditText contentView;
    private TextView toggleText;
    private TextView secondaryToggleText;
    private View detailsView;
    private View secondaryDetailsView;
    private View progressOverlay;
    private Button submitButton;
    private Button closeButton;
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = (ChallengeRequest) getIntent().getSerializableExtra("StepUpData");
        ui = (StyleConfig) getIntent().getSerializableExtra("UiCustomization");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        closeButton = new Button(this);
        TextView info = new TextView(this);
        info.setText(request.challengeInfoText);
        contentView = new EditText(this);
        submitButton = new Button(this);
        submitButton.setText(request.submitAuthenticationLabel);
        toggleText = new TextView(this);
        detailsView = new TextView(this);
        secondaryToggleText = new TextView(this);
        secondaryDetailsView = new TextView(this);
        progressOverlay = new ProgressBar(this);
        for (View view : new View[]{closeButton, info, contentView, submitButton, toggleText, detailsView,
                secondaryToggleText, secondaryDetailsView, progressOverlay}) {
            root.addView(view);
        }
        detailsView.setVisibility(View.GONE);
        secondaryDetailsView.setVisibility(View.GONE);
        progressOverlay.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CancelClickListener(this));
        toggleText.setOnClickListener(new ToggleVisibilityListener(this));
        secondaryToggleText.setOnClickListener(new ViewHideClickListener(this));
        setContentView(root);
        IntentFilter finish = new IntentFilter("finish_activity");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(finishReceiver, finish, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, finish);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    static void cancelChallenge(NativeChallengeScreen screen) {
        ChallengeRequest cancelled = new ChallengeRequest();
        cancelled.sdkTransId = screen.request.sdkTransId;
        cancelled.transStatus = "N";
        BaseValidator.startStepUp(cancelled, screen, screen.ui);
    }

    /** The ACS UI type ("01" text, "02" single select, "03" multi select, "04" out of band). */
    static String getStatusCode(NativeChallengeScreen screen) {
        return screen.request.challengeType;
    }

    static boolean isOverlayShowing(NativeChallengeScreen screen) {
        return screen.progressOverlay.getVisibility() == View.VISIBLE;
    }

    static EditText getContentView(NativeChallengeScreen screen) {
        return screen.contentView;
    }

    static TextView getToggleText(NativeChallengeScreen screen) {
        return screen.toggleText;
    }

    static TextView getSecondaryToggleText(NativeChallengeScreen screen) {
        return screen.secondaryToggleText;
    }

    static View getDetailsView(NativeChallengeScreen screen) {
        return screen.detailsView;
    }

    static View getSecondaryDetailsView(NativeChallengeScreen screen) {
        return screen.secondaryDetailsView;
    }

    static View getProgressOverlay(NativeChallengeScreen screen) {
        return screen.progressOverlay;
    }

    static Button getSubmitButton(NativeChallengeScreen screen) {
        return screen.submitButton;
    }

    static Button getCloseButton(NativeChallengeScreen screen) {
        return screen.closeButton;
    }
}
