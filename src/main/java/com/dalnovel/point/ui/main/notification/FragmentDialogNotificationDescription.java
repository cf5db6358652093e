/*
 * Full-screen, non-cancelable dialog that asks the user about push notifications at launch and
 * reports the outcome through a result code. initView sizes the window to fill the screen with a
 * transparent status bar and records an exposure analytics event. initListener routes clicks on
 * the two buttons to onViewClick. Each button logs a click event with its own label and then
 * dismisses with its own code, so the caller tells the answers apart by code alone.
 */
package com.dalnovel.point.ui.main.notification;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogAnalyticsBase;
import com.dalnovel.point.AnalyticsEvents;
import com.dalnovel.point.AppInfoHolder;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.DialogPresenter;
import com.dalnovel.point.DialogPresenter2;
import com.dalnovel.point.DialogView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.R;
import com.dalnovel.point.ViewUtils;

@Route(path = "/ui/main/notification/FragmentDialogNotificationDescription")
public class FragmentDialogNotificationDescription extends FragmentDialogAnalyticsBase<ViewParamsModel, DialogPresenter, DialogView> implements DialogView {

  @BindView(R.id.tvNotificationDescriptionConfirm)
  TextView tvNotificationDescriptionConfirm;
  @BindView(R.id.tvNotificationDescriptionNope)
  TextView tvNotificationDescriptionNope;

  @Override
  public BasePresenter<ViewParamsModel, DialogPresenter, DialogView> createPresenter() {
    return new DialogPresenter2<>(this);
  }

  @Override
  public void initListener(Bundle bundle) {
    ViewUtils.setOnClick(this, tvNotificationDescriptionConfirm, tvNotificationDescriptionNope);
  }

  @Override
  public void initView(Bundle bundle) {
    // The window is stretched to MATCH_PARENT in both directions and the system bar background is
    // drawn by the window, so the layout can reach under a transparent status bar.
    Window window = getDialog().getWindow();

    WindowManager.LayoutParams params = window.getAttributes();
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older devices get the same layout
    // flags without dark status bar icons.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    window.setStatusBarColor(Color.TRANSPARENT);

    // With cancel disabled, back and outside taps do nothing, so the dialog closes only through
    // one of the two buttons.
    setCancelable(false);

    // The exposure event is tagged with the "Launch" source and whether this is the app's first
    // run.
    AnalyticsEvents.trackPushAlertExpose("Launch", "", AppInfoHolder.getInstance().getAppInfo().isFirstRun());
  }

  @Override
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.tvNotificationDescriptionConfirm:
        AnalyticsEvents.trackPushAlertClick(AppInfoHolder.getInstance().getAppInfo().isFirstRun(), "Launch", "YEP");
        // Confirm answers with result code 2035 and Nope with 2036; the result carries no data.
        dismissForResult(2035, null);
        break;
      case R.id.tvNotificationDescriptionNope:
        AnalyticsEvents.trackPushAlertClick(AppInfoHolder.getInstance().getAppInfo().isFirstRun(), "Launch", "NOPE");
        dismissForResult(2036, null);
        break;
    }
  }

  @Override
  protected void setDialogStyle() {
    // The DialogNotification style supplies the theme for this full-screen window.
    setStyle(STYLE_NORMAL, R.style.DialogNotification);
  }

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_dialog_notification_description;
  }

  @Override
  public DialogView getSub() {
    return this;
  }

}
