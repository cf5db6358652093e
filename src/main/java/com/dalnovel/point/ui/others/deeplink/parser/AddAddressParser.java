/*
 * Parser that opens the address editor with a new, empty AddressEditViewParams, ignoring the
 * link's contents, and routes to the fixed address-edit path.
 */
package com.dalnovel.point.ui.others.deeplink.parser;

import android.net.Uri;

import com.dalnovel.base.base.entity.model.ViewParamsModel;
import com.dalnovel.point.ui.account.address.edit.model.AddressEditViewParams;

/**
 * 新增地址
 */
public final class AddAddressParser extends BaseDeepLinkParser {


	@Override
    public ViewParamsModel getViewParams(Uri deepLinkUri) {
        return new AddressEditViewParams();
    }

    @Override
    public String getTargetPagePath() {
        return "/ui/account/address/edit/ActivityAddressEdit";
    }
}
