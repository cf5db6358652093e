/*
 * Hosts a LiveChat chat window as a full screen. initVariable works out the visitor name and email
 * and builds the chat configuration from them. initView hands that configuration to the
 * ChatWindowView and shows the window. The listener callbacks carry back presses, activity results
 * and file-picker requests between this activity and the chat view, and closing the chat window is
 * what finishes the screen.
 */
package com.dalnovel.point.ui.account.customerservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dalnovel.base.base.activity.ActivityAnalyticsBase;
import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.AppConfig2;
import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.ViewCodes;
import com.livechatinc.inappchat.ChatWindowView;

@Route(path = "/ui/account/customerservice/ActivityCustomerService", extras = 3)
public class ActivityCustomerService extends ActivityAnalyticsBase<ViewParamsModel,
        CustomerServicePresenterApi, CustomerServiceView> implements CustomerServiceView, ChatWindowView.ChatWindowEventsListener {

    private String licenseId = "LIVECHAT_LICENSE_NUMBER";// Add your Livechat account number
    private String groupId = "group_id";
    @BindView(R.id.vw_content)
    ChatWindowView chatView;
    private String visitorEmail = "visitor@email.com";// live chat
    private com.livechatinc.inappchat.ChatWindowConfiguration chatConfig;

    @Override
    public void initVariable(Bundle savedState) {
        // groupId is replaced by the country code before it is used, so it serves both as the chat
        // group and as the domain part of the composed email.
        groupId = AppConfig2.getInstance().getCountryCode();
        // Example: user name "ann" with id 42 gives "ann42", and the default email is that name
        // followed by "@", the country code and ".com".
        final String emailName = UserManager.getInstance().getUserName() + UserManager.getInstance().getUserId();
        visitorEmail = emailName + "@" + groupId + ".com";
        // A non-empty "emailName" extra overrides both the visitor name and the email.
        final String emailGet = getIntent().getStringExtra("emailName");
        String finalEmailName = emailName;
        if (TextUtils.isEmpty(emailGet)) {
            // Id 0 takes the stored email as both name and email; if that is empty too, the name
            // is blank and the email keeps only "@", the code and ".com".
            if (UserManager.getInstance().getUserId() == 0) {
                finalEmailName = UserManager.getInstance().getEmail();
                if (!TextUtils.isEmpty(finalEmailName)) {
                    visitorEmail = finalEmailName;
                } else {
                    finalEmailName = "";
                    visitorEmail = "@" + groupId + ".com";
                }
            }
        } else {
            finalEmailName = emailGet;
            visitorEmail = emailGet;
        }
        // Built once here; initView passes this same object to the chat view, so it has to exist
        // before the view is set up.
        chatConfig = new com.livechatinc.inappchat.ChatWindowConfiguration(licenseId, groupId,
                finalEmailName, visitorEmail, null);
    }

    @Override
    public void initListener(Bundle savedState) {
        super.initListener(savedState);
    }

    @Override
    protected void onActivityResultInner(ActivityResultModel result) {
        // Forwards every result so that the file chosen after onStartFilePickerActivity reaches
        // the chat view.
        if (chatView != null) {
            chatView.onActivityResult(result.getRequestCode(), result.getResultCode(), result.getResultIntent());
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called here: the screen closes only when the chat view reports itself
        // closed through onChatWindowVisibilityChanged. If chatView is null, a back press does
        // nothing.
        if (chatView != null) {
            chatView.onBackPressed();
        }
    }

    @Override
    public void onViewClick(final View v) {
        super.onViewClick(v);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Setup runs only while the view is not yet initialized, so an initialized view keeps its
        // first configuration and listener; the window is shown in either case.
        if (!chatView.isInitialized()) {
            chatView.setUpWindow(chatConfig);
            chatView.setUpListener(this);
            chatView.initialize();
        }
        chatView.showChatWindow();
    }

    @Override
    public BasePresenter<ViewParamsModel, CustomerServicePresenterApi, CustomerServiceView> createPresenter() {
        return new CustomerServicePresenter(this);
    }

    @Override
    public CustomerServiceView getSub() {
        return this;
    }

    @Override
    public String getScreenName() {
        return "CustomerService";
    }

    @Override
    public int getViewCode() {
        return ViewCodes.CUSTOMER_SERVICE;
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean isOpened) {
        // Closing the chat window finishes the screen through the default back handling, the step
        // that onBackPressed leaves out.
        if (!isOpened) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean handleUri(final Uri uri) {
        // Returns false for every URI, so no link is intercepted here.
        return false;
    }

    @Override
    public boolean onError(com.livechatinc.inappchat.ChatWindowErrorType model, int type, String extra) {
        return false;
    }

    @Override
    public void onNewMessage(final com.livechatinc.inappchat.models.NewMessageModel chatFileStatus, final boolean isQueue) {
    }

    @Override
    public void onStartFilePickerActivity(final Intent intent, final int requestCode) {
        // The chat view's request code is passed through unchanged, so onActivityResultInner can
        // hand the matching result back to it.
        startActivityForResult(intent, requestCode);
    }
}
