/*
 * Checks each routed Activity for the common view_params_model parameters. In debug mode only, a
 * route whose parameters are missing is blocked and the parameters error page opens with the same
 * extras; in every other case the route continues.
 */
package com.dalnovel.base.arouter.interceptor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppInfoHolder;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.dalnovel.point.RouterEntry;

/**
 * 检查Activity页面参数
 * <p>
 */
public class ActivityParamsInterceptor implements IInterceptor {
  @Override
  public void process(Postcard context, InterceptorCallback callback) {
    Bundle bundle = context.getExtras();
    ViewParamsModel viewParamsModel = bundle.getParcelable("view_params_model");
    boolean isParamsMissing = isParamsMissing(viewParamsModel);
    // Outside debug mode, missing parameters are let through, so navigation is not blocked by this
    // interceptor.
    if (isParamsMissing && AppInfoHolder.getInstance().getConfig().isDebug()) {
      callback.onInterrupt(new Throwable("公共参数错误！拦截路径：" + context.getPath()));
      RouterEntry.navigate(AppInfoHolder.getInstance(), RouterEntry.build("/base/activity/error/ActivityParamsError")
          .with(context.getExtras()), -1);
    } else {
      callback.onContinue(context);
    }
  }

  private boolean isParamsMissing(ViewParamsModel viewParamsModel) {
    // Parameters count as missing when the model or its ViewTraceModel is absent, the previous
    // view code is 0 or negative, or the previous view name is null or empty.
    return (viewParamsModel == null
        || viewParamsModel.getViewTraceModel() == null
        || viewParamsModel.getViewTraceModel().getPreviousViewCode() <= 0
        || TextUtils.isEmpty(viewParamsModel.getViewTraceModel().getPreviousViewName())
    );
  }

  @Override
  public void init(Context context) {

  }
}
