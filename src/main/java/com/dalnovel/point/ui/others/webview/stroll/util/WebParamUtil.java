/*
 * Builds values exchanged between a web page and native code. One helper makes a JSON config with
 * screen metrics, common request parameters, title, spm and an optional registration flag. Another
 * makes a JSON callback holding only a key, a third makes a share parameter object, and a fourth
 * checks for one exact HarmonyOS version string. Every helper is static and creates fresh beans
 * per call, so call order does not matter.
 */
package com.dalnovel.point.ui.others.webview.stroll.util;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.data.other.params.ShareDataParam;
import com.dalnovel.point.ScreenUtils;
import com.dalnovel.point.SpmUtils;
import com.dalnovel.point.DensityUtils;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ui.others.webview.stroll.param.BaseConfigBean;
import com.dalnovel.point.ui.others.webview.stroll.param.BaseH5ConfigDataBean;
import com.dalnovel.point.ui.others.webview.stroll.param.CallNativeBean;
import com.luck.picture.lib.utils.DensityUtil;
import com.sensorsdata.analytics.android.sdk.util.DeviceUtils;

public final class WebParamUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Fills a data bean from the context and arguments, wraps it under the given key, and
         * serializes the wrapper with GsonUtils.toJson.
         */
        public static String createBaseConfigInfo(Context context, String key, String title, Integer isReg, String spm) {
            BaseH5ConfigDataBean baseH5ConfigDataBean = new BaseH5ConfigDataBean();
            baseH5ConfigDataBean.setBottomBarHeight(DensityUtil.getNavigationBarHeight(context));
            // Status bar height is converted from pixels to dp before storing, while the
            // navigation bar height above is stored exactly as returned.
            baseH5ConfigDataBean.setStatusBarHeight(DensityUtils.px2dp(context, ScreenUtils.getStatusBarHeight(context)));
            baseH5ConfigDataBean.setDensityDpi(ScreenUtils.getDensityDpi(context));
            baseH5ConfigDataBean.setUserInfo(RequestBuilder.addCommonParams(new RequestParams()));
            baseH5ConfigDataBean.setTitle(title);
            baseH5ConfigDataBean.setSpm(SpmUtils.truncateSpm(spm));
            // A null isReg skips the setter, so that field keeps the bean's default.
            if (isReg != null) {
                baseH5ConfigDataBean.setIsReg(Integer.valueOf(isReg.intValue()));
            }
            BaseConfigBean baseConfigBean = new BaseConfigBean();
            baseConfigBean.setKey(key);
            baseConfigBean.setData(baseH5ConfigDataBean);
            String json = GsonUtils.toJson(baseConfigBean);
            return json;
        }

        /**
         * Only the key is set; every other field of the callback bean keeps its default when
         * serialized.
         */
        public static String createCallBackWithoutData(String methodName) {
            CallNativeBean callNativeBean = new CallNativeBean();
            callNativeBean.setKey(methodName);
            String json = GsonUtils.toJson(callNativeBean);
            return json;
        }

        public static ShareDataParam createShareParam(String type, String shareId) {
            ShareDataParam shareDataParam = new ShareDataParam();
            if (type != null) {
                // type must parse as a decimal int: "3" sets 3, "abc" throws
                // NumberFormatException, and null skips the call.
                shareDataParam.setType(Integer.parseInt(type));
            }
            shareDataParam.setShareId(shareId);
            return shareDataParam;
        }

        /**
         * True only for the exact string "2.0.0"; "2.0.1" or a null version gives false, because
         * equals is called on the literal.
         */
        public static boolean isHarmonyOS2() {
            return "2.0.0".equals(DeviceUtils.getHarmonyOSVersion());
        }
    }
}
