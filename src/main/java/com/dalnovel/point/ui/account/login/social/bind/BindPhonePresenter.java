/*
 * Runs the network requests behind the bind-phone screen: loading country configurations, sending
 * an SMS code and submitting the social sign-in with the bound phone. Each request is tied to the
 * view's lifecycle through RxTransformers.bindView. The SMS and bind calls show a loading box and
 * hide it in doFinally, report their outcome to the Sensors analytics library, and then call back
 * the view. bindPhone relies on the activity having already put the number and code into the view
 * params' SocialLoginParams.
 */
package com.dalnovel.point.ui.account.login.social.bind;

import android.content.Intent;

import com.dalnovel.base.base.entity.bean.NetResponse;
import com.dalnovel.base.base.entity.bean.NetResponseWithData;
import com.dalnovel.base.net.retrofit.LocalParamObserver;
import com.dalnovel.base.net.retrofit.BaseObserver;
import com.dalnovel.base.net.retrofit.OkHttpManager;
import com.dalnovel.base.net.retrofit.RequestParams;
import com.dalnovel.point.MvpView;
import com.dalnovel.point.RxTransformers;
import com.dalnovel.point.JsonUtils;
import com.dalnovel.point.data.account.entity.CountryConfigBean;
import com.dalnovel.point.data.account.entity.UserBean;
import com.dalnovel.point.data.account.params.SocialLoginParams;
import com.dalnovel.point.data.other.params.SendCodeParam;
import com.dalnovel.point.BasePresenter2;
import com.dalnovel.point.LoginTracker;
import com.dalnovel.point.UserManager;
import com.dalnovel.point.RequestBuilder;
import com.dalnovel.point.ShopApi;
import com.dalnovel.point.ui.account.login.social.bind.model.BindPhoneViewParams;
import com.dalnovel.point.ApiService2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhonePresenter extends BasePresenter2<BindPhoneViewParams, BindPhoneActions, BindPhoneView> implements BindPhoneActions {

	/**
	 * Both services come from the OkHttpManager singleton: this one sends SMS codes, and the other
	 * handles sign-in and country configuration.
	 */
	private final ApiService2 smsService = OkHttpManager.getInstance().createServiceInterface(ApiService2.class);
	private final ShopApi loginService = OkHttpManager.getInstance().createServiceInterface(ShopApi.class);

	public BindPhonePresenter(MvpView<BindPhoneViewParams, BindPhoneActions, BindPhoneView> view) {
		super(view);
	}

	@Override
	public void bindPhone(CountryConfigBean bean) {
		getView().getMsgBox().showLoading(false);
		SocialLoginParams socialLoginParams = getView().getViewParams().getSocialLoginParams();
		RequestBuilder.addCommonParams(socialLoginParams);
		// The country fields are set after addCommonParams, so any of them it also wrote are
		// replaced by the selected region's values.
		socialLoginParams.setCountryId(bean.getCountryId());
		socialLoginParams.setPhoneCountryCode(bean.getPhoneCode());
		socialLoginParams.setCurrency(bean.getCurrency());
		socialLoginParams.setCountryCode(bean.getCountryCode());
		// The country code fills both countryCode and regionCode, and the country id fills both
		// countryId and regionId.
		socialLoginParams.setRegionCode(bean.getCountryCode());
		socialLoginParams.setRegionId(bean.getCountryId());
		// The whole params object is serialized to JSON. doFinally hides the loading box after
		// success, error or disposal.
		loginService.loginByThirdParty(RequestBuilder.createJsonBody(JsonUtils.toJsonString(socialLoginParams)))
				.compose(RxTransformers.bindView(getView()))
				.doFinally(this::hideBindLoading)
				.subscribe(new LocalParamObserver<NetResponseWithData<UserBean>, SocialLoginParams>(getView().getViewParams().getSocialLoginParams()) {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// A failure is always tracked as a "Sign in" attempt, with the exception
						// message as the reason.
						trackLoginResult("Sign in", bean.getCountryCode(), getLocalParam().getThirdLoginType() ==
								1 ? "Facebook" : "Instagram", 0, e.getMessage());
					}

					@Override
					protected void onSucceed(NetResponseWithData<UserBean> userBeanNetResponseWithData) {
						trackUserProfile(bean);
						// An isReg value of 1 is tracked as "Register"; any other value is tracked
						// as "Sign in".
						trackLoginResult(userBeanNetResponseWithData.getData().getIsReg() == 1 ? "Register" : "Sign in",
								bean.getCountryCode(), getLocalParam().getThirdLoginType
								() == 1 ? "Facebook" : "Instagram", 1, "");
						LoginTracker.trackLogin(userBeanNetResponseWithData.getData().getIsReg(),
								getLocalParam().getThirdLoginType() == 1 ? "Instagram" : "Facebook");
						// The result intent carries the user bean under "key_user_info" and the
						// region under "configBean", and is returned with result code 2020 through
						// the navigator.
						Intent intent = new Intent();
						intent.putExtra("key_user_info", userBeanNetResponseWithData.getData());
						intent.putExtra("configBean", bean);
						getView().getNavi().setResult(2020, intent);
					}
				});
	}

	@Override
	public void getRegionList() {
		// Sends an empty RequestParams body and shows no loading box. Failures go only to
		// BaseObserver's own handling, so the view gets no callback.
		loginService.getCountryConfig(RequestBuilder.createBody(new RequestParams()))
				.compose(RxTransformers.bindView(getView()))
				.subscribe(new BaseObserver<NetResponseWithData<List<CountryConfigBean>>>() {
					@Override
					protected void onSucceed(NetResponseWithData<List<CountryConfigBean>> result) {
						getView().getSub().processGetRegionList(result.getData());
					}
				});
	}

	@Override
	public void sendCode(String mobile, CountryConfigBean bean) {
		getView().getMsgBox().showLoading();
		SendCodeParam sendCodeParam = new SendCodeParam();
		sendCodeParam.setUserPhone(mobile);
		// The SMS type is sent as 2, as given, before the common and country parameters.
		sendCodeParam.setSmsType(2);
		RequestBuilder.addCommonParams(sendCodeParam);
		sendCodeParam.setCountryId(bean.getCountryId());
		sendCodeParam.setPhoneCountryCode(bean.getPhoneCode());
		sendCodeParam.setCurrency(bean.getCurrency());
		sendCodeParam.setCountryCode(bean.getCountryCode());
		sendCodeParam.setRegionCode(bean.getCountryCode());
		sendCodeParam.setRegionId(bean.getCountryId());
		smsService.sendSms(RequestBuilder.createJsonBody(JsonUtils.toJsonString(sendCodeParam)))
				.compose(RxTransformers.bindView(getView()))
				.doFinally(this::hideSendCodeLoading)
				.subscribe(new BaseObserver<NetResponse>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						trackGetCodeResult(0, e.getMessage());

					}

					@Override
					protected void onSucceed(NetResponse response) {
						// The view starts its countdown first, and the success is tracked
						// afterwards.
						getView().getSub().processSendCode();
						trackGetCodeResult(1, "");

					}
				});
	}

	/**
	 * Logs the user into the analytics library only when the user id is non-zero. profileSetOnce
	 * records the registration country without overwriting an earlier value, while profileSet
	 * overwrites the phone, current country and user id. The two try blocks are separate, so a
	 * JSON error in the first still lets the second run.
	 */
	private void trackUserProfile(CountryConfigBean bean) {
		if (UserManager.getInstance().getUserId() != 0L) {
			String cpUserid = UserManager.getInstance().getUserId() + "";
			SensorsDataAPI.sharedInstance().login(cpUserid);
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("register_country", bean.getCountryCode());
			SensorsDataAPI.sharedInstance().profileSetOnce(properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			JSONObject properties = new JSONObject();
			properties.put("user_phone_number", getView().getViewParams().getSocialLoginParams().getUserPhone());
			properties.put("current_country", bean.getCountryCode());
			properties.put("cp_userId", UserManager.getInstance().getUserId());
			SensorsDataAPI.sharedInstance().profileSet(properties);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Its body matches hideBindLoading; it is declared to throw Exception so it can serve as a
	 * doFinally action.
	 */
	private void hideSendCodeLoading() throws Exception {
		getView().getMsgBox().hideLoading();
	}

	private void hideBindLoading() throws Exception {
		getView().getMsgBox().hideLoading();
	}


	private void trackGetCodeResult(int isSuccess, String fail_reason) {
		JSONObject properties = new JSONObject();
		// is_success is true only when isSuccess is 1. Any exception is swallowed, so analytics
		// can never interrupt the code flow.
		try {
			properties.put("scene_type", "BindPhone")
					.put("is_success", isSuccess == 1)
					.put("fail_reason", fail_reason);
			SensorsDataAPI.sharedInstance().track("GetCode", properties);
		} catch (Exception e) {

		}
	}

	/**
	 * 登陆结果   1=成功,0=失败
	 */
	public void trackLoginResult(String scenetype, String region, String type, int result, String fail_reason) {
		// For example, a result of 1 with an empty reason records is_success true and fail_reason
		// "". Errors while building or sending the event are swallowed.
		JSONObject properties = new JSONObject();
		try {
			properties
					.put("scene_type", scenetype)
					.put("region", region)
					.put("login_method", type)
					.put("is_success", result == 1)
					.put("fail_reason", fail_reason);
			SensorsDataAPI.sharedInstance().track("LoginResult", properties);
		} catch (Exception e) {

		}
	}


	@Override
	public BindPhoneActions getSub() {
		// Returns this presenter as the actions contract the view calls.
		return this;
	}
}
