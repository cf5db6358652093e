/*
 * Centered, non-cancelable dialog that shows a notification message with a tappable privacy policy
 * link, plus allow and not-now buttons. initView sizes the window, fills in the text and builds
 * the link span. Tapping the link opens the policy screen through the navigator. Either button
 * posts an empty event on the "key_new_dialog" bus and then dismisses with its own result code.
 */
package com.dalnovel.point.ui.main.notification;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;
import java.util.Optional;
import com.dalnovel.point.ui.account.policy.model.PolicyViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@Route(path = "/ui/main/notification/FragmentDialogNotificationPolicy")
public class FragmentDialogNotificationPolicy extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvMessage)
  TextView tvMessage;
  @BindView(R.id.vDivideBottom)
  View vDivideBottom;
  @BindView(R.id.btnPositive)
  TextView btnPositive;
  @BindView(R.id.btnNegative)
  TextView btnNegative;

  @Override
  public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
    return new DialogPresenter2<>(this);
  }

  private void setWindowAttr() {
    // getWindow can return null, so the window is adjusted only when one exists.
    Optional.ofNullable(getDialog().getWindow()).ifPresent(window -> {
      WindowManager.LayoutParams attr = window.getAttributes();
      attr.gravity = Gravity.CENTER;
      window.setAttributes(attr);

      // The dialog spans the full screen width, wraps its content in height and sits centered.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    });
  }

  @Override
  public void initListener(Bundle bundle) {
    ViewUtils.setOnClick(this, btnNegative, btnPositive);
  }

  @Override
  public void initView(Bundle bundle) {
    setWindowAttr();

    tvTitle.setText(R.string.privacy_policy);

    String privacyPolicy = getString(R.string.privacy_policy);
    // The policy title is inserted into the message template, and the span below covers the first
    // place where that title appears in the result.
    String commonText = String.format(getString(R.string.notification_policy_message), privacyPolicy);
    int start = commonText.indexOf(privacyPolicy);
    SpannableString spannableString = new SpannableString(commonText);
    spannableString.setSpan(new ClickableSpan() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View widget) {
        // Opens the policy screen, passing the code 4 and the localized policy title as its view
        // parameters.
        getNavi().showFragment("/ui/account/policy/ActivityPolicy", new PolicyViewParams(4, getString(R.string.privacy_policy)));
        // Sends the link tap to Sensors Analytics, as it would for an ordinary click.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Only the text color is set, so the default link underline is not drawn.
        ds.setColor(ContextCompat.getColor(getActivityCtx(), R.color.colorPrimary));
      }
    }, start, start + privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the TextView passes no taps to the ClickableSpan, and the link
    // would do nothing.
    tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    tvMessage.setText(spannableString);

    btnPositive.setText(R.string.notification_allow);
    btnNegative.setText(R.string.notification_not_now);

    // Back and outside taps are ignored, so only the two buttons close the dialog.
    setCancelable(false);
  }

  @Override
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.btnPositive:
        // Both buttons post the same null event before dismissing; only the result code differs,
        // 2024 for allow and 2025 for not now.
        LiveEventBus.get("key_new_dialog").post(null);
        dismissForResult(2024, null);
        break;
      case R.id.btnNegative:
        LiveEventBus.get("key_new_dialog").post(null);
        dismissForResult(2025, null);
        break;
    }
  }

  @Override
  protected void setDialogStyle() {
    // A theme of 0 lets DialogFragment pick its default theme for STYLE_NORMAL.
    setStyle(STYLE_NORMAL, 0);

  }

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_dialog_notification_policy;
  }

  @Override
  public DialogView getSub() {
    return this;
  }
}
