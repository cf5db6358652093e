/*
 * Runs a Facebook sign-in and turns the user's id and name into SocialLoginParams for a
 * LoginListener. startLogin must come first: it creates the CallbackManager and registers
 * loginCallback, and the host must then pass its activity results to onActivityResult so the SDK
 * can deliver them. On success a Graph "me" request fetches the profile asynchronously; cancel and
 * error both hide loading, and error also shows a message. Every listener call is skipped when the
 * listener is null or reports itself inactive.
 */
package com.dalnovel.point;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dalnovel.base.base.entity.model.ActivityResultModel;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.blankj.utilcode.util.LogUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class ThirdPartyLoginHelper {
    private FragmentActivity activity;
    /**
     * Created on the first startLogin and reused afterwards.
     */
    private CallbackManager callbackManager;
    private LoginListener listener;

    public ThirdPartyLoginHelper(FragmentActivity activity,
                                 final LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void reportError(String errorDesc) {
    }

    private FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            // An inactive listener stops the flow here, before any Graph request is sent.
            if (listener == null || !listener.isActive()) return;

            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    (object, response) -> handleProfile(object, response));

            Bundle parameters = new Bundle();
            // Only id and name are requested, the two fields handleProfile reads.
            parameters.putString("fields", "id,name");
            request.setParameters(parameters);
            request.executeAsync();
        }

        private void handleProfile(JSONObject object, GraphResponse response) {
            // With no listener the result is dropped; with no profile object the listener is told
            // of an error.
            if (listener == null) {
                return;
            }
            if (object == null) {
                if (listener.isActive()) {
                    listener.hideLoading();
                    listener.showErrorMessage(R.string.common_function_exception);
                }
                return;
            }

            // The listener is checked again because the Graph response arrives later, when the
            // screen may no longer be active.
            if (!listener.isActive()) {
                return;
            }
            SocialLoginParams socialLoginParams = new SocialLoginParams();
            socialLoginParams.setNickName(object.optString("name"));
            // Type 2 is the only login type this class sets.
            socialLoginParams.setThirdLoginType(2);
            socialLoginParams.setThirdId(object.optString("id"));

            listener.onLoginSucceeded(socialLoginParams);
        }

        @Override
        public void onCancel() {
            if (listener != null && listener.isActive()) {
                listener.hideLoading();
            }
            // Cancel hides loading but shows no message, unlike onError.
            reportError("Cancel");
        }

        @Override
        public void onError(FacebookException e) {
            if (listener != null && listener.isActive()) {
                listener.hideLoading();
                listener.showErrorMessage(R.string.common_function_exception);
            }
            reportError(e.getMessage());

        }
    };

    public void startLogin() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        // Registers loginCallback on each call, against the same CallbackManager once it exists.
        LoginManager
                .getInstance()
                .registerCallback(callbackManager, loginCallback);

        try {
            LoginManager.getInstance()
                    .logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        } catch (Exception e) {
            // A failure to start the login is only logged; the listener is not told.
            LogUtils.e(ThirdPartyLoginHelper.class.getSimpleName(), e.getMessage());
        }
    }

    public void onActivityResult(ActivityResultModel activityResultModel) {
        // Results that arrive before startLogin has created the manager are ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(activityResultModel.getRequestCode(), activityResultModel.getResultCode(), activityResultModel.getResultIntent());
        }
    }

    public interface LoginListener {
        /**
         * Gates every UI call this class makes on the listener.
         */
        boolean isActive();

        void onLoginSucceeded(SocialLoginParams params);

        void showErrorMessage(int resId);

        void hideLoading();
    }
}
