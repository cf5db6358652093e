/*
 * Opens the sign-in page with a new SignInViewParamModel; no query values are read from the URI.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.account.sign.model.SignInViewParamModel;

public class SignActivityParse extends BaseDeepLinkParser {
    @Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new SignInViewParamModel();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/sign/SignInActivity";
    }
}
