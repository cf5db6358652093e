/*
 * Base presenter for WebView screens. It stores the target URL, starts the load through the view,
 * and turns custom-scheme bridge URIs into processors. Routing scans WebViewConst by reflection
 * for fields annotated with JsProtocol and matches the URI's host plus path against each
 * annotation name. The matching JsProcessor class is then instantiated with this presenter as its
 * JsCallBack. URIs with no match get a DefaultProcessor, and process4Default hands a URI to the
 * deep-link manager.
 */
package com.dalnovel.point.ui.others.webview.base;

import android.util.Log;
import android.net.Uri;
import android.webkit.WebView;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.ListUtils;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.StringUtils;
import com.dalnovel.point.ui.others.deeplink.DeepLinkManager;
import com.dalnovel.point.ui.others.webview.consts.WebViewConst;
import com.dalnovel.point.ui.others.webview.processor.DefaultProcessor;
import com.dalnovel.point.ui.others.webview.processor.JsProcessor;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 所有 Web 容器的基类
 *
 */
public abstract class PresenterWebViewBase<TParams extends ViewParamsModel, TSubPresenter extends ContractWebViewBase.SubPresenter, TSubView extends ContractWebViewBase.SubView>
        extends BasePresenter2<TParams, TSubPresenter, TSubView>
        implements ContractWebViewBase.SubPresenter, JsCallBack {

    private ArrayList<Field> mJsProtocolList;
    private String mTargetUrl;
    /**
     * Protected so subclasses can assign it. The activity reads it through getCallBackName after
     * result 2004.
     */
    protected String mCallBackName;

    public PresenterWebViewBase(MvpView view) {
        super(view);
    }

    /**
     * 反射获取所有字段
     *
     * @return field array list
     */
    private ArrayList<Field> getJsProtocolList() {
        // The cache is rebuilt whenever it is empty, so if WebViewConst has no annotated fields,
        // the reflection scan repeats on every bridge call.
        if (mJsProtocolList == null || ListUtils.size(mJsProtocolList) <= 0) {
            mJsProtocolList = new ArrayList<>();
            Field[] fields = WebViewConst.class.getDeclaredFields();
            if (fields.length > 0) {
                for (Field field : fields) {
                    if (field.getAnnotation(JsProtocol.class) != null) {
                        mJsProtocolList.add(field);
                    }
                }
            }
        }
        return mJsProtocolList;
    }

    /**
     * 根据 HOST 或者 PATH 返回相应的 Js 处理器
     *
     * @param uri scheme
     * @return JsProcessor
     */
    private JsProcessor getProcessor(Uri uri) {
        ArrayList<Field> fields = getJsProtocolList();
        if (ListUtils.size(fields) > 0) {
            for (Field field : fields) {
                JsProtocol annotation = field.getAnnotation(JsProtocol.class);
                if (annotation != null) {
                    if (com.blankj.utilcode.util.StringUtils.equals((StringUtils.isEmpty(uri.getHost()) ? "" : uri.getHost()) +
                            (StringUtils.isEmpty(uri.getPath()) ? "" : uri.getPath()), annotation.name())) {
                        try {
                            // A new processor is built on every call. The class needs a
                            // constructor taking a JsCallBack; any reflection failure is logged
                            // and falls back to DefaultProcessor.
                            return annotation.value().getDeclaredConstructor(JsCallBack.class).newInstance(this);
                        } catch (Exception e) {
                            Log.e(PresenterWebViewBase.class.getSimpleName(), " -> getProcessor() 获取Js处理器异常");
                            return new DefaultProcessor(this);
                        }
                    }
                } else {
                    // 默认为  DefaultProcessor
                    return new DefaultProcessor(this);
                }
            }
        }
        return new DefaultProcessor(this);
    }

    @Override
    public void processJavascriptBridge(Uri uri) {
        if (uri != null) {
            getProcessor(uri).processJs(uri);
        }
    }

    @Override
    public abstract TSubPresenter getSub();

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public String getTargetUrl() {
        return mTargetUrl;
    }

    /**
     * 保存目标链接并加载页面，设置中间标题
     *
     * @param targetUrl 目标url
     */
    @Override
    public void initViewExtConfig(String customTitle, String targetUrl, String postData) {
        // The target URL is stored before loading so the activity's error callbacks can compare
        // against it. Non-empty post data selects postData, otherwise loadUrl is used.
        this.mTargetUrl = targetUrl;
        if (StringUtils.isNotEmpty(postData)) {
            ((ContractWebViewBase.SubView) getView().getSub()).postData(targetUrl, postData);
        } else {
            ((ContractWebViewBase.SubView) getView().getSub()).loadUrl(targetUrl);
        }

        // 显示基础配置项 -> 中间标题
        ((ContractWebViewBase.SubView) getView().getSub()).showTitleCenterButton(customTitle);
    }

    @Override
    public void process4Default(Uri uri) {
        // Passes the full URI string to the deep-link manager, with an empty second argument and
        // the view's spm page.
        DeepLinkManager.getInstance().processDeepLink4AppInner(getView(), uri.toString(),
                "", getView().getSpmPage());
    }

    @Override
    public void setToolBarConfig(String titleContent, String targetUrl) {

    }


    @Override
    public String getCallBackName() {
        return mCallBackName;
    }
}
