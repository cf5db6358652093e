/*
 * Requests the bind-phone screen makes of its presenter: load regions, send a code to a number,
 * and bind with the chosen region.
 */
package com.dalnovel.point.ui.account.login.social.bind;

import com.dalnovel.point.BasePresenter;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

public interface BindPhoneActions extends BasePresenter.PresenterContract {

	void getRegionList();

	void sendCode(String mobile,CountryConfigBean bean);

	void bindPhone(CountryConfigBean bean);
}
