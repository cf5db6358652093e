/*
 * Helper steps for handling a deep link. It rejects incomplete DeepLinkModel objects and sorts
 * links into the app's custom scheme or plain web links. For custom links it finds the matching
 * parser by reflection over the @DeepLinkType methods of DeepLinkParserHelper. It then either
 * moves the main screen to the parser's tab path or opens an embedded address in an external app.
 * The host lookup in verifyLinkIsDeepLink and getParseHelperNew uses the same case-insensitive
 * annotation match, so a link that passes the check can then be resolved to a parser.
 */
package com.dalnovel.point.ui.others.deeplink;

import android.util.Log;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalnovel.base.base.activity.ActivityRx;
import com.dalnovel.base.base.fragment.FragmentRx;
import com.dalnovel.base.base.fragment.dialog.FragmentDialogRx;
import com.dalnovel.point.ListStream;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.NavigationHelper;
import com.dalnovel.point.ui.main.ActivityMain;
import com.dalnovel.point.ui.others.deeplink.annotation.DeepLinkType;
import com.dalnovel.point.ui.others.deeplink.model.DeepLinkModel;
import com.dalnovel.point.ui.others.deeplink.parser.BaseDeepLinkParser;

import java.lang.reflect.Method;
import java.util.List;

/**
 * - 功能描述: 深度链接跳转逻辑辅助
 */
public class DeepLinkProcessHelper {

    /**
     * 校验deepLinkModel是否异常
     *
     * @param deepLinkModel deepLinkModel
     * @return true：deeplinkModel数据异常
     */
    boolean verifyDeepLinkModelExceptionally(DeepLinkModel deepLinkModel) {
        // A model is usable only when the model, its view and its Uri are all non-null; true means
        // the link cannot be processed.
        return null == deepLinkModel
                || null == deepLinkModel.getBaseView()
                || null == deepLinkModel.getDeepLinkUri();
    }

    /**
     * 获取深度链接Uri对应的解析器
     *
     * @param authority  主机名
     * @param deepLinkId 对应的业务id
     * @return 业务解析器
     */
    BaseDeepLinkParser getParseHelperNew(String authority, final String deepLinkId) {
        BaseDeepLinkParser baseDeepLinkParser = null;
        // Every method declared on DeepLinkParserHelper that carries @DeepLinkType is a candidate,
        // and its annotation value names the host it serves; authority must be non-null because it
        // is dereferenced for each annotated method.
        final Method[] methods = DeepLinkParserHelper.class.getDeclaredMethods();
        for (Method method : methods) {
            if (!method.isAnnotationPresent(DeepLinkType.class)) {
                continue;
            }

            DeepLinkType deepLinkType = method.getAnnotation(DeepLinkType.class);

            if (authority.equalsIgnoreCase(deepLinkType.value())) {
                try {
                    // The matching method runs on a new DeepLinkParserHelper instance with
                    // deepLinkId as its single argument, and the first success is returned. If
                    // creating, invoking or casting fails, the error is logged and the scan goes
                    // on with the remaining methods. When nothing matches, the result is null.
                    baseDeepLinkParser = (BaseDeepLinkParser) method.invoke(DeepLinkParserHelper.class.newInstance(), deepLinkId);

                    return baseDeepLinkParser;
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), " -> getParseHelper() 获取解析器出现异常");
                }
            }
        }
        return baseDeepLinkParser;
    }

    /**
     * 判断链接是否为深度链接
     *
     * @param deepLinkUri 链接
     */
    boolean verifyLinkIsDeepLink(Uri deepLinkUri) {
        // True only when the scheme equals the fixed custom scheme (ignoring case) and at least
        // one annotated DeepLinkParserHelper method has a value equal to the authority;
        // deepLinkUri itself must be non-null.
        return null != deepLinkUri.getScheme()
                && deepLinkUri.getScheme().equalsIgnoreCase("chicpoint")
                //判断深度链接host 是否合法
                && ListStream.of(DeepLinkParserHelper.class.getDeclaredMethods())
                .filter(method -> {
                    // A Uri without an authority matches no method, so it is never accepted.
                    if (method.isAnnotationPresent(DeepLinkType.class)
                            && null != deepLinkUri.getAuthority()) {
                        DeepLinkType deepLinkType = method.getAnnotation(DeepLinkType.class);
                        return deepLinkUri.getAuthority().equalsIgnoreCase(deepLinkType.value());
                    }

                    return false;
                })
                .size() > 0L;
    }

    /**
     * 判断是否为HTTP链接
     *
     * @param deepLinkUri 深度链接Uri
     * @return 是否是http or https
     */
    boolean verifyLinkIsHttp(Uri deepLinkUri) {
        // Only the scheme is checked, ignoring case, so HTTP and https both pass and a null scheme
        // gives false.
        return null != deepLinkUri.getScheme()
                && (deepLinkUri.getScheme().equalsIgnoreCase("http")
                || deepLinkUri.getScheme().equalsIgnoreCase("https"));
    }

    /**
     * 跳转到首页容器
     */
    void jumpToHomeContainer(MvpView mvpView,
                                     BaseDeepLinkParser baseDeepLinkParser) {
        Context context;

        // The Context comes from the view's concrete type; any view that is neither an ActivityRx
        // nor a FragmentRx is cast to FragmentDialogRx.
        if (mvpView instanceof ActivityRx) {
            context = (ActivityRx) mvpView;
        } else if (mvpView instanceof FragmentRx) {
            context = ((FragmentRx) mvpView).getContext();
        } else {
            context = ((FragmentDialogRx) mvpView).getContext();
        }

        // If that context is already the main activity, the parser's path just selects a tab
        // there; otherwise navigation goes back to the main screen with that path.
        if (context instanceof ActivityMain) {
            ((ActivityMain) context).selectTabByPath(baseDeepLinkParser.getTargetPagePath());
        } else {
            NavigationHelper.backToMain(mvpView.getNavi(), baseDeepLinkParser.getTargetPagePath());
        }
    }

    /**
     * 跳转到第三方浏览器
     */
    public void startBrowser(Context context, Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        //链接不完整
        if (pathSegments.size() < 2) {
            return;
        }

        //当次pathSegments中第2个元素就是实际内嵌的网址
        String suffixUrl = pathSegments.get(1);
        //由于链接带有有加密字符，所以需要解码处理
        suffixUrl = BusinessDeepLinkUri.decryptedAndDecodeParams(suffixUrl);
        //没有解析到URL
        if (TextUtils.isEmpty(suffixUrl)) {
            // If decryption and decoding yield nothing usable, no activity is started.
            return;
        }

        // The recovered text is parsed as the real address and opened with a VIEW intent, so any
        // app that handles that address can show it.
        Uri realUri = Uri.parse(suffixUrl);

        // 跳转到第三方浏览器
        Intent intent = new Intent();
        // 指定该Intent的行为为打开网页
        intent.setAction("android.intent.action.VIEW");
        // 指定打开的网址
        intent.setData(realUri);
        context.startActivity(intent);
    }

}
