/*
 * Gates routed navigation on the Postcard's extra value: 1 requires login, 2 requires a network
 * connection, 3 requires both, and any other value lets the route continue. When a check fails,
 * the route is interrupted and the user is sent to the login page or the network error page
 * instead. That page receives the original extras plus the path of the blocked route.
 */
package com.dalnovel.base.arouter.interceptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dalnovel.point.ActivityUtils;
import com.dalnovel.point.AppInfoHolder;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.dalnovel.point.RouterEntry;
import com.dalnovel.point.UserManager;

/**
 * Activity 扩展配置-拦截器
 * <p>
 */
public class ActivityExtraInterceptor implements IInterceptor {
  @Override
  public void process(Postcard context, InterceptorCallback callback) {
    if (isLoginExtra(context.getExtra())) {
      checkLoginThenRoute(context, callback);
    } else if (isNetworkExtra(context.getExtra())) {
      checkNetworkThenRoute(context, callback);
    } else if (isLoginAndNetworkExtra(context.getExtra())) {
      // For value 3 the network check runs first, so a user who is both offline and logged out
      // sees the network error page rather than login.
      checkNetworkAndLogin(context, callback);
    } else {
      callback.onContinue(context);
    }
  }

  private boolean isLoginExtra(int extra) {
    return 1 == extra;
  }

  private boolean isNetworkExtra(int extra) {
    return 2 == extra;
  }

  private boolean isLoginAndNetworkExtra(int extra) {
    return 3 == extra;
  }

  private void checkLoginThenRoute(Postcard context, InterceptorCallback callback) {
    if (isNotLoggedIn()) {
      callback.onInterrupt(null);
      navigateTo("/app/ui/login/main/ActivityLogin", context, false, callback);
    } else {
      callback.onContinue(context);
    }
  }

  private void checkNetworkThenRoute(Postcard context, InterceptorCallback callback) {
    if (isNetworkUnavailable()) {
      callback.onInterrupt(null);
      navigateTo("/base/activity/error/ActivityNetError", context, false, callback);
    } else {
      callback.onContinue(context);
    }
  }

  private void checkNetworkAndLogin(Postcard context, InterceptorCallback callback) {
    if (isNetworkUnavailable()) {
      callback.onInterrupt(null);
      navigateTo("/base/activity/error/ActivityNetError", context, false, callback);
    } else if (isNotLoggedIn()) {
      callback.onInterrupt(null);
      navigateTo("/app/ui/login/main/ActivityLogin", context, false, callback);
    } else {
      callback.onContinue(context);
    }
  }

  @SuppressLint("WrongConstant")
  private void navigateTo(String viewPath, Postcard bundleBuilder, boolean isNewTask, InterceptorCallback routeCallback) {
    routeCallback.onInterrupt(null);
    // Stores the blocked route's path in its extras under KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH
    // before those extras are handed on, so the replacement page receives it.
    bundleBuilder.getExtras().putString("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH", bundleBuilder.getPath());
    // The replacement Postcard is given the same extras Bundle, so the original route's arguments
    // reach the login or error page.
    Postcard bundleBuilder2 = RouterEntry.build(viewPath).with(bundleBuilder.getExtras());
    if (isNewTask) {
      bundleBuilder2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
    // Navigates with AppInfoHolder's instance as the context and a request code of -1.
    RouterEntry.navigate(AppInfoHolder.getInstance(), bundleBuilder2, -1);
  }

  private boolean isNotLoggedIn() {
    return !UserManager.getInstance().isLoggedIn();
  }

  private boolean isNetworkUnavailable() {
    return !ActivityUtils.isNetworkConnected(AppInfoHolder.getInstance());
  }

  @Override
  public void init(Context context) {

  }
}
