/*
 * Shows a third-party payment page in a WebView and reports the outcome to the calling screen
 * through getNavi().setResult with an Intent extra named key_pay_result. Outcomes arrive by three
 * routes. postData auto-submits a 3-D Secure form to the card issuer. Page script calls
 * postMessage on the object exposed as tabbyMobileSDK. HtmlBridge.showSource hands page HTML to
 * handlePayResult. payState, written only by postMessage, decides what the hardware back key and
 * the title-bar back button do.
 */
package com.dalnovel.point.ui.cart.onlinepaythirdpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.JsonUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.TitleBarHelper;
import com.dalnovel.point.ViewCodes;
import com.dalnovel.point.ui.others.webview.model.WebViewParams;
import com.dalnovel.point.ui.others.webview.simple.ActivityWebViewDefault;
import com.dalnovel.point.ui.others.webview.simple.ContractWebviewDefault;
import com.dalnovel.point.ui.others.webview.simple.PresenterWebViewDefault;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Map;

import org.json.JSONObject;
import com.dalnovel.point.R;

/**
 * Registered with ARouter under this path so other screens can open it by path.
 */
@Route(extras = 2, path = "/ui/cart/onlinepaythirdpage/ActivityOnlinePayThirdPage")
public class ActivityOnlinePayThirdPage extends ActivityWebViewDefault implements ContractWebviewDefault.SubView {


    /**
     * 2 authorized, 1 rejected
     */
    private int payState;
    public ValueCallback<Uri[]> filePathCallback = null;

    @Override
    public BasePresenter<WebViewParams, ContractWebviewDefault.SubPresenter, ContractWebviewDefault.SubView> createPresenter() {
        return new PresenterWebViewDefault(this);
    }

    @Override
    public int getViewCode() {
        return ViewCodes.ONLINE_PAY_THIRD_PAGE;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // java_obj exposes HtmlBridge to page script; tabbyMobileSDK exposes this activity itself,
        // and only its @JavascriptInterface methods, here postMessage, are callable from script.
        getWebView().addJavascriptInterface(new HtmlBridge(), "java_obj");
        getWebView().addJavascriptInterface(this, "tabbyMobileSDK");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When payState is 0 (never set) or 1 (rejected), result 3 goes back under code 2030.
            // Only after an authorized message (2) does back finish the activity and record a
            // QuitPayment event. Returning true consumes the key either way.
            if (payState != 2) {
                Intent intent = new Intent();
                intent.putExtra("key_pay_result", 3);
                getNavi().setResult(2030, intent);
            } else {
                getNavi().finishActivity();
                trackQuitPayment("Back");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.m_base_fl_title_left) {
            // Same branch as the hardware back key, applied to the title-bar left button; clicks
            // on other views do nothing here.
            if (payState != 2) {
                Intent intent = new Intent();
                intent.putExtra("key_pay_result", 3);
                getNavi().setResult(2030, intent);
            } else {
                getNavi().finishActivity();
                trackQuitPayment("Back");
            }
        }
    }

    @Override
    public void postData(String ACSUrl, String orderData) {
        // Pulls MD, PaReq and TermUrl out of the JSON order data and places them in hidden inputs.
        // A missing key yields null, which String.format writes as the text null. The
        // window.onload handler submits the form at once, so the WebView POSTs the fields to
        // ACSUrl without user action.
        Map dataMap = JsonUtils.parseMap(orderData);
        String postData = String.format("<html>"+
                "<meta charset=\"UTF-8\"><body>"+
                "<form action=\"%1$s\" method=\"post\">\n" +
                "<input type=\"hidden\" name=\"MD\" value=\"%2$s\"/>" +
                "<input type=\"hidden\" name=\"PaReq\" value=\"%3$s\"/>" +
                "<input type=\"hidden\" name=\"TermUrl\" value=\"%4$s\"/>" +
                "<input type=\"submit\" value=\"submit\"  style=\"display:none;\" />" +
                "</form>" +
                "\n<div class=\"loading\"></div>\n<script> window.onload= " +
                "function(){document.forms[0].submit();}</script></body></html>", ACSUrl, dataMap.get("MD"), dataMap.get("PaReq"), dataMap.get("TermUrl"));
        WebView webView = getWebView();
        webView.loadData(postData, "text/html", "utf-8");
        // Called with the same arguments as loadData so the SensorsData SDK can observe this page
        // load.
        SensorsDataAutoTrackHelper.loadData2(webView,postData, "text/html", "utf-8");
    }

    /**
     * Invoked from page script. "authorized" sets payState to 2, hides the loading box and returns
     * result 1 under 2030. "rejected" only records 1, so a later back press returns result 3.
     * "close" and any other type change nothing.
     */
    @JavascriptInterface
    public void postMessage(String type) {
        switch (type) {
            case "authorized": {
                payState = 2;
                getMsgBox().showLoading(false);
                Intent intent = new Intent();
                intent.putExtra("key_pay_result", 1);
                getNavi().setResult(2030, intent);
                break;
            }
            case "rejected": {
                payState = 1;
                break;
            }
            case "close": {
                break;
            }
        }
    }

    @Override
    public void showTitle(Bundle bundle) {
        TitleBarHelper.setTitle(this, R.string.order_payment_info);
    }

    /**
     * js交互回调
     */
    public final class HtmlBridge {

        @JavascriptInterface
        public void showSource(String html) {
            // Page script sends the page HTML here, and handlePayResult decides the result from
            // it.
            handlePayResult(html);
            System.out.println("====>html=" + html);
        }

        @JavascriptInterface
        public void showDescription(String str) {
            System.out.println("====>html=" + str);
        }
    }

    // Maps the result page content to a pay result code
    void handlePayResult(String html) {
        // Checks run in order and the first match wins, so HTML containing both receive-ok and
        // receive-fail gives 1. Pending gives 3, fail gives 4, and HTML with none of the markers
        // gives 2. This path reports under code 2026, not 2030.
        Intent intent = new Intent();
        if (html.contains("receive-ok")) {
            intent.putExtra("key_pay_result", 1);
        } else if (html.contains("receive-fail")) {
            intent.putExtra("key_pay_result", 4);
        } else if (html.contains("receive-pending")) {
            intent.putExtra("key_pay_result", 3);
        } else {
            intent.putExtra("key_pay_result", 2);
        }
        getNavi().setResult(2026, intent);
    }

    //-----------------神策数据采集 S-----------------------
    private void trackQuitPayment(String quit_iocn) {
        //退出支付
        JSONObject prob = new JSONObject();
        // Any exception from building the properties or from tracking is swallowed, so analytics
        // can never stop the user from leaving the page.
        try {
            prob.put("current_page", "ActivityOnlinePayThirdPage")
                    .put("quit_reason", "Active")
                    .put("icon_name", quit_iocn);
            SensorsDataAPI.sharedInstance().track("QuitPayment", prob);
        } catch (Exception ignored) {
        }

    }
//-----------------神策数据采集 E-----------------------

    @Override
    public String getScreenName() {
        return "ThirdPayPage";
    }

    @Override
    public ContractWebviewDefault.SubView getSub() {
        // Returning this routes presenter calls such as postData to this activity.
        return this;
    }
}
