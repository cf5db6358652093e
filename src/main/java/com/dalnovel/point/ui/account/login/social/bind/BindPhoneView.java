/*
 * Callbacks the presenter uses to hand the screen its region list and report that a code was sent.
 */
package com.dalnovel.point.ui.account.login.social.bind;

import com.dalnovel.point.MvpView;
import com.dalnovel.point.data.account.entity.CountryConfigBean;

import java.util.List;

public interface BindPhoneView extends MvpView.BaseView2 {


	void processGetRegionList(List<CountryConfigBean> data);

	void processSendCode();
}
